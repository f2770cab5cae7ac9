/*
 * Base activity that wires the shared title bar (app_title) of the content view and shows toasts.
 * initTitleIcon and initTitleText look up the bar's views by id, so they must be called after
 * setContentView with a layout that includes that bar.
 */
package com.example.app;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.all_know.R;

/**
 * Activity 基类：标题栏（app_title）和 Toast
 */
public class BaseActivity extends Activity {
	/**
	 * Public, so a subclass can replace the default close-on-click listener set in initTitleIcon.
	 */
	public LinearLayout back;// 标题栏左边，默认关闭页面
	public LinearLayout add;// 标题栏右边
	/**
	 * One Toast is kept and reused: a new message replaces the text of the one on screen instead
	 * of queueing another.
	 */
	private Toast toast = null;

	/**
	 * 标题栏左边文字、左右图标（0 为不显示）
	 */
	public void initTitleIcon(String leftText, int leftIcon, int rightIcon) {
		back = (LinearLayout) findViewById(R.id.app_back_click);
		add = (LinearLayout) findViewById(R.id.app_add_click);
		TextView tv_left = (TextView) findViewById(R.id.app_title_tv_left);
		tv_left.setText(leftText);
		// An id of 0 hides the icon; when an icon is given, the label on that side gets a hint
		// that shows only while its text is empty.
		setIcon((ImageView) findViewById(R.id.app_title_iv_left), leftIcon);
		setIcon((ImageView) findViewById(R.id.app_title_iv_right), rightIcon);
		// 只有图标时，文字为空处显示“返回”“分享”
		tv_left.setHint(leftIcon == 0 ? null : "返回");
		((TextView) findViewById(R.id.app_title_tv_right)).setHint(rightIcon == 0 ? null : "分享");
		// The left area closes the activity unless a subclass sets another listener afterwards.
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * 标题和右边文字
	 */
	public void initTitleText(String title, String rightText) {
		((TextView) findViewById(R.id.app_title)).setText(title);
		((TextView) findViewById(R.id.app_title_tv_right)).setText(rightText);
	}

	private void setIcon(ImageView imageView, int icon) {
		if (icon == 0) {
			imageView.setVisibility(View.GONE);
		} else {
			imageView.setImageResource(icon);
			imageView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 显示Toast
	 *@param msg 要显示字符串
	 */
	public void toast(String msg) {
		// Null or empty messages are ignored.
		if (msg != null && !msg.equals("")) {
			if (toast == null) {
				toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
			} else {
				toast.setText(msg);
			}
			toast.show();
		}
	}
}
