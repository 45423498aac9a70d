/*
 * Keeps the activity and the very list it is given, not a copy, so later changes to that list show
 * in getCount and getItem; subclasses supply only getView.
 */
package com.telvivo.funny.creative.gallery;

import android.app.Activity;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * Adapter over a list; subclasses build the rows.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
	protected Activity mContext;
	protected ArrayList<T> mList;

	public BaseListAdapter(Activity context, ArrayList<T> list) {
		mContext = context;
		mList = list;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are positions, so they change when the list is reordered.
		return position;
	}
}
