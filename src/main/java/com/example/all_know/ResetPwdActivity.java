/*
 * Resets a forgotten password using a phone number and a verification code from the server. The
 * registration-style layout is reused: the confirmation and password fields are hidden and the
 * new-password field is shown. The verify button runs checkphone, which requests a code; once the
 * server confirms, it disables the button and starts a background countdown that mHandler draws on
 * the UI thread. The main button sends the phone number, code and new password to the reset
 * endpoint. On success the credentials are saved, the user is marked logged in and the activity
 * returns result 250.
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

//修改密码
public class ResetPwdActivity extends BaseActivity{
	private Button btn_register;
	private TextView tv_bb;
	private EditText mobile_edit;
	private EditText verify_edit;
	private EditText pwd_edit;
	private Button verify_button;
	private EditText pwd_confirm;
	private EditText newpwd_edit;
	/**
	 * Seconds for the resend countdown. The loop counts from this value down to 0, so 60 gives 61
	 * ticks, one second apart.
	 */
	private int CodeTime1 = 60;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forgetpwd);
		initTitleIcon("", R.drawable.app_title_back, 0);
		initTitleText("忘记密码", "");
		initview();
	}
	private void initview(){
		tv_bb = (TextView) findViewById(R.id.tv_bb);
		// The layout is shared, so unrelated controls are hidden and the submit button is
		// relabelled at runtime.
		tv_bb.setVisibility(View.GONE);
		verify_button = (Button) findViewById(R.id.verify_button);
		btn_register = (Button) findViewById(R.id.btn_register);
		btn_register.setText("修改密码");
		mobile_edit = (EditText) findViewById(R.id.mobile_edit);
		verify_edit = (EditText) findViewById(R.id.verify_edit);
		pwd_confirm = (EditText) findViewById(R.id.pwd_confirm);
		pwd_edit = (EditText) findViewById(R.id.pwd_edit);
		newpwd_edit = (EditText) findViewById(R.id.newpwd_edit);
		pwd_confirm.setVisibility(View.GONE);
		pwd_edit.setVisibility(View.GONE);
		newpwd_edit.setVisibility(View.VISIBLE);
		verify_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				//获取验证码
				checkphone();
			}
		});
		btn_register.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Only the new password is checked before sending; an empty phone number or code
				// goes to the server as typed.
				if(!TextUtils.isEmpty(newpwd_edit.getText().toString())){
					getUpdatatPwd();
				}else{
					toast("密码不能为空");
				}
			}
		});
	}
	private void checkphone() {
		// The number is validated locally first, and no request is sent for an invalid one.
		if (SharedPreferenceUtil.isMobileNum(mobile_edit.getText().toString())) {
			Map<String, String> informap = new HashMap<String, String>();
			informap.put("user.telNo", mobile_edit.getText().toString());
			// isUp is sent as the string "true" next to the phone number.
			informap.put("isUp", "true");
			
			httpListener listener = new httpListener(ResetPwdActivity.this, true)
			{
				@Override
				public void doSuccess(String code, String msg, String data, String commpose)
				{
					// A separate thread counts down because it sleeps one second between values.
					// Each value goes through mHandler so that the views are touched only on the
					// main thread. An interrupt only prints the stack trace, and the loop carries
					// on.
					new Thread(new Runnable() {
						@Override
						public void run() {
							for (int i = CodeTime1; i > -1; i--) {
								Message msg = new Message();
								msg.what = 1;
								// The count is boxed into an Integer in msg.obj and cast back in
								// handleMessage.
								msg.obj = i;
								mHandler.sendMessage(msg);
								try {
									Thread.sleep(1000);
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
							}
						}
					}).start();
					// The button is greyed and made unclickable as soon as the server confirms, so
					// no second request can start until the countdown reaches 0.
					verify_button.setBackgroundResource(R.drawable.btn_gray_bg);
					verify_button.setClickable(false);
				}
			};
			HttpSender httpSender = new HttpSender(uurl.APPString
					+"/api!userCheck.action",
					"验证码", informap, listener);
			httpSender.send(uurl.MODEG, MyCookieStore.cookieStore);
		} else {
			toast("请输入正确的手机号码");
		}
	}
	/**
	 * The handler is created on the main thread when the activity is constructed, so handleMessage
	 * runs there and may update verify_button. what == 1 marks countdown ticks, and other messages
	 * are ignored.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			if (msg.what == 1) {
				int time = (Integer) msg.obj;
				verify_button.setText(time + "秒重新获取");
				// At 0 the label set just above is replaced at once, so the user sees 1秒重新获取
				// followed by 获取验证码. The button then becomes clickable again with its normal
				// background.
				if (time == 0) {
					verify_button
							.setBackgroundResource(R.drawable.im_edit_bg);
					verify_button.setClickable(true);
					verify_button.setText("获取验证码");
				}
			}
		};
	};
	private void getUpdatatPwd(){
		Map<String, String> informap = new HashMap<String, String>();
		informap.put("user.loginPwd", newpwd_edit.getText().toString());
		// The phone number is trimmed for the request; the code and the password are sent as
		// typed.
		informap.put("user.telNo", mobile_edit.getText().toString().trim());
		informap.put("captcha", verify_edit.getText().toString());
		
		httpListener listener1 = new httpListener(ResetPwdActivity.this, true)
		{
			@Override
			public void doSuccess(String code, String msg, String data, String commpose)
			{
				// On success the phone text is saved as the user name along with the new password,
				// and the login flag is set, so the app treats the user as logged in without a
				// separate login.
				SharedPreferenceUtil.saveUserName(ResetPwdActivity.this,
						mobile_edit.getText().toString());
				SharedPreferenceUtil.savePassword(ResetPwdActivity.this,
						newpwd_edit.getText().toString());
				SharedPreferenceUtil.saveLoginStates(ResetPwdActivity.this, true);
				Intent intent = new Intent();
				// Result 250 matches the code the settings screens check before refreshing.
				setResult(250, intent);
				finish();
				toast("修改密码成功");
			}
		};
		HttpSender httpSender = new HttpSender(uurl.APPString
				+"/api!userResetPassword.action",
				"修改密码", informap, listener1);
		httpSender.setContext(ResetPwdActivity.this);
		HttpUtils httpUtils2 = httpSender.getConnect();
		DefaultHttpClient httpClient = (DefaultHttpClient) httpUtils2.getHttpClient();
		// Before sending, the static MyCookieStore.cookieStore is replaced by this sender's own
		// HttpClient cookie store, and the same store is configured on HttpUtils. This request and
		// any later user of the static field therefore share that store.
		MyCookieStore.cookieStore = httpClient.getCookieStore();
		httpUtils2.configCookieStore(MyCookieStore.cookieStore);
		httpClient.getCookieStore();
		httpSender.send(uurl.MODEG, MyCookieStore.cookieStore);
	}
}
