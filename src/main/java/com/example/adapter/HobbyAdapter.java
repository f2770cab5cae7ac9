/*
 * Lists HobbyDtl entries as multi-select rows. Tapping a row flips its check flag in the shared
 * list, and notifyDataSetChanged redraws it with the blue or gray choice image. Selection state
 * lives only in the list items, so whoever owns the list reads the choices back from it. Rows
 * reuse views through a ViewHolder kept in the tag.
 */
package com.example.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.all_know.R;
import com.example.enity.HobbyDtl;

import java.util.List;

public class HobbyAdapter extends BaseAdapter {
	private Context context;
	private List<HobbyDtl> list;
	private ViewHolder mHolder;

	public HobbyAdapter(Context context,List<HobbyDtl> list) {
		this.context = context;
		this.list=list;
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
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup viewGroup) {
		mHolder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_check_hobby, null);
			mHolder = new ViewHolder();
			mHolder.hobby_ll = (LinearLayout) convertView.findViewById(R.id.hobby_ll);
			mHolder.hobby_text = (TextView) convertView.findViewById(R.id.hobby_text);
			mHolder.check_iv = (ImageView) convertView.findViewById(R.id.check_iv);
			convertView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}
		// Reset on every bind, so a recycled row toggles the item at its current position rather
		// than the one it was first created for.
		mHolder.hobby_ll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(list.get(position).ischeck()){
					list.get(position).setIscheck(false);
					notifyDataSetChanged();
				}else{
					list.get(position).setIscheck(true);
					notifyDataSetChanged();
				}
			}
		});
		// Set in both branches because a reused row would otherwise keep the previous item's
		// image.
		if(list.get(position).ischeck()){
			mHolder.check_iv.setBackgroundResource(R.drawable.choice_blue);
		}else{
			mHolder.check_iv.setBackgroundResource(R.drawable.choice_gray);
		}
		mHolder.hobby_text.setText(list.get(position).getHobbyname());
		return convertView;
	}

	private class ViewHolder {
		private TextView hobby_text;
		private ImageView check_iv;
		private LinearLayout hobby_ll;
	}
}
