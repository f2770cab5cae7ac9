/*
 * Splash screen that asks the server for the newest version first and only picks the next screen
 * once that answer arrives. A successful check also starts a silent login with the saved
 * credentials; when that login succeeds, the user's tags are fetched and registered with JPush. If
 * the server version is higher, a dialog that cannot be cancelled offers the download link.
 * Otherwise, or once the user chooses to continue, getahead waits on a worker thread and opens the
 * guide screen on first run or the main screen after that. The login publishes its cookie store
 * through MyCookieStore, and the tags request sends it.
 */
package com.example.all_know;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.example.app.BaseActivity;
import com.example.enity.MyMainPgInfo;
import com.example.impl.httpListener;
import com.example.tools.MyCookieStore;
import com.example.tools.SharedPreferenceUtil;
import com.example.tools.uurl;
import com.vallelia.IdoHttpUtil.HttpSender;
import com.vallelia.util.gsonUtil;
import com.lidroid.xutils.HttpUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.client.CookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.cookie.BasicClientCookie;

//启动加载页
public class StartActivity extends BaseActivity {
	private TextView tv_vison;
	/**
	 * Launch intent, kept so the worker thread can check whether the app was opened from a push.
	 */
	private Intent iii;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start);
		iii = getIntent();
		// Navigation is not started here; it starts only from the version check's callbacks.
		getVisonUpdate();
	}

	/**
	 * Called after the version check allows entry. It reads and clears the first-run flag, then
	 * navigates from a background thread.
	 */
	private void getahead() {
		tv_vison = (TextView) findViewById(R.id.tv_vison);
		tv_vison.setText("当前版本  " + SharedPreferenceUtil.getVisoncode(this));
		// 开启线程，2秒后跳转
		SharedPreferences sharedPreferences = getSharedPreferences("share",
				MODE_PRIVATE);
		boolean isFirstRun = sharedPreferences.getBoolean("isFirstRun", true);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		// The flag is written before the delay, so the guide screen is shown at most once even if
		// the user leaves during the wait.
		if (isFirstRun) {
			Log.e("debug", "第一次运行");
			editor.putBoolean("isFirstRun", false);
			editor.commit();
			new Thread(new Runnable() {
				public void run() {
					try {
						// Sleeping on a worker thread keeps the splash screen responsive during
						// the two-second pause.
						Thread.sleep(2000);
						Intent intent = new Intent();
						intent.setClass(StartActivity.this, GuideActivity.class);
						startActivity(intent);
						finish();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}).start();
		} else {
			Log.e("debug", "不是第一次运行");
			new Thread(new Runnable() {// 创建异步一个线程
				public void run() {
					try {
						// A push launch skips the delay, for example ispush=true gives 0 ms
						// instead of 2000 ms.
						if (iii != null && iii.getBooleanExtra("ispush", false)) {
							Thread.sleep(0);
						} else {
							Thread.sleep(2000);
						}
						Intent intent = new Intent();
						intent.setClass(StartActivity.this, MainActivity.class);
						intent.putExtra("isalert", false);// 标明跳转到主页面
						startActivity(intent);
						finish();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}).start();
		}
	}

	/**
	 * On success it compares versions and either shows an update dialog or continues; on a local
	 * error it shows the network error screen.
	 */
	private void getVisonUpdate() {
		HttpSender httpSender = new HttpSender(uurl.APPString
				+ "/api!versionCheck.action", "版本更新",
				new httpListener(StartActivity.this, true) {

					@Override
					public void doSuccess(final String data, String name,
							String info, String status) {
						// The login is started before the version comparison, so it runs whatever
						// the dialog outcome.
						getlogin();
						float maxvisoncode = Float.parseFloat(gsonUtil
								.getInstance().getValue(data, "version")
								.toString());
						// Versions are compared as decimal numbers, for example server 1.2 against
						// local 1.1 gives 1.2 > 1.1, so the update dialog appears.
						if (maxvisoncode > Float.parseFloat(SharedPreferenceUtil
								.getVisoncode(StartActivity.this))) {
							// An update value of "false" gives an optional update where both
							// buttons continue into the app. Any other value gives the
							// single-button branch below.
							if ("false".equals(gsonUtil.getInstance()
									.getValue(data, "update").toString())) {
								AlertDialog.Builder alert = new AlertDialog.Builder(
										StartActivity.this);
								alert.setTitle(gsonUtil.getInstance()
										.getValue(data, "title").toString());
								alert.setMessage(gsonUtil.getInstance()
										.getValue(data, "content").toString());
								// Not cancellable, so the only way past the dialog is one of its
								// buttons.
								alert.setCancelable(false);
								alert.setPositiveButton("立即更新",
										new android.content.DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int which) {
												Intent intent = new Intent();
												intent.setAction("android.intent.action.VIEW");
												Uri content_url = Uri
														.parse(gsonUtil
																.getInstance()
																.getValue(data,
																		"download")
																.toString());
												intent.setData(content_url);
												startActivity(intent);
												// The download page opens in another app, and
												// startup still goes ahead behind it.
												getahead();// 可以以后再更新：继续进入
											}
										});
								alert.setNegativeButton("以后再说",
										new android.content.DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int which) {
												getahead();
											}
										});
								alert.show();
							} else {
								// Mandatory update branch: the only button opens the download link
								// and never calls getahead, so the app stays on this screen.
								AlertDialog.Builder alert = new AlertDialog.Builder(
										StartActivity.this);
								alert.setTitle("版本更新");
								alert.setCancelable(false);
								alert.setTitle(gsonUtil.getInstance()
										.getValue(data, "title").toString());
								alert.setMessage(gsonUtil.getInstance()
										.getValue(data, "content").toString());
								alert.setPositiveButton("确定",
										new android.content.DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int which) {
												Intent intent = new Intent();
												intent.setAction("android.intent.action.VIEW");
												Uri content_url = Uri
														.parse(gsonUtil
																.getInstance()
																.getValue(data,
																		"download")
																.toString());
												intent.setData(content_url);
												startActivity(intent);
											}
										});
								alert.show();
							}
						} else {
							getahead();
						}
					}

					// Leaves startup for the error screen and finishes this one, so Back does not
					// return to the splash.
					@Override
					public void localError(String info, String name) {
						Intent intent = new Intent();
						intent.setClass(StartActivity.this,
								ErrorNetActivity.class);
						startActivity(intent);
						finish();
					}
				});
		httpSender.setContext(StartActivity.this);
		httpSender.send(uurl.MODEG, MyCookieStore.cookieStore);
	}

	/**
	 * Posts the stored phone number and password as form fields with no progress dialog. Its
	 * success callback fetches the push tags.
	 */
	private void getlogin() {
		Map<String, String> Member = new HashMap<String, String>();
		Member.put("user.loginPwd", SharedPreferenceUtil
				.getPassword(StartActivity.this));
		Member.put("user.telNo", SharedPreferenceUtil
				.getUserName(StartActivity.this));
		HttpSender httpSender1 = new HttpSender(uurl.APPString
				+ "/api!userLogin.action", "登陆", Member, new httpListener(
				StartActivity.this, false) {

			@Override
			public void doSuccess(String data, String name, String info,
					String status) {
				getTags(StartActivity.this);
			}

		});
		httpSender1.setContext(StartActivity.this);
		httpSender1.setIsShowDialog(false);
		HttpUtils http = httpSender1.getConnect();
		DefaultHttpClient DHC = (DefaultHttpClient) http.getHttpClient();
		// The client's own cookie store becomes the shared MyCookieStore.cookieStore, so cookies
		// set by this login are sent by later requests such as the tags request.
		MyCookieStore.cookieStore = DHC.getCookieStore();
		http.configCookieStore(MyCookieStore.cookieStore);
		CookieStore cs = DHC.getCookieStore();
		BasicClientCookie cookie = new BasicClientCookie("all_know_user",
				SharedPreferenceUtil.getUserName(StartActivity.this));
		httpSender1.send(uurl.MODEG, cs);
	}

	/**
	 * 功能： 添加Tag
	 * 
	 * 
	 * **/
	private static void getTags(final Context mContext2) {
		// Static, so it uses only the context it is given. The response is parsed into
		// MyMainPgInfo and its tags list is read.
		HttpSender httpSender = new HttpSender(uurl.APPString
				+ "/api!userTags.action", "tags", new httpListener(mContext2,
				true) {
			@Override
			public void doSuccess(String data, String name, String info,
					String status) {
				// A set drops repeated tags, for example ["a","b","a"] becomes {a, b}.
				Set<String> set = new HashSet<String>();
				MyMainPgInfo mMainPgInfo = gsonUtil.getInstance().json2Bean(
						data, MyMainPgInfo.class);
				List<String> tagsList = mMainPgInfo.getTags();
				for (int i = 0; i < tagsList.size(); i++) {
					set.add(tagsList.get(i));
				}
				// Replaces this device's JPush tags with the server's list; no callback is passed.
				JPushInterface.setTags(mContext2, set, null);// 设置标签推送
			}

		});
		httpSender.setContext(mContext2);
		httpSender.send(uurl.MODEG, MyCookieStore.cookieStore);
		httpSender.setIsShowDialog(false);
	}
}
