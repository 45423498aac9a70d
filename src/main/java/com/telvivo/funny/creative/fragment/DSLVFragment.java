/*
 * Shows the editor's layers as a drag-sortable list and reports each change to a host through
 * IDSLVFragment. onCreateView builds the drag controller from the public flags, and
 * onActivityCreated attaches the adapter, drop listener and row listeners. mListItemLayer is the
 * shared order the adapter draws: drops and deletions edit it, refresh the list, then pass the
 * whole list to onChangeData. idSelect marks the highlighted row and is set by addItem and row
 * clicks. mIDSLVFragment must be set before any drop, click or delete, because those paths call it
 * directly.
 */
package com.telvivo.funny.creative.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.telvivo.funny.creative.R;
import com.telvivo.funny.creative.dialogs.ConfirmDeleteDialog;
import com.telvivo.funny.creative.main.MainEditorActivity;
import com.telvivo.funny.creative.meinterface.ItfDeleteDialog;
import com.telvivo.funny.creative.model.LayerListOb;

import com.mobeta.android.dslv.DragSortController;
import com.mobeta.android.dslv.DragSortListView;
import com.mobeta.android.dslv.DragSortListView.DropListener;
import com.mobeta.android.dslv.DragSortListView.RemoveListener;

import java.util.ArrayList;

public class DSLVFragment extends ListFragment
{
	private Adapter mAdapter;
	private DragSortController mController;
	private DragSortListView mDslv;

	/**
	 * These flags are read only by buildController during onCreateView, so changing them
	 * afterwards leaves the existing controller as it was.
	 */
	public int dragStartMode = DragSortController.ON_DOWN;
	public boolean removeEnabled = false;
	public int removeMode = DragSortController.FLING_REMOVE;
	public boolean sortEnabled = true;
	public boolean dragEnabled = true;
	public IDSLVFragment mIDSLVFragment;
	/**
	 * getView compares each row's id against this value to choose the single highlighted row.
	 */
	private String idSelect;

	public interface IDSLVFragment
	{
		void onItemClick(String id);

		void onDeleteItem(String id);

		void onAddItem();

		void onChangeData(ArrayList<LayerListOb> data);
	}

	/**
	 * The counts go into the argument bundle so they survive fragment recreation, and
	 * onActivityCreated reads them back.
	 */
	public static DSLVFragment newInstance(MainEditorActivity mainEditorActivity, int headers, int footers)
	{
		DSLVFragment f = new DSLVFragment();

		Bundle args = new Bundle();
		args.putInt("headers", headers);
		args.putInt("footers", footers);
		f.setArguments(args);

		return f;
	}

	private DropListener onDrop = new DropListener()
	{
		@Override
		public void drop(int from, int to)
		{
			// For example, from 0 to 2 in [A, B, C]: removing A leaves [B, C], and inserting at 2
			// gives [B, C, A].
			if (from != to)
			{
				LayerListOb item = mListItemLayer.get(from);
				mListItemLayer.remove(item);
				mListItemLayer.add(to, item);
				mAdapter.notifyDataSetChanged();
				mIDSLVFragment.onChangeData(getmListItemLayer());
			}
		}
	};

	private RemoveListener onRemove = new RemoveListener()
	{
		@Override
		public void remove(int which)
		{
		}
	};
	/**
	 * This is the single list the adapter reads by position, and index 0 is the top row.
	 */
	public ArrayList<LayerListOb> mListItemLayer = new ArrayList<LayerListOb>();

	protected int getLayout()
	{
		return R.layout.dslv_fragment_main;
	}

	/**
	 * Puts the new layer on top and selects it, but does not call onChangeData. mAdapter exists
	 * only after onActivityCreated, so this must not run before then.
	 */
	public void addItem(LayerListOb _itemLayerListView)
	{
		idSelect = _itemLayerListView.getId();

		mListItemLayer.add(0, _itemLayerListView);

		mAdapter.notifyDataSetChanged();
	}

	/**
	 * Only the first row with an equal id is removed, and the host hears of the deletion before
	 * the row leaves the list. The break right after remove stops the for-each loop from
	 * continuing over a changed list, which would throw. If no id matches, nothing happens.
	 */
	public void deleteItem(String id)
	{
		for (LayerListOb itemlayerlistview : mListItemLayer)
		{
			if (itemlayerlistview.getId().equals(id))
			{
				mIDSLVFragment.onDeleteItem(id);

				mListItemLayer.remove(itemlayerlistview);
				mAdapter.notifyDataSetChanged();

				mIDSLVFragment.onChangeData(getmListItemLayer());

				break;
			}
		}
	}

	public static void addHeader(Activity c, DragSortListView v)
	{
	}

	public static void addFooter(Activity c, DragSortListView v)
	{
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		mAdapter = new Adapter(getActivity());

		setListAdapter(mAdapter);

		ListView listView = getListView();

		mDslv = (DragSortListView) getListView();
		mDslv.setDropListener(onDrop);
		mDslv.setRemoveListener(onRemove);

		// Without arguments, both counts stay 0.
		int headers = 0;
		int footers = 0;
		Bundle args = getArguments();
		if (args != null)
		{
			headers = args.getInt("headers", 0);
			footers = args.getInt("footers", 0);
		}

		// With headers = 2 and footers = 1, added becomes 1 and the listeners are attached. With
		// headers = 0 and footers = 1, added stays 0 and they are not.
		int added = 0;
		if (headers > 0)
		{
			addHeader(getActivity(), mDslv);
			addFooter(getActivity(), mDslv);
			added++;
		}

		// Item listeners are only attached when the footer count does not exceed the rows added above
		if (added >= footers)
		{
			listView.setOnItemClickListener(new OnItemClickListener()
			{
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id)
				{
					// The click position is used directly as an index into mListItemLayer. The
					// refresh then redraws the highlight on the new row.
					idSelect = mListItemLayer.get(position).getId();
					mIDSLVFragment.onItemClick(idSelect);
					mAdapter.notifyDataSetChanged();
				}
			});
			listView.setOnItemLongClickListener(new OnItemLongClickListener()
			{
				@Override
				public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
				{
					// Returning true consumes the long press, so it neither starts other handling
					// nor counts as a click.
					return true;
				}
			});
		}
	}

	public DragSortController buildController(DragSortListView dslv)
	{
		DragSortController controller = new DragSortController(dslv);
		controller.setDragHandleId(R.id.drag_handle);
		controller.setClickRemoveId(R.id.click_remove);
		controller.setRemoveEnabled(removeEnabled);
		controller.setSortEnabled(sortEnabled);
		controller.setDragInitMode(dragStartMode);
		controller.setRemoveMode(removeMode);
		return controller;
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// The layout's root must itself be a DragSortListView, or the cast below throws.
		View rootView = inflater.inflate(getLayout(), container, false);

		mDslv = (DragSortListView) rootView;

		mController = buildController(mDslv);
		// The same controller draws the floating row and receives touches, which lets a drag begin
		// from the drag_handle view.
		mDslv.setFloatViewManager(mController);
		mDslv.setOnTouchListener(mController);
		mDslv.setDragEnabled(dragEnabled);

		return mDslv;
	}

	public DragSortController getController()
	{
		return mController;
	}

	/**
	 * Each getView call inflates a new row rather than reusing convertView, and every size is
	 * derived from MainEditorActivity.PW.
	 */
	class Adapter extends BaseAdapter
	{
		Context mContext;

		public Adapter(Context context)
		{
			mContext = context;
		}

		@Override
		public int getCount()
		{
			return mListItemLayer.size();
		}

		@Override
		public Object getItem(int position)
		{
			return null;
		}

		@Override
		public long getItemId(int position)
		{
			return 0;
		}

		@SuppressLint("ViewHolder")
		@Override
		public View getView(final int position, View convertView, ViewGroup parent)
		{
			View v = View.inflate(mContext, R.layout.row_layer, null);
			ImageView imageIcon = (ImageView) v.findViewById(R.id.imageIcon);
			imageIcon.getLayoutParams().height = MainEditorActivity.PW;
			imageIcon.getLayoutParams().width = MainEditorActivity.PW;

			ImageView imageSelect = (ImageView) v.findViewById(R.id.imageSelect);

			float ratioSelect = 100.0f;
			float size = 40.0f;
			// The result is 40% of PW: with PW = 200, this gives 200 / 100 * 40 = 80 pixels.
			float select = MainEditorActivity.PW / ratioSelect * size;
			imageSelect.getLayoutParams().height = (int) select;
			imageSelect.getLayoutParams().width = (int) select;

			ImageView imageVien = (ImageView) v.findViewById(R.id.imageVien);

			imageVien.getLayoutParams().height = MainEditorActivity.PW;
			imageVien.getLayoutParams().width = MainEditorActivity.PW;

			imageIcon.setImageBitmap(mListItemLayer.get(position).getmBitmap());

			ImageView drag_handle = (ImageView) v.findViewById(R.id.drag_handle);

			int handleW = MainEditorActivity.PW / 4;
			// The handle is a quarter of PW wide and 102/50 of that tall: with PW = 200, that is
			// 50 wide and 102 tall.
			int handleH = 102 * handleW / 50;

			String _id = mListItemLayer.get(position).getId();

			// Only the selected row shows the marker and the selected handle icon, while other
			// rows keep the icon from the layout.
			if (idSelect == _id)
			{
				imageSelect.setVisibility(View.VISIBLE);
				drag_handle.setImageResource(R.drawable.icon_move_layer_select);
			} else
			{
				imageSelect.setVisibility(View.GONE);
			}

			ImageView click_remove = (ImageView) v.findViewById(R.id.click_remove);

			float ratioRemove = 100.0f;
			float size1 = 40.0f;
			float remove = MainEditorActivity.PW / ratioRemove * size1;

			click_remove.getLayoutParams().height = (int) remove;
			click_remove.getLayoutParams().width = (int) remove;

			click_remove.setOnClickListener(new OnClickListener()
			{

				@Override
				public void onClick(View v)
				{
					// Deletion waits for confirmation, and OnYesClick looks up the row by the
					// position captured when this row view was built.
					ConfirmDeleteDialog dialog = new ConfirmDeleteDialog(getActivity(), new ItfDeleteDialog()
					{

						@Override
						public void OnYesClick()
						{
							deleteItem(mListItemLayer.get(position).getId());
						}

						@Override
						public void OnNoClick()
						{
						}
					});
					dialog.show();
				}
			});

			drag_handle.getLayoutParams().height = handleH;
			drag_handle.getLayoutParams().width = handleW;
			return v;
		}
	}

	/**
	 * Returns the field itself, so onChangeData and callers receive the same list the adapter
	 * draws.
	 */
	public ArrayList<LayerListOb> getmListItemLayer()
	{
		return mListItemLayer;
	}

	/**
	 * Swapping the list does not refresh the adapter; the new rows appear after the next
	 * notifyDataSetChanged.
	 */
	public void setmListItemLayer(ArrayList<LayerListOb> mListItemLayer)
	{
		this.mListItemLayer = mListItemLayer;
	}

	public IDSLVFragment getmIDSLVFragment()
	{
		return mIDSLVFragment;
	}

	/**
	 * Set this before the user can drop, click or delete rows.
	 */
	public void setmIDSLVFragment(IDSLVFragment mIDSLVFragment)
	{
		this.mIDSLVFragment = mIDSLVFragment;
	}

}
