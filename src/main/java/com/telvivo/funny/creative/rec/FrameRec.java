/*
 * Shows one frame picture stretched over this transparent container and lets it be replaced,
 * removed or tinted. reLoad tears down any previous atlas and sprite, builds a texture the size of
 * the bitmap, and attaches a new sprite sized to the container, registered for touches on the
 * scene. unLoad performs the same teardown without building anything new, and setMyColor tints
 * whatever sprite is current.
 */
package com.telvivo.funny.creative.rec;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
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
import org.andengine.util.color.Color;
import org.andengine.util.modifier.IModifier;

public class FrameRec extends BaseRec {

	public FrameRec(MainEditorActivity pBaseGameActivity, Scene pScene, float pX, float pY,
			float pWidth, float pHeight,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pBaseGameActivity, pScene, pX, pY, pWidth, pHeight,
				pVertexBufferObjectManager);
		this.setColor(Color.TRANSPARENT);
		
	}


	@Override
	public void loadResource() {
		
	}
	
	 /**
	  * Current frame texture and sprite, replaced on each reLoad; mSprite stays null until the
	  * first reLoad.
	  */
	 ITextureRegion mITextureRegion;
	 BitmapTextureAtlas mBitmapTextureAtlas;
	 public Sprite mSprite;
	/**
	 * Paints bitmap across a w x h atlas source through a repeating shader, so an equal-sized
	 * bitmap is copied once; deepCopy throws.
	 */
	private IBitmapTextureAtlasSource getAtlasBitmap(final int w,final int h,final Bitmap bitmap){
		return new BaseBitmapTextureAtlasSourceDecorator(new EmptyBitmapTextureAtlasSource(w, h)){
	        @Override
	        protected void onDecorateBitmap(Canvas pCanvas) throws Exception {
	        	mPaint.setAntiAlias(true);
				mPaint.setDither(true); 
				
				BitmapShader mBitmapShader=new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
				
				mPaint.setShader(mBitmapShader);
				pCanvas.drawRect(0, 0, w, h, mPaint);
	           
	        }

	        @Override
	        public BaseBitmapTextureAtlasSourceDecorator deepCopy() {
	            throw new IModifier.DeepCopyNotSupportedException();
	        }
	    };
	}
	
	/**
	 * The old atlas is unloaded and the old sprite unregistered and removed before new ones are
	 * made, so only one frame sprite is attached and touchable at a time. The sprite takes the
	 * container's width and height, so the bitmap is stretched to fit, e.g. a 500 x 500 bitmap in
	 * a 1000 x 800 container is scaled 2 by 1.6.
	 */
	public void reLoad(Bitmap bitmap){
		if(mBitmapTextureAtlas!=null){
			mBitmapTextureAtlas.unload();
		}
		if(mSprite!=null){
			mScene.unregisterTouchArea(mSprite);
			mMainGame.removeEntity(mSprite);
		}
		  mBitmapTextureAtlas = new BitmapTextureAtlas(mMainGame.getTextureManager(), bitmap.getWidth(),
				bitmap.getHeight(), BitmapTextureFormat.RGBA_8888,
				TextureOptions.BILINEAR);
		  mITextureRegion= BitmapTextureAtlasTextureRegionFactory.createFromSource(mBitmapTextureAtlas, 
				  getAtlasBitmap(bitmap.getWidth(),bitmap.getHeight(),bitmap),0, 0);
		mBitmapTextureAtlas.load();
		mSprite=new Sprite(0, 0, getWidth(),getHeight(), mITextureRegion, mVertexBufferObjectManager);
		this.attachChild(mSprite);
		mScene.registerTouchArea(mSprite);
	}
	
	/**
	 * Unloads the atlas and unregisters and removes the sprite; the fields keep pointing at them
	 * afterwards.
	 */
	public void unLoad(){
		if(mBitmapTextureAtlas!=null){
			mBitmapTextureAtlas.unload();
		}
		if(mSprite!=null){
			mScene.unregisterTouchArea(mSprite);
			mMainGame.removeEntity(mSprite);
		}
	}
	
	/**
	 * Tints the frame sprite. mSprite is dereferenced unconditionally, so reLoad must have run
	 * first; channels are converted from 0-255 to 0-1.
	 */
	public void setMyColor(int color){
		mSprite.setColor(android.graphics.Color.red(color) / 255.0f, android.graphics.Color.green(color) / 255.0f,
				android.graphics.Color.blue(color) / 255.0f, android.graphics.Color.alpha(color) / 255.0f);
	}
	
}
