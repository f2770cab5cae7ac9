/*
 * Settings screen showing the stored version code, with a link to feedback and a logout button.
 * Logout erases the stored user name and password, clears the login flag and returns result 250.
 * LoginActivity returns the same code when the user signs in.
 */
package com.example.all_know;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.app.BaseActivity;
import com.example.tools.SharedPreferenceUtil;

//通用设置
public class MySettingActivity extends BaseActivity {
	private TextView my_vison;// 版本号
	private LinearLayout ll_feedback;// 意见反馈
	private Button loginorout;// 退出登录

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_setting_activity);
		initTitleIcon("", R.drawable.app_title_back, 0);
		initTitleText("通用设置", "");
		initview();
	}

	private void initview() {
		my_vison = (TextView) findViewById(R.id.my_vison);
		my_vison.setText(SharedPreferenceUtil.getVisoncode(this));
		ll_feedback = (LinearLayout) findViewById(R.id.ll_feedback);
		ll_feedback.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MySettingActivity.this, FeedbackActivity.class);
				startActivity(intent);
			}
		});
		loginorout = (Button) findViewById(R.id.loginorout);
		loginorout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SharedPreferenceUtil.clearUserName(MySettingActivity.this);
				SharedPreferenceUtil.clearPassword(MySettingActivity.this);
				// The list fragments read this flag in onCreateView to choose between the list and
				// the login prompt.
				SharedPreferenceUtil.saveLoginStates(MySettingActivity.this, false);
				setResult(250);
				finish();
			}
		});
	}
}
