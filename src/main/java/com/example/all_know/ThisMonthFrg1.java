package com.example.all_know;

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
import com.ab.util.AbLogUtil;
import com.ab.view.pullview.AbPullToRefreshView;
import com.example.adapter.GoogleCardsAdapter2;
import com.example.adapter.SwipeDismissAdapter;
import com.example.app.BaseFragment;
import com.example.enity.MyMainPgItem;
import com.example.impl.OnDismissCallback;
import com.example.impl.httpListener;
import com.example.myview.SwingBottomInAnimationAdapter;
import com.example.tools.MyCookieStore;
import com.example.tools.SharedPreferenceUtil;
import com.example.tools.uurl;
import com.vallelia.IdoHttpUtil.HttpSender;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：累计抢单列表。监听器在 ThisMonthFrg1$1（第一页）、$2（其余页）、$3（刷新）、$4（加载更多）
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
	private List<MyMainPgItem> newlist;// 网络请求回来的当前页列表
	private String dateFlag = "0";// 0：累计
	String sharecount;// 抢单总数

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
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
		View tempview = LayoutInflater.from(getActivity()).inflate(R.layout.layout_history_inflat, null);
		total_tv = (TextView) tempview.findViewById(R.id.total_tv);
		tv_amountRanking = (TextView) tempview.findViewById(R.id.tv_amountRanking);
		item_list.addHeaderView(tempview);
		// 设置列表适配
		mGoogleCardsAdapter2 = new GoogleCardsAdapter2(getActivity());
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
		if (pagernumber == 1) {
			listener = new ThisMonthFrg1$1(this, getActivity(), true, isrefresh);
		} else {
			listener = new ThisMonthFrg1$2(this, getActivity(), true, isrefresh);
		}
		HttpSender httpSender = new HttpSender(uurl.APPString + "/api!userShareList.action", "累计抢单", set, listener);
		httpSender.setContext(getActivity());
		httpSender.send(uurl.MODEP, MyCookieStore.cookieStore);
	}

	// 列表有变化时更新表头：累计收益、抢单数
	private class HeaderObserver extends DataSetObserver {
		@Override
		public void onChanged() {
			if (mGoogleCardsAdapter2.getCount() > 0) {
				total_tv.setText(mGoogleCardsAdapter2.getItem(0).getCumulativeAmount() + " 元");
				tv_amountRanking.setText("抢单数  " + sharecount);
			}
		}
	}

	// 去登录
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(getActivity(), LoginActivity.class);
		((MainActivity) getActivity()).startActivityForResult(intent, 250);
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
		item.setListener(new ThisMonthFrg1$3(this));
		mAbTask.execute(item);
	}

	public void loadMoreTask() {
		AbTask mAbTask = new AbTask();
		AbTaskItem item = new AbTaskItem();
		item.setListener(new ThisMonthFrg1$4(this));
		mAbTask.execute(item);
	}

	static GoogleCardsAdapter2 _access$000(ThisMonthFrg1 frg) {
		return frg.mGoogleCardsAdapter2;
	}

	static List<MyMainPgItem> _access$100(ThisMonthFrg1 frg) {
		return frg.newlist;
	}

	static List<MyMainPgItem> _access$102(ThisMonthFrg1 frg, List<MyMainPgItem> list) {
		return frg.newlist = list;
	}

	static int _access$202(ThisMonthFrg1 frg, int pagernumber) {
		return frg.pagernumber = pagernumber;
	}

	static int _access$208(ThisMonthFrg1 frg) {
		return frg.pagernumber++;
	}

	static int _access$210(ThisMonthFrg1 frg) {
		return frg.pagernumber--;
	}

	static String _access$300(ThisMonthFrg1 frg) {
		return frg.dateFlag;
	}

	static void _access$400(ThisMonthFrg1 frg, String dateFlag, boolean isrefresh) {
		frg.getDataList(dateFlag, isrefresh);
	}

	static AbPullToRefreshView _access$700(ThisMonthFrg1 frg) {
		return frg.myPullRefreshView;
	}
}
