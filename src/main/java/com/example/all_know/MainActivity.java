/*
 * Runs a five-tab screen. Each bottom tab maps to a fragment that is created the first time it is
 * shown and kept under the tag "tab" plus its index, so later switches only show or hide existing
 * fragments. showTab is the one place that swaps fragments, recolours the tab icons and text, and
 * records the current index. A result code of 250 removes every tab fragment and rebuilds the
 * current one.
 */
package com.example.all_know;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.app.BaseActivity;

/**
 * 描述：主界面，底部五个标签：首页、本月、累计、收益、我的
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Order matters: position j here must match icons[j], icons_undefined[j] and newFragment(j),
	 * so tv00 is the fifth tab.
	 */
	private TextView[] tabs;// 底部标签
	private int[] icons = { R.drawable.homeicon, R.drawable.history, R.drawable.history,
			R.drawable.incomeicon, R.drawable.myicon };// 选中的图标
	private int[] icons_undefined = { R.drawable.homeicon_undefined, R.drawable.history_undefined,
			R.drawable.history_undefined, R.drawable.incomeicon_undefined, R.drawable.myicon_undefined };
	private int index = 0;// 当前标签

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		initview();
		showTab(index);
	}

	private void initview() {
		tabs = new TextView[] { (TextView) findViewById(R.id.tv1), (TextView) findViewById(R.id.tv2),
				(TextView) findViewById(R.id.tv4), (TextView) findViewById(R.id.tv5),
				(TextView) findViewById(R.id.tv00) };
		for (int i = 0; i < tabs.length; i++) {
			tabs[i].setOnClickListener(this);
		}
	}

	/**
	 * 描述：新建标签页
	 */
	private Fragment newFragment(int i) {
		// Any index other than 0 to 3 falls through to SettingFrg, which is how the fifth tab
		// (index 4) gets it.
		switch (i) {
			case 0:
				return new MyMainFrg();
			case 1:
				return new ThisMonthFrg();
			case 2:
				return new ThisMonthFrg1();
			case 3:
				return new MyInComeFrg();
			default:
				return new SettingFrg();
		}
	}

	/**
	 * 描述：显示第i个标签页，第一次显示时添加，其余隐藏
	 */
	private void showTab(int i) {
		FragmentManager fm = getFragmentManager();
		FragmentTransaction t = fm.beginTransaction();
		for (int j = 0; j < tabs.length; j++) {
			// Fragments are looked up by tag rather than held in fields, so fragments that the
			// FragmentManager restores are found too.
			Fragment frg = fm.findFragmentByTag("tab" + j);
			if (j == i) {
				if (frg == null) {
					t.add(R.id.tabView, newFragment(j), "tab" + j);
				} else {
					t.show(frg);
				}
				tabs[j].setCompoundDrawablesWithIntrinsicBounds(0, icons[j], 0, 0);
				tabs[j].setTextColor(getResources().getColor(R.color.tab_text_checked));
			} else {
				if (frg != null) {
					t.hide(frg);
				}
				tabs[j].setCompoundDrawablesWithIntrinsicBounds(0, icons_undefined[j], 0, 0);
				tabs[j].setTextColor(getResources().getColor(R.color.tab_text_unchecked));
			}
		}
		// The commit goes through even after state has been saved. executePendingTransactions
		// applies it at once, so the next findFragmentByTag sees the added or removed fragments.
		t.commitAllowingStateLoss();
		fm.executePendingTransactions();
		index = i;
	}

	@Override
	public void onClick(View v) {
		for (int i = 0; i < tabs.length; i++) {
			if (v == tabs[i]) {
				showTab(i);
			}
		}
	}

	// 登录、抢单等返回250：重建标签页，显示新的状态
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 250) {
			FragmentManager fm = getFragmentManager();
			FragmentTransaction t = fm.beginTransaction();
			for (int j = 0; j < tabs.length; j++) {
				Fragment frg = fm.findFragmentByTag("tab" + j);
				if (frg != null) {
					t.remove(frg);
				}
			}
			t.commitAllowingStateLoss();
			fm.executePendingTransactions();
			// The removals have already been executed here, so showTab finds null for every tag
			// and builds a new fragment for the current tab. Other tabs are rebuilt only when they
			// are selected.
			showTab(index);
		}
	}
}
