/*
 * Slides the rendered grid image off the screen in a direction that changes with each setStat.
 * setStat renders the grid once into a private bitmap. draw repaints it offset by 3 pixels more
 * per call, and finished fires once the offset passes the screen size along the motion.
 */
package to.ralravo.android.GameOfLiveWallpaper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

class FallDownDrawer extends PostDrawer
{
    /**
     * Current slide direction; each component is -1, 0 or 1.
     */
    private int sx = 0;
    private int sy = 1;
    /**
     * This counter, width, height and radius hide the inherited fields of the same names. draw,
     * renew and finished use these, not the GeneralDrawer ones.
     */
    private int counter = 0;
    private int width, height;
    private int radius;
    private Canvas screenCanvas;
    private Bitmap screenImage;
    public FallDownDrawer(int width, int height, int radius)
    {
        super(width, height, radius);
        this.width = width;
        this.height = height;
        this.radius = radius;
        counter = 0;
        screenImage = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        screenCanvas = new Canvas(screenImage);
    }
    @Override 
    public void setStat(Boolean[][] stat)
    {
        Paint defaultPaint = new Paint();
        defaultPaint.setAntiAlias(true);
        defaultPaint.setColor(Color.BLACK);
        screenCanvas.drawColor(Color.WHITE);
        for(int i = 0; i < width / radius / 2; i++)
            for(int j = 0; j < height / radius / 2; j++)
                if(stat[i][j])
                    screenCanvas.drawCircle(2 * radius * i + radius, 2 * radius * j + radius, radius, defaultPaint);

        // (x + 2) % 3 - 1 cycles -1 to 0, 0 to 1, and 1 to -1. Starting from (0,1), successive
        // calls give (1,-1), (-1,0), (0,1) and then repeat.
        sx = (sx + 2) % 3 - 1;
        sy = (sy + 2) % 3 - 1;
    }	
    public void draw(Canvas canvas)
    {
        canvas.drawColor(Color.WHITE);
        // The offset is read before the increment. The first call draws at 0, and the fifth draws
        // at 12 * (sx, sy).
        canvas.drawBitmap(screenImage, counter * sx, counter * sy, null);
        counter += 3;
    }
    @Override
    public void renew()
    {
        counter = 0;
    }
    @Override
    public Boolean finished()
    {
        // Any horizontal component measures progress against the width; a purely vertical slide
        // uses the height.
        if(sx != 0)
            return counter > width;
        else
            return counter > height;
    }
}
