/*
 * Runs an opening scene and then the Game of Life. While the opening drawer is unfinished it draws
 * the frames. After that, each frame draws the current generation with DotDisplay and then
 * advances LifeGame. The delay follows whichever part is active, and finished ends after the life
 * game's generation limit.
 */
package to.ralravo.android.GameOfLiveWallpaper;

import android.graphics.Canvas;

class LifeGameDrawer implements Drawer
{
	private int width, height;
	private int radius;
	private LifeGame lifeGame;
	private DotDisplay dotDisplay;
	private int sleepTime = 750;
	private Drawer drawer;
	private FadeInDrawer fadeInDrawer;
	private Drawer preScene[];
	public LifeGameDrawer(int width, int height, int radius)
	{
		this.width = width;
		this.height = height;
		this.radius = radius;
		// Rounding up can give the simulation one more column or row than the floor-based drawing
		// loops show. For example, 1085 / 20 = 54.25 gives 55 columns, of which 54 are drawn. The
		// hidden one still takes part in wrap-around.
		lifeGame = new LifeGame((int)Math.ceil((float)width / radius / 2.0f), (int)Math.ceil((float)height / radius / 2.0f));
		dotDisplay = new DotDisplay(width, height, radius);

		fadeInDrawer = new FadeInDrawer(width, height, radius);
		preScene = new Drawer[] {fadeInDrawer};
		renew();
	}
	@Override
	public void drawAndUpdate(Canvas canvas)
	{
		if(drawer.finished())
		{
			dotDisplay.drawDots(canvas, lifeGame.getStat());
			lifeGame.update();
		}
		else
			drawer.drawAndUpdate(canvas);
	}
	@Override
	public void renew() 
	{
		lifeGame.renew();
		// Advances one generation right after seeding, so the game starts at counter 1.
		lifeGame.update();
		// A fresh DotDisplay starts from a white bitmap and an all-false last grid, matching the
		// new game.
		dotDisplay = new DotDisplay(width, height, radius);
		drawer = preScene[(int)(Math.random() * preScene.length)];
		drawer.renew();
		// The opening scene gets the same grid that drawDots shows first, so the fade ends on the
		// first life frame.
		drawer.setStat(this.getStat());
	}
	@Override
	public Boolean finished()
	{
		return lifeGame.finished();
	}
	public Boolean[][] getStat()
	{
		return lifeGame.getStat();
	}
	public void setStat(Boolean[][] stat)
	{}
	public long getSleepTime()
	{
		// Uses the configured speed once the opening scene is done, and the opening scene's own
		// delay before that.
		return drawer.finished() ? sleepTime : drawer.getSleepTime();
	}
	public void setSleepTime(int sleepTime)
	{
		this.sleepTime = sleepTime;
	}
}
