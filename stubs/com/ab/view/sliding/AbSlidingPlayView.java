/*
 * Stand-in for AndBase's AbSlidingPlayView (com.ab.view.sliding): a banner/guide pager. Pages added
 * with addView(View) are shown one at a time, with a row of dots drawn from the two setPageLineImage
 * bitmaps; a sideways swipe turns the page, startPlay() turns it every few seconds (looping), and a tap
 * reaches the page itself and calls AbOnItemClickListener.onClick(current page).
 */
package com.ab.view.sliding;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class AbSlidingPlayView extends FrameLayout {
	private static final int PLAY_DELAY = 5000;// 自动翻页间隔(ms)
	private static final int SWIPE_DISTANCE = 50;// 翻页的滑动距离(px)
	private FrameLayout mPageLayout;// 页面
	private LinearLayout mPointLayout;// 导航点
	private Bitmap mDisplayImage;// 当前页的点
	private Bitmap mHideImage;// 其他页的点
	private int mCurrentItem;
	private boolean mPlaying;
	private AbOnItemClickListener mOnItemClickListener;
	private float mDownX;
	private float mDownY;
	private int mTouchSlop;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final Runnable mPlayRunnable = new Runnable() {
		@Override
		public void run() {
			if (mPageLayout.getChildCount() > 0) {
				showPage((mCurrentItem + 1) % mPageLayout.getChildCount());
			}
			mHandler.postDelayed(this, PLAY_DELAY);
		}
	};

	public AbSlidingPlayView(Context context) {
		super(context);
		init();
	}

	public AbSlidingPlayView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
		mPageLayout = new FrameLayout(getContext());
		super.addView(mPageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		mPointLayout = new LinearLayout(getContext());
		int pad = (int) (8 * getResources().getDisplayMetrics().density);
		mPointLayout.setPadding(pad, pad, pad, pad);
		super.addView(mPointLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
	}

	/** 添加一页 */
	@Override
	public void addView(View child) {
		mPageLayout.addView(child, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		ImageView point = new ImageView(getContext());
		int pad = (int) (3 * getResources().getDisplayMetrics().density);
		point.setPadding(pad, 0, pad, 0);
		mPointLayout.addView(point);
		showPage(mCurrentItem);
	}

	/** 显示第index页,并刷新导航点 */
	private void showPage(int index) {
		// Pages switch at once by showing one child and hiding the rest, with no slide between
		// them; AndBase's view pages through a ViewPager.
		mCurrentItem = index;
		for (int i = 0; i < mPageLayout.getChildCount(); i++) {
			mPageLayout.getChildAt(i).setVisibility(i == index ? VISIBLE : GONE);
			((ImageView) mPointLayout.getChildAt(i)).setImageBitmap(i == index ? mDisplayImage : mHideImage);
		}
	}

	public int getCurrentItem() {
		return mCurrentItem;
	}

	/** 导航点图片:当前页,其他页 */
	public void setPageLineImage(Bitmap displayImage, Bitmap hideImage) {
		mDisplayImage = displayImage;
		mHideImage = hideImage;
		showPage(mCurrentItem);
	}

	/** 导航点是否居中,否则靠右 */
	public void setPointGravy(boolean center) {
		LayoutParams lp = (LayoutParams) mPointLayout.getLayoutParams();
		lp.gravity = Gravity.BOTTOM | (center ? Gravity.CENTER_HORIZONTAL : Gravity.RIGHT);
		mPointLayout.setLayoutParams(lp);
	}

	/** 开始自动播放 */
	public void startPlay() {
		mPlaying = true;
		mHandler.removeCallbacks(mPlayRunnable);
		mHandler.postDelayed(mPlayRunnable, PLAY_DELAY);
	}

	/** 停止自动播放 */
	public void stopPlay() {
		mPlaying = false;
		mHandler.removeCallbacks(mPlayRunnable);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (mPlaying) {
			mHandler.removeCallbacks(mPlayRunnable);
			mHandler.postDelayed(mPlayRunnable, PLAY_DELAY);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		mHandler.removeCallbacks(mPlayRunnable);
		super.onDetachedFromWindow();
	}

	public void setOnItemClickListener(AbOnItemClickListener listener) {
		mOnItemClickListener = listener;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		float dx = ev.getX() - mDownX;
		float dy = ev.getY() - mDownY;
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mDownX = ev.getX();
			mDownY = ev.getY();
			super.dispatchTouchEvent(ev);
			return true;// 整个手势都交给本控件
		case MotionEvent.ACTION_MOVE:
			if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy) && getParent() != null) {
				getParent().requestDisallowInterceptTouchEvent(true);// 横滑时外层列表不要拦截
			}
			break;
		case MotionEvent.ACTION_UP:
			if (Math.abs(dx) > SWIPE_DISTANCE) {
				// 滑动翻页:页面收到取消,不算点击
				MotionEvent cancel = MotionEvent.obtain(ev);
				cancel.setAction(MotionEvent.ACTION_CANCEL);
				super.dispatchTouchEvent(cancel);
				cancel.recycle();
				if (dx < 0 && mCurrentItem < mPageLayout.getChildCount() - 1) {
					showPage(mCurrentItem + 1);
				} else if (dx > 0 && mCurrentItem > 0) {
					showPage(mCurrentItem - 1);
				}
				return true;
			}
			super.dispatchTouchEvent(ev);// 页面自己的点击
			if (Math.abs(dx) < mTouchSlop && Math.abs(dy) < mTouchSlop && mOnItemClickListener != null) {
				mOnItemClickListener.onClick(mCurrentItem);
			}
			return true;
		}
		return super.dispatchTouchEvent(ev);
	}

	public interface AbOnItemClickListener {
		void onClick(int position);
	}
}
