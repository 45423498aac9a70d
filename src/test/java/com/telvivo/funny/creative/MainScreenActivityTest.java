/*
 * Robolectric tests of MainScreenActivity, whose menu is drawn by the game engine. They cover a
 * background and three buttons laid out from the screen size, taps that open the gallery,
 * developer page and store page, presses that drift off a button, and how often the update check
 * runs. Each test gets its own app-list server on a free port, named through the applist.host
 * property and stopped afterwards.
 */
package com.telvivo.funny.creative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.sun.net.httpserver.HttpServer;
import com.telvivo.funny.creative.gallery.GalleryActivity;
import com.telvivo.funny.creative.main.Config;

import dev.normerex.baselib.application.SharePref;
import dev.normerex.baselib.myconfig.ConfigScreen;


import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import applist.AppListServer;

@RunWith(RobolectricTestRunner.class)
public class MainScreenActivityTest {
    private HttpServer server;

    @Before
    public void startAppList() throws Exception {
        server = AppListServer.start(0, "../stubs/applist/get_all_app.json");
        System.setProperty("applist.host", "127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopAppList() {
        System.clearProperty("applist.host");
        server.stop(0);
    }

    private static AlertDialog launchAndWaitForUpdateCheck(int tries) throws Exception {
        return launchAndWaitForUpdateCheck(MainScreenActivity.class, tries);
    }

    /**
     * Each try sleeps 20 ms so the background check can fetch, then runs the main looper so a
     * dialog posted with runOnUiThread appears. The loop stops at the first dialog, and null means
     * none came.
     */
    static AlertDialog launchAndWaitForUpdateCheck(Class<? extends Activity> activity, int tries) throws Exception {
        Robolectric.buildActivity(activity).setup();
        for (int i = 0; i < tries && ShadowDialog.getLatestDialog() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void laysOutBackgroundAndThreeButtonsFromTheScreenSize() {
        MainScreenActivity activity = Robolectric.buildActivity(MainScreenActivity.class).setup().get();
        // The first child of mainScene holds the menu: the background at index 0, then begin, more
        // and rate.
        Entity root = (Entity) activity.mainScene.getChildByIndex(0);
        assertEquals(4, root.getChildCount());
        Sprite bg = (Sprite) root.getChildByIndex(0);
        assertEquals(ConfigScreen.SCREENWIDTH, bg.getWidth(), 0.01f);
        assertEquals(ConfigScreen.SCREENHEIGHT, bg.getHeight(), 0.01f);
        Sprite begin = (Sprite) root.getChildByIndex(1);
        // The integer division comes first: 720 gives 180 * 2 = 360, and the height is then 310 *
        // 360 / 350, about 318.86.
        float w = ConfigScreen.SCREENWIDTH / 4 * 2;
        assertEquals(w, begin.getWidth(), 0.01f);
        assertEquals(310f * w / 350f, begin.getHeight(), 0.01f);
        assertEquals(ConfigScreen.SCREENWIDTH / 2 - w / 2, begin.getX(), 0.01f);
        Sprite more = (Sprite) root.getChildByIndex(2);
        // The second button starts right where the first one ends.
        assertEquals(begin.getY() + begin.getHeight(), more.getY(), 0.01f);
        Sprite rate = (Sprite) root.getChildByIndex(3);
        assertEquals(ConfigScreen.SCREENWIDTH / 4, rate.getWidth(), 0.01f);
    }

    @Test
    public void aTapOnEachButtonOpensItsPageAgainAfterComingBack() {
        ActivityController<MainScreenActivity> controller = Robolectric.buildActivity(MainScreenActivity.class).setup();
        MainScreenActivity menu = controller.get();
        Entity root = (Entity) menu.mainScene.getChildByIndex(0);
        String[] pages = { GalleryActivity.class.getName(),
                "https://play.google.com/store/apps/developer?id=" + Config.DEV_STORE,
                "market://details?id=" + menu.getPackageName() };
        for (int visit = 0; visit < 2; visit++) {
            for (int i = 0; i < pages.length; i++) {
                Entity button = (Entity) root.getChildByIndex(i + 1);
                // Touches go to the button's centre in scene coordinates, as a down followed by an
                // up.
                float[] at = button.convertLocalToSceneCoordinates(button.getWidth() / 2, button.getHeight() / 2);
                menu.getEngine().onTouch(new TouchEvent(at[0], at[1], TouchEvent.ACTION_DOWN, 0, null));
                menu.getEngine().onTouch(new TouchEvent(at[0], at[1], TouchEvent.ACTION_UP, 0, null));
                Intent started = shadowOf(menu).getNextStartedActivity();
                assertEquals(pages[i], started.getComponent() != null
                        ? started.getComponent().getClassName() : started.getDataString());
                // A full pause-to-resume cycle after each tap checks that the buttons still answer
                // on coming back; the outer loop repeats every page twice.
                controller.pause().stop().restart().start().resume();
            }
        }
    }

    @Test
    public void aPressThatLeavesAButtonAndComesBackOpensNothing() {
        MainScreenActivity menu = Robolectric.buildActivity(MainScreenActivity.class).setup().get();
        Entity begin = (Entity) ((Entity) menu.mainScene.getChildByIndex(0)).getChildByIndex(1);
        float[] at = begin.convertLocalToSceneCoordinates(begin.getWidth() / 2, begin.getHeight() / 2);
        menu.getEngine().onTouch(new TouchEvent(at[0], at[1], TouchEvent.ACTION_DOWN, 0, null));
        // Moving up one button height from the centre puts the finger half a height above the
        // button; coming back and lifting must then start nothing.
        menu.getEngine().onTouch(new TouchEvent(at[0], at[1] - begin.getHeight(), TouchEvent.ACTION_MOVE, 0, null));
        menu.getEngine().onTouch(new TouchEvent(at[0], at[1], TouchEvent.ACTION_MOVE, 0, null));
        menu.getEngine().onTouch(new TouchEvent(at[0], at[1], TouchEvent.ACTION_UP, 0, null));
        assertNull(shadowOf(menu).getNextStartedActivity());
    }

    @Test
    public void checksForAnUpdateOnTheFirstAndThenEverySixthLaunch() throws Exception {
        assertNotNull("first launch offers the newer version", launchAndWaitForUpdateCheck(500));
        SharePref pref = new SharePref(RuntimeEnvironment.getApplication());
        for (int launch = 2; launch <= 6; launch++) {
            // Clearing the shadow keeps the previous launch's dialog from counting as this one's.
            ShadowDialog.reset();
            // Only 50 tries here, about one second, since no dialog is expected.
            assertNull("launch " + launch, launchAndWaitForUpdateCheck(50));
        }
        // After launches one to six the stored counter is 5; the seventh launch checks again and
        // resets it to 0.
        assertEquals(5, pref.getInt("CheckUpdate", -1));
        ShadowDialog.reset();
        assertNotNull("seventh launch checks again", launchAndWaitForUpdateCheck(500));
        assertEquals(0, pref.getInt("CheckUpdate", -1));
    }
}
