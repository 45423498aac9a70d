/*
 * Builds the editor's bottom toolbar: a background sprite, a transparent holder rectangle, a
 * highlight rectangle kept off-screen, and six icon buttons, one per equal slot. On attach it
 * loads its textures first and then builds the layout, because the layout reads an icon region's
 * size. Each button reports touches back through the ItfButtonSp callbacks, and only clicks do
 * anything. A click hides the editor's other panels through the activity, then opens the chosen
 * panel, shows the text dialog, or captures the image to share.
 */
package com.telvivo.funny.creative.rec;

import com.telvivo.funny.creative.base.MainButton;
import com.telvivo.funny.creative.main.Config;
import com.telvivo.funny.creative.main.MainEditorActivity;
import com.telvivo.funny.creative.meinterface.ItfButtonSp;

import dev.normerex.baselib.myinterface.IHandler;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;

public class BottomRec extends BaseRec implements ItfButtonSp {

	private MainButton btnSelectSticker, btnSelectBackgroud,
	btnSelectPhoto, btnSelectBorder, btnSelectShare, btnInputText;
	private ITextureRegion mbtnSelectSticker, mbtnSelectBackground, 
	mbtnSelectPhoto, mbtnSelectBorderR, mbtnSelectShare, mbtnInputText ;
	private ITextureRegion txBgBottom;
	private Sprite SpriteBgBottom; 
	private Rectangle mRectangBg , mRectangleSelect ;
	
	/**
	 * Bar height, read once in the constructor; the holder, the selector and the vertical centring
	 * of the icons all use it.
	 */
	private float PH ;

	public BottomRec(MainEditorActivity maingame, Scene scene, float x,
			float y, float width, float height,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(maingame, scene, x, y, width, height, pVertexBufferObjectManager);

		// Transparent so that only the background sprite and the buttons are visible.
		setColor(Color.TRANSPARENT);
		PH = super.getHeight();

		
		
	}

	/**
	 * Needs loadResource to have run first, since it reads the background icon region's size and
	 * passes every region to a sprite.
	 */
	public void iniRectangleToolsBottom() {
		
		
		SpriteBgBottom = new Sprite(0, 0 , super.getWidth(), super.getHeight(), txBgBottom, mVertexBufferObjectManager) ;
		attachChild(SpriteBgBottom);
		
		mRectangBg = new Rectangle(0, 0, super.getWidth(), PH, mVertexBufferObjectManager);
		attachChild(mRectangBg);
		mRectangBg.setColor(Color.TRANSPARENT);
		
		/* init size */
		float sizeIcon, spaceIcon;
		
		// The bar is split into six equal slots, one for each button. The icon is capped at the bar
		// height, but the slot spacing keeps the uncapped width. For example, width 720 and height
		// 92 give a slot of 120 and an icon of 92.
		sizeIcon = (super.getWidth() / 6);
		spaceIcon = sizeIcon ;
		if (sizeIcon > PH){
			sizeIcon = PH;
		}
		
		/* selector */
		float xiconSpace = (1 * spaceIcon) - (spaceIcon / 2) - (sizeIcon / 2) ;
		// Icon height keeps the background icon's aspect ratio: if that region is 216 by 210, a
		// 92-wide icon is about 89.4 tall, giving a top offset of about 1.3.
		float rh = ( (sizeIcon * mbtnSelectBackground.getHeight())/ mbtnSelectBackground.getWidth() );
		float yiconspace = Math.abs((PH / 2) - (rh / 2));
		
		mRectangleSelect = new Rectangle(xiconSpace, 0, sizeIcon, PH,  mVertexBufferObjectManager);
		mRectangleSelect.setColor(22f/255f, 48f/255f, 53f/255f);
		// Parked far off to the left so it stays hidden; hideRectangleSelect returns it to this
		// spot.
		mRectangleSelect.setPosition(-1000 , 0 );
		attachChild(mRectangleSelect);
		
		
		
		btnSelectPhoto = new MainButton( xiconSpace , yiconspace , sizeIcon,
				rh, mbtnSelectPhoto,
				mVertexBufferObjectManager);
		btnSelectPhoto.setmIButtonSprite(this);
		// Each button must be registered with the scene to receive touches; it sits on mRectangBg
		// at (0, 0), so its coordinates are relative to the bar.
		mScene.registerTouchArea(btnSelectPhoto);
		mRectangBg.attachChild(btnSelectPhoto);

		
		btnSelectBorder = new MainButton( spaceIcon * 2 - (spaceIcon / 2) - (sizeIcon / 2), yiconspace, sizeIcon,
				rh, mbtnSelectBorderR,
				mVertexBufferObjectManager);
		btnSelectBorder.setmIButtonSprite(this);
		mScene.registerTouchArea(btnSelectBorder);
		mRectangBg.attachChild(btnSelectBorder);


		// This centres the icon in the third slot: 120*3 - 60 - 46 = 254, halfway between 240 and
		// 360 minus half the icon.
		btnSelectBackgroud = new MainButton(spaceIcon * 3 - (spaceIcon / 2)
				- (sizeIcon / 2) , yiconspace, sizeIcon,
				rh, mbtnSelectBackground,
				mVertexBufferObjectManager);
		btnSelectBackgroud.setmIButtonSprite(this);
		mScene.registerTouchArea(btnSelectBackgroud);
		mRectangBg.attachChild(btnSelectBackgroud);


		btnSelectSticker = new MainButton(spaceIcon * 4 - (spaceIcon / 2)
				- (sizeIcon / 2), yiconspace, sizeIcon,
				rh, mbtnSelectSticker,
				mVertexBufferObjectManager);
		btnSelectSticker.setmIButtonSprite(this);
		mScene.registerTouchArea(btnSelectSticker);
		mRectangBg.attachChild(btnSelectSticker);


		btnSelectShare = new MainButton(spaceIcon * 5 - (spaceIcon / 2)
				- (sizeIcon / 2), yiconspace, sizeIcon,
				rh, mbtnSelectShare,
				mVertexBufferObjectManager);
		btnSelectShare.setmIButtonSprite(this);
		mScene.registerTouchArea(btnSelectShare);
		mRectangBg.attachChild(btnSelectShare);
		btnInputText = new MainButton(spaceIcon * 6 - (spaceIcon / 2)
				- (sizeIcon / 2), yiconspace, sizeIcon,
				rh, mbtnInputText,
				mVertexBufferObjectManager);
		btnInputText.setmIButtonSprite(this);
		mScene.registerTouchArea(btnInputText);
		mRectangBg.attachChild(btnInputText);
	}

	@Override
	public void loadResource() {

		// Every region goes into the shared mListBitmapTextureAtlas, and the six icons share one
		// size, so rh is right for every button.
		txBgBottom = mMainGame.loadTextureRegion("bottom/",
				"bg_bottom.png", 720, 92, mListBitmapTextureAtlas);

		mbtnSelectBackground = mMainGame.loadTextureRegion("bottom/",
				"ic_background.png", 216, 210, mListBitmapTextureAtlas);

		mbtnSelectSticker = mMainGame.loadTextureRegion("bottom/",
				"ic_sticker.png", 216, 210, mListBitmapTextureAtlas);

		mbtnSelectShare = mMainGame
				.loadTextureRegion("bottom/", "ic_share.png", 216, 210,
						mListBitmapTextureAtlas);

		mbtnSelectBorderR = mMainGame.loadTextureRegion("bottom/",
				"ic_frame.png", 216, 210, mListBitmapTextureAtlas);

		mbtnSelectPhoto = mMainGame.loadTextureRegion("bottom/",
				"ic_photo.png", 216, 210, mListBitmapTextureAtlas);
		
		mbtnInputText = mMainGame.loadTextureRegion("bottom/",
				"ic_text.png", 216, 210, mListBitmapTextureAtlas);
	}

	@Override
	public Sprite onDown(Sprite pButtonSprite) {
		// Down, up, move and move-out events are ignored; only onClick acts.
		return null;

	}

	@Override
	public Sprite onUp(Sprite pButtonSprite) {
		return null;
	}

	@Override
	public Sprite onMove(Sprite pButtonSprite) {
		return null;

	}

	@Override
	public Sprite onMoveOut(Sprite pButtonSprite) {
		return null;

	}

	@Override
	public Sprite onClick(Sprite pButtonSprite) {
		
		// Branches match by reference against the exact button instances built in
		// iniRectangleToolsBottom. The frame-icon button opens the grid panel through
		// clickButtonGrid.
		if (pButtonSprite == btnSelectBorder){
			mMainGame.hideLayoutColorPick();
			mMainGame.hidellSticker();
			mMainGame.hidellSticker();
			mMainGame.hideLlBlur();
			mMainGame.hidellKhung();
			mMainGame.clickButtonGrid();
		} else if (pButtonSprite == btnInputText) {
			mMainGame.hideLayoutColorPick();
			mMainGame.hidellSticker();
			mMainGame.hideLlBlur();
			mMainGame.hidellGrid();
			mMainGame.hidellKhung();
			// The text branch unregisters the clip before showing the input dialog.
			mMainGame.unRegisterClip();
			mMainGame.showDialogInputText();
		} else if (pButtonSprite == btnSelectPhoto) {
			mMainGame.hidellSticker();
			mMainGame.hideLayoutColorPick();
			mMainGame.hideLlBlur();
			mMainGame.hidellGrid();
			mMainGame.clickButtonKhung();
		} else if (pButtonSprite == btnSelectBackgroud) {
			mMainGame.hidellSticker();
			mMainGame.hidellGrid();
			mMainGame.hidellKhung();
			mMainGame.clickButtonBlur();
		} else if (pButtonSprite == btnSelectSticker) {
			
			// Unlike the other branches, the sticker branch hands its work to the activity's
			// handlerDoWork rather than running it inline.
			mMainGame.handlerDoWork(new IHandler() {
				
				@Override
				public void doWork() {
					mMainGame.hideLlBlur();
					mMainGame.hideLayoutColorPick();
					mMainGame.hidellGrid();
					mMainGame.hidellKhung();
					mMainGame.clickButtonSticker();
				}
			});

		} else if (pButtonSprite == btnSelectShare) {
			mMainGame.hidellSticker();
			mMainGame.hidellGrid();
			mMainGame.hidellKhung();
			mMainGame.hideLayoutColorPick();

			// The file name is Config.PHOTO_SAVE plus the current time in milliseconds plus
			// ".png", so shares made in different milliseconds get different names.
			mMainGame.capture(Config.PHOTO_SAVE + System.currentTimeMillis()
					+ ".png", "SHARE", null, null);
		}
		// Returns the clicked sprite even when no branch matched.
		return pButtonSprite;
	}

	@Override
	public void onAttached() {
		super.onAttached();

		// Resources are loaded before the layout is built, because iniRectangleToolsBottom reads
		// the loaded regions.
		loadResource();
		iniRectangleToolsBottom();
	}
	
	public void hideRectangleSelect(){
		// Only X moves back off-screen; Y is kept as it is.
		mRectangleSelect.setPosition(-1000, mRectangleSelect.getY());
	}

}
