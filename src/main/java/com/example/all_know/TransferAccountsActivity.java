/*
 * Lets the user enter an amount to withdraw and shows the fee and the net amount while they type.
 * They can tick an account row, which loads the account name and number from
 * "/api!userBankInfo.action", and then submit to "/api!ProfitTransfer.action". The ischeck flag
 * links the two steps: the row click toggles it and the submit reads it. A successful submit sets
 * result code 250 and closes the screen.
 */
package com.example.all_know;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.app.BaseActivity;
import com.example.enity.MemberInfo;
import com.example.enity.UserBankInfo;
import com.example.impl.httpListener;
import com.example.tools.MyCookieStore;
import com.example.tools.uurl;
import com.vallelia.IdoHttpUtil.HttpSender;
import com.vallelia.util.gsonUtil;

import java.util.HashMap;
import java.util.Map;

public class TransferAccountsActivity extends BaseActivity implements View.OnClickListener {
	private EditText  ed_money;
	private LinearLayout ll_zhifubao,ll_weixin;
	private TextView  tv_user_phone,tv_money_in,tv_money_out,tv_realname,remaid_tv;
	private ImageView iv_weixin_check,iv_zhifubao_check;
	private Button btn_transfer;
	/**
	 * Taken from the intent extra "ss" and shown unchanged in remaid_tv; it stays null if the
	 * extra is absent.
	 */
	private String mm;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_transfer_accounts);
		Intent i=getIntent();
		if(i!=null){
			mm=i.getStringExtra("ss");
		}
		initTitleIcon("", R.drawable.app_title_back, 0);
		initTitleText("余额提现","");
		initview();
	}
	/**
	 * True while the account row is ticked; only then does the submit request carry
	 * "userTransferDetail.object" = "1".
	 */
	private boolean ischeck=false;
	private void initview(){
		tv_user_phone=(TextView) findViewById(R.id.tv_user_phone);
		ed_money=(EditText) findViewById(R.id.ed_money);
		ll_zhifubao=(LinearLayout) findViewById(R.id.ll_zhifubao);
		tv_realname=(TextView) findViewById(R.id.tv_realname);
		remaid_tv=(TextView) findViewById(R.id.remaid_tv);
		tv_money_out=(TextView) findViewById(R.id.tv_money_out);
		tv_money_in=(TextView)findViewById(R.id.tv_money_in);
		iv_zhifubao_check=(ImageView) findViewById(R.id.iv_zhifubao_check);
		btn_transfer=(Button) findViewById(R.id.btn_transfer);
		remaid_tv.setText(mm);
		ll_zhifubao.setOnClickListener(this);
		btn_transfer.setOnClickListener(this);
		ed_money.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

				// Empty text and a lone "." are handled separately because Double.parseDouble
				// throws on both; in that case the fee and net fields are cleared.
				if(!TextUtils.isEmpty(s.toString())&&!".".equals(s.toString())){
					// Fee tiers: below 200 the fee is 1; from 200 up to 5000 it is amount/200;
					// from 5000 up it is 25. The net amount is the amount minus the fee, so 100
					// gives "1" and "99.0", 1000 gives "5.0" and "995.0", and 6000 gives "25" and
					// "5975.0".
					if(Double.parseDouble(s.toString())<200){
						tv_money_out.setText("1");
						tv_money_in.setText(Double.parseDouble(s.toString())-1+"");
					}else {
						if(Double.parseDouble(s.toString())>=200 && Double.parseDouble(s.toString())<5000){
							tv_money_out.setText(Double.parseDouble(s.toString())/200+"");
							tv_money_in.setText(Double.parseDouble(s.toString())-Double.parseDouble(s.toString())/200+"");
						}else{
							tv_money_out.setText("25");
							tv_money_in.setText(Double.parseDouble(s.toString())-25+"");
						}
					}
				}else{
					tv_money_out.setText("");
					tv_money_in.setText("");
				}
			
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(final Editable s) {
				
			}
		});
	}
	
	private void initdata(){
		Map<String, String> set = new HashMap<String, String>();
		// An empty amount field is sent as "0" rather than leaving the key out.
		if(!"".equals(ed_money.getText().toString())){
			set.put("userTransferDetail.amount", ed_money.getText().toString());
		}else{
			set.put("userTransferDetail.amount", "0");
		}
		if(ischeck){
			set.put("userTransferDetail.object", "1");
		}
	
		HttpSender httpSender = new HttpSender(uurl.APPString+ "/api!ProfitTransfer.action", "用户转账", set, new httpListener(
				this, true) {
			@Override
			public void doSuccess(String erson, String name, String info, String status) {
				toast("申请提现成功");
				// The result code is set before finish so that the calling screen receives 250.
				setResult(250);
				finish();}
		});
		httpSender.setContext(this);
		httpSender.send(uurl.MODEP, MyCookieStore.cookieStore);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_zhifubao:
			
			// Unticking only clears the shown name and account without any request; every tick
			// sends a new request.
			if(ischeck){
				iv_zhifubao_check.setImageResource(R.drawable.choice_gray);
				ischeck=false;
	    		tv_realname.setText("");
	    		tv_user_phone.setText("");
			}else{
				iv_zhifubao_check.setImageResource(R.drawable.choice_blue);
				ischeck=true;
				HttpSender	httpSender = new HttpSender(uurl.APPString + "/api!userBankInfo.action", "支付宝信息",
						 new httpListener(TransferAccountsActivity.this, true) {
					@Override
					public void doSuccess(String erson, String name, String info,
							String status) {
						MemberInfo memberInfo=gsonUtil.getInstance().json2Bean(erson, MemberInfo.class);
						UserBankInfo userBankInfo=memberInfo.getUserBankInfo();
						// Fills the row from the returned bank info and switches both texts to the
						// mainback colour.
						tv_realname.setText(userBankInfo.getAlipayNm());
						tv_user_phone.setText(userBankInfo.getAlipayAct());
						tv_realname.setTextColor(getResources().getColor(R.color.mainback));
						tv_user_phone.setTextColor(getResources().getColor(R.color.mainback));
					}
				});
				httpSender.setContext(this);
				httpSender.send(uurl.MODEP, MyCookieStore.cookieStore);
			}
			
			break;
			case R.id.btn_transfer:
				// The request uses the amount field and the ischeck flag as they stand at the
				// moment of the click.
				initdata();

				break;
		default:
			break;
		}
		
	}

}
