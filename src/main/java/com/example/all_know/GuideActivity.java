/*
 * Shows a swipeable series of guide pages, one per image in s, with big and small dot images as
 * the page indicator. Tapping the last page opens MainActivity with isalert set to false and
 * finishes this activity, while taps on other pages do nothing.
 */
package com.example.all_know;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.ab.view.sliding.AbSlidingPlayView;
import com.example.app.BaseActivity;

public class GuideActivity extends BaseActivity {
	private AbSlidingPlayView page_guide;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);
		initview();
	}
	/**
	 * Page order follows this array, and its last element is the page whose tap leaves the guide.
	 */
	Integer[] s={R.drawable.new_tip0,R.drawable.new_tip1,
			R.drawable.new_tip2,R.drawable.new_tip3,
			R.drawable.new_tip4};
	private void initview() {
		page_guide = (AbSlidingPlayView)findViewById(R.id.page_guide);
		page_guide.setPageLineImage(BitmapFactory.decodeResource(getResources(), R.drawable.big_point),
                BitmapFactory.decodeResource(getResources(), R.drawable.small_point));
		for(int i=0;i<s.length;i++){
			// Each page is a LinearLayout that uses the image as its background.
			LinearLayout imageView =new LinearLayout(GuideActivity.this);
			imageView.setBackgroundResource(s[i]);
			page_guide.addView(imageView);
		}
		page_guide.setOnItemClickListener(new AbSlidingPlayView.AbOnItemClickListener() {
			@Override
			public void onClick(int position) {
				if(position==s.length-1){
					Intent intent = new Intent();
					intent.setClass(GuideActivity.this,MainActivity.class);
					intent.putExtra("isalert", false);
					startActivity(intent);
					// Finishing removes the guide from the back stack, so Back from MainActivity
					// does not return here.
					finish();
				}
			}
		});
	}
}
