/*
 * Contract for one wallpaper scene: one frame per call, plus its frame delay and its end.
 */
package to.ralravo.android.GameOfLiveWallpaper;

import android.graphics.Canvas;

interface Drawer 
{
	void drawAndUpdate(Canvas canvas);
	Boolean finished();
	long getSleepTime();
	void setStat(Boolean[][] stat);
	void renew();
}
