/*
 * A live wallpaper that alternates between a Game of Life scene and a randomly chosen closing
 * scene. The engine builds the drawers sized to the surface canvas. run, posted on a Handler,
 * draws one frame of the current drawer and reschedules itself with that drawer's delay. When a
 * scene finishes, run switches scenes and pauses 2 s, handing the final life grid to the closing
 * scene. Visibility changes start and stop the loop, and preference changes reload Config and
 * rebuild the drawers.
 */
package to.ralravo.android.GameOfLiveWallpaper;

import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.SurfaceHolder;

public class GameOfLiveWallpaper extends WallpaperService
{
	/**
	 * Preference file name that the engine reads and listens to.
	 */
	public static final String SHARED_PREFS_NAME="GameOfLiveWallpaperSetting";

	public Engine onCreateEngine()
	{
		return new LifeGameWPEngine();
	}
	private class LifeGameWPEngine extends Engine implements Runnable,SharedPreferences.OnSharedPreferenceChangeListener
	{
		private static final String DEBUG_TAG = "DEBUG";
		private Handler handler = new Handler();
		private boolean visible = false;
		private long lastUpdated = System.currentTimeMillis();
		/**
		 * Initialized before the constructor body runs, so Config can read it there.
		 */
		private SharedPreferences mPrefs = getSharedPreferences(SHARED_PREFS_NAME, MODE_PRIVATE);
		private SurfaceHolder sHolder;
		private LifeGameDrawer lifeGameDrawer;
		private FadeOutDrawer fadeOutDrawer;
		private ZoomInDrawer zoomInDrawer;

		/**
		 * drawer is the scene being shown; postScene holds the closing scenes run picks from.
		 */
		private Drawer drawer, postScene[];
		LifeGameWPEngine()
		{
			super();
			mPrefs.registerOnSharedPreferenceChangeListener(this);
			// Created only after mPrefs is set, because Config's constructor calls load.
			config = new Config();
		}
		private class Config
		{
			public int dots_num = 100;
			public int sleepTime = 750;
			public Config()
			{
				load();
			}
			public void load()
			{
				// Integer.parseInt throws NumberFormatException if the stored string is not a
				// whole number.
				sleepTime = Integer.parseInt(mPrefs.getString("sleepTime", "750"));
				Log.d(DEBUG_TAG, "dot_size: " + mPrefs.getString("dot_size", "small"));
				// dots_num divides the shorter screen side into radii. Because a cell is two radii
				// wide, the short side holds about dots_num / 2 dots. "large" therefore means
				// fewer, bigger dots.
				if(mPrefs.getString("dot_size", "small").equals("large"))
					dots_num = 50;
				else if(mPrefs.getString("dot_size", "small").equals("medium"))
					dots_num = 75;
				else
					dots_num = 100;
			}
		}
		private Config config;

		@Override
		public void onCreate(SurfaceHolder sHolder)
		{
			super.onCreate(sHolder);
			this.sHolder = sHolder;
		}

		@Override
		public void onSurfaceCreated(SurfaceHolder sHolder)
		{
			super.onSurfaceCreated(sHolder);
			this.sHolder = sHolder;
			setupDrawer(sHolder);
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder sHolder, int format, int width, int height)
		{
			super.onSurfaceChanged(sHolder, format, width, height);
			this.sHolder = sHolder;
			setupDrawer(sHolder);
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder sHolder)
		{
			super.onSurfaceDestroyed(sHolder);
			// Stops the frame loop so nothing draws to a destroyed surface.
			handler.removeCallbacks(this);
		}
		private void setupDrawer(SurfaceHolder sHolder)
		{
			// lockCanvas returns null when the surface is not available. In that case the existing
			// drawers are kept and only the sleep time is reapplied.
			Canvas canvas = sHolder.lockCanvas();
			if(canvas != null)
			{
				int width = canvas.getWidth();
				int height = canvas.getHeight();
				// A 1080x1920 canvas with the "small" setting gives radius 1080 / 100 = 10. That
				// means 20-pixel cells: 54 across and 96 down.
				int radius = Math.min(width, height) / config.dots_num;
				lifeGameDrawer = new LifeGameDrawer(width, height, radius);
				zoomInDrawer = new ZoomInDrawer(width, height, radius);
				fadeOutDrawer = new FadeOutDrawer(width, height, radius);
				postScene = new Drawer[] {zoomInDrawer, fadeOutDrawer};
				lifeGameDrawer.setSleepTime(config.sleepTime);
				drawer = lifeGameDrawer;
				// The canvas was locked only to learn its size; it is posted back undrawn.
				sHolder.unlockCanvasAndPost(canvas);
			}
			else
			{
				if(lifeGameDrawer != null)
					lifeGameDrawer.setSleepTime(config.sleepTime);
			}
		}
		private Boolean draw(SurfaceHolder sHolder)
		{
			Canvas canvas = sHolder.lockCanvas();
			drawer.drawAndUpdate(canvas);
			sHolder.unlockCanvasAndPost(canvas);
			return drawer.finished();
		}

		@Override
		public void run()
		{
			// Switches scenes when the current one reports finished. After the life game, one
			// closing scene is chosen at random and renewed, then setStat renders the final life
			// grid into it. After a closing scene, the life game is renewed, which starts a new
			// random grid.
			if(draw(sHolder))
			{
				if(drawer == lifeGameDrawer)
				{
					// Math.random() * length truncates to an index from 0 to length - 1.
					drawer = postScene[(int)(Math.random() * postScene.length)];
					drawer.renew();
					drawer.setStat(lifeGameDrawer.getStat());
				}
				else
				{
					drawer = lifeGameDrawer;
					drawer.renew();
				}
				// A 2 s pause at each scene change; otherwise the current drawer sets the delay.
				handler.postDelayed(this, 2000);
			}
			else
				handler.postDelayed(this, drawer.getSleepTime());
		}

		@Override
		public void onVisibilityChanged(boolean visible)
		{
			// Only real transitions act, so repeated "visible" calls cannot post a second,
			// parallel chain of run callbacks.
			if(visible && !this.visible)
			{
				this.visible = visible;
				handler.postDelayed(this, drawer.getSleepTime());
			}
			else if(!visible && this.visible)
			{
				this.visible = visible;
				handler.removeCallbacks(this);
			}
		}

		@Override
		public void onSharedPreferenceChanged(SharedPreferences prefs,String key)
		{
			// Rebuilding creates a new LifeGameDrawer, so a setting change restarts the game with
			// the new dot size and speed.
			config.load();
			setupDrawer(sHolder);
		}
	}
}
