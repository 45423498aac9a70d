/*
 * Shows a two-pane photo picker: image folders in a list on the left and a grid fragment of the
 * chosen folder's photos on the right. onCreate loads the folders through DataControl, sorts them
 * by name, hands them to show and empties the application's shared photo list. show opens the
 * first folder and swaps in a new FragmentFGallery when a different row is tapped. A photo tap in
 * that fragment calls setListApplication, which updates the shared list and then opens
 * MainEditorActivity.
 */
package com.telvivo.funny.creative.gallery;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.telvivo.funny.creative.R;
import com.telvivo.funny.creative.app.AnalyticsApplication;
import com.telvivo.funny.creative.main.CacheActivity;
import com.telvivo.funny.creative.main.MainEditorActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import dev.normerex.baselib.myconfig.ConfigScreen;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class GalleryActivity extends CacheActivity implements View.OnClickListener {
	/**
	 * Action codes for setListApplication; FragmentFGallery passes KEY_ADD for every tap.
	 */
	public static int KEY_ADD = 0;
	private ArrayList<PhotoFolderModel> mListFolderModels = new ArrayList<>();
	private ListView lstForder;
	private ListForderAdapter mAdapter;
	private FragmentFGallery mFragmentFGallery;
	/**
	 * Starts at 0, the folder show opens first, so tapping row 0 at start rebuilds nothing.
	 */
	private int currentPosition;
	private TextView tvPhotoName;
	private LinearLayout llForder, llPhoto;
	public AnalyticsApplication mAnalyticsApplication;
	public int KEY_REMOVE = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before the pane and thumbnail sizes below are computed from
		// ConfigScreen.SCREENWIDTH.
		ConfigScreen.ini(this);
		setContentView(R.layout.galery_activity);
		mAnalyticsApplication = (AnalyticsApplication) getApplicationContext();
		lstForder = (ListView) findViewById(R.id.lstForder);
		tvPhotoName = (TextView) findViewById(R.id.tvPhotoName);
		llForder = (LinearLayout) findViewById(R.id.llForder);
		llPhoto = (LinearLayout) findViewById(R.id.llPhoto);
		// The folders take a third of the width and the photos two thirds: 360 and 720 of 1080.
		llForder.getLayoutParams().width = ConfigScreen.SCREENWIDTH * 1 / 3;
		llPhoto.getLayoutParams().width = ConfigScreen.SCREENWIDTH * 2 / 3;
		
		DataControl mControl = new DataControl(this);
		mListFolderModels = mControl.loadAlbum();
		Collections.sort(mListFolderModels, new CustomName());
		show(mListFolderModels);
		// Runs on every creation, so photos picked on an earlier visit are not carried into this
		// one.
		mAnalyticsApplication.getmListPhoto().clear();
	}

	/**
	 * A key matching neither code leaves the list unchanged, yet the editor still opens; each call
	 * starts the editor once.
	 */
	public void setListApplication(PhotoItemModel mPhotoItemModel, int key) {
		if (key == KEY_ADD) {
			mAnalyticsApplication.getmListPhoto().add(mPhotoItemModel);
		} else if (key == KEY_REMOVE) {
			mAnalyticsApplication.getmListPhoto().remove(mPhotoItemModel);
		}
		nextMainGame();
	}

	public class CustomName implements Comparator<PhotoFolderModel> {
		@Override
		public int compare(PhotoFolderModel o1, PhotoFolderModel o2) {
			// String.valueOf turns a null name into "null", so sorting does not throw; the
			// comparison is case-sensitive, so "Zoo" sorts before "apps".
			return String.valueOf(o1.name).compareTo(String.valueOf(o2.name));
		}
	}

	protected void show(ArrayList<PhotoFolderModel> mListFolderModels) {
		// With no folders no adapter or fragment is set and both panes stay empty.
		if (mListFolderModels != null && mListFolderModels.size() > 0) {
			mAdapter = new ListForderAdapter(this, mListFolderModels);
			// A cache color hint of 0 is transparent, so the list background shows through while
			// scrolling.
			lstForder.setCacheColorHint(0);
			lstForder.setAdapter(mAdapter);
			tvPhotoName.setText(((PhotoFolderModel) mAdapter.getItem(0)).name);
			mFragmentFGallery = new FragmentFGallery(this, ((PhotoFolderModel) mAdapter.getItem(0)).imageList);
			getSupportFragmentManager().beginTransaction().replace(R.id.container, mFragmentFGallery).commit();
			lstForder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
					// Tapping the folder already open keeps its fragment instead of building a new
					// one.
					if (pos != currentPosition) {
						currentPosition = pos;
						mFragmentFGallery = new FragmentFGallery(GalleryActivity.this, ((PhotoFolderModel) mAdapter.getItem(currentPosition)).imageList);
						getSupportFragmentManager().beginTransaction().replace(R.id.container, mFragmentFGallery).commit();
						tvPhotoName.setText(((PhotoFolderModel) mAdapter.getItem(currentPosition)).name);
					}
				}

			});

		}
	}

	private class ViewHolderForder {
		ImageView image, imfTmp;
		TextView name;
	}

	/**
	 * Builds each folder row with a square cover thumbnail and the folder name, loaded through the
	 * shared ImageLoader singleton.
	 */
	private class ListForderAdapter extends BaseListAdapter<PhotoFolderModel> {
		private DisplayImageOptions defaultOptions = null;
		private ImageLoader imageLoader = ImageLoader.getInstance();
		private ArrayList<PhotoFolderModel> mListFolderModels = new ArrayList<>();
		private LayoutInflater inflater = null;

		public ListForderAdapter(Activity context, ArrayList<PhotoFolderModel> mFolderModels) {
			super(context, mFolderModels);
			this.mListFolderModels = mFolderModels;
			inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			defaultOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.no_image).showImageOnFail(R.drawable.no_image).cacheInMemory(true).cacheOnDisk(true)
					.considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
			ImageLoaderConfiguration imageloaderconfiguration = new ImageLoaderConfiguration.Builder(context).defaultDisplayImageOptions(defaultOptions).build();
			// Initializes the process-wide singleton with the options above: no_image for empty or
			// failed URIs, memory and disk caching, EXIF rotation and RGB_565 bitmaps.
			imageLoader.init(imageloaderconfiguration);
		}

		@SuppressLint("InflateParams")
		@Override
		public View getView(final int position, View convertView, final ViewGroup parent) {
			View view = null;
			if (view == null) {
				// A new row and holder are built on every call.
				final ViewHolderForder mViewHolder = new ViewHolderForder();
				view = inflater.inflate(R.layout.item_forder, null);
				mViewHolder.image = (ImageView) view.findViewById(R.id.img_viewfd);
				mViewHolder.imfTmp = (ImageView) view.findViewById(R.id.imfTmp);
				mViewHolder.name = (TextView) view.findViewById(R.id.txt_info);
				// Thumbnails are square at a third of the screen width, 360 by 360 on a 1080-wide
				// screen.
				mViewHolder.image.getLayoutParams().height = ConfigScreen.SCREENWIDTH / 3;
				mViewHolder.image.getLayoutParams().width = ConfigScreen.SCREENWIDTH / 3;
				mViewHolder.imfTmp.getLayoutParams().height = ConfigScreen.SCREENWIDTH / 3;
				mViewHolder.imfTmp.getLayoutParams().width = ConfigScreen.SCREENWIDTH / 3;
				PhotoFolderModel model = mListFolderModels.get(position);
				mViewHolder.name.setText(model.name);
				ImageLoadingListener imageloadinglistener = new ImageLoadingListener() {
					public void onLoadingCancelled(String imageUri, View view) {

					}

					// Crop the loaded image to a centered square
					public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
						Bitmap bitmap1;
						// For a 400 by 300 bitmap the left offset is (400 - 300) / 2 = 50, giving
						// a 300 by 300 middle section; a 300 by 400 bitmap is cut 50 from the top
						// instead.
						if (bitmap.getWidth() > bitmap.getHeight()) {
							bitmap1 = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - bitmap.getHeight()) / 2, 0, bitmap.getHeight(), bitmap.getHeight());
						} else {
							bitmap1 = Bitmap.createBitmap(bitmap, 0, (bitmap.getHeight() - bitmap.getWidth()) / 2, bitmap.getWidth(), bitmap.getWidth());
						}
						mViewHolder.image.setImageBitmap(bitmap1);
					}

					public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
					}

					public void onLoadingStarted(String imageUri, View view) {
					}
				};

				if (model.imageList != null && model.imageList.size() > 0) {
					// Uses the last entry of imageList. In DataControl order that has the highest
					// _ID, but FragmentFGallery sorts the same list in place, newest first, so
					// once a folder has been opened its oldest photo becomes the cover.
					String linkImage = "file:///" + model.imageList.get(model.imageList.size() - 1).photoAbsolutePath;
					imageLoader.displayImage(linkImage, mViewHolder.image, imageloadinglistener);
				} else {
					mViewHolder.image.setImageResource(R.drawable.no_image);
				}
				view.setTag(mViewHolder);
			}
			return view;
		}
	}

	public void nextMainGame() {
		Intent mIntent = new Intent(this, MainEditorActivity.class);
		// The gallery stays on the back stack beneath the editor.
		startActivity(mIntent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}
}
