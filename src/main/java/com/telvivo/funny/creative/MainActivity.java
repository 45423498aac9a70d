/*
 * Main menu screen built from standard Android views. onCreate starts the splash ad, makes sure
 * the storage folder and download file exist, then inflates the layout and wires the views in
 * initView. Clicks on the three square tiles all go through the single onClick at the bottom,
 * while the rotating promo banner and the ad banner get their own listeners. creatForder may
 * rewrite Config.ROOT_PATH and Config.TMP_PATH, so any later code that reads those fields sees the
 * fallback location. Back asks for confirmation through DialogExit before finishing.
 */
package com.telvivo.funny.creative;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.android.gms.ads.AdListener;
import com.telvivo.funny.creative.dialogs.DialogExit;
import com.telvivo.funny.creative.gallery.GalleryActivity;
import com.telvivo.funny.creative.main.Config;
import com.telvivo.funny.creative.meinterface.ItfDeleteDialog;
import com.startapp.android.publish.splash.SplashConfig;

import dev.normerex.baselib.myconfig.ConfigScreen;
import dev.normerex.libs.MyActionBarActivity;
import dev.normerex.libs.utils.UtilActivity;
import dev.normerex.libs.utils.UtilLib;

import java.io.File;
import java.io.IOException;

import org.andengine.util.FileUtils;

public class MainActivity extends MyActionBarActivity implements View.OnClickListener {

    /**
     * Package names of promoted apps, picked by the flipper's displayed child index: child 0 opens
     * strApp[0], child 1 strApp[1], child 2 strApp[2], so the order here decides which app each
     * flipper page opens.
     */
    private String strApp[] = {"com.telvivo.love.frame.art",
            "com.telvivo.selfie.picture.collage",
            "com.telvivo.square.photo.collage"};

    private LinearLayout llCollageMain;
    private TextView btnGetMore;
    private TextView btnRate;
    private TextView tvPickPhoto;
    private LinearLayout llAdmob;
    private ViewFlipper viewFlipperAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android accepts window features only before content is set, so this runs ahead of
        // setContentView.
        UtilActivity.requestWindowFeatureNoTitle(this);
        // initView sizes the tiles from ConfigScreen.SCREENWIDTH, so ConfigScreen is set up here
        // first.
        ConfigScreen.ini(this);

        initStartApp(Config.STARTUP_APP_ID);
        showStartAppSplash(savedInstanceState,
                SplashConfig.Theme.GLOOMY,
                R.drawable.icon512,
                getResources().getString(R.string.app_name_photo));

        // creat forder
        creatForder();

        // View
        setContentView(R.layout.activity_main);
        // Must come after setContentView, because every findViewById in initView looks up views in
        // the inflated layout.
        initView();
    }

    private void initView() {
        llCollageMain = (LinearLayout) findViewById(R.id.llCollageMain);
        llCollageMain.setOnClickListener(this);

        btnGetMore = (TextView) findViewById(R.id.btnGetMore);
        btnGetMore.setOnClickListener(this);
        btnRate = (TextView) findViewById(R.id.btnRate);
        btnRate.setOnClickListener(this);
        tvPickPhoto = (TextView) findViewById(R.id.tvPickPhoto);


        // Each of the three tiles is made a square one third of the screen width, e.g. 360 by 360
        // on a 1080-wide screen.
        btnGetMore.getLayoutParams().height = ConfigScreen.SCREENWIDTH
                / 3;
        btnGetMore.getLayoutParams().width = ConfigScreen.SCREENWIDTH
                / 3;


        tvPickPhoto.getLayoutParams().height = ConfigScreen.SCREENWIDTH
                / 3;
        tvPickPhoto.getLayoutParams().width = ConfigScreen.SCREENWIDTH
                / 3;


        btnRate.getLayoutParams().height = ConfigScreen.SCREENWIDTH / 3;
        btnRate.getLayoutParams().width = ConfigScreen.SCREENWIDTH / 3;


        // AdsView
        viewFlipperAds = (ViewFlipper) findViewById(R.id.viewFlipperAds);
        // Pages enter from the right and leave to the left as the flipper cycles through them
        // automatically.
        viewFlipperAds.setInAnimation(this, R.anim.slide_in_from_right);
        viewFlipperAds.setOutAnimation(this, R.anim.slide_out_to_left);
        viewFlipperAds.startFlipping();
        viewFlipperAds.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The index of the page on screen when tapped picks the app; an index above 2
                // matches no case and the tap does nothing.
                int id = viewFlipperAds.getDisplayedChild();
                switch (id) {
                    case 0:
                        UtilLib.showDetailApp(MainActivity.this, strApp[0]);
                        break;
                    case 1:
                        UtilLib.showDetailApp(MainActivity.this, strApp[1]);
                        break;
                    case 2:
                        UtilLib.showDetailApp(MainActivity.this, strApp[2]);
                        break;
                }

            }
        });

        // Admob
        llAdmob = (LinearLayout) findViewById(R.id.llAdmob);
        // Only a failed load changes the UI; the other callbacks just log.
        addAdmobBaner(R.id.layoutAdmob, llAdmob, new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                Log.e("", "onAdClosed");

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                Log.e("", "onAdFailedToLoad");
                final LinearLayout admob = (LinearLayout) llAdmob
                        .findViewById(R.id.layoutAdmob);

                // Hiding the banner container is posted to llAdmob so the visibility change runs
                // on the thread that owns the views.
                llAdmob.post(new Runnable() {
                    @Override
                    public void run() {
                        admob.setVisibility(View.GONE);
                    }
                });

            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                Log.e("", "onAdLeftApplication");
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.e("", "onAdLoaded");

            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                Log.e("", "onAdOpened");
            }
        }, Config.keyAdmob);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the automatic flipping whenever the screen comes back; on the first resume this
        // repeats the call made in initView.
        viewFlipperAds.startFlipping();
    }


    /**
     * First tries to create Config.ROOT_PATH; if it still does not exist afterwards, both
     * ROOT_PATH and TMP_PATH are switched to the path from
     * FileUtils.getAbsolutePathOnExternalStorage and that folder is created, otherwise only
     * TMP_PATH is created. Then an empty file at TMP_PATH joined directly with TMP_DOWNLOAD_FILE,
     * with no separator added, is created if missing; an IOException is only printed.
     */
    private void creatForder() {
        File mFileRoot = new File(Config.ROOT_PATH);
        if (!mFileRoot.isDirectory()) {
            mFileRoot.mkdirs();
        }
        if (!new File(Config.ROOT_PATH).exists()) {
            String rootPath = FileUtils.getAbsolutePathOnExternalStorage(this,
                    "");
            Config.ROOT_PATH = rootPath;
            Config.TMP_PATH = rootPath;
            File mFileRoot2 = new File(rootPath);
            if (!mFileRoot2.isDirectory()) {
                mFileRoot2.mkdirs();
            }
        } else {
            File mFileTMP = new File(Config.TMP_PATH);
            if (!mFileTMP.isDirectory()) {
                mFileTMP.mkdirs();
            }
        }

        File mFileDownload = new File(Config.TMP_PATH
                + Config.TMP_DOWNLOAD_FILE);
        if (!mFileDownload.exists()) {
            try {
                mFileDownload.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    public void nextApplicationOther() {
        try {
            // Opens the store developer page through an ACTION_VIEW intent; if no app can handle
            // it, the exception is caught and the click simply does nothing.
            Intent mIntent = new Intent(Intent.ACTION_VIEW);
            mIntent.setData(Uri
                    .parse("https://play.google.com/store/apps/developer?id="
                            + Config.DEV_STORE));
            startActivity(mIntent);
        } catch (android.content.ActivityNotFoundException e) {

        } catch (Exception e) {
        }
    }

    public void nextGalleryActivity() {
        Intent irealCollage = new Intent(this, GalleryActivity.class);
        startActivity(irealCollage);


    }

    @Override
    public void onBackPressed() {
        // Yes finishes the activity; No leaves the menu open.
        new DialogExit(this, new ItfDeleteDialog() {
            @Override
            public void OnYesClick() {
                finish();
            }

            @Override
            public void OnNoClick() {
            }
        }).show();
    }

    @Override
    public void onClick(View v) {
        // Handles the three views that use this listener: llCollageMain opens the gallery, btnRate
        // opens this app's own store page, and the default case, which in practice is btnGetMore,
        // opens the developer page.
        switch (v.getId()) {
            case R.id.llCollageMain:
                nextGalleryActivity();
                break;
            case R.id.btnRate:
                UtilLib.showDetailApp(this, getPackageName());
                break;
            default:
                nextApplicationOther();
                break;
        }

    }
}
