package to.ralravo.android.GameOfLiveWallpaper;

import android.graphics.Canvas;

class PostDrawer extends GeneralDrawer
{
	private long now;
	private long lastUpdated = System.currentTimeMillis();
	public PostDrawer(int width, int height, int radius)
	{
		super(width, height, radius);
	}
	@Override
	public void drawAndUpdate(Canvas canvas)
	{
		lastUpdated = System.currentTimeMillis();
		super.drawAndUpdate(canvas);
		now = System.currentTimeMillis();
	}
	@Override 
	public long getSleepTime()
	{
		// Targets 50 ms a frame: reduced by the time the last frame took to draw, never below 25 ms.
		return Math.max(25, 50 - now + lastUpdated);
	}
}
