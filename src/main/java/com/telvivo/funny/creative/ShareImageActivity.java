/*
 * Shows a saved picture and offers ways to share it. The file path arrives as the Config.MAIN_FILE
 * extra of the starting intent. The same path is used for the preview and for every share action.
 * The three share tiles are sized from the screen width. A banner ad is added, and a full-screen
 * ad is shown once setup is done.
 */
package com.telvivo.funny.creative;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.telvivo.funny.creative.main.Config;

import dev.normerex.baselib.myconfig.ConfigScreen;
import dev.normerex.libs.MyActionBarActivity;
import dev.normerex.libs.utils.UtilLib;

import java.io.File;

public class ShareImageActivity extends MyActionBarActivity implements
        View.OnClickListener {

    private ImageView imgBack;
    private ImageView imageShare;
    private LinearLayout llShareFace, llShareInsta, llShareMore;
    private TextView tvFilpathSave;
    private String path = "";
    private LinearLayout llAdmob;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature is requested and ConfigScreen set up before super.onCreate, and the
        // tile sizes below read ConfigScreen.SCREENWIDTH.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ConfigScreen.ini(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shareimage_activity);


        imgBack = (ImageView) findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);
        imageShare = (ImageView) findViewById(R.id.imageShare);
        llShareFace = (LinearLayout) findViewById(R.id.llShareFace);
        // Each share tile is a quarter of the screen width tall, e.g. 270 on a 1080-wide screen.
        llShareFace.getLayoutParams().height = ConfigScreen.SCREENWIDTH / 4;
        llShareFace.setOnClickListener(this);
        llShareInsta = (LinearLayout) findViewById(R.id.llShareInsta);
        llShareInsta.getLayoutParams().height = ConfigScreen.SCREENWIDTH / 4;
        llShareInsta.setOnClickListener(this);
        llShareMore = (LinearLayout) findViewById(R.id.llShareMore);
        llShareMore.getLayoutParams().height = ConfigScreen.SCREENWIDTH / 4;
        llShareMore.setOnClickListener(this);
        tvFilpathSave = (TextView) findViewById(R.id.tvFilpathSave);
        // Built from a string resource, "DCIM/" and Config.PHOTO_SAVE; it is display text only and
        // is not used to locate the file.
        tvFilpathSave.setText(getResources().getString(R.string.app_file_path)
                + "DCIM/" + Config.PHOTO_SAVE + "/");

        // set file
        Intent mIntent = getIntent();
        if (mIntent != null) {
            path = mIntent.getStringExtra(Config.MAIN_FILE);
        }
        File mFile = new File(path);
        // When the file is missing, no image is set and the ImageView keeps whatever the layout
        // gives it.
        if (mFile.exists()) {
            // decodeFile yields null when the file cannot be decoded, in which case the launcher
            // icon is shown instead.
            Bitmap mBitmap = BitmapFactory.decodeFile(mFile.getAbsolutePath());
            if (mBitmap != null) {
                // gap is what the bitmap lacks of the screen width. The image is enlarged only
                // when it is narrower than that gap, i.e. under half the screen. For example, on a
                // 1080 screen a 400x300 bitmap gives gap=680, so both sides grow by 680. A 600-wide
                // bitmap gives gap=480 and is left as is.
                int gap = ConfigScreen.SCREENWIDTH - mBitmap.getWidth();
                if (mBitmap.getWidth() < gap) {
                    mBitmap = UtilLib.getResizedBitmap(mBitmap, mBitmap.getHeight() + gap, mBitmap.getWidth() + gap);
                }
                imageShare.setImageBitmap(mBitmap);

            } else {
                imageShare.setImageDrawable(getResources().getDrawable(R.drawable.ic_launcher));
            }
        }

        // Admob
        llAdmob = (LinearLayout) findViewById(R.id.llAdmob);
        // Same banner handling as the main menu: the container is hidden on a failed load, and the
        // other callbacks only log.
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

        // The full-screen ad is shown only after the layout, preview and banner are set up.
        showAdsFullNotFinish();
    }


    @Override
    public void onClick(View v) {
        // Back reuses onBackPressed. The two dedicated share tiles pass the file path with
        // Config.linkShare followed by this app's package name. The third tile uses a generic
        // share with a caption holding this app's store URL.
        switch (v.getId()) {
            case R.id.imgBack:
                onBackPressed();
                break;
            case R.id.llShareFace:
                UtilsCam.sentToFaceShare(this, path,
                        Config.linkShare + getPackageName());
                break;
            case R.id.llShareInsta:
                UtilsCam.sentToInstaShare(this, path,
                        Config.linkShare + getPackageName());
                break;
            case R.id.llShareMore:
                UtilLib.shareImageAndText(this, path,
                        getPackageName(), "Photo create by https://play.google.com/store/apps/details?id="
                                + getPackageName()
                );
            default:
                break;
        }

    }
}
