/*
 * A layer-list entry holding a Bitmap with a type and id. The constructor crops the bitmap at once
 * to a centered square and scales it to MainEditorActivity.PW on each side. setmBitmap stores a
 * new bitmap without that crop or resize.
 */
package com.telvivo.funny.creative.model;

import android.graphics.Bitmap;

import com.telvivo.funny.creative.main.MainEditorActivity;

import dev.normerex.libs.utils.UtilLib;

public class LayerListOb {

    public Bitmap mBitmap = null;
    public String id = "", type = "";

    public LayerListOb(Bitmap mBitmap, String type, String id) {
        this.mBitmap = mBitmap;
        this.id = id;
        this.type = type;
        resizeBitmap();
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

    /**
     * mBitmap must be non-null. Example: a 300x200 bitmap gives x = 50, so a 200x200 square
     * starting at column 50 is kept and then resized to PW x PW.
     */
    public void resizeBitmap() {
        if (mBitmap.getWidth() > mBitmap.getHeight()) {
            int x = (mBitmap.getWidth() - mBitmap.getHeight()) / 2;
            mBitmap = Bitmap.createBitmap(mBitmap, x, 0, mBitmap.getHeight(),
                    mBitmap.getHeight());
        } else {
            int y = (mBitmap.getHeight() - mBitmap.getWidth()) / 2;
            mBitmap = Bitmap.createBitmap(mBitmap, 0, y, mBitmap.getWidth(),
                    mBitmap.getWidth());
        }

        mBitmap = UtilLib.getResizedBitmap(mBitmap, MainEditorActivity.PW,
                MainEditorActivity.PW);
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

}
