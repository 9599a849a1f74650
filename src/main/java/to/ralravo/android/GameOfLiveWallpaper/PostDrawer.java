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
		now = System.currentTimeMillis();
		super.drawAndUpdate(canvas);
		lastUpdated = now;
	}
	@Override 
	public long getSleepTime()
	{
		// Targets 50 ms, reduced by the gap between the last two frames, and never below 25 ms.
		return Math.max(25, 50 - now + lastUpdated);
	}
}
