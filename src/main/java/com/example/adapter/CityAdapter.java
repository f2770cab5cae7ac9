/*
 * Shows a list of CityModel rows, one inflated row per city with its name as the text and the
 * image hidden. getView reuses rows: the holder is stored as the row's tag, so findViewById runs
 * only when a row is first inflated.
 */
package com.example.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.all_know.R;
import com.example.enity.CityModel;

import java.util.List;

public class CityAdapter extends BaseAdapter {
	private Context context;
	private List<CityModel> list;
	/**
	 * Kept as a field but reset and refilled on every getView call, so it only refers to the row
	 * currently being bound.
	 */
	private ViewHolder mHolder;

	public CityAdapter(Context context, List<CityModel> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position itself; for example, the third city has id 2.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		mHolder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_my_page, null);
			mHolder = new ViewHolder();
			mHolder.texts = (TextView) convertView.findViewById(R.id.my_page_texts);
			mHolder.head = (ImageView) convertView.findViewById(R.id.my_page_img);
			convertView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}
		// This runs on every bind, not only on inflate, because a recycled row brings back the
		// holder and views it had before.
		mHolder.head.setVisibility(View.GONE);
		mHolder.texts.setText(list.get(position).getCity());
		return convertView;
	}

	private class ViewHolder {
		private ImageView head;
		private TextView texts;
	}
}
