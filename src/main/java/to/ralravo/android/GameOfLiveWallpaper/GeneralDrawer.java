/*
 * Base scene that shows a fixed grid image. setStat renders the grid once into an offscreen bitmap
 * as black circles on white. Each frame clears the target canvas to white, copies the bitmap at
 * the origin and advances counter by delta. Subclasses change delta, the end condition and the
 * delay, or transform the canvas before calling this draw.
 */
package to.ralravo.android.GameOfLiveWallpaper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

class GeneralDrawer implements Drawer
{
	protected int width, height;
	/**
	 * Frame progress; finished compares it against the screen size.
	 */
	protected int counter = 0;
	/**
	 * Amount counter grows per frame; subclasses set it in their constructors.
	 */
	protected int delta = 3;
	protected int radius;
	protected Canvas screenCanvas;
	protected Bitmap screenImage;
	public GeneralDrawer(int width, int height, int radius)
	{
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
		// The same cell layout as DotDisplay, so the image matches what the life scene last
		// showed. The grid must be at least (width / radius / 2) by (height / radius / 2).
		for(int i = 0; i < width / radius / 2; i++)
		{
			for(int j = 0; j < height / radius / 2; j++)
			{
				if(stat[i][j])
					screenCanvas.drawCircle(2 * radius * i + radius, 2 * radius * j + radius, radius, defaultPaint);
			}
		}
	}
	@Override
	public void renew()
	{
		counter = 0;
	}
	@Override
	public void drawAndUpdate(Canvas canvas)
	{
		// The white fill covers any area that a scaled or rotated bitmap copy leaves uncovered.
		canvas.drawColor(Color.WHITE);
		canvas.drawBitmap(screenImage, 0, 0, null);
		counter += delta;
	}

	@Override
	public Boolean finished()
	{
		// On a 1080x1920 screen with delta 3, counter first exceeds 1920 at 1923, which is the
		// 641st frame.
		return this.counter > Math.max(width, height);
	}

	@Override
	public long getSleepTime()
	{
		return 750;
	}
}
