package com.telvivo.funny.creative.gallery;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.telvivo.funny.creative.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class FragmentFGallery extends Fragment implements View.OnClickListener {
	private GridView gridView;
	private ImageAdapter mAdapter;
	private GalleryActivity mGalleryActivity;
	private ArrayList<PhotoItemModel> mList;

	/**
	 * The fragment manager uses this one when it restores the gallery. GalleryActivity then puts a
	 * new fragment with the folder's photos in its place.
	 */
	public FragmentFGallery() {
		this.mList = new ArrayList<PhotoItemModel>();
	}

	public FragmentFGallery(GalleryActivity mGalleryActivity, ArrayList<PhotoItemModel> mList) {
		this.mGalleryActivity = mGalleryActivity;
		this.mList = mList;
		// Sorts the caller's list in place. The folder's imageList keeps this order afterwards,
		// and adapter positions match mList.
		Collections.sort(mList, new CustomTime());
		mAdapter = new ImageAdapter(mGalleryActivity, mList);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = View.inflate(getActivity(), R.layout.fragment_image, null);
		gridView = (GridView) view.findViewById(R.id.gridView);
		gridView.setAdapter(mAdapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				// The position indexes mList directly because the adapter holds the same list.
				mGalleryActivity.setListApplication(mList.get(position), GalleryActivity.KEY_ADD);
			}

		});
		return view;
	}

	@Override
	public void onClick(View v) {
	}

	/**
	 * Compares the dates with o2 first, which reverses the order, so the newest photo comes first.
	 * For example, 1700 sorts before 1600.
	 */
	public class CustomTime implements Comparator<PhotoItemModel> {
		@Override
		public int compare(PhotoItemModel o1, PhotoItemModel o2) {
			return Long.valueOf(o2.getPhotoDate()).compareTo(Long.valueOf(o1.getPhotoDate()));
		}
	}
}
