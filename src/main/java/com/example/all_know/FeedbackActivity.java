/*
 * Collects a feedback message plus one contact detail and posts them to the server. The three
 * radio buttons behave as one exclusive choice through onClick. That handler stores the contact
 * type in connectid (1 phone, 2 QQ, 3 WeChat) and swaps the input hint to match. The inherited add
 * title button calls getfeedback, which sends the content, the type and the contact, and closes
 * the screen on success.
 */
package com.example.all_know;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.example.app.BaseActivity;
import com.example.impl.httpListener;
import com.example.tools.MyCookieStore;
import com.example.tools.uurl;
import com.vallelia.IdoHttpUtil.HttpSender;

import java.util.HashMap;
import java.util.Map;

public class FeedbackActivity extends BaseActivity implements View.OnClickListener {
	private RadioButton my_iphone,my_iqq,my_iweixin;
	private EditText feedback_connect,feedback_contect;
	/**
	 * Starts at 1, so a submit without touching the radios reports the phone as the contact type.
	 */
	private int connectid = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		initTitleIcon("", R.drawable.app_title_back, 0);
		initTitleText("反馈", "提交");
		initview();
	}

	private void initview() {
		my_iphone = (RadioButton) findViewById(R.id.my_iphone);
		my_iphone.setOnClickListener(this);
		my_iqq = (RadioButton) findViewById(R.id.my_iqq);
		my_iqq.setOnClickListener(this);
		my_iweixin = (RadioButton) findViewById(R.id.my_iweixin);
		my_iweixin.setOnClickListener(this);
		feedback_connect = (EditText) findViewById(R.id.feedback_connect);
		feedback_contect = (EditText) findViewById(R.id.feedback_contect);
		add.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getfeedback();
			}
		});
	}

	@Override
	public void onClick(View v) {
		// Each case sets all three checked states itself, so exactly one of them is checked after
		// any click.
		switch (v.getId()){
			case R.id.my_iphone:
				my_iphone.setChecked(true);
				my_iqq.setChecked(false);
				my_iweixin.setChecked(false);
				connectid =1;
				feedback_connect.setHint("请输入你的手机号码");
				break;
			case R.id.my_iqq:
				my_iphone.setChecked(false);
				my_iqq.setChecked(true);
				my_iweixin.setChecked(false);
				connectid =2;
				feedback_connect.setHint("请输入你的QQ号码");
				break;
			case R.id.my_iweixin:
				my_iphone.setChecked(false);
				my_iqq.setChecked(false);
				my_iweixin.setChecked(true);
				connectid =3;
				feedback_connect.setHint("请输入你的微信号码");
				break;
		}

	}
	private void getfeedback(){
		Map<String, String> set = new HashMap<String, String>();
		set.put("leaveMessage.content", feedback_contect.getText().toString());
		// The type is sent as its decimal string, e.g. "2" after tapping the QQ button.
		set.put("leaveMessage.contactType", connectid + "");
		set.put("leaveMessage.contact", feedback_connect.getText().toString());
		HttpSender sender = new HttpSender(uurl.APPString+"/api!addLeaveMessage.action", "反馈提交", set, new httpListener(this, true) {
			@Override
			public void doSuccess(String data, String command1, String command2, String command3) {
				// The screen closes only when doSuccess runs; otherwise the entered text stays on
				// screen.
				finish();
			}
		});
		sender.setContext(this);
		sender.send(uurl.MODEP, MyCookieStore.cookieStore);
	}
}
