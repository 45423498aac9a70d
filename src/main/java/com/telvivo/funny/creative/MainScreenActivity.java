/*
 * Menu screen drawn with the game engine instead of views. onCreate sets the window and ad flags,
 * advances a launch counter that triggers an update check, and creates the storage folders.
 * onCreateEngineOptions measures the screen into ConfigScreen and builds a camera of that size in
 * pixels. createScene then uses both the textures from createResources and those sizes, so it
 * depends on both having run first. It lays out a background and three buttons scaled from the
 * screen width. Button presses come back through onClick, which tells the buttons apart by
 * comparing the sprite with the three fields.
 */
package com.telvivo.funny.creative;

import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Window;

import com.telvivo.funny.creative.base.MainButton;
import com.telvivo.funny.creative.gallery.GalleryActivity;
import com.telvivo.funny.creative.main.Config;
import com.telvivo.funny.creative.meinterface.ItfButtonSp;

import dev.normerex.baselib.application.SharePref;
import dev.normerex.baselib.base.AndroidBaseGame;
import dev.normerex.baselib.myconfig.ConfigScreen;
import dev.normerex.baselib.myinterface.IHandler;
import dev.normerex.libs.utils.UtilLib;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.FileUtils;
import org.andengine.util.color.Color;

public class MainScreenActivity extends AndroidBaseGame implements ItfButtonSp {

    /**
     * Transparent full-screen parent; the background and every button are attached to it so they
     * share one coordinate space.
     */
    private Rectangle mRectangle;
    private ITextureRegion bg;
    private ITextureRegion btnBegin;
    private ITextureRegion btnGetMore;
    private ITextureRegion btnRateApp;
    private MainButton spriteBegin, spriteGet, spriteRate;


    /**
     * The same list is handed to every loadTextureRegion call in createResources.
     */
    private ArrayList<BitmapTextureAtlas> mListBitmapTextureAtlas;

    boolean isClickButton = false;

    @Override
    public void createScene() {

        isClickButton = false;
        // Binding on action down keeps a touch tied to the button it started on, even if the
        // finger moves off it; front-to-back traversal lets the topmost touch area receive the
        // touch first.
        mainScene.setTouchAreaBindingOnActionDownEnabled(true);
        mainScene.setOnAreaTouchTraversalFrontToBack();
        mRectangle = new Rectangle(0, 0,
                ConfigScreen.SCREENWIDTH,
                ConfigScreen.SCREENHEIGHT,
                getVertexBufferObjectManager());
        mRectangle.setColor(Color.TRANSPARENT);
        mainScene.attachChild(mRectangle);

        // set bg
        Sprite spriteBg = new Sprite(0, 0, bg,
                getVertexBufferObjectManager());
        spriteBg.setWidth(ConfigScreen.SCREENWIDTH);
        spriteBg.setHeight(ConfigScreen.SCREENHEIGHT);
        mRectangle.attachChild(spriteBg);


        // btnBegin
        float W = ConfigScreen.SCREENWIDTH / 4 * 2;
        float H = btnBegin.getHeight() * W / btnBegin.getWidth();
        float X = ConfigScreen.SCREENWIDTH / 2 - W / 2;
        float Y = ConfigScreen.SCREENHEIGHT / 2 - H / 2;
        // Created at the texture's own size, then resized and moved, so the size from the lines
        // above is the one that counts.
        spriteBegin = new MainButton(0, 0, btnBegin.getWidth(), btnBegin.getHeight(), btnBegin, getVertexBufferObjectManager());
        spriteBegin.setWidth(W);
        spriteBegin.setHeight(H);
        spriteBegin.setX(X);
        spriteBegin.setY(Y);
        mRectangle.attachChild(spriteBegin);
        spriteBegin.setmIButtonSprite(this);
        // Without registering the sprite as a touch area, the scene never passes it touches and
        // the button cannot be pressed.
        mainScene.registerTouchArea(spriteBegin);

        // btnGetMore
        W = (float) (1.5 * (ConfigScreen.SCREENWIDTH / 4));
        H = btnGetMore.getHeight() * W / btnGetMore.getWidth();
        Y = spriteBegin.getY() + spriteBegin.getHeight();
        X = ConfigScreen.SCREENWIDTH / 4 * 1 - W / 2;
        spriteGet = new MainButton(0, 0, btnGetMore.getWidth(), btnGetMore.getHeight(), btnGetMore, getVertexBufferObjectManager());
        spriteGet.setWidth(W);
        spriteGet.setHeight(H);
        spriteGet.setX(X);
        spriteGet.setY(Y);
        mRectangle.attachChild(spriteGet);
        spriteGet.setmIButtonSprite(this);
        mainScene.registerTouchArea(spriteGet);


        // btnRate
        W = ConfigScreen.SCREENWIDTH / 4 * 1;
        H = btnRateApp.getHeight() * W / btnRateApp.getWidth();
        Y = spriteGet.getY() + spriteGet.getHeight() - H / 2;
        X = ConfigScreen.SCREENWIDTH - ConfigScreen.SCREENWIDTH / 4 - W / 2;
        spriteRate = new MainButton(0, 0, btnRateApp.getWidth(), btnRateApp.getHeight(), btnRateApp, getVertexBufferObjectManager());
        spriteRate.setWidth(W);
        spriteRate.setHeight(H);
        spriteRate.setX(X);
        spriteRate.setY(Y);
        mRectangle.attachChild(spriteRate);
        spriteRate.setmIButtonSprite(this);
        mainScene.registerTouchArea(spriteRate);
    }

    @Override
    public Sprite onClick(Sprite pButtonSprite) {
        // Compares by identity with the three button fields; any other sprite does nothing. The
        // return value is always null.
        if (pButtonSprite == spriteBegin) {
            startActivity(new Intent(this, GalleryActivity.class));
        } else if (pButtonSprite == spriteGet) {
            UtilLib.actionView(this, "https://play.google.com/store/apps/developer?id=" + Config.DEV_STORE);
        } else if (pButtonSprite == spriteRate) {
            UtilLib.showDetailApp(this, getPackageName());
        }
        return null;
    }

    @Override
    public Sprite onDown(Sprite pButtonSprite) {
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
    public void createResources() {
        mListBitmapTextureAtlas = new ArrayList<BitmapTextureAtlas>();
        // All four textures come from the menu/ asset folder.
        bg = loadTextureRegion("menu/", "bg_menu.png", 720, 1280, mListBitmapTextureAtlas);
        btnBegin = loadTextureRegion("menu/", "btnBegin.png", 350, 310, mListBitmapTextureAtlas);
        btnGetMore = loadTextureRegion("menu/", "btnGetMore.png", 245, 220, mListBitmapTextureAtlas);
        btnRateApp = loadTextureRegion("menu/", "btnRateApp.png", 190, 170, mListBitmapTextureAtlas);
    }

    @Override
    protected void onCreate(Bundle pSavedInstanceState) {
        // Window features must be requested before content is set, and the ad flags are set here
        // too, so all of them come before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setAdmobBaner(false);
        setAdsFull(true);
        super.onCreate(pSavedInstanceState);

        // check game for update
        SharePref sharePref = new SharePref(this);
        // The default of 6 makes the very first launch run the check. After that the counter is
        // reset to 0 and counts up once per launch: launches reading 0, 1, 2, 3 and 4 just
        // increment it, and the one reading 5 runs the check again, i.e. every sixth launch.
        if (sharePref.getInt("CheckUpdate", 6) >= 5) {
            handlerDoWork(new IHandler() {
                @Override
                public void doWork() {
                    UtilLib.checkVersioncodeForUpdate(MainScreenActivity.this);
                }
            });
            // Reset straight away, without waiting for the update check posted above to finish.
            sharePref.set("CheckUpdate", 0);
        } else {
            sharePref.set("CheckUpdate",
                    sharePref.getInt("CheckUpdate", 0) + 1);
        }

        // Same folder and download-file setup as MainActivity, with the same fallback that may
        // rewrite Config paths.
        creatForder();

    }

    private void creatForder() {
        File mFileRoot = new File(Config.ROOT_PATH);
        if (!mFileRoot.isDirectory()) {
            mFileRoot.mkdirs();
        }
        if (!new File(Config.ROOT_PATH).exists()) {
            String rootPath = FileUtils.getAbsolutePathOnExternalStorage(this,
                    "");
            Config.ROOT_PATH = rootPath;
            Config.TMP_PATH = rootPath;
            File mFileRoot2 = new File(rootPath);
            if (!mFileRoot2.isDirectory()) {
                mFileRoot2.mkdirs();
            }
        } else {
            File mFileTMP = new File(Config.TMP_PATH);
            if (!mFileTMP.isDirectory()) {
                mFileTMP.mkdirs();
            }
        }

        File mFileDownload = new File(Config.TMP_PATH
                + Config.TMP_DOWNLOAD_FILE);
        if (!mFileDownload.exists()) {
            try {
                mFileDownload.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public EngineOptions onCreateEngineOptions() {
        setMultiTouch(true);
        mHud = new HUD();
        mHud.setTouchAreaBindingOnActionDownEnabled(true);
        mHud.setOnAreaTouchTraversalFrontToBack();
        Display display = getWindowManager().getDefaultDisplay();
        // The status bar height is subtracted so the scene matches the drawable area, e.g. a 1920
        // display with a 72 pixel bar gives 1848.
        ConfigScreen.SCREENHEIGHT = display.getHeight() - UtilLib.getStatusBarHeight(this);
        ConfigScreen.SCREENWIDTH = display.getWidth();
        // The camera spans the screen in pixels, so scene units equal pixels, which the layout in
        // createScene relies on.
        mCamera = new Camera(0, 0, ConfigScreen.SCREENWIDTH, ConfigScreen.SCREENHEIGHT);
        ConfigScreen.mRatioResolutionPolicy = new RatioResolutionPolicy(ConfigScreen.SCREENWIDTH, ConfigScreen.SCREENHEIGHT);
        ConfigScreen.mScreenOrientation = ScreenOrientation.PORTRAIT_FIXED;


        // false turns off engine fullscreen, in line with the height above that leaves room for
        // the status bar.
        mEngineOptions = new EngineOptions(false,
                ConfigScreen.mScreenOrientation, ConfigScreen.mRatioResolutionPolicy,
                mCamera);
        mEngineOptions.getAudioOptions().setNeedsSound(true);
        mEngineOptions.getAudioOptions().setNeedsMusic(true);
        mEngineOptions.getTouchOptions().setNeedsMultiTouch(isMultiTouch);
        mEngineOptions.getRenderOptions().setDithering(true);


        mEngineOptions.getRenderOptions().setMultiSampling(true);

        return mEngineOptions;
    }


}
