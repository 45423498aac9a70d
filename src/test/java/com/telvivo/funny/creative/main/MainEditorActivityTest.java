/*
 * Tests the collage editor MainEditorActivity through its AndEngine scene and its Android views.
 * Before each test the provider is emptied, a 300×200 red PNG is put into the application's photo
 * list, and the editor is built and given 500 ms of looper time. Scene input goes through the
 * engine's onTouch in scene coordinates, and view input through dispatchTouchEvent. The find,
 * child and bar helpers locate entities by class among direct children and by fixed child-index
 * paths, so any change to the scene's child order changes what they return.
 */
package com.telvivo.funny.creative.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.mobeta.android.dslv.DragSortListView;
import com.telvivo.funny.creative.MediaStoreProvider;
import com.telvivo.funny.creative.R;
import com.telvivo.funny.creative.ShareImageActivity;
import com.telvivo.funny.creative.app.AnalyticsApplication;
import com.telvivo.funny.creative.fragment.DSLVFragment;
import com.telvivo.funny.creative.gallery.GalleryActivity;
import com.telvivo.funny.creative.gallery.GalleryActivityTest;
import com.telvivo.funny.creative.gallery.PhotoItemModel;
import com.telvivo.funny.creative.model.EditorOb;
import com.telvivo.funny.creative.rec.BottomRec;
import com.telvivo.funny.creative.rec.FrameRec;
import com.telvivo.funny.creative.rec.ItemCollageRec;
import com.telvivo.funny.creative.rec.TopRec;

import dev.normerex.baselib.myconfig.ConfigScreen;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.input.touch.TouchEvent;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainEditorActivityTest {
    private MainEditorActivity editor;

    /**
     * A solid colour is written as lossless PNG, so getPixel later reads back exactly the colour
     * given. Reusing a name overwrites the earlier file.
     */
    static File photo(String name, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Before
    public void openWithOnePhoto() throws Exception {
        // The provider is emptied each time because its rows are static, and a gallery opened in a
        // test must see only that test's images.
        MediaStoreProvider.install();
        // The photo goes into the list before the editor is built, because the first test expects
        // the editor to start with it in cell 0.
        PhotoItemModel item = new PhotoItemModel();
        item.photoAbsolutePath = photo("red.png", Color.RED).getAbsolutePath();
        ((AnalyticsApplication) RuntimeEnvironment.getApplication()).getmListPhoto().add(item);
        editor = Robolectric.buildActivity(MainEditorActivity.class).setup().get();
        idle(500);
    }

    /**
     * idleFor advances the main looper's clock and runs everything due up to that time, including
     * delayed posts.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void touch(int action, int pointer, float x, float y) {
        // The pointer index tells fingers apart for pinch gestures; no MotionEvent is attached.
        editor.getEngine().onTouch(new TouchEvent(x, y, action, pointer, null));
    }

    private void tap(Entity entity) {
        // The centre is taken in the entity's own coordinates and then converted, so the parents'
        // offsets, scale and rotation are allowed for.
        float[] centre = entity.convertLocalToSceneCoordinates(entity.getWidth() / 2, entity.getHeight() / 2);
        touch(TouchEvent.ACTION_DOWN, 0, centre[0], centre[1]);
        touch(TouchEvent.ACTION_UP, 0, centre[0], centre[1]);
        idle(100);
    }

    private static void press(View view) {
        long now = SystemClock.uptimeMillis();
        // Coordinates are view-local, so (1, 1) lands just inside the top-left corner.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        idle(100);
    }

    /**
     * Looks only at direct children, in child order, which is also drawing order; nested entities
     * are not found.
     */
    private <T> ArrayList<T> find(Entity parent, Class<T> type) {
        ArrayList<T> found = new ArrayList<>();
        for (int i = 0; i < parent.getChildCount(); i++) {
            IEntity child = parent.getChildByIndex(i);
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            }
        }
        return found;
    }

    private ArrayList<ItemCollageRec> cells() {
        return find(editor.mainScene, ItemCollageRec.class);
    }

    /**
     * Each index steps one level down. For example, child(bar, 1, 3) is child 3 of the bar's child
     * 1; every step is cast to Entity.
     */
    private Entity child(Entity parent, int... path) {
        for (int index : path) {
            parent = (Entity) parent.getChildByIndex(index);
        }
        return parent;
    }

    /**
     * As the tests below use them: 0 opens frames (llKhung), 1 opens layouts (llGrid), 2 opens the
     * background panel (llBlur), 3 opens stickers (llSticker), and 4 opens sharing.
     */
    private Entity bottomButton(int index) {
        return child(find(editor.mainScene, BottomRec.class).get(0), 1, index);
    }

    /**
     * As the tests use them: 0 zooms in, 1 zooms out, 3 turns by +2 degrees and 2 turns back, 4
     * and 5 flip horizontally and vertically, and 6 hides the bar.
     */
    private Entity toolButton(int index) {
        return child(editor.getmRectangleToolsSprite(), 1, index);
    }

    /**
     * As the tests use them: 0 saves, 3 switches to moving items and removes the cells' touch
     * areas, and 2 puts those touch areas back.
     */
    private Entity topChild(int index) {
        return child(find(editor.mainScene, TopRec.class).get(0), 1, index);
    }

    private DSLVFragment layers() {
        return (DSLVFragment) editor.getSupportFragmentManager().findFragmentById(R.id.llLayer);
    }

    private EditorOb addSticker(int index) {
        // Opens the sticker panel, presses the sticker view at the given index, and returns the
        // item the editor then has selected.
        tap(bottomButton(3));
        press(((LinearLayout) editor.findViewById(R.id.llSticker)).getChildAt(index));
        return editor.getmRectangleEditor().getmSpriteSelectEditor();
    }

    @Test
    public void opensWithTheSelectedPhotoInTheFirstCellOfTheDefaultLayout() {
        assertEquals(2, cells().size());
        EditorOb photo = cells().get(0).getmItem();
        assertNotNull(photo);
        // The 300×200 photo is expected to match its cell's height, within one pixel.
        assertEquals("covers its cell", cells().get(0).getHeight(), photo.getHeight(), 1f);
        assertNull(cells().get(1).getmItem());
        // Hidden means the bar's Y equals its own height; shown means Y is 0.
        assertEquals("tools bar hidden", editor.getmRectangleToolsSprite().getHeight(),
                editor.getmRectangleToolsSprite().getY(), 0.01f);
        Dialog top = ShadowDialog.getLatestDialog();
        assertTrue(top.isShowing());
        assertNotNull("the double-tap instruction", top.findViewById(R.id.btnYes));
    }

    @Test
    public void threePhotosPickedInTheGalleryGetACellEachInPickOrder() throws Exception {
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE};
        for (int i = 0; i < 3; i++) {
            // Dates fall by one per index, so the gallery's newest-first grid puts pick0 at
            // position 0, pick1 at 1 and pick2 at 2.
            MediaStoreProvider.add(i + 1, 10, "Camera", photo("pick" + i + ".png", colors[i]).getAbsolutePath(),
                    1_700_000_000_000L - i);
        }
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        GridView grid = GalleryActivityTest.grid(gallery);
        for (int i = 0; i < 3; i++) {
            // The photos are clicked red, green, blue. The editor is built from the intent the
            // gallery started and must fill one cell per photo in that order.
            grid.performItemClick(null, i, i);
        }
        editor = Robolectric.buildActivity(MainEditorActivity.class, shadowOf(gallery).getNextStartedActivity())
                .setup().get();
        idle(500);
        assertEquals(3, cells().size());
        for (int i = 0; i < 3; i++) {
            assertEquals(colors[i], cells().get(i).getmItem().getmBitmap().getPixel(5, 5));
        }
    }

    @Test
    public void aLayoutChoiceRebuildsTheCellsAndKeepsThePhoto() {
        tap(bottomButton(1));
        LinearLayout grid = (LinearLayout) editor.findViewById(R.id.llGrid);
        assertEquals(View.VISIBLE, grid.getVisibility());
        // The layout panel is expected to hold 96 choices; child 91 is the one expected to give
        // nine cells.
        assertEquals(96, grid.getChildCount());
        ItemCollageRec before = cells().get(0);

        press(grid.getChildAt(91));
        idle(100);
        assertEquals(9, cells().size());
        // The cells are rebuilt as new objects, yet the photo must stay in cell 0 while cell 1
        // stays empty.
        assertFalse(cells().contains(before));
        assertNotNull(cells().get(0).getmItem());
        assertNull(cells().get(1).getmItem());
    }

    @Test
    public void tappingAnEmptyCellPicksAnImageForIt() throws Exception {
        // A tap on an empty cell opens the picker, whose file button asks the system for content
        // and waits for a result.
        tap(cells().get(1).mRectangle);
        Dialog pick = ShadowDialog.getLatestDialog();
        assertTrue(pick.isShowing());
        pick.findViewById(R.id.btnFile).performClick();
        assertFalse(pick.isShowing());
        Intent request = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());

        Intent result = new Intent().setData(Uri.fromFile(photo("blue.png", Color.BLUE)));
        // receiveResult hands the chosen file Uri to the editor as if the picker had returned it,
        // and cell 1 must then show blue.
        shadowOf(editor).receiveResult(request, Activity.RESULT_OK, result);
        EditorOb photo = cells().get(1).getmItem();
        assertNotNull(photo);
        assertEquals(Color.BLUE, photo.getmBitmap().getPixel(5, 5));

        tap(cells().get(0).mRectangle);
        // Clearing the recorded dialogs means the next check sees only a dialog opened by the
        // second tap.
        ShadowDialog.reset();
        Thread.sleep(20); // the cell times taps with the wall clock
        tap(cells().get(0).mRectangle);
        assertNotNull("a double tap on a filled cell picks again", ShadowDialog.getLatestDialog());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCamera).performClick();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE,
                shadowOf(editor).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void gesturesMoveZoomAndRotateThePhotoInItsCell() {
        ItemCollageRec cell = cells().get(0);
        EditorOb photo = cell.getmItem();
        float[] at = cell.convertLocalToSceneCoordinates(cell.getWidth() / 2, cell.getHeight() / 2);
        float x = photo.getX();
        touch(TouchEvent.ACTION_DOWN, 0, at[0], at[1]);
        // One finger at the cell centre, moved 10 to the right, must move the photo by exactly 10.
        touch(TouchEvent.ACTION_MOVE, 0, at[0] + 10, at[1]);
        assertEquals(x + 10, photo.getX(), 0.01f);

        // A second finger starts 40 below and moves to 80 below, doubling the gap. It then moves
        // to a point diagonal from the first finger, changing the angle. The photo must end up
        // scaled past 1.5× and turned.
        touch(TouchEvent.ACTION_DOWN, 1, at[0] + 10, at[1] + 40);
        touch(TouchEvent.ACTION_MOVE, 1, at[0] + 10, at[1] + 80);
        touch(TouchEvent.ACTION_MOVE, 1, at[0] + 50, at[1] + 40);
        assertTrue("pinched out", photo.getScaleX() > 1.5f);
        assertNotEquals(0f, photo.getRotation(), 0.01f);
        touch(TouchEvent.ACTION_UP, 1, at[0] + 50, at[1] + 40);

        x = photo.getX();
        // A new single-finger drag after the pinch must track the finger exactly, moving 30 for
        // 30.
        touch(TouchEvent.ACTION_DOWN, 0, at[0], at[1]);
        touch(TouchEvent.ACTION_MOVE, 0, at[0] + 30, at[1]);
        assertEquals("a drag after a pinch follows the finger", x + 30, photo.getX(), 0.01f);
    }

    @Test
    public void toolsBarZoomsRotatesAndFlipsTheSelectedItem() {
        tap(cells().get(0).mRectangle);
        // 500 ms lets the bar and the close button finish sliding in.
        idle(500);
        assertEquals("shown", 0f, editor.getmRectangleToolsSprite().getY(), 0.01f);
        assertEquals(0f, editor.btnCLose.getX(), 0.01f);
        EditorOb photo = editor.getmRectangleEditor().getmSpriteSelectEditor();
        assertSame(cells().get(0).getmItem(), photo);

        tap(toolButton(0));
        // Zoom in gives a scale of 1.03 and zoom out returns it to 1; turning gives 2 degrees and
        // turning back gives 0.
        assertEquals(1.03f, photo.getScaleX(), 0.001f);
        tap(toolButton(1));
        assertEquals(1f, photo.getScaleX(), 0.001f);
        tap(toolButton(3));
        assertEquals(2f, photo.getRotation(), 0.001f);
        tap(toolButton(2));
        assertEquals(0f, photo.getRotation(), 0.001f);
        tap(toolButton(4));
        assertTrue(photo.isFlippedHorizontal());
        tap(toolButton(5));
        assertTrue(photo.isFlippedVertical());

        tap(editor.btnCLose);
        // A second of looper time lets the hide animation finish before positions are checked.
        idle(1000);
        assertEquals("hidden", editor.getmRectangleToolsSprite().getHeight(), editor.getmRectangleToolsSprite().getY(), 0.01f);
        assertEquals("slid out", ConfigScreen.SCREENWIDTH, editor.btnCLose.getX(), 0.01f);
    }

    @Test
    public void eachBarCentresItsButtonsInTheirOwnSlotsAndItsShareAndHideButtonsWork() {
        Entity bottom = find(editor.mainScene, BottomRec.class).get(0);
        for (int i = 0; i < 6; i++) {
            // Buttons sit at the centres of equal slots. For example, on a 720-wide bar, button
            // 2's centre is 720 / 6 × 2.5 = 300.
            assertEquals("bottom " + i, bottom.getWidth() / 6 * (i + 0.5f),
                    bottomButton(i).getX() + bottomButton(i).getWidth() / 2, 0.01f);
        }
        tap(bottomButton(4));
        assertEquals(ShareImageActivity.class.getName(),
                shadowOf(editor).getNextStartedActivity().getComponent().getClassName());

        tap(cells().get(0).mRectangle);
        idle(500);
        Entity tools = editor.getmRectangleToolsSprite();
        for (int i = 0; i < 7; i++) {
            // The same rule applies over seven slots; the tools are checked only after a cell tap
            // has shown the bar.
            assertEquals("tool " + i, tools.getWidth() / 7 * (i + 0.5f),
                    toolButton(i).getX() + toolButton(i).getWidth() / 2, 0.01f);
        }
        tap(toolButton(6));
        idle(1000);
        assertEquals("hidden", tools.getHeight(), tools.getY(), 0.01f);
    }

    @Test
    public void colourAndCropDoNothingWhileNoItemIsSelected() {
        // Forgets the start-up instruction dialog, so a null result proves neither click opened a
        // dialog.
        ShadowDialog.reset();
        editor.getmRectangleEditor().OnColorClick();
        editor.getmRectangleEditor().OnCropClick();
        idle(100);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aStickerBecomesAnItemAndTheTopLayerAndMovesWhenDragged() {
        EditorOb sticker = addSticker(0);
        assertEquals("sticker", sticker.getType());
        // A new sticker becomes row 0 of the layer list, matched by id.
        assertEquals(sticker.getId(), layers().getmListItemLayer().get(0).getId());
        // The highlight rectangle is attached to the selected item, so its parent shows which item
        // is outlined.
        assertSame("outlined", sticker, editor.getmRectangleEditor().mRectangleH.getParent());

        tap(topChild(3));
        // After top button 3, a drag from editor-local (50, 50) by (20, 10) is expected to leave
        // the sticker at (20, 10).
        float[] at = editor.getmRectangleEditor().convertLocalToSceneCoordinates(50, 50);
        touch(TouchEvent.ACTION_DOWN, 0, at[0], at[1]);
        touch(TouchEvent.ACTION_MOVE, 0, at[0] + 20, at[1] + 10);
        touch(TouchEvent.ACTION_UP, 0, at[0] + 20, at[1] + 10);
        assertEquals(20f, sticker.getX(), 0.01f);
        assertEquals(10f, sticker.getY(), 0.01f);
    }

    @Test
    public void reorderingLayersChangesTheZOrder() throws Exception {
        EditorOb first = addSticker(0);
        EditorOb second = addSticker(1);
        assertEquals(second.getId(), layers().getmListItemLayer().get(0).getId());

        // The private onDrop listener is read by reflection and called as a finished drag from row
        // 0 to row 1. Renaming the field breaks this test.
        Field drop = DSLVFragment.class.getDeclaredField("onDrop");
        drop.setAccessible(true);
        ((DragSortListView.DropListener) drop.get(layers())).drop(0, 1);
        idle(100);
        // Row 0 of the list is the top layer. After the move, the first sticker must have the
        // higher z index and be the last child drawn.
        assertTrue(first.getZIndex() > second.getZIndex());
        ArrayList<EditorOb> drawn = find(editor.getmRectangleEditor(), EditorOb.class);
        assertSame("drawn last, on top", first, drawn.get(drawn.size() - 1));

        // Row 1 now holds the second sticker; the id argument is passed as 0.
        layers().getListView().performItemClick(null, 1, 0);
        assertSame(second, editor.getmRectangleEditor().getmSpriteSelectEditor());
    }

    private void deleteLayer(int row, boolean yes) {
        ListView list = layers().getListView();
        // Builds the row's view, clicks its remove control, and then answers the confirm dialog
        // with yes or no.
        list.getAdapter().getView(row, null, list).findViewById(R.id.click_remove).performClick();
        ShadowDialog.getLatestDialog().findViewById(yes ? R.id.btnYes : R.id.btnNo).performClick();
        idle(100);
    }

    @Test
    public void deletingALayerAfterYesRemovesItsItemAndTheFrameLayerUnloadsTheFrame() {
        EditorOb sticker = addSticker(2);
        // Answering no keeps the sticker attached; answering yes detaches it and empties the layer
        // list.
        deleteLayer(0, false);
        assertSame(editor.getmRectangleEditor(), sticker.getParent());
        deleteLayer(0, true);
        assertNull(sticker.getParent());
        assertTrue(layers().getmListItemLayer().isEmpty());

        tap(bottomButton(0));
        // The first choice in the frame panel loads the FrameRec sprite. Tinting must keep the
        // sprite attached and give it the packed colour. The frame must appear as a "frame" layer,
        // and removing that layer unloads it.
        press(((LinearLayout) editor.findViewById(R.id.llKhung)).getChildAt(0));
        FrameRec frameRec = find(editor.mainScene, FrameRec.class).get(0);
        assertNotNull(frameRec.mSprite.getParent());
        frameRec.setMyColor(Color.RED);
        idle(100);
        assertNotNull("a tint keeps the frame", frameRec.mSprite.getParent());
        assertEquals(Color.RED, frameRec.mSprite.getColor().getARGBPackedInt());
        assertEquals("frame", layers().getmListItemLayer().get(0).getType());
        deleteLayer(0, true);
        assertNull(frameRec.mSprite.getParent());
        assertNull(editor.getmRectangleEditor().findItemEditorFrame());
    }

    @Test
    public void theFrameStickerToggleUnregistersAndRegistersTheCells() {
        ItemCollageRec cell = cells().get(0);
        tap(topChild(3));
        // The cell's rectangle is expected to leave the scene's touch areas in move mode and to
        // return after the other top button is tapped.
        assertFalse(editor.mainScene.getTouchAreas().contains(cell.mRectangle));
        tap(topChild(2));
        assertTrue(editor.mainScene.getTouchAreas().contains(cell.mRectangle));
    }

    @Test
    public void theBackgroundTakesAColourOrAnImage() {
        tap(bottomButton(2));
        LinearLayout panel = (LinearLayout) editor.findViewById(R.id.llBlur);
        press(panel.getChildAt(0));
        View palette = editor.findViewById(R.id.layoutColorPick);
        assertEquals(View.VISIBLE, palette.getVisibility());
        palette.layout(0, 0, 100, 10);
        long now = SystemClock.uptimeMillis();
        // On a 100-wide palette, a tap at x = 1, the left end, is expected to turn the background
        // (scene child 0) white.
        palette.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 5, 0));
        palette.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 5, 0));
        Entity background = (Entity) editor.mainScene.getChildByIndex(0);
        assertEquals(Color.WHITE, background.getColor().getARGBPackedInt());

        press(panel.getChildAt(1));
        // Choosing an image is expected to add one child to the background entity.
        assertEquals(1, background.getChildCount());
    }

    @Test
    public void saveWritesThePngOfTheCollageWithEachPhotoInItsCellAndOpensTheShareScreen() throws Exception {
        tap(cells().get(1).mRectangle);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnFile).performClick();
        // Cell 1 is filled with blue through the file picker, as in the picking test.
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo("blue.png", Color.BLUE))));
        tap(topChild(0));
        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(ShareImageActivity.class.getName(), share.getComponent().getClassName());
        String path = share.getStringExtra(Config.MAIN_FILE);
        assertTrue(path.startsWith(Config.ROOT_PATH) && path.endsWith(".png"));
        Bitmap png = BitmapFactory.decodeFile(path);
        assertEquals(png.getWidth(), png.getHeight());
        ItemCollageRec left = cells().get(0);
        // The PNG is centred on the screen width, so subtracting the left margin (SCREENWIDTH −
        // width) / 2 turns a scene x into a PNG x. For example, with a 720 screen, a 600 PNG and a
        // cell ending at 360, the border is 360 − 60 = 300, and pixel 298 must be red.
        int border = (int) (left.getX() + left.getWidth()) - (ConfigScreen.SCREENWIDTH - png.getWidth()) / 2;
        assertEquals("the left photo up to its cell's border", Color.RED, png.getPixel(border - 2, png.getHeight() / 2));
        // The point three quarters of the way across the middle row falls in the right cell and
        // must be blue.
        assertEquals("the right photo in its cell", Color.BLUE, png.getPixel(png.getWidth() * 3 / 4, png.getHeight() / 2));
    }
}
