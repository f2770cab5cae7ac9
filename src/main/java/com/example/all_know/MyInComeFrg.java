/*
 * Shows the logged-in user's income screen: balance, total, today's amount, two chart tabs,
 * transfer links and a screenshot share button. A user who is not logged in gets a placeholder
 * layout with a login link instead. One request to the profit endpoint fills the three amount
 * views and builds a FormFrg and a FormFrg2 from the same parsed MyIncomeInfo, then shows the
 * FormFrg in form_frame. Pulling down, or a transfer screen returning code 250, repeats that
 * request. The share button saves a screenshot to a file, uploads it and opens a share dialog with
 * the image URL the server returns.
 */
package com.example.all_know;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.ab.task.AbTask;
import com.ab.task.AbTaskItem;
import com.ab.task.AbTaskListListener;
import com.ab.util.AbLogUtil;
import com.ab.util.AbToastUtil;
import com.ab.view.pullview.AbPullToRefreshView;
import com.example.app.BaseFragment;
import com.example.enity.MyIncomeInfo;
import com.example.impl.httpListener;
import com.example.tools.MyCookieStore;
import com.example.tools.SharedPreferenceUtil;
import com.example.tools.uurl;
import com.vallelia.IdoHttpUtil.HttpSender;
import com.vallelia.util.gsonUtil;

import java.util.List;

/**
 * Description: TODO<我的收益>
 */
public class MyInComeFrg extends BaseFragment implements
		AbPullToRefreshView.OnHeaderRefreshListener,AbPullToRefreshView.OnFooterLoadListener {
	/**
	 * Holds whichever layout onCreateView inflated; initview looks every control up inside it, so
	 * it must be assigned before initview runs.
	 */
	private View mView;
	private AbPullToRefreshView myPullRefreshView;
	private TextView tv_seven,tv_month;
	private FrameLayout form_frame;//帧布局
	/**
	 * frg and frg2 stay null until the first successful income response, and each later response
	 * replaces both with new instances carrying the newest data.
	 */
	private FormFrg frg;
	private FormFrg2 frg2;
	private TextView tv_income;//余额
	private TextView remaining_points;//当前积分
	private TextView share_total;//今日收益
	private ImageView iv_share_income;
	private TextView tv_total_transfer_accounts;//累计转账
	private TextView tv_transfer_accounts;//立即转账
	private TextView tv_mynum;//手机号
	private TextView tv_gologin;
	/**
	 * Last screenshot taken by the share button, kept only long enough to be written to the share
	 * file.
	 */
	private Bitmap bitmap;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		   // Only the logged-in branch calls initview and initdata, so in the placeholder branch
		   // fields such as tv_income stay null and nothing else may touch them there.
		   if(SharedPreferenceUtil.getLoginStates(getActivity())){
			   mView = inflater.inflate(R.layout.frg_myincome, container, false);
		       initview();
		       initdata();
		   }
		   else{
			   mView = inflater.inflate(R.layout.temp_frg, container, false);
			   initTitleIcon(mView, "请登录", 0, 0);
			   initTitleText(mView, "", "");
			   tv_gologin=(TextView)mView.findViewById(R.id.tv_gologin);
			   tv_gologin.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(getActivity(),LoginActivity.class);
					// Started through the host activity, so the result arrives at the activity;
					// this fragment's onActivityResult sees it only if the activity passes it on.
					getActivity().startActivityForResult(intent, 250);
					
				}
			
		        });
		   }
		
		    
		return mView;
	}
	/**
	 * 描述：网络请求
	 */
	private void initdata() {
		
		 // Sends with MyCookieStore.cookieStore, the same cookie store every request in these
		 // screens uses.
		 HttpSender httpSender=new HttpSender(uurl.APPString
	               +"/api!userProfitView.action", "用户收益", new httpListener(getActivity(), true) {
				
				@Override
				public void doSuccess(String response, String emptyinfo, String info, String status) {
					MyIncomeInfo myIncomeInfo=gsonUtil.getInstance().json2Bean(response, MyIncomeInfo.class);
					// Both chart fragments get the same MyIncomeInfo under the key "data"; frg is
					// shown first, which matches the tv_seven highlight set in initview and
					// refreshTask.
					frg=new FormFrg();
					Bundle mBundle=new Bundle();
					mBundle.putSerializable("data", myIncomeInfo);
					frg.setArguments(mBundle);
					frg2=new FormFrg2();
					Bundle mBundle2=new Bundle();
					mBundle2.putSerializable("data", myIncomeInfo);
					frg2.setArguments(mBundle2);	
					displayFragment(frg);
					// remainder goes to tv_income, which is also the text later passed to the
					// transfer screen; total goes to remaining_points; today's amount goes to
					// share_total.
					tv_income.setText(myIncomeInfo.getRemainder()); 
					remaining_points.setText(myIncomeInfo.getTotal());
					share_total.setText(myIncomeInfo.getTodayAmount());
				}
			});
		 httpSender.setContext(getActivity());
		 httpSender.send(uurl.MODEP,MyCookieStore.cookieStore);
	}
	/**
	 * 描述：初始化控件
	 */
	private void initview() {
		myPullRefreshView=(AbPullToRefreshView)mView.findViewById(R.id.myPullRefreshView);
		tv_income=(TextView)mView.findViewById(R.id.tv_income);
		remaining_points=(TextView)mView.findViewById(R.id.remaining_points);
		share_total=(TextView)mView.findViewById(R.id.share_total);
		tv_seven=(TextView)mView.findViewById(R.id.tv_seven);
		tv_month=(TextView)mView.findViewById(R.id.tv_month);
		form_frame=(FrameLayout)mView.findViewById(R.id.form_frame);
		tv_total_transfer_accounts=(TextView)mView.findViewById(R.id.tv_total_transfer_accounts);
		tv_transfer_accounts=(TextView)mView.findViewById(R.id.tv_transfer_accounts);
		tv_mynum=(TextView)mView.findViewById(R.id.tv_mynum);
		// Only names longer than 10 characters are masked: "12345678901" becomes "123" + "****" +
		// "8901" (characters 0-2 and 7-10). Characters past index 10 are dropped, and shorter
		// names leave tv_mynum with its layout text.
		String tempnum=SharedPreferenceUtil.getUserName(getActivity());
		if(tempnum.length()>10){
			tv_mynum.setText(tempnum.substring(0, 3)+"****"+tempnum.substring(7, 11));
		}
		tv_seven.setBackgroundResource(R.drawable.tab_line_913474);
		tv_month.setBackgroundResource(R.drawable.tab_bg);
		myPullRefreshView.setOnHeaderRefreshListener(this);
		myPullRefreshView.setOnFooterLoadListener(this);
		// The footer is hidden because onFooterLoad only ends the footer animation; this screen
		// has no paging.
		myPullRefreshView.getmFooterView().setVisibility(View.INVISIBLE);
		
		tv_transfer_accounts.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(getActivity(),TransferAccountsActivity.class);
				// Passes the current balance text as "ss". The fragment's own
				// startActivityForResult is used, so onActivityResult below receives request code
				// 250.
				intent.putExtra("ss", tv_income.getText());
				startActivityForResult(intent, 250);
				
		}
	 } );
		
		tv_total_transfer_accounts.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(getActivity(),TotalTransferActivity.class);
				startActivity(intent);
				
			}
		} );
		
		// Before the first response frg is null, so displayFragment returns without changing the
		// chart, but the tab highlights still swap.
		tv_seven.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				displayFragment(frg);
				tv_seven.setBackgroundResource(R.drawable.tab_line_913474);
				tv_month.setBackgroundResource(R.drawable.tab_bg);
			}
		});
		tv_month.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				displayFragment(frg2);
				tv_month.setBackgroundResource(R.drawable.tab_line_913474);
				tv_seven.setBackgroundResource(R.drawable.tab_bg);
			}
		});
		
		iv_share_income=(ImageView)mView.findViewById(R.id.iv_share_income);
		iv_share_income.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The screenshot is written to the same path that uploadShareImage reads. The
				// button stays unclickable until the upload's success handler makes it clickable
				// again.
				bitmap=SharedPreferenceUtil.takeScreenShot(getActivity());
				SharedPreferenceUtil.savePic(bitmap, "sdcard/income.png");
				uploadShareImage();
				v.setClickable(false);
			}
		});
	}
	@Override
	public void onHeaderRefresh(AbPullToRefreshView view) {
		refreshTask();
	}
	/**
	 * Runs initdata from an AbTask item after a one-second sleep. getList returns null on every
	 * path because the data arrives through initdata's own callback; update only resets the
	 * highlight to tv_seven and ends the header refresh animation.
	 */
	public void refreshTask() {
		AbLogUtil.prepareLog(getActivity());
		AbTask mAbTask = new AbTask();  
		AbTaskItem item = new AbTaskItem();
		item.setListener(new AbTaskListListener() {
			public List<?> getList() {
				try {
					Thread.sleep(1000);
					initdata();
				} catch (Exception e) {
					// Any exception from the sleep or from starting the request is shown as a
					// toast through showToastInThread.
					AbToastUtil.showToastInThread(getActivity(), e.getMessage());
				}
				return null;
			}
			@Override
			public void update(List<?> list) {
				AbLogUtil.d(getActivity(),"返回",true);
				tv_seven.setBackgroundResource(R.drawable.tab_line_913474);
				tv_month.setBackgroundResource(R.drawable.tab_bg);
				myPullRefreshView.onHeaderRefreshFinish();
			}
		});
        mAbTask.execute(item);
	}
	@Override
	public void onFooterLoad(AbPullToRefreshView view) {
		myPullRefreshView.onFooterLoadFinish();
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		super.onActivityResult(requestCode, resultCode, data);
		// Reloads only when both the request code and the result code are 250.
		if(requestCode==250&&resultCode==250){
			initdata();
		}
	}

	
	private void displayFragment(Fragment fragment) {
		if (fragment == null) {
			return;// 收益还没返回，没有图表
		}
		// commitAllowingStateLoss lets the swap go through even when it runs after the fragment's
		// state has been saved; such a change may then not be restored with that saved state.
		FragmentTransaction t = getFragmentManager().beginTransaction();
		t.replace(R.id.form_frame, fragment);
		t.commitAllowingStateLoss();
	}
	/**
	 *  分享的图片保存为文件上传服务器,回调图片url用于分享
	 */
	private void uploadShareImage(){
		 HttpSender httpSender=new HttpSender(uurl.APPString
	               +"/api!uploadImage.action", "uoload", new httpListener(getActivity(), true) {
				@Override
				public void doSuccess(String response, String emptyinfo, String info, String status) {
						ShareSDK.initSDK(getActivity());
						// The share dialog opens only for a non-null response. It uses the local
						// file as the image and the response's "imageUrl" value as both the link
						// and the title link, with silent mode on.
						if(response!=null){
							OnekeyShare oks = new OnekeyShare();
							// 关闭sso授权
							oks.disableSSOWhenAuthorize();
							//分享图片的保存地址
							oks.setImagePath("sdcard/income.png");
							oks.setTitle("测试");
							oks.setText("分享有钱咯");
							oks.setSilent(true);
							oks.setUrl(gsonUtil.getInstance().getValue(response,"imageUrl").toString()); 
							oks.setTitleUrl(gsonUtil.getInstance().getValue(response,"imageUrl").toString());
							// 启动分享GUI
							oks.show(getActivity());
							// This is the only place the share button is made clickable again, so
							// it is re-enabled only on this non-null success path.
							iv_share_income.setClickable(true);
						}
				}
			});
		 // The screenshot is passed through getimage and saveBitmapFile with the same path and
		 // attached under the form field "image".
		 httpSender.addFile("image", saveBitmapFile(getimage("sdcard/income.png"), "sdcard/income.png"));
		 httpSender.setContext(getActivity());
		 httpSender.send(uurl.MODEP,MyCookieStore.cookieStore);
	
	}
}
