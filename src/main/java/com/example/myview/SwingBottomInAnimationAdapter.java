/*
 * Wraps another BaseAdapter and passes counts, items, ids, view types and observers straight
 * through. It adds a slide-up animation the first time each position's view is requested.
 * setListView must be called before any row is drawn, because getView reads the list's height.
 */
package com.example.myview;

import android.database.DataSetObserver;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.ListView;

/**
 * 包装适配器：每一行第一次显示时从下往上滑入
 */
public class SwingBottomInAnimationAdapter extends BaseAdapter {
	private BaseAdapter mAdapter;
	private ListView mListView;
	/**
	 * Positions are only ever added here, so after a data change a row at an already-seen position
	 * does not animate again.
	 */
	private SparseBooleanArray mAnimated = new SparseBooleanArray();

	public SwingBottomInAnimationAdapter(BaseAdapter adapter) {
		mAdapter = adapter;
	}

	public void setListView(ListView listView) {
		mListView = listView;
	}

	@Override
	public int getCount() {
		return mAdapter.getCount();
	}

	@Override
	public Object getItem(int position) {
		return mAdapter.getItem(position);
	}

	@Override
	public long getItemId(int position) {
		return mAdapter.getItemId(position);
	}

	@Override
	public int getViewTypeCount() {
		return mAdapter.getViewTypeCount();
	}

	@Override
	public int getItemViewType(int position) {
		return mAdapter.getItemViewType(position);
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		// Observers register on the wrapped adapter, so its notifyDataSetChanged reaches the list
		// directly.
		mAdapter.registerDataSetObserver(observer);
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		mAdapter.unregisterDataSetObserver(observer);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = mAdapter.getView(position, convertView, parent);
		if (!mAnimated.get(position)) {
			mAnimated.put(position, true);
			// A row starts half the list's height below its slot and moves up to its slot; for
			// example, in a 1001 px list it starts 500 px lower, because integer division drops
			// the remainder.
			TranslateAnimation animation = new TranslateAnimation(0, 0, mListView.getHeight() / 2, 0);
			animation.setDuration(300);
			view.startAnimation(animation);
		}
		return view;
	}
}
