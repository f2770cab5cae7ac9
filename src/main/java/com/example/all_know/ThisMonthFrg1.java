/*
 * Fragment listing all grabbed orders so far (dateFlag "0"), paged like ThisMonthFrg, with a
 * header row above the list that shows the cumulative amount and the total order count.
 * getDataList uses FirstPageListener for page 1, which also reads totalCount into sharecount, and
 * PageListener for later pages. Both append the parsed items to GoogleCardsAdapter2.
 * HeaderObserver, registered on that adapter, rewrites the header from the first item and
 * sharecount whenever the adapter reports a change. Refresh and load-more run AbTask jobs whose
 * background getList calls getDataList, which blocks until the reply's callback has run.
 */
package com.example.all_know;

import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.task.AbTask;
import com.ab.task.AbTaskItem;
import com.ab.task.AbTaskListListener;
import com.ab.util.AbLogUtil;
import com.ab.util.AbToastUtil;
import com.ab.view.pullview.AbPullToRefreshView;
import com.example.adapter.GoogleCardsAdapter2;
import com.example.adapter.SwipeDismissAdapter;
import com.example.app.BaseFragment;
import com.example.enity.MyMainPgInfo;
import com.example.enity.MyMainPgItem;
import com.example.impl.OnDismissCallback;
import com.example.impl.httpListener;
import com.example.myview.SwingBottomInAnimationAdapter;
import com.example.tools.MyCookieStore;
import com.example.tools.SharedPreferenceUtil;
import com.example.tools.uurl;
import com.vallelia.IdoHttpUtil.HttpSender;
import com.vallelia.util.gsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：累计抢单列表
 */
public class ThisMonthFrg1 extends BaseFragment implements OnDismissCallback, View.OnClickListener,
		AbPullToRefreshView.OnHeaderRefreshListener, AbPullToRefreshView.OnFooterLoadListener {
	private View mView;
	private AbPullToRefreshView myPullRefreshView;
	private ListView item_list;
	private TextView total_tv;// 累计收益
	private TextView tv_amountRanking;// 抢单数
	private GoogleCardsAdapter2 mGoogleCardsAdapter2; // 适配器
	private int pagernumber = 1;// 第一页
	/**
	 * Written by the page listeners on each successful reply and read by the AbTask listeners;
	 * null until the first success.
	 */
	private List<MyMainPgItem> newlist;// 网络请求回来的当前页列表
	private String dateFlag = "0";// 0：累计
	/**
	 * Total order count as text, set only from page-1 replies.
	 */
	String sharecount;// 抢单总数

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Chosen once per view creation; a login made later only shows the list after the view is
		// created again.
		if (SharedPreferenceUtil.getLoginStates(getActivity())) {
			mView = inflater.inflate(R.layout.thismonth_frg, container, false);
			initTitleIcon(mView, "累计", 0, 0);
			initTitleText(mView, "", "");
			initview();
			getDataList(dateFlag, false);// 网络请求,参数表示是否刷新
		} else {
			mView = inflater.inflate(R.layout.temp_frg, container, false);
			initTitleIcon(mView, "请登录", 0, 0);
			initTitleText(mView, "", "");
			TextView tv_gologin = (TextView) mView.findViewById(R.id.tv_gologin);
			tv_gologin.setOnClickListener(this);
		}
		return mView;
	}

	/**
	 * 描述：初始化控件
	 */
	private void initview() {
		myPullRefreshView = (AbPullToRefreshView) mView.findViewById(R.id.myPullRefreshView);
		item_list = (ListView) mView.findViewById(R.id.item_list);
		// Inflated without a parent; its two TextViews are kept in fields so HeaderObserver can
		// update them.
		View tempview = LayoutInflater.from(getActivity()).inflate(R.layout.layout_history_inflat, null);
		total_tv = (TextView) tempview.findViewById(R.id.total_tv);
		tv_amountRanking = (TextView) tempview.findViewById(R.id.tv_amountRanking);
		// Added before setAdapter, which ListView requires on older Android versions.
		item_list.addHeaderView(tempview);
		// 设置列表适配
		mGoogleCardsAdapter2 = new GoogleCardsAdapter2(getActivity());
		// Registered on the inner adapter, where SwipeDismissAdapter also registers the ListView's
		// observer, so both hear the same notifications.
		mGoogleCardsAdapter2.registerDataSetObserver(new HeaderObserver());
		SwingBottomInAnimationAdapter swingBottomInAnimationAdapter = new SwingBottomInAnimationAdapter(
				new SwipeDismissAdapter(mGoogleCardsAdapter2, this));
		swingBottomInAnimationAdapter.setListView(item_list);
		item_list.setAdapter(swingBottomInAnimationAdapter);
		myPullRefreshView.setOnHeaderRefreshListener(this);
		myPullRefreshView.setOnFooterLoadListener(this);
	}

	/**
	 * 描述：抢单列表，第一页同时取抢单总数
	 * @param dateFlag 1本月 0累计
	 * @param isrefresh 是否刷新
	 */
	private void getDataList(String dateFlag, boolean isrefresh) {
		Map<String, Object> set = new HashMap<String, Object>();
		set.put("pager.pageNumber", "" + pagernumber);
		set.put("dateFlag", dateFlag);
		httpListener listener;
		// A refresh resets pagernumber to 1 first, so it also goes through FirstPageListener and
		// reads the total again.
		if (pagernumber == 1) {
			listener = new FirstPageListener(this, getActivity(), true, isrefresh);
		} else {
			listener = new PageListener(this, getActivity(), true, isrefresh);
		}
		HttpSender httpSender = new HttpSender(uurl.APPString + "/api!userShareList.action", "累计抢单", set, listener);
		httpSender.setContext(getActivity());
		httpSender.send(uurl.MODEP, MyCookieStore.cookieStore);
	}

	// 列表有变化时更新表头：累计收益、抢单数
	private class HeaderObserver extends DataSetObserver {
		@Override
		public void onChanged() {
			// With an empty list the header keeps its previous text.
			if (mGoogleCardsAdapter2.getCount() > 0) {
				// The amount is read from the first row, not summed over the rows.
				total_tv.setText(mGoogleCardsAdapter2.getItem(0).getCumulativeAmount() + " 元");
				tv_amountRanking.setText("抢单数  " + sharecount);
			}
		}
	}

	// 去登录
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(getActivity(), LoginActivity.class);
		// Started from the hosting activity, so the 250 result goes to the activity's
		// onActivityResult.
		getActivity().startActivityForResult(intent, 250);
	}

	@Override
	public void onDismiss(ListView listView, int[] reverseSortedPositions) {

	}

	@Override
	public void onHeaderRefresh(AbPullToRefreshView view) {
		refreshTask();
	}

	@Override
	public void onFooterLoad(AbPullToRefreshView view) {
		loadMoreTask();
	}

	public void refreshTask() {
		AbLogUtil.prepareLog(getActivity());
		AbTask mAbTask = new AbTask();
		AbTaskItem item = new AbTaskItem();
		item.setListener(new RefreshListener(this));
		mAbTask.execute(item);
	}

	public void loadMoreTask() {
		AbTask mAbTask = new AbTask();
		AbTaskItem item = new AbTaskItem();
		item.setListener(new LoadMoreListener(this));
		mAbTask.execute(item);
	}

	// 第一页的回调，同时取抢单总数
	private static class FirstPageListener extends httpListener {
		final ThisMonthFrg1 frg;

		final boolean isrefresh;

		FirstPageListener(ThisMonthFrg1 frg, Context context, boolean showDialog, boolean isrefresh) {
			super(context, showDialog);
			this.frg = frg;
			this.isrefresh = isrefresh;
		}

		@Override
		public void doSuccess(String data, String name, String info, String status) {
			MyMainPgInfo myMainPgInfo = gsonUtil.getInstance().json2Bean(data, MyMainPgInfo.class);
			// A refresh empties the adapter so page 1 replaces the old rows.
			if (this.isrefresh)
				this.frg.mGoogleCardsAdapter2.clear();
			this.frg.newlist = myMainPgInfo.getResult();
			// totalCount is read as text with ".0" removed, so 25.0 shows as "25". It is assigned
			// before addAll, so any change notification raised by the add already sees the new
			// count.
			this.frg.sharecount = gsonUtil.getInstance().getValue(data, "totalCount").toString().replace(".0", "");
			for (int j = 0; j < this.frg.newlist.size(); j++)
				this.frg.newlist.get(j).setShareParame("1");
			this.frg.mGoogleCardsAdapter2.addAll(this.frg.newlist);
		}
	}

	// 其余页的回调
	private static class PageListener extends httpListener {
		final ThisMonthFrg1 frg;

		final boolean isrefresh;

		PageListener(ThisMonthFrg1 frg, Context context, boolean showDialog, boolean isrefresh) {
			super(context, showDialog);
			this.frg = frg;
			this.isrefresh = isrefresh;
		}

		@Override
		public void doSuccess(String data, String name, String info, String status) {
			// Later pages leave sharecount as page 1 set it.
			MyMainPgInfo myMainPgInfo = gsonUtil.getInstance().json2Bean(data, MyMainPgInfo.class);
			if (this.isrefresh)
				this.frg.mGoogleCardsAdapter2.clear();
			this.frg.newlist = myMainPgInfo.getResult();
			for (int j = 0; j < this.frg.newlist.size(); j++)
				this.frg.newlist.get(j).setShareParame("1");
			this.frg.mGoogleCardsAdapter2.addAll(this.frg.newlist);
		}
	}

	// 下拉刷新
	private static class RefreshListener extends AbTaskListListener {
		final ThisMonthFrg1 frg;

		RefreshListener(ThisMonthFrg1 frg) {
			this.frg = frg;
		}

		@Override
		public List<?> getList() {
			try {
				Thread.sleep(1000);
				// Resetting to 1 makes getDataList pick FirstPageListener.
				this.frg.pagernumber = 1;
				// Called off the main thread, so it returns only after the page listener has
				// replaced newlist.
				this.frg.getDataList(this.frg.dateFlag, true);
			} catch (Exception e) {
				AbToastUtil.showToastInThread(this.frg.getActivity(), e.getMessage());
			}
			// If the request failed, this is still the earlier list (or null).
			return this.frg.newlist;
		}

		@Override
		public void update(List<?> paramList) {
			AbLogUtil.d(this.frg.getActivity(), "返回", true);
			List<MyMainPgItem> templist = (List<MyMainPgItem>) paramList;
			// Runs on the main thread after getList; the adapter is rebuilt from the returned
			// list.
			this.frg.mGoogleCardsAdapter2.clear();
			if (templist != null && templist.size() > 0) {
				this.frg.mGoogleCardsAdapter2.addAll(templist);
				this.frg.mGoogleCardsAdapter2.notifyDataSetChanged();
				// templist is the fragment's newlist itself, so this empties newlist too.
				templist.clear();
			}
			this.frg.myPullRefreshView.onHeaderRefreshFinish();
		}
	}

	// 加载更多
	private static class LoadMoreListener extends AbTaskListListener {
		final ThisMonthFrg1 frg;

		LoadMoreListener(ThisMonthFrg1 frg) {
			this.frg = frg;
		}

		@Override
		public List<?> getList() {
			try {
				Thread.sleep(1000);
				// Raised before the request so getDataList asks for the next page through
				// PageListener.
				this.frg.pagernumber++;
				this.frg.getDataList(this.frg.dateFlag, false);
			} catch (Exception e) {
				// Rolls the page back so the next pull-up asks for the same page again.
				this.frg.pagernumber--;
				this.frg.newlist.clear();
				AbToastUtil.showToastInThread(this.frg.getActivity(), e.getMessage());
			}
			return this.frg.newlist;
		}

		@Override
		public void update(List<?> paramList) {
			// PageListener has already appended the page; here the shared list is only emptied.
			List<MyMainPgItem> newList = (List<MyMainPgItem>) paramList;
			if (newList != null && newList.size() > 0)
				newList.clear();
			this.frg.myPullRefreshView.onFooterLoadFinish();
		}
	}
}
