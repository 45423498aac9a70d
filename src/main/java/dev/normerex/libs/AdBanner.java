/*
 * Holds an Activity and an ImageView in package-visible fields for a banner.
 */
package dev.normerex.libs;

import android.app.Activity;
import android.widget.ImageView;

public class AdBanner {
	Activity mActivity;
	ImageView mImageView;

	public AdBanner(Activity mActivity, ImageView mImageView) {

	}

}
