/*
 * Static helpers for AndEngine code: a scale factor picked from screen density, shrinking a
 * texture region by one in width and height, an inclusive random integer, and child sorting that
 * tolerates failure.
 */
package dev.normerex.baselib.utils;

import android.content.Context;

import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.region.ITextureRegion;

public class GameUtil {
	// Scale factor chosen from the screen density
public static float getRatio(Context context) {
		// Densities below 1.5 keep this default. The checks run from highest down, so a density of
		// 2.625 fails the 3.0 test and gets 1.0.
		float ratio = 0.421875f;
		float density = context.getResources().getDisplayMetrics().density;
		if (density >= 3.0) {
			ratio = 1.6875f;
		} else if (density >= 2.0) {
			ratio = 1.0f;
		} else if (density >= 1.5) {
			ratio = 0.75f;
		}
		return ratio;
	}
	
	public static void clearITextureRegion(ITextureRegion mITextureRegion) {

		mITextureRegion.setTextureWidth(mITextureRegion.getWidth()
				- 1);
		mITextureRegion.setTextureHeight(mITextureRegion
				.getHeight() - 1);
	}
	
	public static int getRandomIndex(int min, int max) {
	    // Inclusive at both ends. For min 2 and max 5, Math.random() in [0,1) is multiplied by 4
	    // and truncated to 0..3, and adding min gives 2..5. When min equals max, the result is
	    // min.
	    return (int)(Math.random() * (max - min + 1)) + min;
	}
	
	public static void sortChildren(Scene mScene) {
		// Any exception from sortChildren is discarded, so the caller carries on even if sorting
		// fails.
		try {
			mScene.sortChildren();
		} catch (Exception e) {
		}
	}
}
