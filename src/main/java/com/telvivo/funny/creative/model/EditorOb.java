/*
 * An AndEngine Sprite that also carries its source Bitmap, a type and id string, the owning
 * MainEditorActivity, and the texture atlas and region it draws from. The constructor passes
 * position and region to Sprite and stores everything else. Getters and setters only read or
 * replace fields, and unload releases the atlas texture and clears the stored region.
 */
package com.telvivo.funny.creative.model;

import android.graphics.Bitmap;

import com.telvivo.funny.creative.main.MainEditorActivity;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class EditorOb extends Sprite {

    private MainEditorActivity mMainGame;
    public Bitmap mBitmap;
    /**
     * The empty-string defaults are always overwritten by the constructor, so these become null if
     * null is passed in.
     */
    public String id = "", type = "";
    private BitmapTextureAtlas mBitmapTextureAtlas;
    private ITextureRegion mITextureRegion;

    public EditorOb(MainEditorActivity mMainGame, Bitmap bm, String type, String id,
                    float pX, float pY, BitmapTextureAtlas mBitmapTextureAtlas,
                    ITextureRegion mITextureRegion,
                    VertexBufferObjectManager pVertexBufferObjectManager) {
        // Sprite keeps its own reference to this region, so calling setmITextureRegion later
        // changes only the stored field, not what is drawn.
        super(pX, pY, mITextureRegion,
                pVertexBufferObjectManager);

        this.mMainGame = mMainGame;
        this.mBitmap = bm;
        this.type = type;
        this.id = id;
        this.mBitmapTextureAtlas = mBitmapTextureAtlas;
        this.mITextureRegion = mITextureRegion;
    }

    @Override
    public void onAttached() {
        super.onAttached();
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public Bitmap getmBitmap() {
        return mBitmap;
    }

    public BitmapTextureAtlas getmBitmapTextureAtlas() {
        return mBitmapTextureAtlas;
    }

    public ITextureRegion getmITextureRegion() {
        return mITextureRegion;
    }

    public MainEditorActivity getmMainGame() {
        return mMainGame;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setmBitmap(Bitmap mBitmap) {
        this.mBitmap = mBitmap;
    }

    public void setmBitmapTextureAtlas(BitmapTextureAtlas mBitmapTextureAtlas) {
        this.mBitmapTextureAtlas = mBitmapTextureAtlas;
    }

    public void setmITextureRegion(ITextureRegion mITextureRegion) {
        this.mITextureRegion = mITextureRegion;
    }

    public void setmMainGame(MainEditorActivity mMainGame) {
        this.mMainGame = mMainGame;
    }

    /**
     * A null atlas skips the unload, but the region field is cleared in both cases; the Sprite's
     * own region reference is left untouched.
     */
    public void unload() {
        if (mBitmapTextureAtlas != null)
            mBitmapTextureAtlas.unload();
        mITextureRegion = null;
    }
}
