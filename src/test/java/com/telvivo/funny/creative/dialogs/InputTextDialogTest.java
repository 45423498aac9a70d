/*
 * Tests the text dialog opened from the editor's bottom bar. Setup builds MainEditorActivity, lets
 * 500 ms of main-looper time pass, touches the text button in the AndEngine scene, and keeps the
 * dialog and its edtInput field. Each test then drives the dialog's views directly and checks
 * either the editor's items or the input's style.
 */
package com.telvivo.funny.creative.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.telvivo.funny.creative.R;
import com.telvivo.funny.creative.adapter.FontAdapter;
import com.telvivo.funny.creative.main.MainEditorActivity;
import com.telvivo.funny.creative.model.EditorOb;

import java.time.Duration;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InputTextDialogTest {
    private MainEditorActivity editor;
    private InputTextDialog dialog;
    private EditText input;

    @Before
    public void openFromTheBottomBar() {
        editor = Robolectric.buildActivity(MainEditorActivity.class).setup().get();
        // idleFor moves the looper clock 500 ms ahead, so posts due by then have run before the
        // scene's children are walked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The path (third-from-last scene child, then child 1, then child 5) depends on the
        // scene's child order. Adding or reordering children there changes which entity is
        // touched.
        Entity textButton = (Entity) ((Entity) editor.mainScene.getChildByIndex(editor.mainScene.getChildCount() - 3))
                .getChildByIndex(1);
        textButton = (Entity) textButton.getChildByIndex(5);
        // A point 5,5 inside the button is converted to scene coordinates and sent to the engine
        // as a down and an up of pointer 0, with no MotionEvent attached.
        float[] at = textButton.convertLocalToSceneCoordinates(5, 5);
        editor.getEngine().onTouch(new TouchEvent(at[0], at[1], TouchEvent.ACTION_DOWN, 0, null));
        editor.getEngine().onTouch(new TouchEvent(at[0], at[1], TouchEvent.ACTION_UP, 0, null));
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is taken as the latest one created, so the cast holds only if the touch
        // opened the text dialog.
        dialog = (InputTextDialog) ShadowDialog.getLatestDialog();
        input = (EditText) dialog.findViewById(R.id.edtInput);
    }

    private int items() {
        return editor.getmRectangleEditor().getmListItemEditor().size();
    }

    private static void tap(View view, float x) {
        long now = SystemClock.uptimeMillis();
        // Down and up share one timestamp and y = 1, so only x decides where on the view the tap
        // lands.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 1, 0));
    }

    @Test
    public void applyWithTextAddsAnItemShowingTheText() {
        assertTrue(dialog.isShowing());
        input.setText("Hello");
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.btnApply).performClick();

        assertFalse(dialog.isShowing());
        EditorOb item = editor.getmRectangleEditor().getmSpriteSelectEditor();
        assertEquals("text", item.getType());
        Bitmap bitmap = item.getmBitmap();
        // Counts pixels with any alpha. Text drawn on a clear background must cover some pixels
        // but fewer than half, e.g. between 1 and 4,999 of a 200×50 bitmap.
        int drawn = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                drawn += Color.alpha(bitmap.getPixel(x, y)) > 0 ? 1 : 0;
            }
        }
        assertTrue("the text is drawn on a transparent bitmap", drawn > 0 && drawn < bitmap.getWidth() * bitmap.getHeight() / 2);
    }

    @Test
    public void applyWithNoTextAddsNothing() {
        dialog.findViewById(R.id.btnApply).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0, items());
    }

    @Test
    public void sizeGoesUpAndDownButNotBelowOne() {
        dialog.findViewById(R.id.btnUp).performClick();
        // One Up press from the starting size shows 25. Thirty Down presses would pass zero
        // without a floor, and the text is expected to stop at 1.
        assertEquals("25", ((TextView) dialog.findViewById(R.id.txtSize)).getText().toString());
        for (int i = 0; i < 30; i++) {
            dialog.findViewById(R.id.btnDown).performClick();
        }
        assertEquals("1", ((TextView) dialog.findViewById(R.id.txtSize)).getText().toString());
    }

    @Test
    public void eitherColourLineAndAFontRowStyleTheText() {
        View first = dialog.findViewById(R.id.colorPicker);
        // layout gives the picker a fixed 110×10 box, so a tap at x = 35 lands about a third of
        // the way along. The second line is tapped at 99 of 100, its right end.
        first.layout(0, 0, 110, 10);
        tap(first, 35);
        assertEquals(Color.parseColor("#4182b6"), input.getCurrentTextColor());
        View second = dialog.findViewById(R.id.colorPicke2);
        second.layout(0, 0, 100, 10);
        tap(second, 99);
        assertEquals(Color.RED, input.getCurrentTextColor());

        GridView fonts = (GridView) dialog.findViewById(R.id.gridView);
        assertEquals(2, fonts.getAdapter().getCount());
        // The row built for position 1 is clicked, and the input must end up with the identical
        // Typeface object that the row shows.
        View row = fonts.getAdapter().getView(1, null, fonts);
        row.performClick();
        assertSame(((TextView) row.findViewById(R.id.txt_name)).getTypeface(), input.getTypeface());

        // A fresh adapter keeps one view per position even when no convertView is given. Row 1,
        // built first, is not reused for row 0, and asking for row 1 again returns that same view.
        FontAdapter unscrolled = new FontAdapter(editor, input);
        View rowFirst = unscrolled.getView(1, null, fonts);
        assertNotSame("a row built first keeps its own place", rowFirst, unscrolled.getView(0, null, fonts));
        assertSame(rowFirst, unscrolled.getView(1, null, fonts));
    }
}
