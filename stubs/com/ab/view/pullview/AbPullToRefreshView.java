/*
 * Stand-in for AndBase's AbPullToRefreshView (com.ab.view.pullview): a vertical LinearLayout of a
 * header, the content given in XML (normally a ListView) and a footer. A drag down while the content
 * is at its top calls OnHeaderRefreshListener.onHeaderRefresh, a drag up while it is at its end calls
 * OnFooterLoadListener.onFooterLoad; one at a time, until onHeaderRefreshFinish / onFooterLoadFinish.
 */
package com.ab.view.pullview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class AbPullToRefreshView extends LinearLayout {
	private static final int PULL_DISTANCE = 60;// 触发刷新/加载的拖动距离(px)
	private TextView mHeaderView;// 头部:下拉刷新
	private LinearLayout mFooterView;// 底部:加载更多
	private TextView mFooterTv;
	private View mContentView;// XML里的内容(列表)
	private OnHeaderRefreshListener mOnHeaderRefreshListener;
	private OnFooterLoadListener mOnFooterLoadListener;
	private boolean mHeaderRefreshing;
	private boolean mFooterLoading;
	private float mDownY;
	private int mTouchSlop;

	public AbPullToRefreshView(Context context) {
		super(context);
		init();
	}

	public AbPullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		setOrientation(VERTICAL);
		mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
		mHeaderView = newTextView("下拉刷新");
		mHeaderView.setVisibility(GONE);
		addView(mHeaderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		mFooterView = new LinearLayout(getContext());
		mFooterTv = newTextView("加载更多");
		mFooterTv.setVisibility(GONE);
		mFooterView.addView(mFooterTv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		addView(mFooterView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	private TextView newTextView(String text) {
		TextView tv = new TextView(getContext());
		int pad = (int) (10 * getResources().getDisplayMetrics().density);
		tv.setPadding(0, pad, 0, pad);
		tv.setGravity(Gravity.CENTER);
		tv.setText(text);
		return tv;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// 头部在最前,XML内容在中间,底部放到最后
		bringChildToFront(mFooterView);
		mContentView = getChildAt(1);
		for (int i = 1; i < getChildCount() - 1; i++) {
			if (getChildAt(i) instanceof AdapterView || getChildAt(i) instanceof ScrollView) {
				mContentView = getChildAt(i);
				break;
			}
		}
		// 内容占满剩余高度,给头部和底部留出位置
		LayoutParams lp = (LayoutParams) mContentView.getLayoutParams();
		if (lp.height == LayoutParams.MATCH_PARENT) {
			lp.height = 0;
			lp.weight = 1;
		}
	}

	/** 内容是否在顶部 */
	private boolean isContentTop() {
		if (mContentView instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) mContentView;
			return list.getFirstVisiblePosition() == 0
					&& (list.getChildCount() == 0 || list.getChildAt(0).getTop() >= 0);
		}
		if (mContentView instanceof ScrollView) {
			return mContentView.getScrollY() == 0;
		}
		return true;
	}

	/** 内容是否在底部 */
	private boolean isContentEnd() {
		if (mContentView instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) mContentView;
			return list.getCount() == 0 || list.getLastVisiblePosition() == list.getCount() - 1;
		}
		if (mContentView instanceof ScrollView) {
			View child = ((ScrollView) mContentView).getChildAt(0);
			return child == null || mContentView.getScrollY() + mContentView.getHeight() >= child.getBottom();
		}
		return true;
	}

	private boolean canRefresh() {
		return mOnHeaderRefreshListener != null && !mHeaderRefreshing && !mFooterLoading && isContentTop();
	}

	private boolean canLoad() {
		return mOnFooterLoadListener != null && !mHeaderRefreshing && !mFooterLoading && isContentEnd();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mDownY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			// 在顶部下拉或在底部上拉时,拦截下来自己处理
			float dy = ev.getY() - mDownY;
			return (dy > mTouchSlop && canRefresh()) || (-dy > mTouchSlop && canLoad());
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float dy = event.getY() - mDownY;
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mDownY = event.getY();
			return true;
		// The header or footer just appears at full height while dragging; it does not slide out
		// with the finger as in AndBase's view.
		case MotionEvent.ACTION_MOVE:
			if (dy > 0 && canRefresh()) {
				mHeaderView.setVisibility(VISIBLE);
			} else if (dy < 0 && canLoad()) {
				mFooterTv.setVisibility(VISIBLE);
			}
			return true;
		case MotionEvent.ACTION_UP:
			if (dy > PULL_DISTANCE && canRefresh()) {
				headerRefreshing();
			} else if (-dy > PULL_DISTANCE && canLoad()) {
				footerLoading();
			} else {
				resetDrag();
			}
			return true;
		case MotionEvent.ACTION_CANCEL:
			resetDrag();
			return true;
		}
		return super.onTouchEvent(event);
	}

	/** 拖动没有触发时收起头部和底部 */
	private void resetDrag() {
		if (!mHeaderRefreshing) {
			mHeaderView.setVisibility(GONE);
		}
		if (!mFooterLoading) {
			mFooterTv.setVisibility(GONE);
		}
	}

	private void headerRefreshing() {
		mHeaderRefreshing = true;
		mFooterTv.setVisibility(GONE);
		mHeaderView.setText("正在刷新...");
		mHeaderView.setVisibility(VISIBLE);
		mOnHeaderRefreshListener.onHeaderRefresh(this);
	}

	private void footerLoading() {
		mFooterLoading = true;
		mHeaderView.setVisibility(GONE);
		mFooterTv.setText("正在加载...");
		mFooterTv.setVisibility(VISIBLE);
		mOnFooterLoadListener.onFooterLoad(this);
	}

	/** 刷新完成 */
	public void onHeaderRefreshFinish() {
		mHeaderRefreshing = false;
		mHeaderView.setText("下拉刷新");
		mHeaderView.setVisibility(GONE);
	}

	/** 加载完成 */
	public void onFooterLoadFinish() {
		mFooterLoading = false;
		mFooterTv.setText("加载更多");
		mFooterTv.setVisibility(GONE);
	}

	public LinearLayout getmFooterView() {
		return mFooterView;
	}

	public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
		mOnHeaderRefreshListener = listener;
	}

	public void setOnFooterLoadListener(OnFooterLoadListener listener) {
		mOnFooterLoadListener = listener;
	}

	public interface OnHeaderRefreshListener {
		void onHeaderRefresh(AbPullToRefreshView view);
	}

	public interface OnFooterLoadListener {
		void onFooterLoad(AbPullToRefreshView view);
	}
}
