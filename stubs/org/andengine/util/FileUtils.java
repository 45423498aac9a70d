/* Stand-in for AndEngine (GLES2), written for this project: no OpenGL, drawn with android.graphics. */
package org.andengine.util;

import android.content.Context;

public class FileUtils {
	/**
	 * Unlike AndEngine, which joins the storage root, package name and files folder, this stub
	 * asks the Context for its external files directory.
	 */
	public static String getAbsolutePathOnExternalStorage(Context pContext, String pFilePath) {
		return pContext.getExternalFilesDir(null).getAbsolutePath() + "/" + pFilePath;
	}
}
