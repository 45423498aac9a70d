/*
 * Opens the live wallpaper preview for this app's MainBaseLiveWallpaperService and finishes at
 * once, so nothing of its own stays on screen.
 */
package dev.normerex.baselib.application;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import dev.normerex.baselib.livewallpaper.MainBaseLiveWallpaperService;

/**
 * Offers this app's live wallpaper in the system's chooser, then finishes.
 */
public class BaseMainApplications extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
		intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
				new ComponentName(this, MainBaseLiveWallpaperService.class));
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			// When no activity takes the direct preview, the general live wallpaper list opens
			// instead, and the user picks from it.
			startActivity(new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER));
		}
		finish();
	}
}
