/*
 * Base adapter that keeps its items in a private list. addAll and clear change that list and then
 * call notifyDataSetChanged so attached lists redraw. Subclasses supply only getView.
 */
package com.example.myview;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类，保存自己的数据副本
 */
public abstract class ArrayAdapter<T> extends BaseAdapter {
	private List<T> mItems = new ArrayList<T>();

	public ArrayAdapter() {
	}

	@Override
	public int getCount() {
		return mItems.size();
	}

	@Override
	public T getItem(int position) {
		return mItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void addAll(List<T> items) {
		mItems.addAll(items);
		notifyDataSetChanged();
	}

	public void clear() {
		mItems.clear();
		notifyDataSetChanged();
	}
}
