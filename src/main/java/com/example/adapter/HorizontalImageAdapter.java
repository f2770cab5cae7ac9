/*
 * Binds MyMainPgItem messages into item_horizontal rows, putting content, sender and date into
 * three text views. Rows are inflated once and then reused through a ViewHolder in the view tag.
 * Count and items come straight from the list reference passed to the constructor, so the caller's
 * changes show after a refresh.
 */
package com.example.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.all_know.R;
import com.example.enity.MyMainPgItem;

import java.util.List;

public class HorizontalImageAdapter extends BaseAdapter {
	private List<MyMainPgItem> list;
	private ViewHolder mHolder;
	private Context context;

	public HorizontalImageAdapter(Context context, List<MyMainPgItem> names) {
		this.list = names;
		this.context = context;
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
	public View getView(final int position, View view, ViewGroup viewGroup) {
		mHolder = null;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.item_horizontal, null);
			mHolder = new ViewHolder();
			mHolder.mes_context = (TextView)view.findViewById(R.id.mes_context);
			mHolder.mes_title = (TextView)view.findViewById(R.id.mes_title);
			mHolder.mes_time = (TextView)view.findViewById(R.id.mes_time);
			view.setTag(mHolder);
		} else {
			mHolder = (ViewHolder)view.getTag();
		}
		mHolder.mes_context.setText(list.get(position).getContent());
		// The title slot shows the sender from getFromMember, not the item's title.
		mHolder.mes_title.setText(list.get(position).getFromMember());
		mHolder.mes_time.setText(list.get(position).getDate());
		return view;
	}

	private class ViewHolder {
		private TextView mes_context,mes_title,mes_time;
	}
}
