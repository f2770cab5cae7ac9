/*
 * Shows the user's messages in a ListView. One request on creation parses the response as
 * MyMainPgInfo and sets a new HorizontalImageAdapter over its result list. The pull view's header
 * and footer handlers end their animations at once without loading anything, so the list is filled
 * only by the request made in onCreate.
 */
package com.example.all_know;

import android.os.Bundle;
import android.widget.ListView;

import com.ab.view.pullview.AbPullToRefreshView;
import com.example.adapter.HorizontalImageAdapter;
import com.example.app.BaseActivity;
import com.example.enity.MyMainPgInfo;
import com.example.enity.MyMainPgItem;
import com.example.impl.OnDismissCallback;
import com.example.impl.httpListener;
import com.example.tools.MyCookieStore;
import com.example.tools.uurl;
import com.vallelia.IdoHttpUtil.HttpSender;
import com.vallelia.util.gsonUtil;

import java.util.List;

/*
 * 描述：个人消息
 */
public class MyMessageActivity extends BaseActivity implements
		OnDismissCallback, AbPullToRefreshView.OnHeaderRefreshListener, AbPullToRefreshView.OnFooterLoadListener {
	private AbPullToRefreshView myPullRefreshView;
	private ListView item_list; 
	private HorizontalImageAdapter horizontalImageAdapter; // 适配器
	private int pagernumber = 1;// 第一页
	private List<MyMainPgItem> newlist;// 网络请求回来的当前页列表

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_mymessage);
		initTitleIcon("", R.drawable.app_title_back, 0);
		initTitleText("我的消息","");
		// initview must run before initdata, because the success handler sets the adapter on
		// item_list.
		initview();
		initdata();
	}
	/**
	 * 描述：网络请求
	 */
	private void initdata() {
		HttpSender httpSender=new HttpSender(
				uurl.APPString+"/api!getMassages.action","个人消息", new httpListener(this, true) {
			   @Override
			public void doSuccess(String response, String emptyinfo, String info, String status) {
			MyMainPgInfo myMainPgInfo =gsonUtil.getInstance().json2Bean(response, MyMainPgInfo.class);
			newlist=myMainPgInfo.getResult();//获取到了新的数据列表
			// Each success builds a fresh adapter over newlist and replaces the ListView's adapter
			// instead of appending.
			horizontalImageAdapter = new HorizontalImageAdapter(MyMessageActivity.this,newlist);
			item_list.setAdapter(horizontalImageAdapter);						
			}
		});
		
		httpSender.setContext(this);
		httpSender.send(uurl.MODEP,MyCookieStore.cookieStore);
	}
	/**
	 * 描述：初始化控件
	 */
	private void initview() {
		myPullRefreshView=(AbPullToRefreshView)findViewById(R.id.myPullRefreshView);
		item_list=(ListView)findViewById(R.id.item_list);
		myPullRefreshView.setOnHeaderRefreshListener(this);
		myPullRefreshView.setOnFooterLoadListener(this);
	}

	@Override
	public void onFooterLoad(AbPullToRefreshView view) {
		myPullRefreshView.onFooterLoadFinish();
	}

	@Override
	public void onHeaderRefresh(AbPullToRefreshView view) {
		// Pulling down only ends the animation; no new request is sent.
		myPullRefreshView.onHeaderRefreshFinish();
	}

	/**
	 * Dismiss callbacks are accepted but do nothing.
	 */
	@Override
	public void onDismiss(ListView listView, int[] reverseSortedPositions) {

	}

}
