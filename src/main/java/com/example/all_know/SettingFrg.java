/*
 * Builds the settings tab. It inflates the settings layout, routes every row and the avatar to one
 * onClick, and shows the saved user name with its middle digits masked. Most rows open another
 * activity with request code 250; when a child finishes with result 250, onActivityResult restarts
 * MainActivity to reload the screen. The points-store row opens CreditActivity and installs a
 * static listener for share, login, copy and refresh events from its page. The invite row requires
 * a login first.
 */
package com.example.all_know;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.example.app.BaseFragment;
import com.example.tools.SharedPreferenceUtil;

//设置
public class SettingFrg extends BaseFragment implements View.OnClickListener {
	/**
	 * Root view inflated in onCreateView. initview looks up every child through it, so initview
	 * must run after inflation.
	 */
	private View mView;
	private LinearLayout ll_myinfo;
	private LinearLayout ll_setting;// 通用设置
	private LinearLayout resetpwd_ll;// 修改密码
	private LinearLayout ll_mymessage;// 我的消息
	private LinearLayout ll_alipay;// 绑定支付宝
	private LinearLayout ll_pointstore;// 积分商城
	private Button loginorout;
	private TextView tv_myphone;// 手机号
	private LinearLayout ll_frind_invent;// 邀请好友
	private ImageView my_head_iv;// 头像

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.activity_setting, container, false);
		initview();
		return mView;
	}

	private void initview() {
		ll_myinfo = (LinearLayout) mView.findViewById(R.id.ll_myinfo);
		ll_myinfo.setOnClickListener(this);
		ll_setting = (LinearLayout) mView.findViewById(R.id.ll_setting);
		ll_setting.setOnClickListener(this);
		// 头像
		my_head_iv = (ImageView) mView.findViewById(R.id.my_head_iv);
		my_head_iv.setOnClickListener(this);

		resetpwd_ll = (LinearLayout) mView.findViewById(R.id.resetpwd_ll);
		resetpwd_ll.setOnClickListener(this);
		ll_mymessage = (LinearLayout) mView.findViewById(R.id.ll_mymessage);
		ll_mymessage.setOnClickListener(this);
		ll_alipay = (LinearLayout) mView.findViewById(R.id.ll_alipay);
		ll_alipay.setOnClickListener(this);
		ll_frind_invent = (LinearLayout) mView.findViewById(R.id.ll_frind_invent);
		ll_frind_invent.setOnClickListener(this);
		ll_pointstore = (LinearLayout) mView.findViewById(R.id.ll_pointstore);
		ll_pointstore.setOnClickListener(this);
		tv_myphone = (TextView) mView.findViewById(R.id.tv_myphone);
		String tempnum = SharedPreferenceUtil.getUserName(getActivity());

		// User names longer than 10 characters are masked from index 3 to 6, so 13812345678
		// becomes 138****5678. Characters after index 10 are dropped, and names of 10 characters
		// or fewer are shown unmasked.
		if (tempnum.length() > 10) {
			tv_myphone.setText(tempnum.substring(0, 3) + "****" + tempnum.substring(7, 11));
		} else {
			tv_myphone.setText(SharedPreferenceUtil.getUserName(getActivity()));
		}
	}

	// 回调更新数据
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every child here is started with request code 250, so any of them returning 250, such as
		// a successful login or password change, triggers the refresh.
		if (requestCode == 250 && resultCode == 250) {
			refreshActivity();
		}
	}

	private void refreshActivity() {
		Intent intent = new Intent(getActivity(), MainActivity.class);
		// CLEAR_TOP closes the activities above an existing MainActivity in the task, and the fade
		// animation replaces the default transition.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

	// 点击
	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
			case R.id.my_head_iv:
				// The avatar reacts only when the user is logged out; a tap while logged in does
				// nothing.
				if (!SharedPreferenceUtil.getLoginStates(getActivity())) {
					Intent intent2 = new Intent(getActivity(), LoginActivity.class);
					startActivityForResult(intent2, 250);
				}
				break;

			case R.id.ll_myinfo:		
				intent = new Intent(getActivity(), RegisterActivity.class);// 注册
				startActivityForResult(intent, 250);
				break;
			// 修改密码
			case R.id.resetpwd_ll:
				// ResetPWDActivity2 shows its own login prompt when the user is logged out, so no
				// login check is needed here.
				intent = new Intent(getActivity(), ResetPWDActivity2.class);
				startActivityForResult(intent, 250);
				break;
			case R.id.ll_alipay:
				intent = new Intent(getActivity(), AlipayBunldActivity.class);
				startActivityForResult(intent, 250);
				break;
			case R.id.ll_pointstore:
				intent = new Intent(getActivity(), CreditActivity.class);
				// The colours and the start URL are passed to CreditActivity as extras.
				intent.putExtra("navColor", "#28B6E0");
				intent.putExtra("titleColor", "#ffffff");
                intent.putExtra("url", "http://www.duiba.com.cn/test/demoRedirectSAdfjosfdjdsa");
                startActivity(intent);
                
                // The listener lives in a static field of CreditActivity, so each tap replaces the
                // previous one. It is assigned right after startActivity, and the new activity's
                // lifecycle cannot run on the main thread until this click handler returns.
                CreditActivity.creditsListener = new CreditActivity.CreditsListener() {

                    @Override
                    public void onShareClick(WebView mWebView, String url, String imgUrl, String title, String content) {
                        // The share SDK is initialised on every share click before the share sheet
                        // is built from the page's image, title, text and link. The link is used
                        // both as the click target and as the title link.
                        ShareSDK.initSDK(getActivity());
                        
                        OnekeyShare oks = new OnekeyShare();
                        oks.disableSSOWhenAuthorize();
                        //imgUrl为分享的图片的url
                        oks.setImageUrl(imgUrl);
                        //title为分享的标题，content为分享的文字
                        oks.setTitle(title);
                        oks.setText(content);
                        oks.setSilent(true);
                        //url为分享的点击分享图跳转的链接
                        oks.setUrl(url);
                        // titleUrl是标题的网络链接
                        oks.setTitleUrl(url);
                        // 启动分享GUI
                        oks.show(getActivity());
                    }

                    @Override
                    public void onLoginClick(WebView mWebView, String url) {
                        // Both dialog buttons pass null listeners, so either choice only dismisses
                        // the dialog.
                        new AlertDialog.Builder(mWebView.getContext())
                                .setTitle("跳转登录")
                                .setMessage("跳转到登录页面？")
                                .setPositiveButton("是", null)
                                .setNegativeButton("否", null)
                                .show();
                    }

                    @Override
                    public void onCopyCode(WebView mWebView, String code) {
                        // Shows the code passed in from the page in a dialog whose buttons only
                        // dismiss it.
                        new AlertDialog.Builder(mWebView.getContext())
                                .setTitle("复制券码")
                                .setMessage("已复制，券码为：" + code)
                                .setPositiveButton("是", null)
                                .setNegativeButton("否", null)
                                .show();
                    }

                    @Override
                    public void onLocalRefresh(WebView mWebView, String consumerId) {
                        // Shows the consumer id from the page in a short toast.
                        Toast.makeText(getActivity(), "触发本地刷新积分：" + consumerId, Toast.LENGTH_SHORT).show();
                    }


                };
				break;

			// 我的消息
			case R.id.ll_mymessage:
				intent = new Intent(getActivity(), MyMessageActivity.class);
				startActivityForResult(intent, 250);
				break;

			// 邀请好友
			case R.id.ll_frind_invent:

				// Inviting needs a login. The invite page URL carries the saved user name as its
				// phone parameter.
				if (SharedPreferenceUtil.getLoginStates(getActivity())) {
					Intent inviteIntent = new Intent(getActivity(), ATestWebViewActivity.class);
					inviteIntent.putExtra("title", "邀请好友");
					inviteIntent.putExtra("isshare", true);
					inviteIntent.putExtra("web", "http://m.shop.example/app/recommend.htm?phone="
							+ SharedPreferenceUtil.getUserName(getActivity()));
					startActivityForResult(inviteIntent, 250);
				} else {
					// A logged-out user is sent to LoginActivity with request code 250, so a
					// successful login refreshes this screen through onActivityResult.
					Intent intent4 = new Intent(getActivity(), LoginActivity.class);
					startActivityForResult(intent4, 250);
					toast("登录才能邀请好友");
				}
				break;
			// 通用设置
			case R.id.ll_setting:
				intent = new Intent(getActivity(), MySettingActivity.class);
				startActivityForResult(intent, 250);
				break;
			default:
				break;
		}
	}

}
