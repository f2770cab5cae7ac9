/*
 * Shows MyMainPgItem entries as earnings rows: title, hit and read counts, end time, and an amount
 * with a 元 suffix. The icon code picks the status image, the label and the time colour. Items come
 * from the ArrayAdapter base class, and child views are cached in a ViewHolder in the view tag. A
 * tap opens the web view screen directly with the tapped item as the "postion" extra; no server
 * request is made.
 */
package com.example.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.all_know.MyWebViewActivity;
import com.example.all_know.R;
import com.example.enity.MyMainPgItem;
import com.example.myview.ArrayAdapter;

public class GoogleCardsAdapter2 extends ArrayAdapter<MyMainPgItem> {
	private Context mContext;
	private LruCache<Integer, Bitmap> mMemoryCache;
	private MyMainPgItem myMainPgItem;
	public GoogleCardsAdapter2(Context context) {
		mContext = context;
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_totaltransfer, parent, false);
			viewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
			viewHolder.tv_readnum = (TextView) convertView.findViewById(R.id.tv_readnum);
			viewHolder.tv_articleHitsNum = (TextView) convertView.findViewById(R.id.tv_articleHitsNum);
			viewHolder.color_choise = (LinearLayout) convertView.findViewById(R.id.color_choise);
			viewHolder.iconset_iv = (ImageView) convertView.findViewById(R.id.iconset_iv);
			viewHolder.tv_money = (TextView) convertView.findViewById(R.id.tv_money);
			viewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			viewHolder.stutas_money = (TextView) convertView.findViewById(R.id.stutas_money);
			viewHolder.total_transfer_item = (LinearLayout) convertView.findViewById(R.id.total_transfer_item);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		if(getItem(position) != null){
			viewHolder.tv_title.setText(getItem(position).getTitle());
			// Appending "" makes a String, so setText takes the text overload even if the getter
			// returns a number; a bare int would be read as a string resource id.
			viewHolder.tv_articleHitsNum.setText(getItem(position).getArticleHitsNum()+"");
			viewHolder.tv_readnum.setText(getItem(position).getReadNum()+"");
			viewHolder.tv_time.setText(getItem(position).getPushTimeEnd());
			viewHolder.tv_money.setText(getItem(position).getMyAmount()+"元");
			// Icons "1" and "2" both show the reading image with the "当前收益" label and differ only
			// in time colour, title_time versus main_red. Any other value, including null, uses
			// the readed image and the "收益" label.
			if("1".equals(getItem(position).getIcon())){
				viewHolder.iconset_iv.setImageResource(R.drawable.reading_iv);
				viewHolder.stutas_money.setText("当前收益");
				viewHolder.tv_time.setTextColor(mContext.getResources().getColor(R.color.title_time));
			}else if("2".equals(getItem(position).getIcon())){
				viewHolder.iconset_iv.setImageResource(R.drawable.reading_iv);
				viewHolder.stutas_money.setText("当前收益");
				viewHolder.tv_time.setTextColor(mContext.getResources().getColor(R.color.main_red));
			}else{
				viewHolder.iconset_iv.setImageResource(R.drawable.readed_iv);
				viewHolder.stutas_money.setText("收益");
				viewHolder.tv_time.setTextColor(mContext.getResources().getColor(R.color.title_time));
			}
			// Replaced on every bind, so a recycled row opens the item at its current position.
			viewHolder.total_transfer_item.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent(mContext, MyWebViewActivity.class);
					intent.putExtra("postion", getItem(position));
					intent.putExtra("isshare", false);
					// Started with plain startActivity, so no result comes back and nothing here
					// marks the item as read.
					mContext.startActivity(intent);
				}
			});
		}

		return convertView;
	}

	private static class ViewHolder {
		private LinearLayout color_choise;
		private TextView tv_title;
		private TextView tv_readnum;
		private LinearLayout ll_money;
		private TextView my_readnum;
		private TextView tv_money;
		private TextView tv_time;
		private TextView tv_articleHitsNum;
		private TextView stutas_money;
		private ImageView iconset_iv;
		private LinearLayout total_transfer_item;
	}
}
