/*
 * Hosts a web page in a WebView and exposes an object named duiba_app to its JavaScript. Each of
 * the four bridge methods forwards its arguments to the static creditsListener on the UI thread.
 * The starting intent supplies the page url and the titleColor and navColor strings that colour
 * the title bar. creditsListener must be set before the page calls the bridge, because each call
 * dereferences it, and a null listener throws on the UI thread.
 */
package com.example.all_know;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.example.app.BaseActivity;

/**
 * 积分商城：网页通过 duiba_app 接口回调 creditsListener
 */
public class CreditActivity extends BaseActivity {
	/**
	 * Static, so it is shared by every instance of this activity, and whichever value was assigned
	 * last receives the calls.
	 */
	public static CreditsListener creditsListener;
	private WebView mywebview;

	public interface CreditsListener {
		// 分享
		void onShareClick(WebView webView, String url, String imgUrl, String title, String content);

		// 登录
		void onLoginClick(WebView webView, String url);

		// 复制券码
		void onCopyCode(WebView webView, String code);

		// 刷新积分
		void onLocalRefresh(WebView webView, String consumerId);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mytestwebview);
		Intent intent = getIntent();
		initTitleIcon("", R.drawable.app_title_back, 0);
		initTitleText("积分商城", "");
		// Color.parseColor throws for a missing extra or for text it cannot parse, so both colour
		// extras must be present, in a form such as "#RRGGBB".
		int titleColor = Color.parseColor(intent.getStringExtra("titleColor"));
		((View) back.getParent()).setBackgroundColor(Color.parseColor(intent.getStringExtra("navColor")));
		((TextView) findViewById(R.id.app_title)).setTextColor(titleColor);
		((TextView) findViewById(R.id.app_title_tv_left)).setTextColor(titleColor);
		((TextView) findViewById(R.id.app_title_tv_right)).setTextColor(titleColor);
		initview(intent.getStringExtra("url"));
	}

	private void initview(String url) {
		mywebview = (WebView) findViewById(R.id.mywebview);
		mywebview.getSettings().setJavaScriptEnabled(true);
		mywebview.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				return false;
			}
		});
		// JavaScript calls arrive on a WebView background thread, so each method posts a runnable
		// before it touches mywebview or the listener.
		mywebview.addJavascriptInterface(new Object() {
			@JavascriptInterface
			public void share(final String url, final String imgUrl, final String title, final String content) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						creditsListener.onShareClick(mywebview, url, imgUrl, title, content);
					}
				});
			}

			@JavascriptInterface
			public void login() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// getUrl is called inside the runnable because WebView methods must run on
						// the UI thread; it returns the page currently shown.
						creditsListener.onLoginClick(mywebview, mywebview.getUrl());
					}
				});
			}

			@JavascriptInterface
			public void copyCode(final String code) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						creditsListener.onCopyCode(mywebview, code);
					}
				});
			}

			@JavascriptInterface
			public void localRefresh(final String consumerId) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						creditsListener.onLocalRefresh(mywebview, consumerId);
					}
				});
			}
		}, "duiba_app");
		mywebview.loadUrl(url);
	}
}
