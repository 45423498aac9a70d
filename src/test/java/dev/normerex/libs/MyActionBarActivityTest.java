/*
 * Tests MyActionBarActivity and MyLibApp under Robolectric, using small activities built in code.
 * App lists come either from a cached JSON string in MySharedPreferences or from AppListServer,
 * which the activity reaches through the applist.host system property. Rows are checked by their
 * name and by the intent that clicking them starts. Other tests cover background work, loaders,
 * the loading dialog and AdMob banners. Tests that wait on other threads use waitFor, which sleeps
 * briefly and moves the main looper's clock so posted work and timeouts can run.
 */
package dev.normerex.libs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.sun.net.httpserver.HttpServer;

import dev.normerex.baselib.myinterface.IDoBackGround;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import applist.AppListServer;

@RunWith(RobolectricTestRunner.class)
public class MyActionBarActivityTest {
    /**
     * Fixed view ids that the activities below give their containers with setId, and that the
     * tests pass to the add methods.
     */
    static final int LIST_ID = 0x7f0f0001, BANNER_ID = 0x7f0f0002;

    /**
     * A vertical layout holding an empty list container and a banner container 100 pixels tall;
     * the banner test relies on that height to see the container collapse to 0.
     */
    public static class HostActivity extends MyActionBarActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            LinearLayout list = new LinearLayout(this);
            list.setId(LIST_ID);
            root.addView(list);
            LinearLayout banner = new LinearLayout(this);
            banner.setId(BANNER_ID);
            root.addView(banner, new LinearLayout.LayoutParams(-1, 100));
            setContentView(root);
        }
    }

    /**
     * Its only view is the banner container, so addAdmob has somewhere to put its AdView.
     */
    public static class PlainActivity extends MyLibApp {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            LinearLayout banner = new LinearLayout(this);
            banner.setId(BANNER_ID);
            setContentView(banner);
        }
    }

    private HttpServer server;

    /**
     * Clears the host property so a later test cannot read a stopped server, and stops the server,
     * if one was started, with no delay.
     */
    @After
    public void stopServer() {
        System.clearProperty("applist.host");
        if (server != null) {
            server.stop(0);
        }
    }

    /**
     * Port 0 lets the system pick a free port, which is read back from the server to build the
     * host value; the JSON path is relative to the working directory of the test run.
     */
    private void serveAppList() throws Exception {
        server = AppListServer.start(0, "../stubs/applist/get_all_app.json");
        System.setProperty("applist.host", "127.0.0.1:" + server.getAddress().getPort());
    }

    /** Lets background threads run and the main looper's clock move on a second at a time. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Runs at most 1000 rounds, which is about 10 seconds of real time and 1000 seconds of
        // looper time. If the condition never holds, it just returns and the assertion after it
        // fails.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    private static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // Registers the package with the shadow package manager, so the activity sees it as
        // installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private static String rowName(LinearLayout list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.textView)).getText().toString();
    }

    /**
     * Clicks a row's view_click_lib view and returns the intent that the click started, or null if
     * it started none.
     */
    private static Intent clickRow(Activity activity, LinearLayout list, int row) {
        list.getChildAt(row).findViewById(R.id.view_click_lib).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void cachedAppListShowsARowForEachAppNotInstalled() {
        MySharedPreferences prefs = new MySharedPreferences(RuntimeEnvironment.getApplication());
        // A cached list of three apps; the second has an empty url_click, and the third is
        // installed below.
        prefs.put("data_ShowDialogApp", "{\"data\":["
                + "{\"url_image\":\"\",\"packagename\":\"com.a\",\"name\":\"App A\",\"url_click\":\"https://a.example/x\"},"
                + "{\"url_image\":\"\",\"packagename\":\"com.b\",\"name\":\"App B\",\"url_click\":\"\"},"
                + "{\"url_image\":\"\",\"packagename\":\"com.installed\",\"name\":\"Mine\",\"url_click\":\"\"}]}");
        // With this counter at 1, the test shows that the cached list is used and that the counter
        // then goes up to 2.
        prefs.put("dem_ShowDialogApp", 1);
        install("com.installed");
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        activity.addListMyApp(LIST_ID, true, true);
        LinearLayout list = (LinearLayout) activity.findViewById(LIST_ID);

        assertEquals(2, list.getChildCount());
        assertEquals("App A", rowName(list, 0));
        assertEquals("https://a.example/x", clickRow(activity, list, 0).getDataString());
        // An empty url_click falls back to a market URI built from the package name.
        assertEquals("market://details?id=com.b", clickRow(activity, list, 1).getDataString());
        assertEquals("the counter moves on while the cache is used", 2, prefs.get("dem_ShowDialogApp", 0));
    }

    @Test
    public void appListsDownloadFromTheServerAndCacheIt() throws Exception {
        serveAppList();
        install("com.telvivo.love.frame.art");
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        final LinearLayout list = (LinearLayout) activity.findViewById(LIST_ID);

        activity.addListOtherApp(LIST_ID, true, true);
        waitFor(() -> list.getChildCount() > 0);
        assertEquals(1, list.getChildCount());
        assertEquals("Square Collage", rowName(list, 0));
        assertEquals("https://example.com/square", clickRow(activity, list, 0).getDataString());

        list.removeAllViews();
        activity.addListGoodMyApp(LIST_ID, true, true);
        waitFor(() -> list.getChildCount() > 0);
        assertEquals("this app itself is installed", 2, list.getChildCount());
        // The downloaded JSON is also stored under data_ShowDialogApp, the same key the
        // cached-list test fills by hand.
        assertTrue(new MySharedPreferences(activity).get("data_ShowDialogApp", "").contains("Square Collage"));
    }

    @Test
    public void aFailedDownloadShowsNothing() throws Exception {
        // A local port where this test starts no server, so the download fails.
        System.setProperty("applist.host", "127.0.0.1:9");
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        activity.addListMyApp(LIST_ID, true, true);
        // Gives the download thread real time to fail; one idle then runs whatever it posted.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((LinearLayout) activity.findViewById(LIST_ID)).getChildCount());
        assertEquals("", new MySharedPreferences(activity).get("data_ShowDialogApp", ""));
    }

    @Test
    public void doBackGroundRunsTheWorkOffTheUiThreadThenCompletes() throws Exception {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        final ArrayList<String> steps = new ArrayList<>();
        final Thread ui = Thread.currentThread();
        activity.doBackGround(new IDoBackGround() {
            @Override
            public void onDoBackGround(boolean cancelled) {
                // Records whether the work ran on the test's thread, which is the main looper's
                // thread under Robolectric.
                steps.add(Thread.currentThread() == ui ? "work on ui" : "work");
            }

            @Override
            public void onComplelted() {
                steps.add("done");
            }
        });
        waitFor(() -> steps.contains("done"));
        assertEquals("[work, done]", steps.toString());
    }

    @Test
    public void loadersCancelledBeforeTheyRunTellNoOne() {
        final ArrayList<String> calls = new ArrayList<>();
        AsyncTaskLoader loader = new AsyncTaskLoader();
        // Cancelled before execute, the loader must run no work and must not even call
        // onCancelled.
        loader.cancel(true);
        loader.execute(new AsyncCallBack(null) {
            @Override
            public void onCancelled() {
                calls.add("cancelled");
            }
        });
        // The other AsyncTaskLoader is only cancelled and never executed; the test just needs this
        // call not to throw.
        new dev.normerex.baselib.myinterface.AsyncTaskLoader().cancel(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(calls.isEmpty());
    }

    @Test
    public void loadingDialogShowsAndHides() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        activity.showLoading();
        // Idling the main looper lets any posted show or hide run before the check.
        shadowOf(Looper.getMainLooper()).idle();
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        activity.hideLoading();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void bannerIsAddedAndItsContainerCollapsesWhenTheAdFails() throws Exception {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        // A placeholder ad unit id. The test relies on the ad request failing, which collapses the
        // 100-pixel container to height 0.
        activity.addAdmobBaner(BANNER_ID, "ca-app-pub-0000000000000000/0000000000");
        final LinearLayout banner = (LinearLayout) activity.findViewById(BANNER_ID);
        assertTrue(banner.getChildAt(0) instanceof AdView);
        // the ad worker threads post the request's 60 s timeout to the main looper when they get to it
        waitFor(() -> banner.getLayoutParams().height == 0);
        assertEquals(0, banner.getLayoutParams().height);
    }

    @Test
    public void plainActivityAndAdMobHelperAddTheirBanners() {
        PlainActivity activity = Robolectric.buildActivity(PlainActivity.class).setup().get();
        activity.addAdmob(BANNER_ID, "ca-app-pub-0000000000000000/0000000000");
        LinearLayout banner = (LinearLayout) activity.findViewById(BANNER_ID);
        assertTrue(banner.getChildAt(0) instanceof AdView);
        // The AdMob helper adds a second AdView beside the first instead of replacing it.
        new AdMob().addAdMob(activity, BANNER_ID, "ca-app-pub-0000000000000000/0000000000");
        assertEquals(2, banner.getChildCount());
    }
}
