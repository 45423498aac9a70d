/*
 * Tests DownloadImageDialog against a local HttpServer. Before each test the server starts on a
 * free loopback port serving a 64×48 PNG and an HTML page, and an editor activity is built to own
 * the dialog. download() shows a dialog for one path, with a callback that appends to received,
 * then waits for the dialog to close. The server is stopped after each test.
 */
package com.telvivo.funny.creative.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.telvivo.funny.creative.R;
import com.telvivo.funny.creative.main.Config;
import com.telvivo.funny.creative.main.MainEditorActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DownloadImageDialogTest {
    private HttpServer server;
    private MainEditorActivity editor;
    private final ArrayList<Bitmap> received = new ArrayList<>();

    @Before
    public void serve() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Port 0 lets the system pick a free port, which is read back later through
        // getAddress().getPort().
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        serve("/image.png", png.toByteArray());
        serve("/page.html", "<html>no image</html>".getBytes());
        server.start();
        new File(Config.TMP_PATH).mkdirs();
        editor = Robolectric.buildActivity(MainEditorActivity.class).setup().get();
    }

    private void serve(String path, byte[] body) {
        server.createContext(path, exchange -> {
            // Each registered path answers 200 with its whole body. A path with no context, such
            // as /missing.png, gets the server's 404.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private DownloadImageDialog download(String path) throws Exception {
        DownloadImageDialog dialog = new DownloadImageDialog(editor,
                "http://127.0.0.1:" + server.getAddress().getPort() + path, received::add);
        dialog.show();
        // Polls every 20 ms for up to 500 rounds, about ten seconds. Each round idles the main
        // looper so that work posted by the download can run and dismiss the dialog.
        for (int i = 0; i < 500 && dialog.isShowing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The callback may arrive after the dialog is already seen closed, so this waits up to one
        // more second. When nothing is handed on, the loop always runs to its end.
        for (int i = 0; i < 50 && received.isEmpty(); i++) {
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void handsOnTheDownloadedImageWithItsProgress() throws Exception {
        DownloadImageDialog dialog = download("/image.png");
        assertEquals(1, received.size());
        assertEquals(64, received.get(0).getWidth());
        assertEquals("100/100%", ((TextView) dialog.findViewById(R.id.txtPercent)).getText().toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void handsOnNothingForAFileThatIsNoImageOrAFailedRequest() throws Exception {
        // A page that does not decode and a 404 must both close the dialog without ever calling
        // back.
        assertFalse(download("/page.html").isShowing());
        assertFalse(download("/missing.png").isShowing());
        assertTrue(received.isEmpty());
    }
}
