/*
 * Lets a logged-in user view and edit the Alipay account name and account number stored on the
 * server. The saved login state picks one of two screens. The form screen wires the save button,
 * then initdata fetches the current bank info and fills both fields. comfigAlipay posts the edited
 * values, caches them locally and closes. The logged-out screen only offers a link to
 * LoginActivity. When that screen reports success with code 250, this activity passes 250 on to
 * its own caller and closes instead of reloading the form.
 */
package com.example.all_know;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.example.app.BaseActivity;
import com.example.enity.MemberInfo;
import com.example.enity.UserBankInfo;
import com.example.impl.httpListener;
import com.example.tools.MyCookieStore;
import com.example.tools.SharedPreferenceUtil;
import com.example.tools.uurl;
import com.vallelia.IdoHttpUtil.HttpSender;
import com.vallelia.util.gsonUtil;

import java.util.HashMap;
import java.util.Map;

public class AlipayBunldActivity extends BaseActivity {
	private Button btn_bunld;
	private EditText ed_alipay,ed_alipay_name;
	private TextView tv_gologin;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// initview and initdata look up the form's views, which belong to activity_alipay, so they
		// run only on this branch.
		if (SharedPreferenceUtil.getLoginStates(this)){
			setContentView(R.layout.activity_alipay);
			initTitleIcon("", R.drawable.app_title_back, 0);
			initTitleText("支付宝", "");
			initview();
			initdata();
		}else {
			setContentView(R.layout.temp_frg);
			initTitleIcon("请登录", R.drawable.app_title_back, 0);
			initTitleText("", "");
			tv_gologin = (TextView) findViewById(R.id.tv_gologin);
			tv_gologin.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(AlipayBunldActivity.this,LoginActivity.class);
					// The request code 250 is matched in onActivityResult.
					startActivityForResult(intent,250);
				}
			});
		}


	}

	private void initview() {
		ed_alipay = (EditText) findViewById(R.id.ed_alipay);
		ed_alipay_name = (EditText) findViewById(R.id.ed_alipay_name);
		btn_bunld = (Button) findViewById(R.id.btn_bunld);
		btn_bunld.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				comfigAlipay();
			}
		});
	}
	/**
	 * 初始化
	 */
	private void initdata(){

		HttpSender sender = new HttpSender(uurl.APPString+"/api!userBankInfo.action", "支付宝信息", new httpListener(this, true) {
			@Override
			public void doSuccess(String data, String command1, String command2, String command3) {
				// The response JSON becomes a MemberInfo; its nested UserBankInfo supplies the
				// saved name and account that prefill the two fields.
				MemberInfo memberInfo = gsonUtil.getInstance().json2Bean(data, MemberInfo.class);
				UserBankInfo userBankInfo = memberInfo.getUserBankInfo();
				ed_alipay_name.setText(userBankInfo.getAlipayNm());
				ed_alipay.setText(userBankInfo.getAlipayAct());
			}
		});
		sender.setContext(this);
		sender.send(uurl.MODEP, MyCookieStore.cookieStore);
	}

	/**
	 * 支付宝配置
	 */
	private void comfigAlipay(){

		Map<String,String> set = new HashMap<String, String>();
		// Keys follow the userBankInfo.field form the update endpoint receives; the text is sent
		// as typed, without trimming.
		set.put("userBankInfo.alipayNm", ed_alipay_name.getText().toString());
		set.put("userBankInfo.alipayAct", ed_alipay.getText().toString());
		HttpSender sender = new HttpSender(uurl.APPString+"/api!userBankInfoUpdate.action", "提交支付宝", set, new httpListener(this, true) {
			@Override
			public void doSuccess(String data, String command1, String command2, String command3) {
				toast("保存成功");
				// Local copies are written only after the server reports success, taken from the
				// fields' current text.
				SharedPreferenceUtil.saveAlipayName(AlipayBunldActivity.this, ed_alipay_name.getText().toString());
				SharedPreferenceUtil.saveAlipayAccount(AlipayBunldActivity.this, ed_alipay.getText().toString());
				finish();
			}
		});
		sender.setContext(this);
		sender.send(uurl.MODEP, MyCookieStore.cookieStore);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both codes must be 250; any other result from the login screen leaves this prompt
		// showing.
		if (requestCode == 250 && resultCode == 250){
			setResult(250);
			finish();
		}
	}
}
