/*
 * Home page fragment: a card list of advertorial push items with a sliding banner of ad images as
 * its header. On creation two requests start. getHeadImg fills the banner, and getDataList loads
 * page pagernumber and appends it to a GoogleCardsAdapter. That adapter is wrapped in a
 * swipe-dismiss adapter and then a bottom-in animation adapter on the ListView. Pulling down
 * resets to page 1 and reloads with clearing, and pulling up moves to the next page and appends;
 * both send their request from an AbTask after a one-second sleep.
 */
package com.example.all_know;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.task.AbTask;
import com.ab.task.AbTaskItem;
import com.ab.task.AbTaskListListener;
import com.ab.util.AbLogUtil;
import com.ab.util.AbToastUtil;
import com.ab.view.pullview.AbPullToRefreshView;
import com.ab.view.sliding.AbSlidingPlayView;
import com.example.adapter.GoogleCardsAdapter;
import com.example.adapter.SwipeDismissAdapter;
import com.example.app.AddImageInfo;
import com.example.app.BaseFragment;
import com.example.enity.AddImage;
import com.example.enity.MyMainPgInfo;
import com.example.enity.MyMainPgItem;
import com.example.impl.OnDismissCallback;
import com.example.impl.httpListener;
import com.example.myview.SwingBottomInAnimationAdapter;
import com.example.tools.MyCookieStore;
import com.example.tools.uurl;
import com.vallelia.IdoHttpUtil.HttpSender;
import com.vallelia.util.ImageLoaderUtil;
import com.vallelia.util.gsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：个人主页界面。
 */
public class MyMainFrg extends BaseFragment implements OnDismissCallback,
		AbPullToRefreshView.OnHeaderRefreshListener, AbPullToRefreshView.OnFooterLoadListener {
	private View mView;
	private AbPullToRefreshView myPullRefreshView;
	private ListView item_list;
	private AbSlidingPlayView my_playview;//viewpager控件
	private GoogleCardsAdapter mGoogleCardsAdapter; // 适配器
	/**
	 * One-based page number sent as pager.pageNumber. Refresh resets it to 1, and load-more
	 * increments it before the request and decrements it back if that step throws.
	 */
	private int pagernumber=1;//第一页
	/**
	 * The most recent page parsed in getDataList. The AbTask getList methods return this same
	 * object, so clearing the list in their update steps also empties this field.
	 */
	private List<MyMainPgItem> newlist;//网络请求回来的当前页列表
	private List<AddImage> addlist;//广告栏图片  
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.activity_mymain, container, false);
		initTitleIcon(mView, "都知道", 0, 0);
		initTitleText(mView, "", "");
		initview();
		// false means the first page is appended without clearing the adapter.
		getDataList(false);//网络请求,参数表示是否刷新
		getHeadImg();
		return mView;
	}
	
	/**
	 * 描述：横幅广告 
	 */
	private void getHeadImg() {
		 HttpSender httpSender=new HttpSender(uurl.APPString
	               +"/api!friendLink.action", "首页图片", new httpListener(getActivity(), false) {

				@Override
				public void doSuccess(String response, String emptyinfo, String info, String status) {
					AddImageInfo addImageInfo =gsonUtil.getInstance().json2Bean(response, AddImageInfo.class);
					addlist=addImageInfo.getResult();
					// Adds one banner page per AddImage in response order. The url is copied into
					// a final local on each pass so that each click listener keeps its own link.
					for (int i = 0; i < addlist.size(); i++) {
				          View adview= LayoutInflater.from(getActivity()).inflate(R.layout.ad_rview, null);
				          ImageView imageView=(ImageView)adview.findViewById(R.id.banner_iv);
				          TextView textView=(TextView)adview.findViewById(R.id.banner_tv);
				          textView.setText(addlist.get(i).getName()) ;
				          ImageLoaderUtil.getInstance().setImage(addlist.get(i).getPic(), imageView);
				          my_playview.addView(adview);
				          final String url=addlist.get(i).getUrl();
				          adview.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								// An empty url makes the tap do nothing; any other value opens
								// ADWebviewActivity with it as the "url" extra.
								if(!"".equals(url)){
									Intent intent=new Intent(getActivity(),ADWebviewActivity.class);
									intent.putExtra("url", url);
									   startActivity(intent);
								   }	
								
							}
						});
				          
					}
					// Playback starts only after every page has been added.
					my_playview.startPlay();//开始播放
				}
			});
		 httpSender.setContext(getActivity());
		 httpSender.send(uurl.MODEP,MyCookieStore.cookieStore);
		 // The dialog flag is set after send has already been called.
		 httpSender.setIsShowDialog(false);
		
	}
	/**
	 * 描述：生成列表数据
	 * @param isrefresh
	 * void
	 */
	private void getDataList(final boolean isrefresh) {
		Map<String,Object> set=new HashMap<String, Object>();
		set.put("pager.pageNumber", ""+pagernumber);
		HttpSender httpSender=new HttpSender(
				uurl.APPString+"/api!findAdvertorialPushList.action","个人主页",set, new httpListener(getActivity(), true) {
				@Override
				public void doSuccess(String response, String emptyinfo, String info,
						String status) {
					MyMainPgInfo myMainPgInfo =gsonUtil.getInstance().json2Bean(response, MyMainPgInfo.class);
					// On refresh the adapter is emptied inside the success handler, so old cards
					// stay visible until the new page has been parsed. For example, a refresh
					// sends page 1, and when the response arrives the adapter is cleared and then
					// gets addAll of that page.
					if(isrefresh)mGoogleCardsAdapter.clear();
					newlist=myMainPgInfo.getResult();//获取到了新的数据列表
					// Every item of the new page gets shareParame "1" and ischecked false before
					// it is handed to the adapter.
					for (int j = 0 ;j <newlist.size() ; j++) {
						newlist.get(j).setShareParame("1");
						newlist.get(j).setIschecked(false);
					}
					mGoogleCardsAdapter.addAll(newlist);
				}

			});
		httpSender.setContext(getActivity());
		httpSender.send(uurl.MODEP,MyCookieStore.cookieStore);
	}
	/** 
	 * 描述：TODO<初始化控件>
	 */
	private void initview() {
		myPullRefreshView=(AbPullToRefreshView)mView.findViewById(R.id.myPullRefreshView);
		item_list=(ListView)mView.findViewById(R.id.item_list);
		// The banner comes from a separate layout and is added as the list header before
		// setAdapter is called; older Android versions require headers to be added before the
		// adapter is set.
		View tempview = LayoutInflater.from(getActivity()).inflate(R.layout.listheader_view, null);
		my_playview=(AbSlidingPlayView)tempview.findViewById(R.id.my_playview);
		my_playview.setPageLineImage(BitmapFactory.decodeResource(getResources(), R.drawable.blue_point),
						BitmapFactory.decodeResource(getResources(), R.drawable.light_blue_point));
		my_playview.setPointGravy(false);//点不居中
		item_list.addHeaderView(tempview);
		// 设置列表适配
				mGoogleCardsAdapter = new GoogleCardsAdapter(getActivity());
				// The data adapter is wrapped twice, first for swipe-to-dismiss with this fragment
				// as the callback and then for the bottom-in animation, which needs the ListView
				// reference.
				SwingBottomInAnimationAdapter swingBottomInAnimationAdapter = new SwingBottomInAnimationAdapter(
						new SwipeDismissAdapter(mGoogleCardsAdapter, this));
				swingBottomInAnimationAdapter.setListView(item_list);
				item_list.setAdapter(swingBottomInAnimationAdapter);
				myPullRefreshView.setOnHeaderRefreshListener(this);
				myPullRefreshView.setOnFooterLoadListener(this);
				
	}

	/**
	 * Swiped-away cards get no further handling here.
	 */
	@Override
	public void onDismiss(ListView listView, int[] reverseSortedPositions) {

	}

	@Override
	public void onFooterLoad(AbPullToRefreshView view) {
		loadMoreTask();
	
	}

	@Override
	public void onHeaderRefresh(AbPullToRefreshView view) {
		refreshTask();
	}
	/**
	 * Resets to page 1 and calls getDataList(true) after a one-second sleep, then returns newlist
	 * as it stands at that moment.
	 */
	public void refreshTask() {
		AbLogUtil.prepareLog(getActivity());
		AbTask mAbTask = new AbTask();  
		AbTaskItem item = new AbTaskItem();
		item.setListener(new AbTaskListListener() {
			public List<?> getList() {
				try {
					Thread.sleep(1000);
					pagernumber=1;
					getDataList(true);//刷新
				} catch (Exception e) {
					AbToastUtil.showToastInThread(getActivity(), e.getMessage());
				}
				return newlist;
			}
			@Override
			public void update(List<?> list) {
				AbLogUtil.d(getActivity(),"返回",true);
				// Clears the adapter and adds the returned list if it is non-empty, then clears
				// that list. Because it is newlist itself, newlist is left empty afterwards.
				List<MyMainPgItem>  templist=(List<MyMainPgItem>) list;
				mGoogleCardsAdapter.clear();
				if (templist != null && templist.size() > 0) {
					mGoogleCardsAdapter.addAll(templist);
					mGoogleCardsAdapter.notifyDataSetChanged();
					templist.clear();
				}
				myPullRefreshView.onHeaderRefreshFinish();
				
			}
		});
        mAbTask.execute(item);
	}
	
	/**
	 * Moves to the next page and calls getDataList(false); the new cards are appended by that
	 * request's success handler, not by update.
	 */
	public void loadMoreTask() {
		AbTask mAbTask = new AbTask();
		AbTaskItem item = new AbTaskItem();
		item.setListener(new AbTaskListListener() {
			public List<?> getList() {
				try {
					Thread.sleep(1000);
					pagernumber++;//下一页
					getDataList(false);
				    } catch (Exception e) {
					// Rollback if the step throws: the page number goes back and newlist is
					// emptied.
					pagernumber--;
					newlist.clear();
					AbToastUtil.showToastInThread(getActivity(), e.getMessage());
				}
				return newlist;
			}
			@Override
			public void update(List<?> list) {
				// The returned list is only emptied here, which also empties newlist; then the
				// footer animation ends.
				List<MyMainPgItem>  newList=(List<MyMainPgItem>) list;
				if (newList != null && newList.size() > 0) {
					newList.clear();
				}
				myPullRefreshView.onFooterLoadFinish();
				
			}
		});
        mAbTask.execute(item);
		
	}

}
