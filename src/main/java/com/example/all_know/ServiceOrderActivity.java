/*
 * Shows the activity_serviceorder layout with a back-icon title bar labelled 订单号 and empty title
 * text.
 */
package com.example.all_know;

import android.os.Bundle;

import com.example.app.BaseActivity;

public class ServiceOrderActivity extends BaseActivity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_serviceorder);
		initTitleIcon("订单号", R.drawable.abc_ic_ab_back_holo_light, 0);
		initTitleText("", "");
	}
}
