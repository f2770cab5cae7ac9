/*
 * Renders MyMainPgItem cards with title, source and push time, a picture and an optional share
 * badge. A card tap sends a server request, and its reply opens the web view screen. Items come
 * from the ArrayAdapter base class through getItem, and each row caches its child views in a
 * ViewHolder in the view tag. A successful reply marks the tapped item checked and refreshes the
 * list, which greys its title on the next bind. The context must be a MainActivity, because the
 * reply handler casts it to start the activity for a result.
 */
package com.example.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.all_know.MainActivity;
import com.example.all_know.MyWebViewActivity;
import com.example.all_know.R;
import com.example.enity.MyMainPgItem;
import com.example.impl.httpListener;
import com.example.myview.ArrayAdapter;
import com.example.tools.MyCookieStore;
import com.example.tools.uurl;
import com.vallelia.IdoHttpUtil.HttpSender;
import com.vallelia.util.ImageLoaderUtil;
import com.vallelia.util.gsonUtil;

import java.util.HashMap;
import java.util.Map;

public class GoogleCardsAdapter extends ArrayAdapter<MyMainPgItem> {
	private Context mContext;
	private LruCache<Integer, Bitmap> mMemoryCache;
	private MyMainPgItem myMainPgItem;
	public GoogleCardsAdapter(Context context) {
		mContext = context;
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_hot_advertorial, parent, false);
			viewHolder = new ViewHolder();
			viewHolder.textView = (TextView) convertView
					.findViewById(R.id.activity_googlecards_card_textview);
			viewHolder.tv_amount = (TextView) convertView.findViewById(R.id.tv_amount);
			viewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			viewHolder.kanqiwo = (TextView) convertView.findViewById(R.id.kanqiwo);
			viewHolder.imageView = (ImageView) convertView
					.findViewById(R.id.activity_googlecards_card_imageview);
			viewHolder.item_for_onclick = (LinearLayout) convertView
					.findViewById(R.id.item_for_onclick);
			viewHolder.Grab_btn = (TextView) convertView
					.findViewById(R.id.Grab_btn);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// Null items are returned without rebinding, so a recycled view keeps its previous content
		// and click listener.
		if(getItem(position) != null){
			viewHolder.textView.setText(getItem(position).getTitle());
			viewHolder.tv_time.setText(getItem(position).getOrigin()+"   "+getItem(position).getPushTime());
			// Checked items get a grey title and others black; both branches are needed because
			// recycled rows keep their last colour.
			if(getItem(position).ischecked()){
				viewHolder.textView.setTextColor(Color.rgb(125, 125, 125));
			}else{
				viewHolder.textView.setTextColor(Color.BLACK);
			}
			// Only an empty string falls back to the bundled textimg drawable; a null pic is not
			// treated as empty and goes to the image loader.
			if(!"".equals(getItem(position).getPic())){
				ImageLoaderUtil.getInstance().setImage(getItem(position).getPic(), viewHolder.imageView);
			}else {
				viewHolder.imageView.setImageResource(R.drawable.textimg);
			}
			// Only an isToShare of "0" shows the badge; "-1" and any other value, including null,
			// hide it.
			if ("0".equals(getItem(position).getIsToShare())) {
				viewHolder.Grab_btn.setVisibility(View.VISIBLE);
				viewHolder.Grab_btn.setBackgroundResource(R.drawable.zhengzaizhidao);
			} else if ("-1".equals(getItem(position).getIsToShare())) {
				viewHolder.Grab_btn.setVisibility(View.GONE);
			}else{
				viewHolder.Grab_btn.setVisibility(View.GONE);
			}

			// Set on every bind, replacing the listener a recycled row carried, and captures this
			// bind's position.
			viewHolder.item_for_onclick.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Map<String,Object> set =new HashMap<String, Object>();
					// The request sends only the item's id, under conditionId; the parsed reply,
					// not the list item, is what reaches the web view.
					set.put("conditionId",getItem(position).getId());
					HttpSender sender = new HttpSender(uurl.APPString+"/api!getAdvertorialPush.action","分享实体",set,
							new httpListener(mContext,true) {
								@Override
								public void doSuccess(String result, String method, String canshu, String server_time) {
									Intent intent = new Intent(mContext, MyWebViewActivity.class);
									MyMainPgItem myMainPgItem = gsonUtil.getInstance().json2Bean(result,MyMainPgItem.class);
									intent.putExtra("postion", myMainPgItem);
									intent.putExtra("isshare", false);
									((MainActivity)mContext).startActivityForResult(intent, 250);
									// Marking the list item and calling notifyDataSetChanged
									// rebinds the rows, so this card's title turns grey.
									getItem(position).setIschecked(true);
									notifyDataSetChanged();
								}
							});
					sender.setContext(mContext);
					sender.send(uurl.MODEP, MyCookieStore.cookieStore);
					sender.setIsShowDialog(true);
				}
			});
		}

		return convertView;
	}

	private static class ViewHolder {
		private View color_view;
		private TextView textView;
		private TextView Grab_btn;
		private TextView tv_amount;
		private TextView tv_time;
		private TextView kanqiwo;
		private ImageView imageView;
		private ImageView it_mylove;
		private LinearLayout item_for_onclick;
	}
}
