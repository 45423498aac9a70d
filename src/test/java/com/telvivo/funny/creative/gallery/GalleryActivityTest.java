/*
 * Tests GalleryActivity against the MediaStoreProvider rows. Each test installs an empty provider,
 * adds images, launches the gallery, and reads the folder list lstForder and the photo grid inside
 * the fragment at R.id.container. grid() is public and static so that other tests can reach the
 * grid too.
 */
package com.telvivo.funny.creative.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.telvivo.funny.creative.MainActivity;
import com.telvivo.funny.creative.MediaStoreProvider;
import com.telvivo.funny.creative.R;
import com.telvivo.funny.creative.app.AnalyticsApplication;
import com.telvivo.funny.creative.main.MainEditorActivity;

import dev.normerex.baselib.myconfig.ConfigScreen;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {

    @Before
    public void mediaStore() {
        MediaStoreProvider.install();
    }

    public static GridView grid(GalleryActivity gallery) {
        // Idling first lets pending fragment work run, so the fragment and its view exist when
        // they are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return (GridView) gallery.getSupportFragmentManager().findFragmentById(R.id.container).getView()
                .findViewById(R.id.gridView);
    }

    private static String photoAt(GridView grid, int position) {
        return ((PhotoItemModel) grid.getAdapter().getItem(position)).photoAbsolutePath;
    }

    @Test
    public void listsFoldersByNameWithTheNewestPhotoFirstAndSwitchesFolders() {
        // Two buckets are added: Zoo with one image and Camera with two. Folders are expected in
        // name order, and each folder's photos with the larger DATE_TAKEN first, so Camera leads
        // and new.jpg tops its grid.
        MediaStoreProvider.add(1, 20, "Zoo", "/sdcard/zoo/a.jpg", 1_700_000_000_000L);
        MediaStoreProvider.add(2, 10, "Camera", "/sdcard/cam/old.jpg", 1_600_000_000_000L);
        MediaStoreProvider.add(3, 10, "Camera", "/sdcard/cam/new.jpg", 1_650_000_000_000L);
        ActivityController<GalleryActivity> controller = Robolectric.buildActivity(GalleryActivity.class).setup();
        GalleryActivity gallery = controller.get();

        ListView folders = (ListView) gallery.findViewById(R.id.lstForder);
        assertEquals(2, folders.getAdapter().getCount());
        assertEquals("Camera", ((PhotoFolderModel) folders.getAdapter().getItem(0)).name);
        assertEquals("Camera", ((TextView) gallery.findViewById(R.id.tvPhotoName)).getText().toString());
        GridView grid = grid(gallery);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("/sdcard/cam/new.jpg", photoAt(grid, 0));

        // Position 1 of the name-ordered list is Zoo; the id argument is passed as 1 as well.
        folders.performItemClick(null, 1, 1);
        assertEquals("Zoo", ((TextView) gallery.findViewById(R.id.tvPhotoName)).getText().toString());
        assertEquals("/sdcard/zoo/a.jpg", photoAt(grid(gallery), 0));

        // recreate() destroys and rebuilds the activity, as a configuration change does. The first
        // folder is expected again rather than the last one chosen.
        gallery = controller.recreate().get();
        assertEquals("a turned screen shows the first folder again", "/sdcard/cam/new.jpg", photoAt(grid(gallery), 0));
    }

    @Test
    public void anEmptyGalleryShowsNothing() {
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        // With no rows, neither a folder adapter nor a grid fragment is expected.
        assertNull(((ListView) gallery.findViewById(R.id.lstForder)).getAdapter());
        assertNull(gallery.getSupportFragmentManager().findFragmentById(R.id.container));
    }

    @Test
    public void aTouchOnTheNewestPhotoOfTheGalleryOpenedFromHomeSelectsItAndOpensTheEditor() {
        // The rows are added out of date order. c.jpg has the largest DATE_TAKEN, so it should be
        // at grid position 0.
        MediaStoreProvider.add(1, 10, "Camera", "/sdcard/cam/a.jpg", 1_600_000_000_000L);
        MediaStoreProvider.add(2, 10, "Camera", "/sdcard/cam/c.jpg", 1_700_000_000_000L);
        MediaStoreProvider.add(3, 10, "Camera", "/sdcard/cam/b.jpg", 1_650_000_000_000L);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.llCollageMain).performClick();
        // The gallery is started from the intent the home screen sent, so any extras that click
        // added are present.
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        View newest = grid(gallery).getChildAt(0);
        // The folder panel is expected to be a third of the screen width, within one pixel to
        // allow for rounding.
        assertEquals(ConfigScreen.SCREENWIDTH / 3, gallery.findViewById(R.id.llForder).getWidth(), 1);

        int[] at = new int[2];
        newest.getLocationInWindow(at);
        // A real tap at the centre of the first child, in window coordinates, goes through the
        // activity's touch dispatch rather than performItemClick. The up event comes 50 ms after
        // the down.
        float x = at[0] + newest.getWidth() / 2f, y = at[1] + newest.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        gallery.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        gallery.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // A second of looper time lets any delayed work from the tap run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The chosen photo is expected first in the application's shared photo list, the same list
        // the editor tests fill before building the editor.
        assertEquals("/sdcard/cam/c.jpg",
                ((AnalyticsApplication) gallery.getApplication()).getmListPhoto().get(0).photoAbsolutePath);
        assertEquals(MainEditorActivity.class.getName(),
                shadowOf(gallery).getNextStartedActivity().getComponent().getClassName());
    }
}
