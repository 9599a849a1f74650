/*
 * Runs the wallpaper for a while and writes pictures of it to disk for viewing, not for asserting.
 */
package to.ralravo.android.GameOfLiveWallpaper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: `mvn -q test -Dtest=WallpaperRun [-Dwidth=720 -Dheight=1280 -Dseconds=170]`. Robolectric
 * hosts the service, a bitmap stands in for the wallpaper system's surface, and the surface is written
 * to target/run/ as a PNG every 3 virtual seconds from 1 s on, then the settings screen as settings.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperRun
{
	@Test
	public void run() throws IOException
	{
		File dir = new File("target/run");
		dir.mkdirs();
		// Integer.getInteger reads the system properties given with -D, or falls back to 720 by
		// 1280.
		BitmapSurface surface = new BitmapSurface(Integer.getInteger("width", 720), Integer.getInteger("height", 1280));
		surface.start();
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		// With 170 seconds this writes at 1, 4, ... 169, which makes 57 pictures.
		for(int second = 1; second <= Integer.getInteger("seconds", 170); second += 3)
		{
			// The three-digit number keeps the file names in time order when sorted.
			write(surface.bitmap, new File(dir, String.format("frame-%03d.png", second)));
			ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		}
		View screen = Robolectric.buildActivity(GameOfLiveWallpaperSetting.class).setup().get().getWindow().getDecorView();
		// The decor view has its size from setup's layout, so the picture matches the laid-out
		// screen.
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		write(picture, new File(dir, "settings.png"));
	}

	static void write(Bitmap bitmap, File file) throws IOException
	{
		try(FileOutputStream out = new FileOutputStream(file))
		{
			// PNG is lossless, so the quality value 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("wrote " + file);
	}
}
