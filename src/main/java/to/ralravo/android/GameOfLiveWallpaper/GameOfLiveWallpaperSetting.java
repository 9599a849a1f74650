/*
 * Shows the settings screen that R.xml.setting describes.
 */
package to.ralravo.android.GameOfLiveWallpaper;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The wallpaper's settings screen. It stores into the preferences file that the engine listens to.
 */
public class GameOfLiveWallpaperSetting extends PreferenceActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// This must run before addPreferencesFromResource, so that the preferences read and write
		// the engine's file and not the activity's default one.
		getPreferenceManager().setSharedPreferencesName(GameOfLiveWallpaper.SHARED_PREFS_NAME);
		addPreferencesFromResource(R.xml.setting);
	}
}
