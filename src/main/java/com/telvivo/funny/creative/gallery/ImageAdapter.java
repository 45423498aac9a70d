/*
 * Shows each PhotoItemModel's file as a square, centre-cropped thumbnail in a grid, building an
 * ImageView only when the grid has none to recycle.
 */
package com.telvivo.funny.creative.gallery;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import dev.normerex.baselib.myconfig.ConfigScreen;

import java.util.ArrayList;

/**
 * The photo grid of a folder: a square thumbnail of each photo, loaded by ImageLoader.
 */
public class ImageAdapter extends BaseListAdapter<PhotoItemModel> {

	public ImageAdapter(Activity context, ArrayList<PhotoItemModel> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view already has its scale type and size, so only its image is set again
		// below.
		ImageView imageView = (ImageView) convertView;
		if (imageView == null) {
			imageView = new ImageView(mContext);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// A third of the photo column, which takes two thirds of the screen.
			int size = ConfigScreen.SCREENWIDTH * 2 / 3 / 3;
			imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
		}
		// ImageLoader loads the file into the view asynchronously, replacing whatever a recycled
		// view showed before.
		ImageLoader.getInstance().displayImage("file:///" + mList.get(position).photoAbsolutePath, imageView);
		return imageView;
	}
}
