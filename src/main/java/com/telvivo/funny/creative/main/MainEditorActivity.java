/*
 * Builds a collage editor from the photos AnalyticsApplication holds: onCreate derives the bar
 * height and the square collage area, and createScene decodes the photos, picks a layout and
 * stacks the scene. mListClip and mListClipBitmap, filled by changeFrame, run in parallel, one
 * cell and its source photo per index, so another layout can be refilled with the same photos.
 * Frames, stickers, text and crops enter through addItem, which gives each one id in both
 * EditorRec and the layer list fragment, whose callbacks then select, delete or reorder them.
 * capture saves the square and opens the share screen.
 */
package com.telvivo.funny.creative.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvivo.funny.creative.R;
import com.telvivo.funny.creative.ShareImageActivity;
import com.telvivo.funny.creative.app.AnalyticsApplication;
import com.telvivo.funny.creative.dialogs.InputTextDialog;
import com.telvivo.funny.creative.dialogs.IntrustionDoubleClickDialog;
import com.telvivo.funny.creative.dialogs.PickPhotoDialog;
import com.telvivo.funny.creative.dialogs.SplashDialog;
import com.telvivo.funny.creative.fragment.DSLVFragment;
import com.telvivo.funny.creative.gallery.PhotoItemModel;
import com.telvivo.funny.creative.meinterface.ItfBitmap;
import com.telvivo.funny.creative.meinterface.ItfChangeBackground;
import com.telvivo.funny.creative.meinterface.ItfSaveCrop;
import com.telvivo.funny.creative.meinterface.ItfTouch;
import com.telvivo.funny.creative.model.ConfigFrame;
import com.telvivo.funny.creative.model.EditorOb;
import com.telvivo.funny.creative.model.FrameOb;
import com.telvivo.funny.creative.model.LayerListOb;
import com.telvivo.funny.creative.rec.BackgroundRec;
import com.telvivo.funny.creative.rec.BottomRec;
import com.telvivo.funny.creative.rec.EditorRec;
import com.telvivo.funny.creative.rec.FrameRec;
import com.telvivo.funny.creative.rec.ItemCollageRec;
import com.telvivo.funny.creative.rec.LeftRec;
import com.telvivo.funny.creative.rec.OverRec;
import com.telvivo.funny.creative.rec.ToolsRec;
import com.telvivo.funny.creative.rec.TopRec;

import dev.normerex.baselib.base.AndroidBaseGame;
import dev.normerex.baselib.myconfig.ConfigScreen;
import dev.normerex.baselib.myinterface.IClose;
import dev.normerex.baselib.myinterface.IHandler;
import dev.normerex.libs.colorpicker.simple.LineColorPicker;
import dev.normerex.libs.colorpicker.simple.OnColorChangedListener;
import dev.normerex.libs.utils.UtilLib;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.text.Text;
import org.andengine.entity.util.ScreenCapture;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.source.EmptyBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.bitmap.source.decorator.BaseBitmapTextureAtlasSourceDecorator;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.util.modifier.IModifier;

/**
 * The collage editor. Its scene holds, top to bottom of the screen, the top bar, the square collage
 * area (background, the cells of the chosen layout, the frame and the items) between two borders,
 * and the bottom bar with the tools bar; Android panels for layouts, frames, backgrounds and
 * stickers and the layer list lie over the render view.
 */
public class MainEditorActivity extends AndroidBaseGame implements DSLVFragment.IDSLVFragment {
	/**
	 * Side of a layer thumbnail in pixels, set from the screen width before any layer is made.
	 */
	public static int PW = 120;
	/**
	 * The layout id tried first; createScene counts up from it until a layout has enough cells.
	 */
	public static final int DEFAULT_FRAME = 2;
	/**
	 * Request codes that onActivityResult uses to tell a file pick from a camera shot.
	 */
	private static final int REQUEST_FILE = 1, REQUEST_CAMERA = 2;

	/**
	 * The cell that a picked or shot photo goes into; it is assigned nowhere in this class, and
	 * onActivityResult ignores results while it is null.
	 */
	public ItemCollageRec mClipingRectangleSelect;
	public Rectangle btnCLose;
	private BackgroundRec mBackgroundRec;
	private FrameRec mFrameRec;
	private EditorRec mRectangleEditor;
	private ToolsRec mRectangleToolsSprite;
	private Font mFont;
	private ScreenCapture mScreenCapture;
	/**
	 * One entry per cell of the current layout, in the layout's order.
	 */
	private final ArrayList<ItemCollageRec> mListClip = new ArrayList<ItemCollageRec>();
	/**
	 * The source photo of each cell at the same index as mListClip, as decodeScaled gave it before
	 * resizing to the cell; null for an empty cell.
	 */
	private final ArrayList<Bitmap> mListClipBitmap = new ArrayList<Bitmap>();
	/**
	 * Bar height, top of the collage square and its side, all in screen pixels and set in
	 * onCreate.
	 */
	private float barH, areaY, areaW;
	/**
	 * Counts added items so each id is new; it is never reset.
	 */
	private int itemCount = 0;

	private DSLVFragment mDSLVFragment;
	private SplashDialog mSplashDialog;
	private LinearLayout llGrid, llKhung, llBlur, llSticker;
	private LineColorPicker layoutColorPick;

	/**
	 * Shared by the colour picker and the background panel.
	 */
	private final ItfChangeBackground mChangeBackground = new ItfChangeBackground() {
		@Override
		public void onColorClick(int color) {
			mBackgroundRec.setMyColor(color);
		}

		@Override
		public void onImageClick(String path) {
			Bitmap bitmap = loadAsset(path);
			if (bitmap != null) {
				// Asked at areaW on both sides to match the square collage area.
				mBackgroundRec.reLoad(UtilLib.getResizedBitmap(bitmap, (int) areaW, (int) areaW));
			}
		}
	};

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		// Both flags must be set before super.onCreate, which reads them while building the
		// engine.
		setMultiTouch(true);
		setAdmobBaner(false);
		super.onCreate(pSavedInstanceState);
		// Runs after super.onCreate because ConfigScreen's screen size is filled in while the
		// engine options are built there.
		PW = ConfigScreen.SCREENWIDTH / 6;
		// Bars scale with the width: 92 pixels on a screen 720 pixels wide.
		barH = ConfigScreen.SCREENWIDTH * 92f / 720f;
		// The square takes the full width unless the space between the bars is shorter. For 720 by
		// 1280: barH 92, areaW min(720, 1096) = 720, areaY 92 + (1096 - 720) / 2 = 280, which
		// centres it in that space.
		areaW = Math.min(ConfigScreen.SCREENWIDTH, ConfigScreen.SCREENHEIGHT - 2 * barH);
		areaY = barH + (ConfigScreen.SCREENHEIGHT - 2 * barH - areaW) / 2;
		// The splash stays until createScene posts its dismissal.
		mSplashDialog = new SplashDialog(this);
		mSplashDialog.show();

		llGrid = (LinearLayout) findViewById(R.id.llGrid);
		llKhung = (LinearLayout) findViewById(R.id.llKhung);
		llBlur = (LinearLayout) findViewById(R.id.llBlur);
		llSticker = (LinearLayout) findViewById(R.id.llSticker);
		layoutColorPick = (LineColorPicker) findViewById(R.id.layoutColorPick);
		// The picker's choices; a pick sets the background colour at once.
		layoutColorPick.setColors(new int[] { Color.WHITE, Color.BLACK, Color.GRAY, Color.RED, 0xFFFF9800, Color.YELLOW,
				Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA });
		layoutColorPick.setOnColorChangedListener(new OnColorChangedListener() {
			@Override
			public void onColorChanged(int color) {
				mChangeBackground.onColorClick(color);
			}
		});

		FrameLayout.LayoutParams layers = (FrameLayout.LayoutParams) findViewById(R.id.llLayer).getLayoutParams();
		// Layer list width is PW plus a quarter and a tenth of it, 162 pixels when PW is 120; the
		// margins keep it between the bars.
		layers.width = PW + PW / 4 + PW / 10;
		layers.topMargin = (int) barH;
		layers.bottomMargin = (int) barH;
		// The fragment reports clicks, deletions and reorders back through this activity's
		// IDSLVFragment methods.
		mDSLVFragment = DSLVFragment.newInstance(this, 0, 0);
		mDSLVFragment.setmIDSLVFragment(this);
		getSupportFragmentManager().beginTransaction().add(R.id.llLayer, mDSLVFragment).commit();
	}

	@Override
	protected void onSetContentView() {
		// Replaces the base's setup without calling it, so the engine renders into this layout's
		// renderView and the base's banner code does not run.
		setContentView(R.layout.activity_editor);
		mRenderSurfaceView = (RenderSurfaceView) findViewById(R.id.renderView);
		mRenderSurfaceView.setRenderer(mEngine);
	}

	@Override
	public void createResources() {
		// A bold white font half a bar high on a 256 by 256 atlas, used for scene texts such as
		// the close label.
		mFont = FontFactory.create(getFontManager(), getTextureManager(), 256, 256, Typeface.DEFAULT_BOLD, barH / 2,
				true, Color.WHITE);
		mFont.load();
	}

	@Override
	public void createScene() {
		float W = ConfigScreen.SCREENWIDTH, H = ConfigScreen.SCREENHEIGHT;
		mainScene.setBackground(new Background(0.15f, 0.2f, 0.22f));
		// With binding, a touch stays with the area it went down on; front-to-back traversal lets
		// the topmost area take it first.
		mainScene.setTouchAreaBindingOnActionDownEnabled(true);
		mainScene.setOnAreaTouchTraversalFrontToBack();

		// The three square layers share the collage area's position and size; the background sorts
		// below everything at -2.
		mBackgroundRec = new BackgroundRec(this, mainScene, (W - areaW) / 2, areaY, areaW, areaW, mVertexBufferObjectManager);
		mBackgroundRec.setZIndex(-2);
		mainScene.attachChild(mBackgroundRec);
		mRectangleEditor = new EditorRec(this, mainScene, (W - areaW) / 2, areaY, areaW, areaW, mVertexBufferObjectManager);
		mainScene.registerTouchArea(mRectangleEditor);
		mFrameRec = new FrameRec(this, mainScene, (W - areaW) / 2, areaY, areaW, areaW, mVertexBufferObjectManager);

		ArrayList<Bitmap> photos = new ArrayList<Bitmap>();
		// Each photo is decoded near the collage size; a file that is not an image adds null,
		// which changeFrame leaves as an empty cell.
		for (PhotoItemModel photo : ((AnalyticsApplication) getApplicationContext()).getmListPhoto()) {
			photos.add(decodeScaled(photo.photoAbsolutePath));
		}
		// The first layout from DEFAULT_FRAME with a cell for each photo; nine cells at most.
		int frameId = DEFAULT_FRAME;
		while (new ConfigFrame().getFrame(frameId, areaW, areaW).size() < Math.min(photos.size(), 9)) {
			frameId++;
		}
		changeFrame(frameId, photos);
		mainScene.attachChild(mFrameRec);
		mainScene.attachChild(mRectangleEditor);

		// These fill the strips above and below the square with the scene colour and are attached
		// after the collage layers, so they draw over anything reaching past the square.
		LeftRec leftRec = new LeftRec(this, mainScene, 0, barH, W, areaY - barH, mVertexBufferObjectManager);
		OverRec overRec = new OverRec(this, mainScene, 0, areaY + areaW, W, H - barH - areaY - areaW,
				mVertexBufferObjectManager);
		leftRec.setColor(0.15f, 0.2f, 0.22f);
		overRec.setColor(0.15f, 0.2f, 0.22f);
		mainScene.attachChild(leftRec);
		mainScene.attachChild(overRec);

		// TopRec gets the editor to act on; the tools bar is a child of the bottom bar and sends
		// its button clicks to the editor.
		TopRec topRec = new TopRec(this, mainScene, mFont, 0, 0, W, barH, mVertexBufferObjectManager);
		topRec.setmRectangleEditor(mRectangleEditor);
		mainScene.attachChild(topRec);
		BottomRec bottomRec = new BottomRec(this, mainScene, 0, H - barH, W, barH, mVertexBufferObjectManager);
		mainScene.attachChild(bottomRec);
		mRectangleToolsSprite = new ToolsRec(this, mainScene, 0, 0, W, barH, mVertexBufferObjectManager);
		mRectangleToolsSprite.setmOnClickBtnToolsSprite(mRectangleEditor);
		bottomRec.attachChild(mRectangleToolsSprite);

		// Lies over the upper border, off screen until a photo is touched; a tap hides the tools.
		btnCLose = new Rectangle(W, barH, W, areaY - barH, mVertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// It acts on release only, but returns true for every action, so touches never
				// reach areas beneath it.
				if (pSceneTouchEvent.isActionUp()) {
					mRectangleToolsSprite.hideRectang();
					mRectangleToolsSprite.hideRectangOption(btnCLose);
				}
				return true;
			}
		};
		// x = W in the constructor keeps it fully off screen until onItemClick sets x to 0; its
		// height, areaY - barH, is 188 pixels in the 720 by 1280 example.
		btnCLose.setColor(0.22f, 0.28f, 0.31f);
		Text close = new Text(0, 0, mFont, "Close tools", mVertexBufferObjectManager);
		close.setPosition(W / 2 - close.getWidth() / 2, (areaY - barH) / 2 - close.getHeight() / 2);
		btnCLose.attachChild(close);
		mainScene.attachChild(btnCLose);
		mainScene.registerTouchArea(btnCLose);

		// AndEngine's ScreenCapture reads pixels while it is drawn, so it has to be in the scene.
		mScreenCapture = new ScreenCapture();
		mainScene.attachChild(mScreenCapture);

		// Posted to the UI thread, so the dialogs are handled there once scene creation has
		// returned.
		handlerDoWork(new IHandler() {
			@Override
			public void doWork() {
				mSplashDialog.dismiss();
				showIntruction();
			}
		});
	}

	/**
	 * Replaces the cells with those of the layout and puts the photos into them in order.
	 */
	private void changeFrame(int frameId, ArrayList<Bitmap> photos) {
		// Old cells stop taking touches at once; their removal itself happens later on the update
		// thread.
		for (ItemCollageRec cell : mListClip) {
			mainScene.unregisterTouchArea(cell.mRectangle);
			removeEntity(cell);
		}
		mListClip.clear();
		// Cleared in step with mListClip; this is why clickButtonGrid passes a copy, or the photos
		// would be emptied here before use.
		mListClipBitmap.clear();
		// x0 centres the square horizontally; space is the inset per side, 4.8 pixels for a 720
		// area, leaving a 9.6-pixel gap between neighbouring cells.
		float x0 = (ConfigScreen.SCREENWIDTH - areaW) / 2, space = areaW / 150;
		ArrayList<FrameOb> frames = new ConfigFrame().getFrame(frameId, areaW, areaW);
		for (int i = 0; i < frames.size(); i++) {
			FrameOb frame = frames.get(i);
			ItemCollageRec cell = new ItemCollageRec(this, i, mainScene, x0 + frame.x + space, areaY + frame.y + space,
					frame.width - 2 * space, frame.height - 2 * space, mFont, 0, null, mVertexBufferObjectManager);
			mainScene.attachChild(cell);
			mListClip.add(cell);
			// Holds the index so setPhoto can find it; stays null when no photo fills the cell.
			mListClipBitmap.add(null);
			// Extra cells stay empty, and photos beyond the cell count are dropped, so they are
			// gone from mListClipBitmap too.
			if (i < photos.size() && photos.get(i) != null) {
				setPhoto(cell, photos.get(i));
			}
		}
		// Cells lie over the background, under the frame, the items and everything after them.
		for (ItemCollageRec cell : mListClip) {
			cell.setZIndex(-1);
		}
		// Without sorting, cells attached on a later layout change would draw over the frame, the
		// items and the bars attached earlier.
		mainScene.sortChildren();
	}

	/**
	 * Puts the photo into the cell, scaled to cover it.
	 */
	private void setPhoto(ItemCollageRec cell, Bitmap photo) {
		// Precondition: the cell is in mListClip, otherwise indexOf gives -1 and set throws.
		mListClipBitmap.set(mListClip.indexOf(cell), photo);
		// The larger ratio makes the photo cover the cell, with the excess cropped: a 600 by 600
		// photo in a 300 by 200 cell gets max(0.5, 0.33) = 0.5 and becomes 300 by 300.
		float scale = Math.max(cell.getWidth() / photo.getWidth(), cell.getHeight() / photo.getHeight());
		// Each side is rounded and kept at least 1 pixel.
		Bitmap bitmap = UtilLib.getResizedBitmap(photo, Math.max(1, Math.round(photo.getHeight() * scale)),
				Math.max(1, Math.round(photo.getWidth() * scale)));
		// One atlas per photo, exactly the bitmap's size, with bilinear filtering for scaled
		// drawing.
		BitmapTextureAtlas atlas = new BitmapTextureAtlas(getTextureManager(), bitmap.getWidth(), bitmap.getHeight(),
				TextureOptions.BILINEAR);
		ITextureRegion region = BitmapTextureAtlasTextureRegionFactory.createFromSource(atlas, getAtlasBitmap(bitmap), 0, 0);
		atlas.load();
		cell.create(bitmap, atlas, region, new IClose() {
			@Override
			public void onClose() {
			}
		});
	}

	private BaseBitmapTextureAtlasSourceDecorator getAtlasBitmap(final Bitmap bitmap) {
		// Draws the bitmap onto an empty source of the same size, so the atlas takes the in-memory
		// bitmap rather than a file or an asset.
		return new BaseBitmapTextureAtlasSourceDecorator(new EmptyBitmapTextureAtlasSource(bitmap.getWidth(),
				bitmap.getHeight())) {
			@Override
			protected void onDecorateBitmap(Canvas pCanvas) throws Exception {
				pCanvas.drawBitmap(bitmap, 0, 0, mPaint);
			}

			@Override
			public BaseBitmapTextureAtlasSourceDecorator deepCopy() {
				throw new IModifier.DeepCopyNotSupportedException();
			}
		};
	}

	/**
	 * Decodes an image file at most about the collage's size; null when it is no image.
	 */
	private Bitmap decodeScaled(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass reads only the size and decodes no pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		options.inSampleSize = 1;
		// The sample doubles while both halved sides stay at least areaW, so a large file keeps
		// each side at or above areaW. For 4000 by 3000 with areaW 720: 2000/1500 passes, 1000/750
		// passes, then 500 fails, giving 4 and about 1000 by 750. A file that is not an image
		// reports a width of -1, so the loop never runs.
		while (options.outWidth / (options.inSampleSize * 2) >= areaW
				&& options.outHeight / (options.inSampleSize * 2) >= areaW) {
			options.inSampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, options);
	}

	private Bitmap loadAsset(String path) {
		try {
			// Paths are relative to the assets folder, for example the folder name, a slash and a
			// file name, as showPanel builds them.
			InputStream in = getAssets().open(path);
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				// The stream is closed even when decoding throws; an unreadable asset gives null.
				in.close();
			}
		} catch (IOException e) {
			return null;
		}
	}

	/**
	 * Adds an item over the collage and its layer, under one new id.
	 */
	private void addItem(Bitmap bitmap, String type) {
		// The pre-increment makes ids start at item1.
		String id = "item" + (++itemCount);
		mRectangleEditor.addItemEditor(bitmap, id, type);
		// Both sides get the same id, which the fragment's callbacks later use to find the item.
		mDSLVFragment.addItem(new LayerListOb(bitmap, type, id));
	}

	public EditorRec getmRectangleEditor() {
		return mRectangleEditor;
	}

	public ToolsRec getmRectangleToolsSprite() {
		return mRectangleToolsSprite;
	}

	public void registerClip() {
		for (ItemCollageRec cell : mListClip) {
			mainScene.registerTouchArea(cell.mRectangle);
		}
	}

	public void unRegisterClip() {
		for (ItemCollageRec cell : mListClip) {
			mainScene.unregisterTouchArea(cell.mRectangle);
		}
	}

	public void resetRectangleF() {
		mFrameRec.unLoad();
	}

	// Panels

	/**
	 * Fills a panel once with a view for each label, then for each image of the asset folder; a
	 * choice acts when its press ends.
	 */
	private void showPanel(LinearLayout panel, String[] labels, String assetFolder, ItfChoice choice) {
		// Filled only while empty, so reopening a panel keeps its views and never adds them twice.
		if (panel.getChildCount() == 0) {
			for (String label : labels) {
				TextView text = new TextView(this);
				text.setText(label);
				text.setTextColor(Color.WHITE);
				text.setGravity(android.view.Gravity.CENTER);
				text.setBackgroundColor(0xFF546E7A);
				addChoice(panel, text, label, choice);
			}
			// Images come after the labels; a null folder adds none.
			for (String file : assetFiles(assetFolder)) {
				ImageView image = new ImageView(this);
				image.setImageBitmap(loadAsset(assetFolder + "/" + file));
				addChoice(panel, image, assetFolder + "/" + file, choice);
			}
		}
		((ViewGroup.MarginLayoutParams) findViewById(R.id.llPanel).getLayoutParams()).bottomMargin = (int) barH;
		panel.setVisibility(View.VISIBLE);
	}

	private void addChoice(LinearLayout panel, View item, final String value, final ItfChoice choice) {
		// Each choice is a square a sixth of the screen width, 120 pixels at 720, with 4-pixel
		// margins.
		int size = ConfigScreen.SCREENWIDTH / 6;
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
		params.setMargins(4, 4, 4, 4);
		panel.addView(item, params);
		Config.onTouchView(item, new ItfTouch() {
			@Override
			public void onCompleted() {
				// Passes the label, or the asset path in the form folder/file.
				choice.onChoice(value);
			}
		});
	}

	private interface ItfChoice {
		void onChoice(String value);
	}

	private String[] assetFiles(String folder) {
		try {
			// A null or unreadable folder gives no files instead of failing.
			return folder == null ? new String[0] : getAssets().list(folder);
		} catch (IOException e) {
			return new String[0];
		}
	}

	public void clickButtonGrid() {
		// Labels 1 to 96 are the layout ids the grid offers.
		String[] ids = new String[96];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = String.valueOf(i + 1);
		}
		showPanel(llGrid, ids, null, new ItfChoice() {
			@Override
			public void onChoice(String value) {
				// The current photos carry over to the new layout in cell order.
				changeFrame(Integer.parseInt(value), new ArrayList<Bitmap>(mListClipBitmap));
			}
		});
	}

	public void hidellGrid() {
		llGrid.setVisibility(View.GONE);
	}

	public void clickButtonKhung() {
		showPanel(llKhung, new String[0], "frame", new ItfChoice() {
			@Override
			public void onChoice(String value) {
				Bitmap frame = loadAsset(value);
				if (frame == null) {
					return;
				}
				// Sized to the collage square like the background.
				frame = UtilLib.getResizedBitmap(frame, (int) areaW, (int) areaW);
				// Only one frame layer is listed: the earlier frame's layer leaves the layer list
				// before the new one is added.
				EditorOb old = mRectangleEditor.findItemEditorFrame();
				if (old != null) {
					mDSLVFragment.deleteItem(old.getId());
				}
				mFrameRec.reLoad(frame);
				// FrameRec draws the frame, and it is also added as a layer of type frame.
				addItem(frame, "frame");
			}
		});
	}

	public void hidellKhung() {
		llKhung.setVisibility(View.GONE);
	}

	public void clickButtonBlur() {
		showPanel(llBlur, new String[] { getString(R.string.color) }, "background", new ItfChoice() {
			@Override
			public void onChoice(String value) {
				// The colour label is told apart from asset paths by its text, and it opens the
				// colour line instead of setting a background.
				if (value.equals(getString(R.string.color))) {
					layoutColorPick.setVisibility(View.VISIBLE);
				} else {
					mChangeBackground.onImageClick(value);
				}
			}
		});
	}

	public void hideLlBlur() {
		llBlur.setVisibility(View.GONE);
	}

	public void hideLayoutColorPick() {
		layoutColorPick.setVisibility(View.GONE);
	}

	public void clickButtonSticker() {
		showPanel(llSticker, new String[0], "sticker", new ItfChoice() {
			@Override
			public void onChoice(String value) {
				Bitmap sticker = loadAsset(value);
				if (sticker != null) {
					addItem(sticker, "sticker");
				}
			}
		});
	}

	public void hidellSticker() {
		llSticker.setVisibility(View.GONE);
	}

	// Dialogs and pickers

	public void showDialogChooseImage(boolean isClip) {
		new PickPhotoDialog(this).show();
	}

	public void pickFile() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		startActivityForResult(intent, REQUEST_FILE);
	}

	public void pickCamera() {
		Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
		// The camera app writes the shot into the fixed file that onActivityResult reads back.
		intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile()));
		startActivityForResult(intent, REQUEST_CAMERA);
	}

	private File cameraFile() {
		// The folder is made first so the file can be written there; each shot overwrites the last
		// one.
		new File(Config.TMP_PATH).mkdirs();
		return new File(Config.TMP_PATH + "camera.jpg");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled picks, and results that arrive with no selected cell, change nothing.
		if (resultCode != RESULT_OK || mClipingRectangleSelect == null) {
			return;
		}
		Bitmap photo = null;
		if (requestCode == REQUEST_CAMERA) {
			photo = decodeScaled(cameraFile().getAbsolutePath());
		} else if (requestCode == REQUEST_FILE && data != null && data.getData() != null) {
			try {
				InputStream in = getContentResolver().openInputStream(data.getData());
				// The content is copied to a cache file because decodeScaled needs a path and
				// reads it twice, once for the size and once for the pixels; each pick overwrites
				// that file.
				File copy = new File(getCacheDir(), "picked");
				FileOutputStream out = new FileOutputStream(copy);
				// Copies in 8 KB chunks until read returns -1 at the end.
				byte[] buffer = new byte[8192];
				for (int n; (n = in.read(buffer)) != -1;) {
					out.write(buffer, 0, n);
				}
				out.close();
				in.close();
				photo = decodeScaled(copy.getAbsolutePath());
			} catch (IOException e) {
				photo = null;
			}
		}
		if (photo != null) {
			// Replaces the selected cell's photo and its recorded source.
			setPhoto(mClipingRectangleSelect, photo);
		}
	}

	public void showDialogInputText() {
		new InputTextDialog(this, new ItfBitmap() {
			@Override
			public void onCompleted(Bitmap mBitmap) {
				// The dialog's text image becomes an item of type text.
				addItem(mBitmap, "text");
			}
		}).show();
	}

	public void showIntruction() {
		new IntrustionDoubleClickDialog(this).show();
	}

	/**
	 * Crops the selected item to its centred square and puts the crop in its place.
	 */
	public void showDialogCropItem() {
		// Acts on the item EditorRec has selected; nothing happens when none is selected.
		final EditorOb item = mRectangleEditor.getmSpriteSelectEditor();
		if (item == null) {
			return;
		}
		Bitmap bitmap = item.getmBitmap();
		// The shorter side sets the square: a 400 by 300 item crops to 300 by 300, starting at x
		// 50, y 0.
		int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
		Bitmap crop = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
		ItfSaveCrop save = new ItfSaveCrop() {
			@Override
			public void onSave(Bitmap outputBitmap, String bitmapPath) {
				mDSLVFragment.deleteItem(item.getId());
				addItem(outputBitmap, item.getType());
			}
		};
		// Runs at once with no path: the old layer leaves the list and the crop is added as a new
		// item of the same type, under a new id.
		save.onSave(crop, null);
	}

	/**
	 * Saves the collage area as a PNG at Config.ROOT_PATH + fileName and opens the share screen on
	 * it; the bitmap listener, when given, gets the saved image, and the close listener is told
	 * when it is done.
	 */
	public void capture(String fileName, String type, final ItfBitmap mItfBitmap, final IClose mIClose) {
		// The folder is made before the capture so the file can be written.
		new File(Config.ROOT_PATH).mkdirs();
		final String path = Config.ROOT_PATH + fileName;
		// Captures only the collage square, starting at the background's x, which is the square's
		// left edge.
		mScreenCapture.capture((int) mBackgroundRec.getX(), (int) areaY, (int) areaW, (int) areaW, path,
				new ScreenCapture.IScreenCaptureCallback() {
					@Override
					public void onScreenCaptured(String pFilePath) {
						// The saved file is decoded again for the listener.
						if (mItfBitmap != null) {
							mItfBitmap.onCompleted(BitmapFactory.decodeFile(pFilePath));
						}
						Intent intent = new Intent(MainEditorActivity.this, ShareImageActivity.class);
						intent.putExtra(Config.MAIN_FILE, pFilePath);
						startActivity(intent);
						if (mIClose != null) {
							mIClose.onClose();
						}
					}

					@Override
					public void onScreenCaptureFailed(String pFilePath, Exception pException) {
						// On failure only the close listener runs, and no share screen opens.
						if (mIClose != null) {
							mIClose.onClose();
						}
					}
				});
	}

	// Layers

	@Override
	public void onItemClick(String id) {
		// Selecting a layer selects its item, shows the tools and slides the close button onto the
		// screen.
		mRectangleEditor.findItemSelect(id);
		mRectangleToolsSprite.showRectang();
		btnCLose.setX(0);
	}

	@Override
	public void onDeleteItem(String id) {
		mRectangleEditor.deleteItemEditor(id);
	}

	@Override
	public void onAddItem() {
	}

	@Override
	public void onChangeData(ArrayList<LayerListOb> data) {
		// The editor restacks its items in the order of the fragment's list.
		mRectangleEditor.sortZindex(data);
	}
}
