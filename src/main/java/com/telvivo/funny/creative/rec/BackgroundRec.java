/*
 * A scene rectangle used as the editor background, drawn either as a solid color or as a bitmap
 * texture. It starts with a dark gray fill. reLoad unloads any earlier atlas and removes any
 * earlier sprite, builds a new atlas the size of the bitmap, paints the bitmap into it through a
 * decorator source, and attaches a sprite stretched over this rectangle. setMyColor does the same
 * unload and removal, then tints the rectangle instead. Both rely on mMainGame from BaseRec for
 * texture management and entity removal.
 */
package com.telvivo.funny.creative.rec;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Shader;

import com.telvivo.funny.creative.main.MainEditorActivity;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.source.EmptyBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.bitmap.source.decorator.BaseBitmapTextureAtlasSourceDecorator;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.IModifier;

public class BackgroundRec extends BaseRec {

    Sprite mSpriteBackground;
    BitmapTextureAtlas mBitmapTextureAtlas;
    ITextureRegion mITextureRegion;

    public BackgroundRec(MainEditorActivity mMainGame, Scene mScene, float pX,
                         float pY, float pWidth, float pHeight,
                         VertexBufferObjectManager pVertexBufferObjectManager) {
        super(mMainGame, mScene, pX, pY, pWidth, pHeight,
                pVertexBufferObjectManager);

        // 0.16078432 is 41/255, so the starting fill is RGB(41, 41, 41), fully opaque.
        this.setColor(0.16078432f, 0.16078432f, 0.16078432f, 1);
    }

    // Texture source that tiles the bitmap over a width x height area
    private IBitmapTextureAtlasSource getAtlasBitmap(final int width, final int height, final Bitmap backgroundScaled) {
        return new BaseBitmapTextureAtlasSourceDecorator(
                new EmptyBitmapTextureAtlasSource(width, height)) {

            @Override
            public BaseBitmapTextureAtlasSourceDecorator deepCopy() {
                // Throwing here means AndEngine cannot duplicate this source; it is used only
                // once, when its region is created.
                throw new IModifier.DeepCopyNotSupportedException();
            }

            @Override
            protected void onDecorateBitmap(Canvas pCanvas) throws Exception {
                mPaint.setAntiAlias(true);
                mPaint.setDither(true);
                // Because reLoad sizes the area to the bitmap, REPEAT draws exactly one copy;
                // tiles would only appear if width or height were larger than the bitmap.
                final BitmapShader shader = new BitmapShader(backgroundScaled, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                mPaint.setShader(shader);
                pCanvas.drawRect(0, 0, width, height, mPaint);

            }
        };
    }

    public void reLoad(Bitmap bm) {
        if (mBitmapTextureAtlas != null) {
            mBitmapTextureAtlas.unload();
        }
        if (mSpriteBackground != null) {
            mMainGame.removeEntity(mSpriteBackground);
        }
        // The atlas matches the bitmap's pixel size, and RGBA_8888 keeps its alpha channel.
        mBitmapTextureAtlas = new BitmapTextureAtlas(
                mMainGame.getTextureManager(), bm.getWidth(),
                bm.getHeight(), BitmapTextureFormat.RGBA_8888,
                TextureOptions.BILINEAR);

        mITextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromSource(
                mBitmapTextureAtlas,
                getAtlasBitmap(bm.getWidth(), bm.getHeight(), bm),
                0, 0);

        mBitmapTextureAtlas.load();
        // The sprite takes this rectangle's width and height, not the bitmap's, so the texture is
        // stretched to fill the background whatever its aspect ratio.
        mSpriteBackground = new Sprite(0, 0, getWidth(), getHeight(),
                mITextureRegion, mMainGame.mVertexBufferObjectManager);
        attachChild(mSpriteBackground);
    }

    public void setMyColor(int color) {

        if (mBitmapTextureAtlas != null) {
            mBitmapTextureAtlas.unload();
        }

        if (mSpriteBackground != null) {
            mMainGame.removeEntity(mSpriteBackground);
        }

        // Android color channels run 0 to 255 and AndEngine expects 0 to 1, so each is divided by
        // 255; for example 0xFF808080 gives about 0.502 for red, green and blue, and 1 for alpha.
        this.setColor(Color.red(color) / 255.0f, Color.green(color) / 255.0f,
                Color.blue(color) / 255.0f, Color.alpha(color) / 255.0f);
    }

    @Override
    public void loadResource() {
    }

}
