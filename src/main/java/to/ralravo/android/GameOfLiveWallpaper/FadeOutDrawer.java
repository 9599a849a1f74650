/*
 * Draws the post scene from PostDrawer each frame, then lays a white rectangle over the whole
 * screen whose alpha follows the inherited counter, and reports it is finished once that counter
 * passes 255.
 */
package to.ralravo.android.GameOfLiveWallpaper;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Post scene: covers the grid from setStat() with white, more each frame, until the screen is white.
 */
class FadeOutDrawer extends PostDrawer
{
	private Paint white = new Paint();
	public FadeOutDrawer(int width, int height, int radius)
	{
		super(width, height, radius);
		white.setColor(Color.WHITE);
		// White overlay alpha rises 10 per frame, so the screen is white after 26 frames.
		delta = 10;
	}
	@Override
	public void drawAndUpdate(Canvas canvas)
	{
		super.drawAndUpdate(canvas);
		// The cap keeps alpha legal on the last frame, where the counter has already passed 255,
		// say 260.
		white.setAlpha(Math.min(counter, 255));
		canvas.drawRect(0, 0, width, height, white);
	}
	@Override
	public Boolean finished()
	{
		return counter > 255;
	}
}
