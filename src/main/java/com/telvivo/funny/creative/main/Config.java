/*
 * Holds app-wide static settings (camera height, ad key, share text, storage folder and file
 * names, store and app ids) plus one helper that gives a view a press-shrink touch effect. The
 * path strings are built from each other at class load, and every field is public and mutable, so
 * any caller can change them at runtime.
 */
package com.telvivo.funny.creative.main;

import android.view.MotionEvent;
import android.view.View;

import com.telvivo.funny.creative.meinterface.ItfTouch;
import com.nineoldandroids.view.ViewHelper;

public class Config {
    public static int CAMERA_HEIGHT = 800;
    public static String keyAdmob = "ca-app-pub-0000000000000000/0000000000";
    public static String linkShare = "Photo had been created: https://play.google.com/store/apps/details?id=";
    public static String TMP_DOWNLOAD_FILE = "PIP_EFFECT_DOWN.png";
    public static String PHOTO_SAVE = "PIP_IDEAL_EFFECT";
    /**
     * Built from PHOTO_SAVE when the class loads, so a later change to PHOTO_SAVE does not update
     * this path; it also has no leading slash.
     */
    public static String ROOT_PATH = "mnt/sdcard/DCIM/" + PHOTO_SAVE + "/";
    public static String TMP_PATH = "mnt/sdcard/PIP_EFFECTIDEAL_" + "_TMP/";
    public static String LAYOUT = "layout/";
    public static String MAIN_FILE = "FILE_PATH";
    public static String DEV_STORE = "Example+Dev+Studio";
    public static String STARTUP_APP_ID = "YOUR_STARTAPP_APP_ID";

    /**
     * Shrinks the view to 90% while it is pressed and restores it on release or cancel. The click
     * is performed and mITouch notified only on ACTION_UP.
     */
    public static void onTouchView(final View v, final ItfTouch mITouch) {
        v.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ViewHelper.setScaleX(v, 0.9f);
                        ViewHelper.setScaleY(v, 0.9f);
                        break;

                    case MotionEvent.ACTION_UP:
                        // The click is fired here by hand because returning true below consumes
                        // the event, so the view's own click handling never sees the release.
                        v.performClick();
                        ViewHelper.setScaleX(v, 1);
                        ViewHelper.setScaleY(v, 1);
                        // mITouch must be non-null, otherwise every ACTION_UP throws a
                        // NullPointerException after the scale has already been restored.
                        mITouch.onCompleted();
                        break;

                    case MotionEvent.ACTION_CANCEL:
                        ViewHelper.setScaleX(v, 1);
                        ViewHelper.setScaleY(v, 1);
                        break;
                }
                // Consuming every event, including moves, keeps this listener receiving the whole
                // gesture through to UP or CANCEL.
                return true;
            }
        });
    }


}
