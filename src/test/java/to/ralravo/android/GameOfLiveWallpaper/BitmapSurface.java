/*
 * Gives a WallpaperService engine a fake SurfaceHolder whose canvases all draw on one bitmap, and
 * logs the virtual time of every granted canvas. Tests call start() first, drive the main looper,
 * then read pixels() or count frames with framesIn().
 */
package to.ralravo.android.GameOfLiveWallpaper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/**
 * Stands in for the wallpaper system's surface, which Robolectric does not give an engine: its canvas
 * draws on a bitmap. Each lockCanvas() that gives a canvas is a frame, kept with its virtual time.
 */
class BitmapSurface implements InvocationHandler
{
	final Bitmap bitmap;
	final List<Long> frames = new ArrayList<>();
	boolean hasCanvas = true;
	/**
	 * Every SurfaceHolder call on this proxy lands in invoke().
	 */
	final SurfaceHolder holder = (SurfaceHolder)Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(),
		new Class<?>[] {SurfaceHolder.class}, this);

	BitmapSurface(int width, int height)
	{
		bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
	}
	@Override
	public Object invoke(Object proxy, Method method, Object[] args)
	{
		// Every other holder call does nothing and answers null; with hasCanvas off, lockCanvas
		// also answers null, as when no surface is ready, and no frame is logged.
		if(!method.getName().equals("lockCanvas") || !hasCanvas)
			return null;
		frames.add(SystemClock.uptimeMillis());
		// Each frame gets a new Canvas on the same bitmap, so pixels() always shows the latest
		// drawing.
		return new Canvas(bitmap);
	}
	/**
	 * Does the wallpaper system's part: creates the service, gives its engine this surface and
	 * shows it.
	 */
	WallpaperService.Engine start()
	{
		WallpaperService.Engine engine = Robolectric.setupService(GameOfLiveWallpaper.class).onCreateEngine();
		// The calls follow the system's order: create, surface ready, size, then visible, which is
		// what lets the engine begin drawing.
		engine.onCreate(holder);
		engine.onSurfaceCreated(holder);
		engine.onSurfaceChanged(holder, PixelFormat.RGBX_8888, bitmap.getWidth(), bitmap.getHeight());
		engine.onVisibilityChanged(true);
		return engine;
	}
	int[] pixels()
	{
		int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
		bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
		return pixels;
	}
	/** Moves the virtual clock on by millis and counts the frames drawn meanwhile. */
	long framesIn(long millis)
	{
		long from = SystemClock.uptimeMillis();
		ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
		// Strictly later than the start, so a frame logged at that very instant belongs to the
		// earlier period.
		return frames.stream().filter(t -> t > from).count();
	}
}
