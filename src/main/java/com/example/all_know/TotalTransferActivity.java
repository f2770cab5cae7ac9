/*
 * Shows a paged list of transfer detail records fetched from "/api!transferAccountsDetail.action",
 * with a list header that displays the total amount. Each request goes through initData. Its
 * response callback parses the page into the shared newlist field and either replaces or appends
 * the adapter's rows. Pull-down and pull-up gestures run AbTask items that reset or advance the
 * shared pagernumber and then call initData. onCreate starts the first request before initview
 * binds the views, so that callback relies on the views being bound by the time it is delivered.
 */
package com.example.all_know;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.task.AbTask;
import com.ab.task.AbTaskItem;
import com.ab.task.AbTaskListListener;
import com.ab.util.AbLogUtil;
import com.ab.util.AbToastUtil;
import com.ab.view.pullview.AbPullToRefreshView;
import com.example.adapter.GoogleCardsAdapter1;
import com.example.adapter.SwipeDismissAdapter;
import com.example.app.BaseActivity;
import com.example.enity.MyMainPgInfo;
import com.example.enity.MyMainPgItem;
import com.example.impl.OnDismissCallback;
import com.example.impl.httpListener;
import com.example.myview.SwingBottomInAnimationAdapter;
import com.example.tools.MyCookieStore;
import com.example.tools.uurl;
import com.vallelia.IdoHttpUtil.HttpSender;
import com.vallelia.util.gsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TotalTransferActivity extends BaseActivity implements OnDismissCallback, View.OnClickListener, AbPullToRefreshView.OnHeaderRefreshListener,AbPullToRefreshView.OnFooterLoadListener {

	private AbPullToRefreshView myPullRefreshView;
	private GoogleCardsAdapter1 mGoogleCardsAdapter1;
	private ListView item_list;
	/**
	 * Holds the page last parsed by doSuccess; the task listeners also return this field from
	 * getList and hand it to update.
	 */
	private List<MyMainPgItem> newlist;
	private FrameLayout my_framell;
	private Button  Grab_btn;
	private TextView my_hide_tv,tv_amountRanking,total_tv;
	private  LinearLayout my_hide_ll,ll_forhide;
	/**
	 * One-based page index sent as "pager.pageNumber". A refresh resets it to 1, load-more adds
	 * one, and a failed load-more attempt subtracts that one again.
	 */
	private int pagernumber=1;
	private TextView tv_thismonth, tv_nearmonth, tv_longmonth;
	
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_total_transfer);		
		initData(false);	
		initview();
		initTitleIcon("", R.drawable.app_title_back, 0);
		initTitleText("资金明细","");			
	}
	private void initview(){
		myPullRefreshView = (AbPullToRefreshView)findViewById(R.id.myPullRefreshView);	
		item_list = (ListView)findViewById(R.id.item_list);	
		Grab_btn=(Button) findViewById(R.id.Grab_btn);
		my_hide_tv=(TextView) findViewById(R.id.my_hide_tv);
		// The header is inflated with a null root and added to the list so it scrolls with the
		// cards. Its ranking text and two containers are hidden, and total_tv is the only header
		// view this class writes to later.
		View  tempview= LayoutInflater.from(this).inflate(R.layout.layout_history_inflat, null);
		tv_amountRanking= (TextView) tempview.findViewById(R.id.tv_amountRanking);
		tv_amountRanking.setVisibility(View.GONE);
		my_hide_ll= (LinearLayout) tempview.findViewById(R.id.my_hide_ll);
		my_hide_ll.setVisibility(View.GONE);
		ll_forhide=(LinearLayout) tempview.findViewById(R.id.ll_forhide);
		ll_forhide.setVisibility(View.GONE);
		Grab_btn.setVisibility(View.GONE);
		total_tv=(TextView) tempview.findViewById(R.id.total_tv);
		item_list.addHeaderView(tempview);
		
		mGoogleCardsAdapter1 = new GoogleCardsAdapter1(this);
		// The card adapter is wrapped by a swipe-dismiss adapter that reports to this activity's
		// empty onDismiss, and that in turn by the bottom-in animation adapter, which needs the
		// ListView passed to it.
		SwingBottomInAnimationAdapter swingBottomInAnimationAdapter = new SwingBottomInAnimationAdapter(new SwipeDismissAdapter(mGoogleCardsAdapter1, TotalTransferActivity.this));
		swingBottomInAnimationAdapter.setListView(item_list);
		item_list.setAdapter(swingBottomInAnimationAdapter);		
		myPullRefreshView.setOnHeaderRefreshListener(TotalTransferActivity.this);
		myPullRefreshView.setOnFooterLoadListener(TotalTransferActivity.this);
	}
	
	/**
	 * With isrefresh true the adapter is cleared before the page's rows are added; with false the
	 * rows are appended, which is how load-more extends the list.
	 */
	private void initData(final boolean isrefresh){
		final Map<String, String> set = new HashMap<String, String>();
		set.put("pager.pageNumber", pagernumber+"");
		set.put("dateFlag", "1");
		HttpSender httpSender=new HttpSender(uurl.APPString + "/api!transferAccountsDetail.action", "累计转账", set, new httpListener(this,true) {
			
			@Override
			public void doSuccess(String erson, String name, String info, String status) {				
				MyMainPgInfo myMainPgInfo =gsonUtil.getInstance().json2Bean(erson,MyMainPgInfo.class);
				newlist=myMainPgInfo.getResult();
				// An empty page leaves the adapter unchanged. On a refresh it still swaps the
				// placeholder text for the list.
				if(newlist!=null&&newlist.size()==0){
					if(isrefresh){
						my_hide_tv.setVisibility(View.GONE);
						item_list.setVisibility(View.VISIBLE);
					}
				}else{
					my_hide_tv.setVisibility(View.GONE);
					item_list.setVisibility(View.VISIBLE);
					if(isrefresh){
						mGoogleCardsAdapter1.clear();	
					}
					mGoogleCardsAdapter1.addAll(newlist);	
					if(newlist!=null&&newlist.size()>0){
						// The total comes from the first item of the page, followed by " 元"; for
						// example, a first item whose getTotalAmount is 300 shows "300 元".
						total_tv.setText(newlist.get(0).getTotalAmount()+" 元");
						}
					
					}	
				
			}
		});
		httpSender.setContext(this);
		httpSender.send(uurl.MODEG, MyCookieStore.cookieStore);
	}
		
	// 刷新监听
	public void onHeaderRefresh(AbPullToRefreshView view) {
		refreshTask();
	}
	
	// 加载更多监听
	public void onFooterLoad(AbPullToRefreshView view) {
		loadMoreTask();
	}

	public void refreshTask() {
		AbLogUtil.prepareLog(this);
		
		AbTask mAbTask = new AbTask();
		AbTaskItem item = new AbTaskItem();
		item.setListener(new AbTaskListListener() {
			@SuppressWarnings("unused")
			public List<?> getList() {  
				// 获取list
				try {
					// The one-second pause and the request both run inside the task's getList,
					// before update is called.
					Thread.sleep(1000);				
					pagernumber=1;
					initData(true);
				} catch (Exception e) {
					AbToastUtil.showToastInThread(TotalTransferActivity.this, e.getMessage());
				}
				return newlist;								
			}
			public void update(List<?> paramList) {
				AbLogUtil.d(TotalTransferActivity.this, "返回", true);
					// The list getList returned replaces the adapter contents, and is then emptied
					// after its items are passed to the adapter.
					List<MyMainPgItem>templist=(List<MyMainPgItem>)paramList;					                                    
					mGoogleCardsAdapter1.clear();	
					if(templist!=null&&templist.size()>0){
						mGoogleCardsAdapter1.addAll(templist);
						mGoogleCardsAdapter1.notifyDataSetChanged();
						templist.clear();
		}
					
				// 下拉刷新完成
				myPullRefreshView.onHeaderRefreshFinish();
			}
		});
		mAbTask.execute(item);
		
	}
	
	/**
	 * 描述：加载更多任务.
	 */
	public void loadMoreTask() {
		AbTask mAbTask = new AbTask();
		AbTaskItem item = new AbTaskItem();
		item.setListener(new AbTaskListListener() {
			 
			public List<?> getList() {
				// 获取list
				try {
					Thread.sleep(1000);
					// The page is advanced before the request, so a successful load fetches the
					// next page, for example 2 becoming 3.
					pagernumber++;
					initData(false);	
										
				} catch (Exception e) {
					// Undoes the increment so a failed attempt does not skip a page: 3 goes back
					// to 2 and the next pull asks for 3 again.
					pagernumber--;
					newlist.clear();
					AbToastUtil.showToastInThread(TotalTransferActivity.this, e.getMessage());
				}
				return newlist;
			}			
			public void update(List<?> temp) {
				List<MyMainPgItem> newList=(List<MyMainPgItem>)temp;
				// No rows are added here; appending happens in doSuccess through initData(false).
				// This step only empties the returned list and ends the footer indicator.
				if(newList!=null&&newList.size()>0){
				newList.clear();}
				myPullRefreshView.onFooterLoadFinish();
			}
		});
		mAbTask.execute(item);

	}

	@Override
	public void onClick(View v) {
		// Only the default case exists, so clicks routed here have no effect.
		switch (v.getId()) {
		
		default:
			break;
		}
		
	}
	@Override
	public void onDismiss(ListView listView, int[] reverseSortedPositions) {
		
	}

}
