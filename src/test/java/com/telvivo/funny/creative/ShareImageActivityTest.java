/*
 * Robolectric tests of ShareImageActivity. png() writes a blank PNG of a chosen size, and open()
 * starts the activity with that file's absolute path under Config.MAIN_FILE. shown() reads back
 * the bitmap placed in the imageShare view. The tests check how the preview is scaled, the icon
 * shown for an unreadable file, and the intent each share row starts.
 */
package com.telvivo.funny.creative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvivo.funny.creative.main.Config;

import dev.normerex.baselib.myconfig.ConfigScreen;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode makes Bitmap compression and decoding real, so the written PNG decodes back
 * to its true size.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareImageActivityTest {

    private static ShareImageActivity open(File file) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareImageActivity.class)
                .putExtra(Config.MAIN_FILE, file.getAbsolutePath());
        // setup() runs create, start and resume, so the image is loaded before the test inspects
        // the view.
        return Robolectric.buildActivity(ShareImageActivity.class, intent).setup().get();
    }

    private static File png(int width, int height) throws Exception {
        // Every call writes to the same file name, so a later call overwrites the earlier file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "collage.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static Bitmap shown(ShareImageActivity share) {
        return ((BitmapDrawable) ((ImageView) share.findViewById(R.id.imageShare)).getDrawable()).getBitmap();
    }

    @Test
    public void showsTheImageEnlargedWhenNarrowAndWhereItIsSaved() throws Exception {
        ShareImageActivity share = open(png(40, 30));
        // A narrow image is expected to grow by the same amount on both sides until its width
        // fills the screen. For example, with SCREENWIDTH 720 a 40×30 image should show at
        // 720×710.
        int grow = ConfigScreen.SCREENWIDTH - 40;
        assertEquals(40 + grow, shown(share).getWidth());
        assertEquals(30 + grow, shown(share).getHeight());
        assertTrue(((TextView) share.findViewById(R.id.tvFilpathSave)).getText().toString()
                .endsWith(": DCIM/" + Config.PHOTO_SAVE + "/"));

        // An image just over half the screen wide is expected to stay unchanged, e.g. 370 stays
        // 370 when SCREENWIDTH is 720.
        int wide = ConfigScreen.SCREENWIDTH / 2 + 10;
        assertEquals("half the screen or wider stays", wide, shown(open(png(wide, 30))).getWidth());
    }

    @Test
    public void anUndecodableFileShowsTheIcon() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "broken.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("not an image".getBytes());
        }
        // getCreatedFromResId tells which resource the shown drawable came from, which proves the
        // launcher icon replaced the failed decode.
        assertEquals(R.drawable.ic_launcher,
                shadowOf(((ImageView) open(file).findViewById(R.id.imageShare)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void eachShareRowStartsItsIntent() throws Exception {
        File file = png(40, 30);
        ShareImageActivity share = open(file);
        share.findViewById(R.id.llShareFace).performClick();
        // No Facebook package is installed here, so this row is expected to open the store page
        // for that package.
        assertEquals("market://details?id=" + UtilsCam.FACEBOOK, shadowOf(share).getNextStartedActivity().getDataString());

        PackageInfo instagram = new PackageInfo();
        instagram.packageName = UtilsCam.INSTAGRAM;
        // Registering the package in the shadow PackageManager lets the Instagram row send the
        // image straight to that app.
        shadowOf(share.getPackageManager()).installPackage(instagram);
        share.findViewById(R.id.llShareInsta).performClick();
        Intent insta = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, insta.getAction());
        assertEquals(UtilsCam.INSTAGRAM, insta.getPackage());
        // The stream must be the file Uri of the very file the activity opened.
        assertEquals(Uri.fromFile(file), insta.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(Config.linkShare + share.getPackageName(), insta.getStringExtra(Intent.EXTRA_TEXT));

        share.findViewById(R.id.llShareMore).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The More row wraps its SEND intent in a chooser, which carries the inner intent under
        // EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));

        share.findViewById(R.id.imgBack).performClick();
        assertTrue(share.isFinishing());
    }
}
