/*
 * Checks the live wallpaper under Robolectric. The service sets MyBaseConfig.SCALEW and SCALEH by
 * comparing a 720 by 1280 design size with the display. removeEntity defers the removal to the
 * main looper and calls back only once the entity is detached and disposed. MainBaseActivity opens
 * the system live wallpaper picker for this service and then finishes.
 */
package dev.normerex.baselib.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.util.DisplayMetrics;

import java.time.Duration;
import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainBaseLiveWallpaperServiceTest {

    @Test
    public void scalesTheCameraToTheDisplayAndRemovesEntitiesBeforeCallingBack() {
        MainBaseLiveWallpaperService service = Robolectric.setupService(MainBaseLiveWallpaperService.class);
        DisplayMetrics display = service.getResources().getDisplayMetrics();
        // For example, a display 360 pixels wide gives SCALEW = 720 / 360 = 2.
        assertEquals(720f / display.widthPixels, MyBaseConfig.SCALEW, 0.0001f);
        assertEquals(1280f / display.heightPixels, MyBaseConfig.SCALEH, 0.0001f);

        final Entity entity = new Entity();
        service.getmScene().attachChild(entity);
        final ArrayList<String> calls = new ArrayList<>();
        service.onResume();
        service.removeEntity(entity, () -> calls.add(entity.getParent() == null ? "removed" : "still attached"));
        // Nothing has run yet, because the removal waits for the main looper, which the next line
        // moves on by 100 ms.
        assertTrue(calls.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("[removed]", calls.toString());
        assertTrue(entity.isDisposed());
    }

    @Test
    public void theActivityOffersThisLiveWallpaperThenFinishes() {
        MainBaseActivity activity = Robolectric.buildActivity(MainBaseActivity.class).setup().get();
        // The picker intent names this service as the component to preview.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
        assertEquals(new ComponentName(activity, MainBaseLiveWallpaperService.class),
                chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        assertTrue(activity.isFinishing());
    }
}
