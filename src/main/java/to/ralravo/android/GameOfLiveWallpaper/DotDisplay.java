/*
 * Draws a boolean grid as black dots on an offscreen white bitmap, then copies that bitmap onto
 * the caller's canvas. The bitmap persists between calls, so only cells that changed since the
 * previous grid are repainted.
 */
package to.ralravo.android.GameOfLiveWallpaper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class DotDisplay
{
    private Canvas dotsCanvas;
    private Bitmap dotsBitmap;

	private int width, height;
	private int radius;
	private Paint defaultPaint = new Paint();
	private Paint whitePaint = new Paint();
	Boolean[][] last;
	public DotDisplay(int width, int height, int radius)
	{
		// Grid size uses integer division by the cell width 2 * radius. Width 1080 with radius 10
		// gives 54 columns, and any leftover pixels get no cell. All cells start false to match
		// the all-white bitmap.
		last = new Boolean[width / radius / 2][height / radius / 2];
		for(int i = 0; i < width / radius / 2; i++)
			for(int j = 0; j < height / radius / 2; j++)
				last[i][j] = false;
		defaultPaint.setAntiAlias(true);
		defaultPaint.setColor(Color.BLACK);
		whitePaint.setAntiAlias(true);
		whitePaint.setColor(Color.WHITE);
		this.width = width;
		this.height = height;
		this.radius = radius;
		dotsBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
		dotsCanvas = new Canvas(dotsBitmap);
		dotsCanvas.drawColor(Color.WHITE);
	}
	public void drawDots(Canvas canvas, Boolean[][] stat)
	{
		for(int i = 0; i < width / radius / 2; i++)
			for(int j = 0; j < height / radius / 2; j++)
				if(!last[i][j] && stat[i][j])
					dotsCanvas.drawCircle(2 * radius * i + radius, 2 * radius * j + radius, radius, defaultPaint);
				else if(last[i][j] && !stat[i][j])
					dotsCanvas.drawRect(2 * radius * i, 2 * radius * j, 2 * radius * (i + 1), 2 * radius * (j + 1), whitePaint);
		canvas.drawBitmap(dotsBitmap, 0, 0, null);
		// The next call diffs against this grid.
		last = stat;
	}
}
