/*
 * Abstract AndEngine Rectangle base for editor panels. It stores the activity, scene and vertex
 * buffer manager, starts an empty list of texture atlases, and requires subclasses to implement
 * loadResource.
 */
package com.telvivo.funny.creative.rec;

import com.telvivo.funny.creative.main.MainEditorActivity;

import java.util.ArrayList;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class BaseRec extends Rectangle {
	public MainEditorActivity mMainGame;
	public Scene mScene;
	public VertexBufferObjectManager mVertexBufferObjectManager;
	/**
	 * Each instance gets its own new list; this class never adds to it or unloads its entries.
	 */
	public ArrayList<BitmapTextureAtlas> mListBitmapTextureAtlas;

	public BaseRec(MainEditorActivity mMainGame, Scene mScene, float pX,
			float pY, float pWidth, float pHeight,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
		this.mMainGame = mMainGame;
		this.mScene = mScene;
		this.mVertexBufferObjectManager = pVertexBufferObjectManager;
		mListBitmapTextureAtlas = new ArrayList<BitmapTextureAtlas>();
	}

	public abstract void loadResource();
}
