/*
 * Holds a LinearLayout, a TextView and an ImageView reference; this class never assigns them.
 */
package com.example.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ViewHolder {
	private LinearLayout my_ll;
	private TextView mytext;
	private ImageView mymenu;
}
