/*
 * Opens a WebView with JavaScript enabled and loads the URL from the starting intent's "url"
 * extra, under a title bar that has only a back icon.
 */
package com.example.all_know;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.app.BaseActivity;

/**
 * 横幅广告页面
 */
public class ADWebviewActivity extends BaseActivity {
	private WebView mywebview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mytestwebview);
		initTitleIcon("", R.drawable.app_title_back, 0);
		initTitleText("", "");
		initview();
	}

	private void initview() {
		mywebview = (WebView) findViewById(R.id.mywebview);
		mywebview.getSettings().setJavaScriptEnabled(true);
		mywebview.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning false lets this WebView load every link the page follows itself,
				// instead of handing the link to another app.
				return false;
			}
		});
		mywebview.loadUrl(getIntent().getStringExtra("url"));
	}
}
