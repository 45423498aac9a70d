/*
 * Renders one activity of the app outside a device and reports what it shows. main puts the
 * activity name in a system property, because JUnitCore creates the test class itself and cannot
 * pass arguments. Screen.show reads the name back, starts the activity, lets the main looper run,
 * prints the visible view tree and any showing dialog, then saves a PNG of the window. The process
 * exits with 0 when the test passes and 1 otherwise, after printing each failure's trace.
 */
package com.telvivo.funny.creative;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app under Robolectric: MainActivity, or the activity named by the first argument
 * (its name under com.telvivo.funny.creative, or a full class name). Prints the texts on the screen and writes a
 * screenshot to target/screenshot.png.
 */
public class Launch {
    public static void main(String[] args) {
        System.setProperty("launch.activity", args.length > 0 && !args[0].isEmpty() ? args[0] : "MainActivity");
        Result result = new JUnitCore().run(Screen.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Screen {
        @Test
        public void show() throws Exception {
            String name = System.getProperty("launch.activity");
            Class<?> type;
            try {
                // A short name is tried under the app's package first, so MainActivity resolves
                // there; a full class name falls through to the second lookup.
                type = Class.forName("com.telvivo.funny.creative." + name);
            } catch (ClassNotFoundException e) {
                type = Class.forName(name);
            }
            Activity activity = Robolectric.buildActivity(type.asSubclass(Activity.class)).setup().get();
            // Advances the main looper two seconds so posted and delayed work, such as a dialog,
            // runs before the screen is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            System.out.println("Screen of " + type.getName() + ":");
            View root = activity.getWindow().getDecorView();
            print(root, "  ");
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("Dialog on top:");
                print(dialog.getWindow().getDecorView(), "  ");
            }
            // Native graphics mode lets this draw real pixels; the file is written as
            // screenshot.png in the working directory.
            Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(shot));
            File file = new File("screenshot.png").getAbsoluteFile();
            try (FileOutputStream out = new FileOutputStream(file)) {
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + file);
        }

        private static void print(View view, String indent) {
            // A hidden view is skipped together with all its children, since the return comes
            // before the recursion.
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println(indent + view.getClass().getSimpleName() + " " + id + ": " + ((TextView) view).getText());
            } else if (view instanceof org.andengine.opengl.view.RenderSurfaceView) {
                System.out.println(indent + "game view " + id + " (drawn in the screenshot)");
            } else if (!id.isEmpty() && !id.startsWith("action_") && !id.equals("content")) {
                System.out.println(indent + view.getClass().getSimpleName() + " " + id);
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    print(((ViewGroup) view).getChildAt(i), indent + "  ");
                }
            }
        }
    }
}
