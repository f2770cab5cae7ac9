/*
 * Lets a logged-in user change their password, and sends a logged-out user to log in first.
 * onCreate picks one of two layouts from the saved login state. tv_gologin is bound only on the
 * logged-out screen, and the password fields only on the logged-in one, so getrest may run only
 * after initview. Both a login round trip and a successful change return result code 250 and
 * finish, and the caller uses that code to refresh its data.
 */
package com.example.all_know;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ab.util.DESCoder;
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
public class ResetPWDActivity2 extends BaseActivity{
	private Button btn_comfig;
	private EditText newpwd_edit ;
	private EditText newpwd_confirm;
	private EditText oldpwd_edit;
	private TextView tv_gologin;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The login state is read once, when the activity is created; after a login this screen is
		// not rebuilt, and onActivityResult finishes it instead.
		if(!SharedPreferenceUtil.getLoginStates( this)){
			setContentView(R.layout.temp_frg);
			
			initTitleIcon("请登录",R.drawable.app_title_back, 0);
			initTitleText("","");
			tv_gologin =  (TextView)findViewById(R.id.tv_gologin);
			tv_gologin.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent	intent = new Intent(ResetPWDActivity2.this, LoginActivity.class);
					ResetPWDActivity2.this.startActivityForResult(intent, 250);
				}
			});
		}else{
			setContentView(R.layout.activity_forgetpwd2);
			initTitleIcon("", R.drawable.app_title_back, 0);
			initTitleText("修改密码", "");
			initview();
		}
		
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a login that reports 250 back is forwarded to the opener; any other result, such as
		// backing out of the login screen, leaves the prompt open.
		if (requestCode == 250 && resultCode == 250){
			setResult(250);
			finish();
		}
	}
	private void initview(){
		btn_comfig = (Button) findViewById(R.id.btn_comfig);
		oldpwd_edit = (EditText)findViewById(R.id.oldpwd_edit);
		newpwd_edit = (EditText) findViewById(R.id.newpwd_edit);
		newpwd_confirm = (EditText) findViewById(R.id.newpwd_confirm);
		btn_comfig.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				getrest();
			}
		});
	}
	private void getrest(){
		// The request runs only when the new password equals its confirmation and is not empty; a
		// mismatch and an empty field both end in the same toast. The old password is not checked
		// locally.
		if(newpwd_edit.getText().toString().equals(newpwd_confirm.getText().toString())&&!TextUtils.isEmpty(newpwd_edit.getText().toString())){
			Map<String, String> informap = new HashMap<String, String>();
			// The old-password field is sent under the key captcha, and the new password as
			// user.loginPwd.
			informap.put("captcha", oldpwd_edit.getText().toString());
			informap.put("user.loginPwd", newpwd_edit.getText().toString());
			httpListener listener = new httpListener(ResetPWDActivity2.this, true)
			{
				@Override
				public void doSuccess(String code, String msg, String data, String commpose)
				{
					// The stored password is replaced and the login flag set, so later automatic
					// logins use the new value; the text is read from the field again when the
					// server answers.
					SharedPreferenceUtil.savePassword(ResetPWDActivity2.this,
					newpwd_edit.getText().toString());
					SharedPreferenceUtil.saveLoginStates(ResetPWDActivity2.this, true);
					Intent intent = new Intent();
					// Result 250 is the code SettingFrg checks before restarting MainActivity to
					// reload its data.
					setResult(250, intent);
					finish();
					toast("修改密码成功");
				}
			};
			HttpSender httpSender = new HttpSender(uurl.APPString
					+"/api!userUpdatePassword.action",
					"重置密码", informap, listener);
			httpSender.setContext(ResetPWDActivity2.this);
			// Sends with mode uurl.MODEP and the shared static MyCookieStore.cookieStore, the same
			// field that ResetPwdActivity replaces before its own request.
			httpSender.send(uurl.MODEP, MyCookieStore.cookieStore);
		}else{
			toast("新密码不能为空");
		}
		
	}
	String EDS_KEY = "YOUR_DES_KEY";
	private void getxpy(){

		Map<String, Object> informap = new HashMap<String, Object>();
		informap.put("username", "demo_user");
		String pwd = "YOUR_PASSWORD";
		DESCoder des = new DESCoder(EDS_KEY);
		String line = des.ebotongEncrypto(pwd);
		informap.put("password", line);
		informap.put("mobileLogin", true);
		
		httpListener listener1 = new httpListener(ResetPWDActivity2.this, true)
		{
			@Override
			public void doSuccess(String code, String msg, String data, String commpose)
			{
			}
		};
		HttpSender httpSender = new HttpSender("http://login.example/a/login",
				"我的小朋友", informap, listener1);
		httpSender.setContext(ResetPWDActivity2.this);
		HttpUtils httpUtils2 = httpSender.getConnect();
		DefaultHttpClient httpClient = (DefaultHttpClient) httpUtils2.getHttpClient();
		MyCookieStore.cookieStore = httpClient.getCookieStore();
		httpUtils2.configCookieStore(MyCookieStore.cookieStore);
		httpClient.getCookieStore();
		httpSender.send(uurl.MODEP, MyCookieStore.cookieStore);
	}

}
