/*
 * Drives a grid of GridViewTestData toggles in which item 0 acts as an "all" choice that excludes
 * the others. A tap flips the tapped item's flag and then applies the rule across the whole list.
 * notifyDataSetChanged then rebinds every cell. The bind shows imgyes only for a checked item 0
 * and imgno for any other checked item.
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
import com.example.enity.GridViewTestData;

import java.util.List;

public class GridViewAdapter extends BaseAdapter {
	private Context context;
	private List<GridViewTestData> list;
	private ViewHolder mHolder;
	private class ViewHolder {
		private TextView actionname;
		private ImageView imgyes;
		private ImageView imgno;
	}

	public GridViewAdapter(Context context, List<GridViewTestData> list) {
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
		return position;
	}

	@Override
	public View getView(final int postion, View view, ViewGroup parent) {
		mHolder = null;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.item_gridview, null);
			mHolder = new ViewHolder();
			mHolder.actionname = (TextView) view.findViewById(R.id.actionname);
			mHolder.imgyes = (ImageView) view.findViewById(R.id.imgyes);
			mHolder.imgno = (ImageView) view.findViewById(R.id.imgno);
			view.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) view.getTag();
		}
		mHolder.actionname.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Ends true when at least one item after index 0 is checked; it stays false for a
				// one-item list.
				boolean allunchecked = false;
				if(list.get(postion).isIscheck()){
					list.get(postion).setIscheck(false);
				}else{
					list.get(postion).setIscheck(true);
					// Checking item 0 clears all the others, and checking any other item clears
					// item 0; unchecking only flips the tapped item.
					if(postion ==0){
						for(int i=0;i<list.size();i++){
							if(i==0){
								list.get(i).setIscheck(true);
							}else{
								list.get(i).setIscheck(false);
							}
						}
					}else{
						for(int i=0;i<list.size();i++){
							if(i==0){
								list.get(i).setIscheck(false);
							}
						}
					}
				}

				for (int i = 1; i < list.size(); i++) {
					if(list.get(i).isIscheck()){
						allunchecked = true;
						break;
					}else{
						allunchecked = false;
					}
				}
				// When no item after 0 remains checked, item 0 is forced on, so after each tap at
				// least one flag is set. For example, unchecking the last checked item 3 re-checks
				// item 0, and tapping item 0 while it is the only checked one flips it off and
				// straight back on.
				if(!allunchecked){
					list.get(0).setIscheck(true);
				}
				
				notifyDataSetChanged();
			}
		});
		mHolder.actionname.setText(list.get(postion).getTesttext());
		if (postion == 0) {
			if(list.get(postion).isIscheck()){
				mHolder.imgyes.setVisibility(View.VISIBLE);
				mHolder.imgno.setVisibility(View.GONE);
			}else{
				mHolder.imgyes.setVisibility(View.GONE);
				mHolder.imgno.setVisibility(View.GONE);
			}
		} else {
			if(list.get(postion).isIscheck()){
				mHolder.imgyes.setVisibility(View.GONE);
				mHolder.imgno.setVisibility(View.VISIBLE);
			}else{
				mHolder.imgyes.setVisibility(View.GONE);
				mHolder.imgno.setVisibility(View.GONE);
			}
		}
		return view;
	}
}
