/*
 * Shows LogsImg entries as swipe-to-delete rows. Each row is a HorizontalScrollView whose content
 * is one screen wide, so paging right reveals a delete button. One shared touch listener remembers
 * the open row in mScrollView and closes it on the next touch. The delete listener plays an
 * animation and then removes the item from the list. The constructor casts the context to Activity
 * to read the screen width.
 */
package com.example.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.all_know.R;
import com.example.enity.LogsImg;
import com.example.tools.uurl;
import com.vallelia.util.ImageLoaderUtil;

import java.util.List;

public class ImgTextAdapter extends BaseAdapter {
	private int mScreenWidth;
	private LinearLayout.LayoutParams mParams;
	public HorizontalScrollView mScrollView;
	public boolean mLockOnTouch = false;
	private List<LogsImg> list;
	private ViewHolder mHolder;
	private Context context;
	private DeleteButtonOnclickImpl mDelOnclickImpl;
	private ScrollViewScrollImpl mScrollImpl;

	public ImgTextAdapter(Context ct, List<LogsImg> l) {
		context = ct;
		list = l;
		WindowManager wm = ((Activity) this.context).getWindowManager();
		Display display = wm.getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);
		mScreenWidth = metrics.widthPixels;
		// Making the content exactly one screen wide keeps the delete button off-screen until the
		// row is paged right.
		mParams = new LinearLayout.LayoutParams(mScreenWidth,
				LinearLayout.LayoutParams.MATCH_PARENT);
		mDelOnclickImpl = new DeleteButtonOnclickImpl();
		mScrollImpl = new ScrollViewScrollImpl();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup viewGroup) {
		mHolder = null;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.item_mlist,
					null);
			mHolder = new ViewHolder();
			mHolder.imgpath = (ImageView) view.findViewById(R.id.img);
			mHolder.text = (TextView) view.findViewById(R.id.texts);
			((View) mHolder.text.getParent()).setLayoutParams(mParams);
			// The inflated root must itself be a HorizontalScrollView, since the row view is cast
			// to it.
			mHolder.scrollView = (HorizontalScrollView) view;
			mHolder.scrollView.setOnTouchListener(mScrollImpl);
			mHolder.deleteButton = (Button) view
					.findViewById(R.id.item_delete);
			mHolder.deleteButton.setOnClickListener(mDelOnclickImpl);
			view.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) view.getTag();
		}
		// Position and holder are refreshed on every bind, so the shared delete listener, which
		// reads the holder from the button's tag, acts on the row's current item.
		mHolder.position = position;
		mHolder.deleteButton.setTag(mHolder);
		// Resets the scroll so a recycled row that was swiped open appears closed.
		mHolder.scrollView.scrollTo(0, 0);
		String url = uurl.LOGOString+list.get(position).getLogo();
		ImageLoaderUtil.getInstance().setImage(url, mHolder.imgpath);
		mHolder.text.setText(list.get(position).getName());
		return view;
	}

	private class ViewHolder {
		private ImageView imgpath;
		private TextView text;
		private int position;
		private HorizontalScrollView scrollView;
		private Button deleteButton;
		
	}
	private class DeleteButtonOnclickImpl implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			final ViewHolder holder = (ViewHolder) v.getTag();
			final int position = holder.position;// 动画期间行可能被复用
			Toast.makeText(context, "删除第" + holder.position + "项", Toast.LENGTH_SHORT).show();
			Animation anim = AnimationUtils.loadAnimation(context,
					R.anim.anim_item_delete);
			holder.scrollView.startAnimation(anim);
			anim.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					// Removal waits until the animation ends; the rebind that follows shifts later
					// rows up one position.
					list.remove(position);
					notifyDataSetChanged();
				}
			});
		}
	}
	private class ScrollViewScrollImpl implements View.OnTouchListener {
		private float startX = 0;

		@SuppressLint("ClickableViewAccessibility")
		public boolean onTouch(View v, MotionEvent event) {
			// On DOWN with a row already open, that row is paged back left, forgotten and the
			// event consumed, so the first touch on any row only closes it. Otherwise the start x
			// is stored for UP.
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				if (mScrollView != null) {
					ImgTextAdapter.this.scrollView(mScrollView, View.FOCUS_LEFT);
					mScrollView = null;
					mLockOnTouch = true;
					return true;
				} else {
					startX = event.getX();
				}
				break;
			case MotionEvent.ACTION_UP:
				HorizontalScrollView scrollView = (HorizontalScrollView) v;
				// A swipe counts as leftward only past 50 px. For example, starting at 300 and
				// lifting at 240 opens the row (300 > 290), while lifting at 260 pages it closed.
				if (startX > event.getX() + 50) {
					startX = 0;
					// 左滑 并抬手后处理
					ImgTextAdapter.this.scrollView(scrollView, View.FOCUS_RIGHT);

					mScrollView = scrollView;
					break;
				} else {
					// 右滑 并抬手后处理
					ImgTextAdapter.this.scrollView(scrollView, View.FOCUS_LEFT);
				}
				break;
			}
			// Returning false lets the scroll view still handle the drag itself; only the closing
			// DOWN is consumed.
			return false;
		}
	}
	/**
	 * pageScroll is posted to the view's queue, so it runs after the current touch event has been
	 * handled rather than inside it.
	 */
	public void scrollView(final HorizontalScrollView view, final int parameter){
		view.post(new Runnable() {
		@Override
		public void run() {
			view.pageScroll(parameter);
			}
		});
	}
}
