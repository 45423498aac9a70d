/*
 * A BaseRec subclass whose constructor only forwards its scene, position and size to BaseRec, and
 * whose loadResource is empty, so it adds no resources.
 */
package com.telvivo.funny.creative.rec;

import com.telvivo.funny.creative.main.MainEditorActivity;

import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class OverRec extends BaseRec {

    public OverRec(MainEditorActivity maingame, Scene scene, float x, float y,
                   float w, float h,
                   VertexBufferObjectManager vertexBufferObjectManager) {
        super(maingame, scene, x, y, w, h, vertexBufferObjectManager);
    }


    @Override
    public void loadResource() {

    }

}
