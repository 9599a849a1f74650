/*
 * Contract for a step-by-step boolean grid animation that can be restarted and seeded.
 */
package to.ralravo.android.GameOfLiveWallpaper;

interface Dots
{
	Boolean[][] update();
	Boolean finished();
	void renew();
	void setStat(Boolean[][] stat);
}
