/*
 * Shows MyMainPgItem rows, one per item: the amount with 元 appended, the date, and the content in
 * the status column. Items come from the ArrayAdapter base's list, which is filled through addAll
 * and clear. Rows are reused through a holder kept in the view tag.
 */
package com.example.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.all_know.R;
import com.example.enity.MyMainPgItem;
import com.example.myview.ArrayAdapter;

/**
 * 资金明细：一行一笔提现（金额、日期、状态）
 */
public class GoogleCardsAdapter1 extends ArrayAdapter<MyMainPgItem> {
	private Context mContext;

	public GoogleCardsAdapter1(Context context) {
		mContext = context;
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_transfer, parent, false);
			viewHolder.tv_money = (TextView) convertView.findViewById(R.id.tv_money);
			viewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			viewHolder.stutas_money = (TextView) convertView.findViewById(R.id.stutas_money);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// The amount string is shown as given plus 元; for example, "50" gives "50元", and a null
		// amount gives "null元".
		viewHolder.tv_money.setText(getItem(position).getAmount() + "元");
		viewHolder.tv_time.setText(getItem(position).getDate());
		viewHolder.stutas_money.setText(getItem(position).getContent());
		return convertView;
	}

	private static class ViewHolder {
		private TextView tv_money;
		private TextView tv_time;
		private TextView stutas_money;
	}
}
