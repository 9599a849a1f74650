/*
 * Runs the whole wallpaper on a BitmapSurface and reads its behaviour from the logged frame times
 * and pixels, and checks FadeOutDrawer alone on a plain canvas.
 */
package to.ralravo.android.GameOfLiveWallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.graphics.Color;
import android.service.wallpaper.WallpaperService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameOfLiveWallpaperTest
{
	static boolean contains(int[] pixels, int color)
	{
		return Arrays.stream(pixels).anyMatch(p -> p == color);
	}

	@Test
	public void runsLifeThenAPostSceneThenANewLife()
	{
		BitmapSurface surface = new BitmapSurface(360, 640);
		surface.start();
		// Three seconds brings the drawing past the fade-in into running Life.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		int[] life = surface.pixels();
		assertTrue("black Life dots on white after the fade-in", contains(life, Color.BLACK) && contains(life, Color.WHITE));
		ShadowLooper.idleMainLooper(750, TimeUnit.MILLISECONDS);
		assertFalse("a new generation each tick", Arrays.equals(life, surface.pixels()));

		// 200 s holds one Life of 120 generations at 750 ms (90 s), the post scene and the start
		// of the next Life.
		ShadowLooper.idleMainLooper(200, TimeUnit.SECONDS);
		List<Long> gaps = new ArrayList<>();
		for(int i = 1; i < surface.frames.size(); i++)
			gaps.add(surface.frames.get(i) - surface.frames.get(i - 1));
		// A 2000 ms gap marks each handover; the second search runs on the tail and adds pause + 1
		// back, so without a second gap indexOf gives -1 and nextPause equals pause, failing the
		// next check.
		int pause = gaps.indexOf(2000L), nextPause = gaps.subList(pause + 1, gaps.size()).indexOf(2000L) + pause + 1;
		assertTrue("Life hands over to a post scene", pause > 0);
		// Exactly 120 gaps of 750 ms come before the first handover.
		assertEquals("generations of one Life", 120, gaps.subList(0, pause).stream().filter(g -> g == 750).count());
		assertTrue("the post scene hands back", nextPause > pause + 1);
		assertTrue("the post scene runs at 50 ms", gaps.subList(pause + 1, nextPause).stream().allMatch(g -> g == 50));
		List<Long> next = gaps.subList(nextPause + 1, gaps.size());
		// The first gap after the second handover is a 50 ms fade-in frame; 750 ms gaps follow.
		assertTrue("a new Life fades in, then runs", next.get(0) == 50 && next.contains(750L));
	}

	@Test
	public void restsWhileHiddenAndRunsOneChainOfFrames()
	{
		BitmapSurface surface = new BitmapSurface(360, 640);
		WallpaperService.Engine engine = surface.start();
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		engine.onVisibilityChanged(false);
		assertEquals("no frames while hidden", 0, surface.framesIn(10000));

		engine.onVisibilityChanged(true);
		// Showing twice must not start a second chain of frames: 7500 / 750 = 10, where two chains
		// would give 20.
		engine.onVisibilityChanged(true);
		assertEquals("one frame each 750 ms", 10, surface.framesIn(7500));

		engine.onSurfaceDestroyed(surface.holder);
		assertEquals("no frames once the surface is gone", 0, surface.framesIn(10000));
	}

	@Test
	public void fadeOutCoversTheGridUntilWhite()
	{
		// 60 px with radius 3 makes 10 cells of 6 px, matching the 10 by 10 grid.
		FadeOutDrawer fadeOut = new FadeOutDrawer(60, 60, 3);
		Boolean[][] grid = new Boolean[10][10];
		for(Boolean[] column : grid)
			Arrays.fill(column, true);
		fadeOut.renew();
		fadeOut.setStat(grid);
		BitmapSurface surface = new BitmapSurface(60, 60);
		fadeOut.drawAndUpdate(new Canvas(surface.bitmap));
		assertTrue("the grid shows through at first", Arrays.stream(surface.pixels()).anyMatch(p -> p != Color.WHITE));
		// Keeps drawing onto the same bitmap until the overlay reports done.
		while(!fadeOut.finished())
			fadeOut.drawAndUpdate(new Canvas(surface.bitmap));
		assertTrue("white at the end", Arrays.stream(surface.pixels()).allMatch(p -> p == Color.WHITE));
	}
}
