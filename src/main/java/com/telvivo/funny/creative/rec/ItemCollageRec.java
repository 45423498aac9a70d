/*
 * Implements one cell of a collage: a rectangle that clips everything drawn inside it to its own
 * on-screen bounds and holds at most one image item. While the cell is empty it shows a centred
 * "+", and a tap opens the image chooser through mainGame. Once it holds an item, a transparent
 * child rectangle covering the cell turns one-finger drags into moves and two-finger pinches into
 * scaling and rotation, and a quick double tap reopens the chooser. create() puts a new bitmap
 * into the cell, first removing any previous item through mainGame. The gesture state lives in
 * outer fields shared by the touch handler and the spacing, rotation and midPoint helpers.
 */
package com.telvivo.funny.creative.rec;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.opengl.GLES20;

import com.telvivo.funny.creative.main.MainEditorActivity;
import com.telvivo.funny.creative.model.EditorOb;

import dev.normerex.baselib.myinterface.IClose;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;

public class ItemCollageRec extends Rectangle {
    private MainEditorActivity mainGame;

    public Rectangle mRectangle;
    /**
     * item EditorOb
     */
    private EditorOb mItem = null;
    private Font mFont;
    private Text mText;

    /**
     * Builds the cell from three parts: its own opaque fill, a full-size child rectangle
     * registered with the scene to receive touches, and a "+" label. The fill and the label stay
     * until create() clears them.
     */
    public ItemCollageRec(MainEditorActivity maingame,
                          int position,
                          Scene scene,
                          float x,
                          float y,
                          float w,
                          float h, Font font,
                          int column,
                          ITextureRegion region,
                          VertexBufferObjectManager vertexBufferObjectManager) {
        super(x, y, w, h, vertexBufferObjectManager);
        mFont = font;
        mainGame = maingame;
        setColor(0.18431373f, 0.30980393f, 0.30980393f, 1);

        mRectangle = new Rectangle(0, 0, w, h, vertexBufferObjectManager) {
            long prevTime = 0, thisTime = 0; //thisTime, prevTime are System.currentTimeMillis values

            float DOUBLE_CLICK_MAX_DELAY = 200;//in miliseconds

            boolean firstTap = false; //indicates user has tapped the screen the first time.

            @Override
            public boolean onAreaTouched(
                    TouchEvent pTouchEvent,
                    float pTouchAreaLocalX,
                    float pTouchAreaLocalY) {
                // Measured from positions stored by earlier events, because this event's
                // coordinates are only recorded further down.
                float newDist = spacing();
                if (mItem == null) {
                    // On an empty cell, a press tints the touch layer and arms isClick; lifting
                    // while still armed opens the chooser for this cell.
                    if (pTouchEvent.isActionDown()) {
                        clearEntityModifiers();
                        setColor(0, 0.5019608f, 0.5019608f, 1);
                        isClick = true;
                        return true;

                    } else if (pTouchEvent.isActionUp()) {
                        if (isClick && mItem == null) {
                            mainGame.mClipingRectangleSelect = ItemCollageRec.this;
                            mainGame.showDialogChooseImage(true);
                        }
                        setColor(Color.TRANSPARENT);

                    } else if (pTouchEvent.isActionMove()) {
                        // Leaving the cell, with a one-pixel margin, disarms the press, so lifting
                        // outside the cell opens nothing.
                        if ((pTouchAreaLocalX < 1 || pTouchAreaLocalX > getWidth() - 1 || pTouchAreaLocalY < 1 || pTouchAreaLocalY > getHeight() - 1)) {
                            setColor(Color.TRANSPARENT);
                            isClick = false;
                        }
                    } else if (pTouchEvent.isActionOutside()) {

                    }
                } else {
                    // Items of type "frame" take no gestures; returning false leaves the event
                    // unhandled.
                    if (mItem.getType().equals("frame"))
                        return false;
                    if (pTouchEvent.isActionDown()) {
                        // Every press on a filled cell, by either finger, selects this cell and
                        // its item in the editor before the gesture starts.
                        mainGame.getmRectangleToolsSprite().showRectang();
                        mainGame.btnCLose.setX(0);
                        mainGame.getmRectangleEditor().setmSpriteSelectEditor(mItem);
                        mainGame.mClipingRectangleSelect = ItemCollageRec.this;
                        // first finger down
                        if (pTouchEvent.getPointerID() == 0) {
                            start.set(pTouchEvent.getX(), pTouchEvent.getY());
                            mode = DRAG;
                            // finger 1
                            lastEvent = null;
                            pTouchAreaLocalX1 = pTouchAreaLocalX;
                            pTouchAreaLocalY1 = pTouchAreaLocalY;
                            pTouchAreaLocalXOld = pTouchAreaLocalX;
                            pTouchAreaLocalYOld = pTouchAreaLocalY;
                            // Scale baseline: the pinch is applied relative to the scale at the
                            // first-finger press, so it does not compound on each move.
                            mScaleX = mItem.getScaleX();
                            mScaleY = mItem.getScaleY();
                            // When firstTap is set, the next press only records its time, and the
                            // press after that is compared with it. A double tap or a second
                            // finger sets the flag again, so neither counts as the first half of a
                            // new double tap.
                            if (firstTap) {
                                thisTime = System.currentTimeMillis();
                                firstTap = false;
                            } else {
                                // Presses at 1000 ms and 1150 ms differ by 150, which is within
                                // 200, so the second press opens the chooser.
                                prevTime = thisTime;
                                thisTime = System.currentTimeMillis();
                                // a second tap within the delay opens the image chooser
                                if (thisTime > prevTime && thisTime - prevTime <= DOUBLE_CLICK_MAX_DELAY) {
                                    mainGame.mClipingRectangleSelect = ItemCollageRec.this;
                                    mainGame.showDialogChooseImage(true);
                                    firstTap = true;
                                    return true;
                                }
                            }
                        }
                        // second finger down
                        else if (pTouchEvent.getPointerID() == 1) {
                            firstTap = true;
                            // finger 2
                            pTouchAreaLocalX2 = pTouchAreaLocalX;
                            pTouchAreaLocalY2 = pTouchAreaLocalY;
                            // If the fingers are 10 px apart or less, the mode stays DRAG, so
                            // scaling needs a wider start.
                            oldDist = spacing();
                            if (oldDist > 10f) {
                                midPoint(mid);
                                mode = ZOOM;
                            }
                            // A non-null lastEvent marks that a second finger went down; moves
                            // check it to enable rotation.
                            lastEvent = new float[4];
                            lastEvent[0] = pTouchAreaLocalX1;
                            lastEvent[1] = pTouchAreaLocalX2;
                            lastEvent[2] = pTouchAreaLocalY1;
                            lastEvent[3] = pTouchAreaLocalY2;
                            // Baselines for rotation: the item's new rotation is its start
                            // rotation plus the change in the angle between the fingers.
                            startRotation = rotation();
                            startItemRotation = mItem.getRotation();
                        }

                    } else if (pTouchEvent.isActionUp()) {
                        // Lifting any finger ends the gesture; until the next press, later moves
                        // only update the stored positions.
                        mode = NONE;
                        lastEvent = null;
                        return false;
                    } else if (pTouchEvent.isActionMove()) {
                        // Stores the moving pointer's position so that spacing() and rotation()
                        // see both fingers.
                        if (pTouchEvent.getPointerID() == 0) {
                            // finger 1
                            pTouchAreaLocalX1 = pTouchAreaLocalX;
                            pTouchAreaLocalY1 = pTouchAreaLocalY;
                        } else if (pTouchEvent.getPointerID() == 1) {
                            // finger 2
                            pTouchAreaLocalX2 = pTouchAreaLocalX;
                            pTouchAreaLocalY2 = pTouchAreaLocalY;
                        }
                        if (mode == DRAG) {
                            // Drag uses the step since the previous event's position, so the item
                            // moves by the same amount as the finger on each move.
                            float devX = pTouchAreaLocalX - pTouchAreaLocalXOld, devY = pTouchAreaLocalY - pTouchAreaLocalYOld;
                            pTouchAreaLocalXOld = pTouchAreaLocalX;
                            pTouchAreaLocalYOld = pTouchAreaLocalY;
                            if (mItem != null && !mItem.getType().equals("frame")) {
                                mItem.setPosition(mItem.getX() + devX, mItem.getY()
                                        + devY);
                            }

                        } else if (mode == ZOOM) {
                            float mMinScaleX = 0, mMaxScaleX = 10, mMinScaleY = 0, mMaxScaleY = 10;
                            if (newDist > 10f) {
                                float scaleX = 0, scaleY = 0;
                                // Growth example: fingers going from 100 to 110 px apart give a
                                // ratio of 1.1 and a zoom of 0.1. At baseline scale 1 the new
                                // scale is 1.1; at baseline 6 the zoom triples to 0.3, giving 6.3.
                                float tmpScale = newDist / oldDist;
                                if (tmpScale > 1) {
                                    float zoom = tmpScale - 1;
                                    if (mScaleX > 15 || mScaleY > 15) zoom *= 50;
                                    else if (mScaleX > 8 || mScaleY > 8) zoom *= 5;
                                    else if (mScaleX > 5 || mScaleY > 5) zoom *= 3;
                                    scaleX = zoom + mScaleX;
                                    scaleY = zoom + mScaleY;
                                } else {
                                    // For ratios below 1 the cast gives 0, so this branch runs. At
                                    // exactly 1 the cast gives 1, both scales stay 0, and nothing
                                    // is applied below.
                                    if ((((int) tmpScale) - 1) < 0) {
                                        float zoom = 1 - tmpScale;
                                        // Shrinking needs both axes over a threshold. Above 8 both
                                        // factors apply, giving 15 times: baseline 9 with ratio
                                        // 0.9 gives 9 - 1.5 = 7.5.
                                        if (mScaleX > 8 && mScaleY > 8) zoom *= 5;
                                        if (mScaleX > 5 && mScaleY > 5) zoom *= 3;
                                        scaleX = mScaleX - zoom;
                                        scaleY = mScaleY - zoom;
                                    }
                                }
                                // Only a positive result is applied, so a shrink that would reach
                                // zero or below leaves that axis unchanged. Larger results are
                                // capped at 10, and this includes baselines that were already
                                // above 10.
                                if (scaleX > 0) {
                                    if (scaleX < mMinScaleX) scaleX = mMinScaleX;
                                    if (scaleX > mMaxScaleX) scaleX = mMaxScaleX;
                                    mItem.setScaleX(scaleX);
                                }
                                if (scaleY > 0) {
                                    if (scaleY < mMinScaleY) scaleY = mMinScaleY;
                                    if (scaleY > mMaxScaleY) scaleY = mMaxScaleY;
                                    mItem.setScaleY(scaleY);
                                }
                            }
                            // Rotation follows the pinch only after a second finger has gone down.
                            // Example: an item at 30 degrees with the fingers turning from 0 to 20
                            // degrees ends at 50.
                            if (lastEvent != null) {
                                newRot = rotation();
                                float r = newRot - startRotation;
                                float sr = r + startItemRotation;
                                mItem.setRotation(sr);
                            }
                        }

                    } else if (pTouchEvent.isActionOutside()) {
                    }
                }
                return true;
            }
        };
        attachChild(mRectangle);
        // Without this registration the scene would not deliver touches to the touch layer.
        scene.registerTouchArea(mRectangle);
        //text
        mText = new Text(0, 0, font, "+", vertexBufferObjectManager);
        // Centres the label: a cell 300 wide and a label 20 wide put the label at x 140.
        float xText = w / 2 - mText.getWidth() / 2;
        float yText = h / 2 - mText.getHeight() / 2;
        mText.setPosition(xText, yText);
        attachChild(mText);

        // The touch layer starts see-through so the cell's fill and label show; the handler only
        // tints it during a press on an empty cell.
        mRectangle.setColor(Color.TRANSPARENT);

    }

    /**
     * Gesture modes: NONE after a lift, DRAG after a first-finger press, and ZOOM after a second
     * finger lands more than 10 px away.
     */
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    private PointF start = new PointF();
    private PointF mid = new PointF();
    boolean isClick = false;
    private int mode = NONE;
    /**
     * Finger spacing at the second-finger press; the pinch ratio is the current spacing divided by
     * this value.
     */
    private float oldDist = 1f;
    private float[] lastEvent = null;

    // touch positions of the first and second pointer in local coordinates
    float
            pTouchAreaLocalX1 = 0,
            pTouchAreaLocalX2 = 0,
            pTouchAreaLocalXOld = 0,
            pTouchAreaLocalY1 = 0,
            pTouchAreaLocalY2 = 0,
            pTouchAreaLocalYOld = 0,
            mScaleX, mScaleY;
    private float newRot = 0;

    /**
     * Midpoint of the two stored finger positions: (0,0) and (100,50) give (50,25).
     */
    private void midPoint(PointF point) {
        float x = pTouchAreaLocalX1 + pTouchAreaLocalX2;
        float y = pTouchAreaLocalY1 + pTouchAreaLocalY2;
        point.set(x / 2, y / 2);
    }

    /**
     * Angle in degrees of the vector from finger 2 to finger 1, taken from atan2 and so within
     * -180 to 180. Finger 1 at (100,0) relative to finger 2 gives 0; at (0,100) it gives 90.
     */
    private float rotation() {

        double delta_x = (pTouchAreaLocalX1 - pTouchAreaLocalX2);

        double delta_y = (pTouchAreaLocalY1 - pTouchAreaLocalY2);

        double radians = Math.atan2(delta_y, delta_x);

        return (float) Math.toDegrees(radians);
    }

    private float startRotation = 0;
    private float startItemRotation = 0;

    // Determine the space between the first two fingers
    @SuppressLint("FloatMath")
    private float spacing() {
        // Straight-line distance: offsets of 30 and 40 give 50.
        float x = pTouchAreaLocalX1 - pTouchAreaLocalX2;
        float y = pTouchAreaLocalY1 - pTouchAreaLocalY2;
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Places a bitmap in the cell and calls mClose once the new item is attached. With an existing
     * item this happens only inside mainGame's removal callback; otherwise it happens before
     * returning.
     */
    public void create(final Bitmap mBitmap, final BitmapTextureAtlas textureAtlas, final ITextureRegion textureRegion, final IClose mClose) {
        // An existing item is unloaded and handed to mainGame for removal, and the new item is
        // built only in the callback.
        if (mItem != null) {
            mItem.unload();
            mainGame.removeEntity(mItem, new IClose() {
                @Override
                public void onClose() {
                    // The bitmap is centred across the cell: cell 300, bitmap 500 gives x = -100,
                    // bitmap 200 gives x = 50.
                    mItem = new EditorOb(mainGame, mBitmap, "TYPE_CLIPING", "",
                            getWidth() / 2 - mBitmap.getWidth() / 2, 0,
                            textureAtlas, textureRegion, mainGame.mVertexBufferObjectManager);
                    attachChild(mItem);
                    // Gives the item z-index 0, then re-sorts the children by z-index.
                    mItem.setZIndex(0);
                    sortChildren();
                    mClose.onClose();
                }
            });
        } else {
            mItem = new EditorOb(mainGame, mBitmap, "TYPE_CLIPING", "",
                    getWidth() / 2 - mBitmap.getWidth() / 2, 0,
                    textureAtlas, textureRegion,
                    mainGame.mVertexBufferObjectManager);
            attachChild(mItem);
            mItem.setZIndex(0);
            sortChildren();
            mClose.onClose();
        }
        // Runs immediately in both branches, even while a removal is pending: the label collapses
        // and hides, and the fill clears so only the item shows.
        mText.setWidth(0);
        mText.setHeight(0);
        mText.setVisible(false);

        setColor(Color.TRANSPARENT);


    }

    public EditorOb getmItem() {
        return mItem;
    }

    /**
     * Returns the largest of four values by comparing each in turn with the running maximum; the
     * int versions below bound the scissor box.
     */
    public float max(float f, float g, float m, float n) {
        float max = f;
        if (g > max) {
            max = g;
        }
        if (m > max) {
            max = m;
        }
        if (n > max) {
            max = n;
        }
        return max;
    }

    public int max(int f, int g, int m, int n) {
        int max = f;
        if (g > max) {
            max = g;
        }
        if (m > max) {
            max = m;
        }
        if (n > max) {
            max = n;
        }
        return max;
    }

    public int min(int f, int g, int m, int n) {
        int min = f;
        if (g < min) {
            min = g;
        }
        if (m < min) {
            min = m;
        }
        if (n < min) {
            min = n;
        }
        return min;
    }

    /**
     * Limits drawing of this cell and its children to the screen box around the cell, then
     * restores the previous scissor-test state.
     */
    @Override
    protected void onManagedDraw(GLState pGLState, Camera pCamera) {
        // The returned flag is written back after drawing, so the scissor test ends in the state
        // it was found.
        final boolean cumulatedScissorTestEnabled = pGLState.enableScissorTest();
        int surfaceHeight = pCamera.getSurfaceHeight();
        //Bottom Left
        float[] bl = convertLocalToSceneCoordinates(0, 0);
        int BLX = Math.round(bl[0]);
        // Scene y is flipped against the surface height for glScissor, which counts from the
        // bottom: a surface 800 high and a scene y of 100 give 700.
        int BLY = surfaceHeight - Math.round(bl[1]);
        //Top Left
        float[] tl = convertLocalToSceneCoordinates(0, mHeight);
        int TLX = Math.round(tl[0]);
        int TLY = surfaceHeight - Math.round(tl[1]);
        //Top Right
        float[] tr = convertLocalToSceneCoordinates(mWidth, mHeight);
        int TRX = Math.round(tr[0]);
        int TRY = surfaceHeight - Math.round(tr[1]);
        //Bottom Right
        float[] br = convertLocalToSceneCoordinates(mWidth, 0);
        int BRX = Math.round(br[0]);
        int BRY = surfaceHeight - Math.round(br[1]);

        // Takes the axis-aligned box around all four corners, so a rotated cell is clipped to its
        // enclosing box. Corners at x 10, 110, 110 and 10 give x 10 and width 100.
        int xScissor = min(BLX, TLX, TRX, BRX);
        int yScissor = min(BLY, TLY, TRY, BRY);
        int widthScissor = max(BLX, TLX, TRX, BRX) - min(BLX, TLX, TRX, BRX);
        int heightScissor = max(BLY, TLY, TRY, BRY) - min(BLY, TLY, TRY, BRY);
        GLES20.glScissor(xScissor, yScissor, widthScissor, heightScissor);
        // Children, including the item, draw clipped to that box.
        super.onManagedDraw(pGLState, pCamera);

        pGLState.setScissorTestEnabled(cumulatedScissorTestEnabled);
    }

    /**
     * Only replaces the reference; nothing is attached to or detached from the cell.
     */
    public void setmItem(EditorOb item) {
        this.mItem = item;
    }
}
