/*
 * Changes the settings through the real settings activity while an engine runs on a 360 by 640
 * BitmapSurface, then checks the dot size and the frame rate that the engine uses afterwards.
 */
package to.ralravo.android.GameOfLiveWallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.service.wallpaper.WallpaperService;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameOfLiveWallpaperSettingTest
{
	private final BitmapSurface surface = new BitmapSurface(360, 640);

	private void choose(String dotSize, String speed)
	{
		// A fresh activity per choice; setValue stores into the shared preferences, where the
		// running engine picks the change up.
		PreferenceActivity settings = Robolectric.buildActivity(GameOfLiveWallpaperSetting.class).setup().get();
		((ListPreference)settings.findPreference(settings.getString(R.string.dot_size))).setValue(dotSize);
		((ListPreference)settings.findPreference(settings.getString(R.string.preference_key))).setValue(speed);
	}

	/** Black at the centre of some cell of 2 * radius pixels, and light at every cell's corner. */
	private boolean dotsOfRadius(int radius)
	{
		int[] pixels = surface.pixels();
		boolean centres = false;
		for(int x = 0; x + 2 * radius <= 360; x += 2 * radius)
			for(int y = 0; y + 2 * radius <= 640; y += 2 * radius)
			{
				// A cell corner must stay light (red at least 128); for radius 7 the cells are 14
				// px, so x steps 0, 14, ... 336 and y up to 630.
				if(Color.red(pixels[y * 360 + x]) < 128)
					return false;
				// At least one cell centre must be pure black, so an empty screen fails.
				centres |= pixels[(y + radius) * 360 + x + radius] == Color.BLACK;
			}
		return centres;
	}

	@Test
	public void aChoiceRestartsTheRunningWallpaper()
	{
		surface.start();
		choose("large", "250");
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		// 360 / 50 = 7 by integer division.
		assertTrue("large dots: radius 360 / 50", dotsOfRadius(7));
		// 5000 ms / 250 ms = 20 frames.
		assertEquals("a generation each 250 ms", 20, surface.framesIn(5000));
	}

	@Test
	public void withoutACanvasOnlyTheSpeedIsTaken()
	{
		WallpaperService.Engine engine = surface.start();
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		engine.onVisibilityChanged(false);
		// While no canvas is given, the new dot size cannot be drawn, yet the speed still changes.
		surface.hasCanvas = false;
		choose("large", "250");
		surface.hasCanvas = true;
		engine.onVisibilityChanged(true);
		assertEquals("a generation each 250 ms", 20, surface.framesIn(5000));
		// 360 / 100 = 3, the size from before the choice.
		assertTrue("small dots stay: radius 360 / 100", dotsOfRadius(3));
	}
}
