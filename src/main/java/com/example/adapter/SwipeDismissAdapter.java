/*
 * Wraps another BaseAdapter and forwards counts, items, view types and data-set observers to it.
 * The ListView therefore sees the inner adapter's data and change notifications unchanged. Its one
 * addition is a touch listener on each row returned by the inner getView. That listener reports a
 * horizontal swipe to the OnDismissCallback, passing that row's position.
 */
package com.example.adapter;

import android.database.DataSetObserver;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.example.impl.OnDismissCallback;

/**
 * 包装适配器：行向左或向右滑动（超过行宽三分之一或快速滑动）时回调 onDismiss
 */
public class SwipeDismissAdapter extends BaseAdapter {
	private BaseAdapter mAdapter;
	private OnDismissCallback mCallback;

	public SwipeDismissAdapter(BaseAdapter adapter, OnDismissCallback callback) {
		mAdapter = adapter;
		mCallback = callback;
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
		mAdapter.registerDataSetObserver(observer);
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		mAdapter.unregisterDataSetObserver(observer);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = mAdapter.getView(position, convertView, parent);
		// The parent must be a ListView; any other container makes this cast throw
		// ClassCastException.
		final ListView listView = (ListView) parent;
		view.setOnTouchListener(new View.OnTouchListener() {
			private float downX;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getActionMasked()) {
				case MotionEvent.ACTION_DOWN:
					downX = event.getRawX();
					return !v.isClickable();// 不可点击的行也要收到抬起; 可点击的行照常点击
				case MotionEvent.ACTION_UP:
					// Only horizontal travel counts; vertical movement is ignored.
					float dx = Math.abs(event.getRawX() - downX);
					// Gesture duration in milliseconds, floored at 1 so the speed division below
					// never divides by zero.
					long time = Math.max(1, event.getEventTime() - event.getDownTime());
					ViewConfiguration config = ViewConfiguration.get(v.getContext());
					// Speed in pixels per second: 120 px in 100 ms gives 120 * 1000 / 100 = 1200,
					// which is compared with the device's minimum fling velocity.
					boolean fling = dx > config.getScaledTouchSlop()
							&& dx * 1000 / time > config.getScaledMinimumFlingVelocity();
					// width / 3 is integer division: a 900 px row is dismissed after more than 300
					// px of travel, however slow the swipe.
					if (dx > v.getWidth() / 3 || fling) {
						mCallback.onDismiss(listView, new int[] { position });
						// Consuming the up event keeps a clickable row from also registering a
						// click after a swipe.
						return true;
					}
					break;
				}
				return false;
			}
		});
		return view;
	}
}
