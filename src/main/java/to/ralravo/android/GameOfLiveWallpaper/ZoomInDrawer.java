/*
 * Closing scene that zooms and rotates the final grid image about a random pivot. renew resets
 * counter and picks zoom and turn directions; setStat renders the grid and picks the pivot. Each
 * frame applies the transforms before the inherited draw, and delta 1 makes counter count frames.
 */
package to.ralravo.android.GameOfLiveWallpaper;

import android.graphics.Canvas;
import android.graphics.Paint;

class ZoomInDrawer extends PostDrawer
{
	private int sizex, sizey;
	private int dx, dy, dr, ds;
	private int px, py;
	public ZoomInDrawer(int width, int height, int radius)
	{
		super(width, height, radius);
		sizex = width / radius / 2;
		sizey = height / radius / 2;
		delta = 1;
	}
	public void renew()
	{
		super.renew();
		dx = 0;
		dy = 0;
		// (int)(Math.random() * 2) is 0 or 1, so this gives -1 or 1.
		dr = ((int)(Math.random() * 2)) * 2 - 1;
		ds = ((int)(Math.random() * 2)) * 2 - 1;
	}
	@Override
	public void drawAndUpdate(Canvas canvas)
	{
		// The zoom compounds by 1% per frame. At counter 100, ds 1 gives about 2.70 and ds -1
		// gives about 0.37.
		canvas.scale((float)Math.pow(ds / 100.f + 1.0f, counter), (float)Math.pow(ds / 100.f + 1.0f, counter), px, py);
		// dx and dy stay 0, so the rotation centre is the pivot; the angle grows by one degree per
		// frame in the direction of dr.
		canvas.rotate(counter * dr, px + counter * dx, py + counter * dy);
		canvas.drawPoint(px, py, new Paint());
		super.drawAndUpdate(canvas);
	}
	@Override 
	public Boolean finished()
	{
		return counter > Math.max(width, height);
	}
	@Override
	public void setStat(Boolean[][] stat)
	{
		super.setStat(stat);
		px = (int)(Math.random() * width);
		py = (int)(Math.random() * height);
	}
}
