/*
 * Robolectric tests of MainActivity. They check the folders and file it creates on start, its
 * three square tiles sized from the screen width, and the ad flipper. They also check the pages
 * its taps open, the update offer from a local app-list server, and the exit dialog on back.
 */
package com.telvivo.funny.creative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ViewFlipper;

import com.sun.net.httpserver.HttpServer;
import com.telvivo.funny.creative.gallery.GalleryActivity;
import com.telvivo.funny.creative.main.Config;

import dev.normerex.baselib.myconfig.ConfigScreen;

import java.io.File;

import applist.AppListServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static String clickAndGetStarted(MainActivity home, int id) {
        home.findViewById(id).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        // Explicit intents report their class name and view intents their URL;
        // getNextStartedActivity removes the intent it returns, so each click is read on its own.
        return started.getComponent() != null ? started.getComponent().getClassName() : started.getDataString();
    }

    @Test
    public void homeOpensWithItsFoldersTilesAndFlipper() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(new File(Config.ROOT_PATH).isDirectory());
        assertTrue(new File(Config.TMP_PATH + Config.TMP_DOWNLOAD_FILE).isFile());
        for (int id : new int[] { R.id.tvPickPhoto, R.id.btnRate, R.id.btnGetMore }) {
            // Each tile is an integer third of the width: 720 gives 240.
            assertEquals(ConfigScreen.SCREENWIDTH / 3, home.findViewById(id).getLayoutParams().width);
            assertEquals(ConfigScreen.SCREENWIDTH / 3, home.findViewById(id).getLayoutParams().height);
        }
        assertTrue(((ViewFlipper) home.findViewById(R.id.viewFlipperAds)).isFlipping());
    }

    @Test
    public void theFirstLaunchOffersTheNewerVersionThatTheAppListServes() throws Exception {
        // Port 0 lets the system pick a free port, which the property then names, so GetData's
        // requests reach this server.
        HttpServer server = AppListServer.start(0, "../stubs/applist/get_all_app.json");
        System.setProperty("applist.host", "127.0.0.1:" + server.getAddress().getPort());
        try {
            // 500 tries of about 20 ms each give the background check roughly ten seconds.
            assertNotNull(MainScreenActivityTest.launchAndWaitForUpdateCheck(MainActivity.class, 500));
        } finally {
            // Cleared in finally, so a failing assertion cannot leave other tests talking to a
            // stopped server.
            System.clearProperty("applist.host");
            server.stop(0);
        }
    }

    @Test
    public void tilesAndFlipperOpenTheGalleryAndStorePages() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(GalleryActivity.class.getName(), clickAndGetStarted(home, R.id.llCollageMain));
        assertEquals("market://details?id=" + home.getPackageName(), clickAndGetStarted(home, R.id.btnRate));
        assertEquals("https://play.google.com/store/apps/developer?id=" + Config.DEV_STORE,
                clickAndGetStarted(home, R.id.btnGetMore));
        // The flipper opens the page of the child it is showing; showNext moves to the second ad.
        assertEquals("market://details?id=com.telvivo.love.frame.art", clickAndGetStarted(home, R.id.viewFlipperAds));
        ((ViewFlipper) home.findViewById(R.id.viewFlipperAds)).showNext();
        assertEquals("market://details?id=com.telvivo.selfie.picture.collage",
                clickAndGetStarted(home, R.id.viewFlipperAds));
    }

    @Test
    public void backAsksFirstAndOnlyYesCloses() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        // No closes the dialog and keeps the activity, Rate opens the store page without
        // finishing, and only Yes finishes.
        exit.findViewById(R.id.btnNo).performClick();
        assertFalse(exit.isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnRate).performClick();
        assertEquals("market://details?id=" + home.getPackageName(),
                shadowOf(home).getNextStartedActivity().getDataString());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        assertTrue(home.isFinishing());
    }
}
