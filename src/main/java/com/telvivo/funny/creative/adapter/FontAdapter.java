/*
 * Lists every file in the assets "fonts" folder as a row whose txt_name view is drawn in that
 * font, and tapping a row applies the same font to the EditText passed in. Rows are inflated
 * lazily and cached by position in listView, so each typeface is loaded from assets at most once
 * per adapter. getCount depends on the folder listing the constructor makes.
 */
package com.telvivo.funny.creative.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.telvivo.funny.creative.R;

import java.io.IOException;
import java.util.ArrayList;

public class FontAdapter extends BaseAdapter{

	private String[] mList;
	private Context mContext;
	private EditText mEditText;
	/**
	 * Cache indexed by adapter position; slots stay null until that position is first shown.
	 */
	private ArrayList<View> listView = new ArrayList<View>();
	public FontAdapter(Context context,EditText edittext){
		mContext = context;
		mEditText = edittext;
		try {
			mList =  context.getAssets().list("fonts");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public int getCount() {
		
		return mList.length;
	}

	@Override
	public Object getItem(int position) {
		
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent){
		View convertView = null;
		// Rows are built once per position and kept in listView at that position. The recycled
		// view passed in as v is never used.
		if(position < listView.size()){
			convertView = listView.get(position);
		}
		if(convertView==null){
			convertView = View.inflate(mContext, R.layout.row_typeface, null);
			// Final so the click listener can capture it; the asset path is "fonts/" plus the
			// listed file name, e.g. "fonts/a.ttf".
			final Typeface mTypeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/" + mList[position]);
			((TextView)convertView.findViewById(R.id.txt_name)).setTypeface(mTypeface);
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mEditText.setTypeface(mTypeface);
				}
			});
			// Pads with nulls so set() is in range: with size 2 and position 4 the loop adds three
			// nulls (indices 2, 3, 4) before index 4 is set.
			while (listView.size() <= position) {
				listView.add(null);
			}
			listView.set(position, convertView);
		}
		return convertView;
	}
}
