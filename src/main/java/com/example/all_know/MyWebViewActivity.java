/*
 * Shows the web page of the item passed in the "postion" extra and drives a grab/share button
 * beneath it. onCreate reads the item and its URL, then initview sets up the WebView: scripts, DOM
 * storage, and an app cache in a private "cache" directory. It also sends email-address links to a
 * mail chooser and downloads to an outside viewer, and labels the button from the login state and
 * the item's isToShare value. A click posts a share confirmation, fetches a share entity, or
 * shares the item directly, and sends logged-out users to LoginActivity. Result 250 goes back to
 * the caller after a confirmed share, or when login returns 250.
 */
package com.example.all_know;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.example.app.BaseActivity;
import com.example.enity.MyMainPgItem;
import com.example.impl.httpListener;
import com.example.tools.MyCookieStore;
import com.example.tools.SharedPreferenceUtil;
import com.example.tools.uurl;
import com.vallelia.IdoHttpUtil.HttpSender;
import com.vallelia.util.gsonUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MyWebViewActivity extends BaseActivity {

	private WebView mywebview;
	private String myurl;
	private Button Grab_btn;
	private MyMainPgItem item;
	private MyMainPgItem myMainPgInfo;
	private TextView closeweb;
	private View CustomView;
	private LinearLayout app_back_click;
	/**
	 * Set true only after shareConfirm succeeds; when the back button then closes the screen, it
	 * returns result 250.
	 */
	private boolean isqiangdao = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mywebview);
		initTitleIcon("知道头条", R.drawable.app_title_back, 0);
		initTitleText("", "");
		Intent intent = getIntent();
		if (intent != null) {
			// initview reads item and myurl, so both must be set before it runs.
			item = (MyMainPgItem) intent.getSerializableExtra("postion");
			myurl = item.getSaveAppPath();
		}
		initview();
	}

	private void initview() {
		mywebview = (WebView) findViewById(R.id.mywebview);
		Grab_btn = (Button) findViewById(R.id.Grab_btn);
		mywebview.getSettings().setJavaScriptEnabled(true);// 设置浏览器可以运行脚本程序
		mywebview.getSettings().setDomStorageEnabled(true);
		mywebview.getSettings().setAppCacheMaxSize(8 * 1024 * 1024); // 缓存最多可以有8M
		String appCacheDir = this.getApplicationContext()
				.getDir("cache", Context.MODE_PRIVATE).getPath();
		mywebview.getSettings().setAppCachePath(appCacheDir);
		mywebview.getSettings().setAllowFileAccess(true);

		mywebview.getSettings().setAppCacheEnabled(true);
		 mywebview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

		// 用getSettings()/AppCacheEnabled(true)方法设置启用缓存;

		mywebview.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				String address = url.replace("mailto:", "");
				String check = "^\\s*\\w+(?:\\.{0,1}[\\w-]+)*@[a-zA-Z0-9]+(?:[-.][a-zA-Z0-9]+)*\\.[a-zA-Z]+\\s*$";
				Pattern regex = Pattern.compile(check);
				Matcher matcher = regex.matcher(address);
				boolean isMatched = matcher.matches();
				if (isMatched) {
					// 发送邮件
					Intent intent = new Intent(Intent.ACTION_SEND);
					intent.setType("plain/text");
					// 设置邮件默认地址
					String[] emailReciver = new String[] { address };
					intent.putExtra(Intent.EXTRA_EMAIL, emailReciver);
					// 设置邮件默认标题
					intent.putExtra(Intent.EXTRA_SUBJECT, "");
					// 设置要默认发送的内容
					intent.putExtra(Intent.EXTRA_TEXT, "");
					// 调用系统的邮件系统
					startActivity(Intent.createChooser(intent, "请选择邮件发送软件"));
					return true;// 网页不再加载邮件链接
				}
				// Returning false lets the WebView load the URL itself.
				return false;
			}
		});

		back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Back walks the page history first and closes the screen only when no history is
				// left.
				if(mywebview.canGoBack()){
					mywebview.goBack();
				}else{
					if (isqiangdao) {
						Intent intent = new Intent();
						setResult(250, intent);
					}
					finish();
				}
			}
		});
		// Downloads are handed to whatever app handles ACTION_VIEW for the URL, so the WebView
		// never fetches the file itself.
		mywebview.setDownloadListener(new DownloadListener() {
			@Override
			public void onDownloadStart(String url, String userAgent,
					String contentDisposition, String mimetype,
					long contentLength) {
				Uri uri = Uri.parse(url);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			}
		});
		mywebview.loadUrl(myurl);
		// isToShare "0" shows the grab label with the amount cap, and "-1" shows the ended label.
		// Any other value shows the share label, and both of those use the mainzi colour.
		// Logged-out users see only the plain grab label.
		if (SharedPreferenceUtil.getLoginStates(MyWebViewActivity.this)) {
			if ("0".equals(item.getIsToShare())) {
				Grab_btn.setText("抢单   封顶" + item.getAmount() + "元");
			} else if ("-1".equals(item.getIsToShare())) {
				// Concatenating with "" turns any amount type into text, so an amount of 0 or "0"
				// shows the fixed "2.00" label.
				if ("0".equals(item.getAmount() + "")) {
					Grab_btn.setText("2.00元 抢单结束 欢迎分享");
				} else {
					Grab_btn.setText(item.getAmount() + "元 抢单结束 欢迎分享");
				}
				Grab_btn.setBackgroundColor(getResources().getColor(
						R.color.mainzi));
			} else {
				Grab_btn.setText("分享  封顶" + item.getAmount() + "元");
				Grab_btn.setBackgroundColor(getResources().getColor(
						R.color.mainzi));
			}
		} else {
			Grab_btn.setText("抢单");
		}

		Grab_btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(final View view) {
				// The button stays disabled until a request finishes, and each doSuccess or local
				// branch enables it again.
				view.setClickable(false);
				if (SharedPreferenceUtil.getLoginStates(MyWebViewActivity.this)) {
					if ("0".equals(item.getIsToShare())) {
						Map<String, Object> set = new HashMap<>();
						set.put("conditionId", item.getId());
						set.put("shareParame", item.getShareParame());
						// Label and colour switch before the request is sent, not when it
						// succeeds.
						Grab_btn.setText("分享  封顶" + item.getAmount() + "元");
						Grab_btn.setBackgroundColor(getResources().getColor(
								R.color.mainback));
						HttpSender sender = new HttpSender(uurl.APPString
								+ "/api!shareConfirm.action", "分享", set,
								new httpListener(MyWebViewActivity.this, true) {
									public void doSuccess(String info,
											String url, String msg, String code) {
										// The response is parsed into a fresh item for sharing.
										// The item's isToShare is then set to "1", so the next
										// click takes the other branch.
										myMainPgInfo = gsonUtil.getInstance()
												.json2Bean(info,
														MyMainPgItem.class);
										showShare(myMainPgInfo);
										item.setIsToShare("1");
										isqiangdao = true;
										view.setClickable(true);

									};
								});
						sender.setContext(MyWebViewActivity.this);
						sender.send(uurl.MODEP, MyCookieStore.cookieStore);
					} else {
						Map<String, Object> set = new HashMap<>();
						// With an id, the share entity is fetched from the server. Without one,
						// the current item is shared as it stands.
						if (item.getId() != null) {
							set.put("conditionId", item.getId());
							HttpSender sender = new HttpSender(uurl.APPString
									+ "/api!getAdvertorialPush.action",
									"webview分享实体", set, new httpListener(
											MyWebViewActivity.this, true) {
										@Override
										public void doSuccess(String info,
												String url, String msg,
												String code) {
											MyMainPgItem tempitem = gsonUtil
													.getInstance().json2Bean(
															info,
															MyMainPgItem.class);
											showShare(tempitem);
											view.setClickable(true);
										}
									});
							sender.setContext(MyWebViewActivity.this);
							sender.send(uurl.MODEP, MyCookieStore.cookieStore);
						} else {
							showShare(item);
							view.setClickable(true);
						}
					}
				} else {
					Intent intent = new Intent(MyWebViewActivity.this,
							LoginActivity.class);
					// Request code 250 is matched in onActivityResult, which closes this screen if
					// login also returns 250.
					startActivityForResult(intent, 250);
					view.setClickable(true);
				}
			}
		});
	}

	/**
	 * 分享文章：标题、分享链接、图片
	 */
	private void showShare(MyMainPgItem item) {
		// The title fills both the title and the text, and getSaveAppPath fills both titleUrl and
		// url.
		ShareSDK.initSDK(this);
		OnekeyShare oks = new OnekeyShare();
		// 关闭sso授权
		oks.disableSSOWhenAuthorize();
		oks.setTitle(item.getTitle());
		// titleUrl是标题的网络链接，url为点击分享跳转的链接
		oks.setTitleUrl(item.getSaveAppPath());
		oks.setUrl(item.getSaveAppPath());
		oks.setImageUrl(item.getPic());
		oks.setText(item.getTitle());
		oks.setSilent(true);
		// 启动分享GUI
		oks.show(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes the 250 result up to the caller and closes, so a completed login leaves this
		// page.
		if (requestCode == 250 && resultCode == 250) {
			setResult(250);
			finish();
		}
	}

}
