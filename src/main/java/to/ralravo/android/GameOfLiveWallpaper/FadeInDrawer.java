/*
 * Fades the grid image in from white. The inherited draw paints the cached grid bitmap, then a
 * white layer covers it, and that layer's alpha drops by 10 per frame.
 */
package to.ralravo.android.GameOfLiveWallpaper;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

class FadeInDrawer extends GeneralDrawer
{
	private Paint white = new Paint();
	private int sizex, sizey;
	public FadeInDrawer(int width, int height, int radius)
	{
		super(width, height, radius);
		sizex = width / radius / 2;
		sizey = height / radius / 2;
		white.setColor(Color.WHITE);
		delta = 10;
	}
	@Override
	public void setStat(Boolean[][] stat)
	{
		super.setStat(stat);
	}
	@Override
	public void drawAndUpdate(Canvas canvas)
	{
		super.drawAndUpdate(canvas);
		// Counter has already advanced when this runs. After the first frame it is 10, giving
		// alpha 245. On the 26th frame it is 260, so alpha clamps to 0 and finished turns true.
		white.setAlpha(Math.max(255 - counter, 0));
		canvas.drawRect(0, 0, width, height, white);
	}
	public void renew()
	{
		super.renew();
	}
	@Override 
	public Boolean finished()
	{
		return counter > 255;
	}
	public long getSleepTime()
	{
		return 50;
	}
}
