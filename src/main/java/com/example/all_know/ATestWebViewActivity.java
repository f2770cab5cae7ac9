/*
 * Shows a web page in a WebView, with the page URL and title read from the launching intent. The
 * intent also decides whether the title bar shows a share icon. Download links are not handled
 * inside the page; they are passed to another app as a view intent. The inherited add title button
 * opens a one-key share sheet whose link is the same URL that was loaded.
 */
package com.example.all_know;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.example.app.BaseActivity;

/**
 * 测试webview页面
 */
public class ATestWebViewActivity extends BaseActivity{
	private WebView mywebview;
	private String myurl;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mytestwebview);
		Intent intent = getIntent();
		if(intent != null){
			// isshare defaults to true, so the share icon appears unless the caller passes false.
			if(intent.getBooleanExtra("isshare", true)){
				initTitleIcon("", R.drawable.app_title_back, R.drawable.share_white);
			}else{
				initTitleIcon("", R.drawable.app_title_back, 0);
			}
			initTitleText(intent.getStringExtra("title"), "");
			// myurl is loaded below and reused by the share listener as both the link and the
			// title link.
			myurl = intent.getStringExtra("web");
		}
		initview();
	}
	private void initview() {
		mywebview = (WebView) findViewById(R.id.mywebview);
		mywebview.getSettings().setJavaScriptEnabled(true);
		mywebview.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning false keeps every followed link inside this WebView instead of handing
				// it to a browser.
				return false;
			}
		});
        mywebview.setDownloadListener(new DownloadListener() {  
            @Override  
            public void onDownloadStart(String url, String userAgent, String contentDisposition,  
                    String mimetype, long contentLength) {  
                    // The WebView saves nothing itself; the download URL goes to whichever app
                    // handles ACTION_VIEW for it.
                    Uri uri = Uri.parse(url);  
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);  
                    startActivity(intent);  
            }  
        });  

        mywebview.loadUrl(myurl);
        add.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The SDK is initialized on each tap, just before the share sheet is built.
				ShareSDK.initSDK(ATestWebViewActivity.this);
				OnekeyShare oks = new OnekeyShare();
				oks.disableSSOWhenAuthorize(); 
				oks.setImagePath("sdcard/income.png");
				oks.setTitle("推荐有奖");
				oks.setText("分享有钱咯");
				oks.setSilent(true);
				oks.setUrl(myurl);
				oks.setTitleUrl(myurl);
				oks.show(ATestWebViewActivity.this);
			}
		});
	}
}
