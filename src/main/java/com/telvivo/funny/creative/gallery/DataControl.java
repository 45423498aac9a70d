/*
 * Reads the device's external image store and groups the images into one folder model per bucket,
 * each holding its own photos. loadAlbum walks every image row once. The first row of a bucket
 * creates the folder, takes its name and that image's id as the cover, and calls
 * loadImageFromAlbum to fetch the bucket's paths and dates. Later rows of that bucket only raise
 * its count.
 */
package com.telvivo.funny.creative.gallery;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;

public class DataControl {
	private Context mContext;

	public DataControl(Context context) {
		this.mContext = context;
	}
	
	public ArrayList<PhotoFolderModel> loadAlbum() {
		ArrayList<PhotoFolderModel> mListFolderModels = new ArrayList<PhotoFolderModel>();
		String[] projection = { MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.BUCKET_ID, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME };
		// A null selection and sort order ask for every image; a null cursor yields an empty list.
		Cursor imagecursor = mContext.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, null);
		if (imagecursor != null) {
			// Parallel to mListFolderModels, so indexOf finds the folder to count: buckets 7, 9, 7
			// give ids [7, 9] and folder 0 a count of 2.
			ArrayList<Integer> ids = new ArrayList<Integer>();
			while (imagecursor.moveToNext()) {
				PhotoFolderModel mAlbum = new PhotoFolderModel();
				int columnIndex = imagecursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_ID);
				mAlbum.id = imagecursor.getInt(columnIndex);
				if (!ids.contains(mAlbum.id)) {
					columnIndex = imagecursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME);
					mAlbum.name = imagecursor.getString(columnIndex);
					columnIndex = imagecursor.getColumnIndex(MediaStore.Images.ImageColumns._ID);
					mAlbum.coverid = imagecursor.getInt(columnIndex);
					mAlbum.count = 1;
					mListFolderModels.add(mAlbum);
					// One extra query runs per new bucket, so N buckets cost N+1 queries.
					mAlbum.imageList = loadImageFromAlbum(mAlbum.id);
					ids.add(mAlbum.id);
				} else {
					mListFolderModels.get(ids.indexOf(mAlbum.id)).count++;
				}
			}
			imagecursor.close();
		}
		return mListFolderModels;
	}

	public ArrayList<PhotoItemModel> loadImageFromAlbum(int AlbumId) {
		ArrayList<PhotoItemModel> mLiArrayList = new ArrayList<PhotoItemModel>();
		String[] projection = { MediaStore.Images.Media.DATE_TAKEN, MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID };
		String selection = MediaStore.Images.Media.BUCKET_ID + "=" + AlbumId;
		// Rows come back in ascending _ID order; an empty bucket gives an empty list.
		Cursor imagecursor = MediaStore.Images.Media.query(mContext.getContentResolver(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, MediaStore.Images.Media._ID);
		int image_column_index = imagecursor.getColumnIndex(MediaStore.Images.Media._ID);
		int count = imagecursor.getCount();
		PhotoItemModel mPhotoItemModel;
		mLiArrayList.clear();

		for (int i = 0; i < count; i++) {
			imagecursor.moveToPosition(i);
			int id = imagecursor.getInt(image_column_index);
			int data_column_index = imagecursor.getColumnIndex(MediaStore.Images.Media.DATA);
			int date_column_index = imagecursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN);
			mPhotoItemModel = new PhotoItemModel();
			mPhotoItemModel.id = id;
			mPhotoItemModel.photoAbsolutePath = imagecursor.getString(data_column_index);
			mPhotoItemModel.photoDate = imagecursor.getLong(date_column_index);
			mLiArrayList.add(mPhotoItemModel);
		}
		imagecursor.close();
		return mLiArrayList;
	}

}
