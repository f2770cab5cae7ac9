/*
 * Login screen that checks the phone number and password and posts them to the userLogin action.
 * On a successful reply it stores the credentials and the login flag, then finishes with result
 * 250. Before sending, the HTTP client's cookie store is published in MyCookieStore, so later
 * requests that pass that store carry the cookies from this login. Code 250 serves as both request
 * and result code: the two links open other screens for a result. When one of them comes back with
 * 250, this screen also returns 250 and closes.
 */
package com.example.all_know;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.example.app.BaseActivity;
import com.example.impl.httpListener;
import com.example.tools.MyCookieStore;
import com.example.tools.SharedPreferenceUtil;
import com.example.tools.uurl;
import com.vallelia.IdoHttpUtil.HttpSender;
import com.lidroid.xutils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.impl.client.DefaultHttpClient;

//登录
public class LoginActivity extends BaseActivity {
	private EditText mobile_edit, pwd_edit;
	private Button login;
	private TextView tv_register;// 注册
	private TextView tv_fogetpwd;// 忘记密码

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		initTitleIcon("", R.drawable.app_title_back, 0);
		initTitleText("登录", "");
		initview();
	}

	private void initview() {
		mobile_edit = (EditText) findViewById(R.id.mobile_edit);
		pwd_edit = (EditText) findViewById(R.id.pwd_edit);
		login = (Button) findViewById(R.id.login);
		tv_register = (TextView) findViewById(R.id.tv_register);
		tv_fogetpwd = (TextView) findViewById(R.id.tv_fogetpwd);
		login.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The phone must pass isMobileNum after trimming; the password is only checked for
				// emptiness and is sent untrimmed.
				if (!SharedPreferenceUtil.isMobileNum(mobile_edit.getText().toString().trim())) {
					toast("请输入正确的手机号码");
				} else if (TextUtils.isEmpty(pwd_edit.getText().toString())) {
					toast("密码不能为空");
				} else {
					getlogin();
				}
			}
		});
		tv_register.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(LoginActivity.this, ForgetPwdActivity.class);
				// Request code 250 ties the child's reply to onActivityResult below.
				startActivityForResult(intent, 250);
			}
		});
		tv_fogetpwd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(LoginActivity.this, ResetPwdActivity.class);
				startActivityForResult(intent, 250);
			}
		});
	}

	// 登陆
	private void getlogin() {
		final String phone = mobile_edit.getText().toString().trim();
		final String pwd = pwd_edit.getText().toString();
		Map<String, String> member = new HashMap<String, String>();
		member.put("user.loginPwd", pwd);
		member.put("user.telNo", phone);
		// doSuccess runs on the main thread only when the reply's status is "1"; other replies go
		// to the listener's failure handling, and nothing is saved.
		HttpSender sender = new HttpSender(uurl.APPString + "/api!userLogin.action", "登陆", member, new httpListener(this, true) {
			@Override
			public void doSuccess(String data, String name, String info, String status) {
				// The saved values are the ones captured when the button was pressed, not whatever
				// the fields hold now.
				SharedPreferenceUtil.saveUserName(LoginActivity.this, phone);
				SharedPreferenceUtil.savePassword(LoginActivity.this, pwd);
				SharedPreferenceUtil.saveLoginStates(LoginActivity.this, true);
				toast("登录成功");
				// Result 250 tells the caller that a login took place.
				setResult(250);
				finish();
			}
		});
		sender.setContext(this);
		HttpUtils http = sender.getConnect();
		// The cast relies on HttpUtils being backed by an Apache DefaultHttpClient.
		DefaultHttpClient dh = (DefaultHttpClient) http.getHttpClient();
		// A static store: the list fragments pass MyCookieStore.cookieStore to their own senders,
		// so they reuse the session set up here.
		MyCookieStore.cookieStore = dh.getCookieStore();
		http.configCookieStore(MyCookieStore.cookieStore);
		sender.send(uurl.MODEG, MyCookieStore.cookieStore);
	}

	// 注册、找回密码后已登录
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both codes must match: a child closed with the back key returns another code and this
		// screen stays open.
		if (requestCode == 250 && resultCode == 250) {
			setResult(250);
			finish();
		}
	}
}
