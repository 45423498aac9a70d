/*
 * Holds the editable image items of the editor and lets the user drag, pinch-scale and twist the
 * selected one by touch, or change it through tool buttons for colour, crop, flip, zoom and
 * rotation. addItemEditor turns a Bitmap into a loaded texture, wraps it in an EditorOb, appends
 * it to mListItemEditor, attaches it and selects it. setmSpriteSelectEditor moves the single white
 * outline onto whichever item is selected. Items of type "frame" are kept out of touch editing,
 * cropping, zoom and rotation. Touch handling keeps pointer coordinates and mode in fields between
 * events, so a down event must come before the moves it affects.
 */
package com.telvivo.funny.creative.rec;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Shader;

import com.telvivo.funny.creative.main.MainEditorActivity;
import com.telvivo.funny.creative.meinterface.ItfClickBtnToolsSprite;
import com.telvivo.funny.creative.model.EditorOb;
import com.telvivo.funny.creative.model.LayerListOb;

import dev.normerex.baselib.myinterface.IHandler;
import dev.normerex.libs.colorpicker.ColorPickerDialog;

import java.util.ArrayList;
import java.util.Iterator;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.source.EmptyBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.bitmap.source.decorator.BaseBitmapTextureAtlasSourceDecorator;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;
import org.andengine.util.modifier.IModifier;

public class EditorRec extends BaseRec implements ItfClickBtnToolsSprite{

	public EditorRec(MainEditorActivity pBaseGameActivity, Scene pScene, float pX, float pY,
			float pWidth, float pHeight,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pBaseGameActivity, pScene, pX, pY, pWidth, pHeight,
				pVertexBufferObjectManager);
	this.setColor(Color.TRANSPARENT);
		 // mRectangleH is a fully transparent holder whose four 1-unit-thick white children form
		 // the selection outline; their real sizes are set later by setmSpriteSelectEditor.
		 mRectangleH = new Rectangle(0, 0, 10, 10,pVertexBufferObjectManager);
		 mRectangleH.setAlpha(0);
		 mTop = new Rectangle(0, 0, 10, 1,pVertexBufferObjectManager);

	     mLeft = new Rectangle(0, 0, 1, 10,pVertexBufferObjectManager);
	     mRight = new Rectangle(0, 0, 1, 10,pVertexBufferObjectManager);
	     mBottom = new Rectangle(0, 0, 10, 1,pVertexBufferObjectManager);
	     mTop.setColor(Color.WHITE);
	     mLeft.setColor(Color.WHITE);
	     mRight.setColor(Color.WHITE);
	     mBottom.setColor(Color.WHITE);
	     mRectangleH.attachChild(mTop);
	     mRectangleH.attachChild(mLeft);
	     mRectangleH.attachChild(mRight);
	     mRectangleH.attachChild(mBottom);
	    
	}
	/**
	 * Last local touch position of pointer 0 (X1, Y1) and pointer 1 (X2, Y2); midPoint, rotation
	 * and spacing read these fields instead of taking arguments.
	 */
	float pTouchAreaLocalX1;
	float pTouchAreaLocalX2;
	float pTouchAreaLocalY1;
	float pTouchAreaLocalY2;
	private float startAngle = 0f, newRot = 0; 
	boolean isFind=false;
	/**
	 * Non-null only after a second pointer went down, which is what enables rotation during moves.
	 */
	private float[] lastEvent = null;
	/**
	 * Scale of the selected item captured when pointer 0 went down; pinch scaling is computed from
	 * this base, not from the current scale.
	 */
	float mScaleX;
	float mScaleY;
	float startItemRotation=0;
	ArrayList<EditorOb> mListItemEditor = new ArrayList<EditorOb>();
	EditorOb mItemEditorSelect;
	@Override
	public void loadResource() {
		
	}
	
	private PointF mid = new PointF();
	/**
	 * Builds a w x h atlas source painted from bitmap through a repeating shader, so a bitmap of
	 * exactly w x h is copied once; deepCopy is refused.
	 */
	private IBitmapTextureAtlasSource getAtlasBitmap(final int w,final int h,final Bitmap bitmap){
		
		return new BaseBitmapTextureAtlasSourceDecorator(new EmptyBitmapTextureAtlasSource(w, h)){
	        @Override
	        protected void onDecorateBitmap(Canvas pCanvas) throws Exception {
	        	mPaint.setAntiAlias(true);
				mPaint.setDither(true); 
				BitmapShader mBitmapShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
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
	 * Midpoint of the two stored pointers, e.g. (0,0) and (100,40) give (50,20).
	 */
	private void midPoint(PointF point) {
		float x = pTouchAreaLocalX1 + pTouchAreaLocalX2;
		float y = pTouchAreaLocalY1 + pTouchAreaLocalY2;
		point.set(x / 2, y / 2);
	}

	/**
	 * Angle in degrees of the vector from pointer 1 to pointer 0, between -180 and 180; e.g. X
	 * difference 0 and Y difference 10 give 90.
	 */
	private float rotation() {
		double delta_x = (pTouchAreaLocalX1 - pTouchAreaLocalX2);
		double delta_y = (pTouchAreaLocalY1 - pTouchAreaLocalY2);
		double radians = Math.atan2(delta_y, delta_x);
		return (float) Math.toDegrees(radians);
	}

	/**
	 * Distance between the two stored pointers, e.g. differences 30 and 40 give 50.
	 */
	@SuppressLint("FloatMath") private float spacing() {
		float x = pTouchAreaLocalX1 - pTouchAreaLocalX2;
		float y = pTouchAreaLocalY1 - pTouchAreaLocalY2;
		return (float) Math.sqrt(x * x + y * y);
	}

	/**
	 * 0 before any touch, 1 for a one-finger drag, 2 for pinch once two fingers are more than 10
	 * apart.
	 */
	private int mode = 0;
	/**
	 * Finger distance when the second pointer went down; the pinch ratio divides by it.
	 */
	private float oldDist = 1f;
	float pTouchAreaLocalXOld=0;
	float pTouchAreaLocalYOld=0;
	private PointF start = new PointF();
	public Rectangle mRectangleH;
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {

		// Measured from coordinates stored by earlier events, before this event updates them
		// below, so scaling follows the previous move.
		float distance = spacing();
		// With no selection or a frame item the touch is not consumed.
		if(mItemEditorSelect==null)return false;
		if(mItemEditorSelect.getType().equals("frame"))return false;
		if (pSceneTouchEvent.isActionDown()) {
			// First finger starts a drag and snapshots the item's scale as the base for a later
			// pinch.
			if (pSceneTouchEvent.getPointerID() == 0) {
				start.set(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
				mode = 1;
				lastEvent = null;
				pTouchAreaLocalX1 = pTouchAreaLocalX;
				pTouchAreaLocalY1 = pTouchAreaLocalY;
				pTouchAreaLocalXOld= pTouchAreaLocalX;
				pTouchAreaLocalYOld= pTouchAreaLocalY;
				mScaleX=mItemEditorSelect.getScaleX();
				mScaleY=mItemEditorSelect.getScaleY();
			} else if (pSceneTouchEvent.getPointerID() == 1) {
				pTouchAreaLocalX2 = pTouchAreaLocalX;
				pTouchAreaLocalY2 = pTouchAreaLocalY;
				oldDist = spacing();
				// Pinch mode starts only when the fingers are more than 10 apart, keeping a tiny
				// oldDist out of the division; rotation is still armed by lastEvent below.
				if (oldDist > 10f) {
					midPoint(mid);
					mode = 2;
				}
				lastEvent = new float[4];
				lastEvent[0] = pTouchAreaLocalX1;
				lastEvent[1] = pTouchAreaLocalX2;
				lastEvent[2] = pTouchAreaLocalY1;
				lastEvent[3] = pTouchAreaLocalY2;
				startAngle = rotation();
				startItemRotation=mItemEditorSelect.getRotation();
			}
			return true;

		} else if (pSceneTouchEvent.isActionUp()) {
			return true;
		}else if (pSceneTouchEvent.isActionMove()) {
			if (pSceneTouchEvent.getPointerID() == 0) {
				pTouchAreaLocalX1 = pTouchAreaLocalX;
				pTouchAreaLocalY1 = pTouchAreaLocalY;
			}else if(pSceneTouchEvent.getPointerID() == 1){
				pTouchAreaLocalX2 = pTouchAreaLocalX;
				pTouchAreaLocalY2 = pTouchAreaLocalY;
			}
			
			if (mode == 1) {
				// Drag moves the item by the change since the previous event, so each step is
				// incremental; e.g. moving from 100 to 104 shifts X by 4.
				float x=pTouchAreaLocalX-pTouchAreaLocalXOld;
				float y=pTouchAreaLocalY-pTouchAreaLocalYOld;
				pTouchAreaLocalXOld= pTouchAreaLocalX;
				pTouchAreaLocalYOld= pTouchAreaLocalY;
				if(mItemEditorSelect!=null&&!mItemEditorSelect.getType().equals("frame"))
				mItemEditorSelect.setPosition(mItemEditorSelect.getX()+x, mItemEditorSelect.getY()+y);
				
			} else if (mode == 2) {
				
				if (distance > 10f) {
					// Ratio of current to starting finger distance, e.g. 150 / 100 gives 1.5.
					float scale = distance/ oldDist;
					float x=0;
					float y=0;
					// next is negative only when scale is below 1, because truncation gives 0 for
					// 1 up to under 2; a ratio of exactly 1 leaves x and y at 0 so no scale is
					// set.
					int next=(int)scale-1;
					if(scale>1){
						// Growth is the excess over 1 added to the base scale, multiplied by 3, 5
						// or 50 once the base exceeds 5, 8 or 15; e.g. base 6 and ratio 1.2 give 6
						// + 0.2 * 3 = 6.6.
						float delta=scale-1;
						// larger items scale faster
						if(mScaleX>15||mScaleY>15){
							delta=delta*50;
						}else if(mScaleX>8||mScaleY>8){
							delta=delta*5;
						}else if(mScaleX>5||mScaleY>5){
							delta=delta*3;
						}
						
						x=delta+mScaleX;
						y=delta+mScaleY;
					}else if(next<0){
						// Shrink is the shortfall below 1, multiplied by 3 or 5 for large bases;
						// e.g. base 2 and ratio 0.75 give 2 - 0.25 = 1.75.
						scale=1-scale;
						if(mScaleX>8||mScaleY>8){
							scale=scale*5;
						}else if(mScaleX>5||mScaleY>5){
							scale=scale*3;
						}
						
						x=mScaleX-scale;
						y=mScaleY-scale;
					}
					
					// Only a positive result is applied, capped at 10, so a shrink reaching zero
					// or below leaves that axis as it was.
					if(x>0){
						if(x<0)x=0;
						if(x>10)x=10;
						mItemEditorSelect.setScaleX(x);
					}
					if(y>0){
						if(y<0)y=0;
						if(y>10)y=10;
						mItemEditorSelect.setScaleY(y);
					}
					
				}
				// Rotation adds the change in finger angle since the second finger went down to
				// the item's rotation at that moment; e.g. start angle 30, now 75, item at 10
				// gives 55.
				if (lastEvent != null) {
					newRot = rotation();
					float r = newRot - startAngle;
					r=r+startItemRotation;
					mItemEditorSelect.setRotation(r);
				}
			}
			return true ;
		}
		return false;
	}
 
	@Override
	public void OnEffectsClick() {
	}
	
	@Override
	public void OnColorClick() {
		// The selection is checked when the posted work runs, not when the button is clicked.
		this.mMainGame.handlerDoWork(new IHandler() {
			@Override
			public void doWork() {
				if(mItemEditorSelect!=null)
				showColor(mItemEditorSelect);
			}
		});
	}

	@Override
	public void OnCropClick() {
		if(mItemEditorSelect!=null&&!mItemEditorSelect.getType().equals("frame"))
		this.mMainGame.showDialogCropItem();
	}
	/**
	 * Seeds the picker with the sprite's packed ARGB colour; each change turns the 0-255 channels
	 * into the 0-1 floats the sprite uses, e.g. 128 becomes about 0.502.
	 */
	public void showColor(final Sprite mSprite) {
		int icolor=mSprite.getColor().getARGBPackedInt();
		ColorPickerDialog colorpickerdialog = new ColorPickerDialog(mMainGame,icolor);
		colorpickerdialog.setAlphaSliderVisible(true);
		colorpickerdialog.setOnColorChangedListener(new ColorPickerDialog.OnColorChangedListener() {
			
			@Override
			public void onColorChanged(int color) {
				mSprite.setColor(android.graphics.Color.red(color) / 255.0f, android.graphics.Color.green(color) / 255.0f,
						android.graphics.Color.blue(color) / 255.0f, android.graphics.Color.alpha(color) / 255.0f);
			}
		});
		colorpickerdialog.show();
	}
	@Override
	public void OnFlipClick(boolean onHorizontal,boolean onVertical) {
		// Each flag toggles its axis from the current state, so two calls with the same flag
		// restore the original.
		Sprite item=mItemEditorSelect;
		if(mItemEditorSelect!=null){
			if(onHorizontal)
			item.setFlippedHorizontal(!item.isFlippedHorizontal());
			if(onVertical)
				item.setFlippedVertical(!item.isFlippedVertical());
		}
	}

	@Override
	public void OnZoomClick(float value,float valueX,float valueY) {
		if(mItemEditorSelect!=null&&mItemEditorSelect.getType().equals("frame"))return;
		if(mItemEditorSelect!=null){
			float x=value;
			float y=value;
			if(value==0){
				x=valueX;
				y=valueY;
			}
			x=x+mItemEditorSelect.getScaleX();
			y=y+mItemEditorSelect.getScaleY();
			if(x>0.01){
				mItemEditorSelect.setScaleX(x);
			}
			if(y>0.01){
				mItemEditorSelect.setScaleY(y);
			}
		}
	}

	@Override
	public void OnRotationClick(float value) { 
		if(mItemEditorSelect!=null&&mItemEditorSelect.getType().equals("frame"))return;
		if(mItemEditorSelect!=null){
			value=value+mItemEditorSelect.getRotation();
			mItemEditorSelect.setRotation(value);
		}
	}
	

	Rectangle mTop;
	Rectangle mLeft;
	Rectangle mRight;
	Rectangle mBottom;
	/**
	 * The atlas is sized exactly to the bitmap and loaded before the EditorOb is built; the item
	 * is appended last, attached to this container and selected, which moves the outline onto it.
	 */
	public void addItemEditor(Bitmap mBitmap,String id,String type){
		
		BitmapTextureAtlas mBitmapTextureAtlas = new BitmapTextureAtlas(mMainGame.getTextureManager(), mBitmap.getWidth(),
				mBitmap.getHeight(), BitmapTextureFormat.RGBA_8888,
				TextureOptions.BILINEAR);
		 TextureRegion mTextureRegion=BitmapTextureAtlasTextureRegionFactory.createFromSource(mBitmapTextureAtlas
				 , getAtlasBitmap(mBitmap.getWidth(),mBitmap.getHeight(),mBitmap), 0, 0);
		mBitmapTextureAtlas.load();
		EditorOb mSprite=new EditorOb(mMainGame, mBitmap, type, id, 0, 0, mBitmapTextureAtlas,mTextureRegion, mVertexBufferObjectManager);
		mListItemEditor.add(mSprite);
		  
		this.attachChild(mSprite);
		setmSpriteSelectEditor(mSprite);
	}
	
	/**
	 * Null clears the selection but leaves the outline on the previous item. Otherwise the outline
	 * is resized to the item, its right and bottom edges pushed to the far sides, and attached as
	 * a child so it follows the item's moves, scale and rotation.
	 */
	public void setmSpriteSelectEditor(EditorOb mItemEditor){
		mItemEditorSelect=mItemEditor;
		if(mItemEditor!=null){
			
			mRectangleH.detachSelf();
			mRectangleH.setWidth(mItemEditor.getWidth());
			mRectangleH.setHeight(mItemEditor.getHeight());
			mTop.setWidth(mRectangleH.getWidth());
			mBottom.setWidth(mRectangleH.getWidth());
			mLeft.setHeight(mRectangleH.getHeight());
			mRight.setHeight(mRectangleH.getHeight());
			
			mRight.setX(mRectangleH.getWidth()- mRight.getWidth());
			mBottom.setY(mRectangleH.getHeight()- mBottom.getHeight());
			mItemEditor.attachChild(mRectangleH);
			
		}
	}
	
	/**
	 * Removes the first item whose id equals value; the loop breaks right after removing from the
	 * list, so the iterator is not advanced again. A frame item also makes the activity reset its
	 * frame rectangle, and the item is unloaded and removed from the scene.
	 */
	public void deleteItemEditor(String value){
		Iterator<EditorOb> mIterator = mListItemEditor.iterator();
		while (mIterator.hasNext()) {
			EditorOb pRect = mIterator.next();
			if(pRect.getId().equals(value)){
				if(pRect.getType().equals("frame")){
					mMainGame.resetRectangleF();
				}
				mListItemEditor.remove(pRect);
				pRect.unload();
				mMainGame.removeEntity(pRect);
				break;
			}
		}
	}
	
	/**
	 * Returns the first frame item in list order, or null when there is none.
	 */
	public EditorOb findItemEditorFrame(){
		Iterator<EditorOb> mIterator = mListItemEditor.iterator();
		EditorOb mFrameRec=null;
		while (mIterator.hasNext()) {
			EditorOb pRect = mIterator.next();
			if(pRect.getType().equals("frame")){
				mFrameRec= pRect;
				break;
			}
		}
		return mFrameRec;
	}
	
	/**
	 * Does nothing while isFind is set; each matching item is selected in turn, so with duplicate
	 * ids the last wins and no match keeps the current selection.
	 */
	public void findItemSelect(String value){
		if(isFind)return;
		Iterator<EditorOb> mIterator = mListItemEditor.iterator();
		while (mIterator.hasNext()) {
			EditorOb pRect = mIterator.next();
			if(pRect.getId().equals(value)){
				
				this.setmSpriteSelectEditor(pRect);
			}
		}
	}
	
	/**
	 * Returns the live list itself, so changes by callers affect this container.
	 */
	public ArrayList<EditorOb> getmListItemEditor() {
		return mListItemEditor;
	}

	public EditorOb getmSpriteSelectEditor() {
		return mItemEditorSelect;
	}

	public void setmListItemEditor(ArrayList<EditorOb> mListItemEditor) {
		this.mListItemEditor = mListItemEditor;
	}

	/**
	 * The item whose id ends with layer entry i's id gets z-index size - 1 - i, so with 3 items
	 * the entries get 2, 1 and 0 and the first ends on top. On the last index sortChildren is
	 * posted to the update thread so the order takes effect.
	 */
	public void sortZindex(ArrayList<LayerListOb> mArrayList) {
		int size=mListItemEditor.size();
		int size2=mListItemEditor.size();
		int zindex=size-1;
		
		for (int i = 0; i < size; i++) {
			LayerListOb mLayerListOb=mArrayList.get(i);
			for (int j = 0; j < size2;j++) {
				EditorOb mEditorOb=mListItemEditor.get(j);
				if(mEditorOb.getId().endsWith(mLayerListOb.getId())){
					mEditorOb.setZIndex(zindex-i);
				}
			}
			
			if(i>=zindex){
				mMainGame.runOnUpdateThread(new Runnable(){

					@Override
					public void run() {
						EditorRec.this.sortChildren();
					}
					});
			}
		}
	}
}
