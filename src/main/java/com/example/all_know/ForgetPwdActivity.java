/*
 * Registers an account with a phone number, a verification code and a password. The verify button
 * first checks the number's format, then calls userCheck. On success, a background thread counts
 * down through mHandler while the button stays disabled until the count reaches 0. The register
 * button requires both password fields to be non-empty and equal. getRegist then posts phone,
 * password and code. On success it stores the credentials and login state, sets result 250, calls
 * getlogin and finishes. getlogin sends the stored credentials and points the shared
 * MyCookieStore.cookieStore at that sender's client store.
 */
package com.example.all_know;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.example.app.BaseActivity;
import com.example.impl.httpListener;
import com.example.tools.MyCookieStore;
import com.example.tools.SharedPreferenceUtil;
import com.example.tools.uurl;
import com.vallelia.IdoHttpUtil.HttpSender;
import com.lidroid.xutils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.client.CookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.cookie.BasicClientCookie;

public class ForgetPwdActivity extends BaseActivity {
	private Button verify_button,btn_register;
    private EditText mobile_edit, verify_edit,pwd_edit,pwd_confirm;
    /**
     * The countdown starts here and runs down to 0, so 61 ticks are sent: 60 through 0.
     */
    private int CodeTime1 = 60;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forgetpwd);
		initTitleIcon("", R.drawable.app_title_back, 0);
		initTitleText("注册", "");
		initview();
	}

	private void initview() {
		verify_button = (Button) findViewById(R.id.verify_button);
		btn_register = (Button) findViewById(R.id.btn_register);
		mobile_edit = (EditText) findViewById(R.id.mobile_edit);
		verify_edit = (EditText) findViewById(R.id.verify_edit);
		pwd_confirm = (EditText) findViewById(R.id.pwd_confirm);
		pwd_edit = (EditText) findViewById(R.id.pwd_edit);
		verify_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				checkphone();
			}
		});
		btn_register.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The comparison is exact, so a trailing space in only one field counts as a
				// mismatch.
				if (TextUtils.isEmpty(pwd_edit.getText().toString()) || TextUtils.isEmpty(pwd_confirm.getText().toString())) {
					toast("密码不能为空");
				} else {
					if (pwd_edit.getText().toString().equals(pwd_confirm.getText().toString())) {
						getRegist();
					} else {
						toast("两次密码不一致");
					}
				}
			}
		});
	}
	private void checkphone() {
		// Only a number accepted by isMobileNum is sent; otherwise the user gets a toast and no
		// request is made.
		if (SharedPreferenceUtil.isMobileNum(mobile_edit.getText().toString())) {
			Map<String, String> set = new HashMap<String, String>();
			set.put("user.telNo", mobile_edit.getText().toString());
			HttpSender sender = new HttpSender(uurl.APPString+"/api!userCheck.action", "...", set, new httpListener(this, true) {
				@Override
				public void doSuccess(String data, String command1, String command2, String command3) {
					// counts down the resend delay once per second
					new Thread(new Runnable() {

						@Override
						public void run() {
							// With CodeTime1 at 60 this posts 60, 59, and so on down to 0, one per
							// second. mHandler receives them so that the button is changed on the
							// main thread, not on this worker thread.
							for (int i = CodeTime1; i > -1; i--) {
								Message msg1 = new Message();
								msg1.what = 1;
								msg1.obj = i;
								mHandler.sendMessage(msg1);
								try {
									Thread.sleep(1000);
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
							}
						}
					}).start();
					// The button is disabled right away; mHandler re-enables it when the count
					// reaches 0.
					verify_button.setBackgroundResource(R.drawable.btn_gray_bg);
					verify_button.setClickable(false);
				}
			});
			sender.send(uurl.MODEG, MyCookieStore.cookieStore);
		} else {
			toast("请输入正确的手机号码");
		}
	}

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				int i = (Integer) msg.obj;
				verify_button.setText(i + "秒重新获取");
				// At 0 the countdown text is replaced by the original label and the button accepts
				// clicks again.
				if (i == 0) {
					verify_button.setBackgroundResource(R.drawable.im_edit_bg);
					verify_button.setClickable(true);
					verify_button.setText("获取验证码");
				}
			}
		}
	};

	private void getRegist() {
		Map<String, String> member = new HashMap<String, String>();
		member.put("user.loginPwd", pwd_edit.getText().toString());
		// The phone is trimmed for this request, while the success handler below saves the field's
		// untrimmed text.
		member.put("user.telNo", mobile_edit.getText().toString().trim());
		member.put("captcha", verify_edit.getText().toString());
		HttpSender sender = new HttpSender(uurl.APPString + "/api!userRegistered.action", "...", member, new httpListener(this, true) {

			@Override
			public void doSuccess(String data, String command1, String command2, String command3) {
				SharedPreferenceUtil.saveUserName(ForgetPwdActivity.this, mobile_edit.getText().toString());
				SharedPreferenceUtil.savePassword(ForgetPwdActivity.this, pwd_edit.getText().toString());
				// getlogin reads the name and password just saved, so these writes must come
				// before it is called.
				SharedPreferenceUtil.saveLoginStates(ForgetPwdActivity.this, true);
				Intent i = new Intent();
				ForgetPwdActivity.this.setResult(250, i);
				getlogin();
				finish();
			}
		});
		sender.setContext(this);
		sender.send(uurl.MODEG, MyCookieStore.cookieStore);
	}
	// 登陆
	private void getlogin() {
		Map<String, String> member = new HashMap<String, String>();
		member.put("user.loginPwd", SharedPreferenceUtil.getPassword(this));
		member.put("user.telNo", SharedPreferenceUtil.getUserName(this));
		// doSuccess is empty; the request is sent without a progress dialog, and its effect is on
		// the cookie store configured below.
		HttpSender sender = new HttpSender(uurl.APPString + "/api!userLogin.action", "登陆", member, new httpListener(this, false) {
			@Override
			public void doSuccess(String data, String command1, String command2, String command3) {

			}
		});
		sender.setContext(getApplicationContext());
		sender.setIsShowDialog(false);
		HttpUtils http = sender.getConnect();
		DefaultHttpClient dh = (DefaultHttpClient) http.getHttpClient();
		// Senders elsewhere that pass MyCookieStore.cookieStore now use this client's store
		// object.
		MyCookieStore.cookieStore = dh.getCookieStore();
		http.configCookieStore(MyCookieStore.cookieStore);
		CookieStore cs = dh.getCookieStore();
		BasicClientCookie cookie = new BasicClientCookie("all_know_user", SharedPreferenceUtil.getUserName(ForgetPwdActivity.this));
		sender.send(uurl.MODEG, cs);
	}

}
