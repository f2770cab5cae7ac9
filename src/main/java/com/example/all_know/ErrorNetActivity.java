/*
 * Shows a network-failure message on the start layout, then closes itself after five seconds.
 */
package com.example.all_know;

import android.os.Bundle;
import android.widget.TextView;

import com.example.app.BaseActivity;

public class ErrorNetActivity extends BaseActivity {
	private TextView tv_vison;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start);
		tv_vison=(TextView)findViewById(R.id.tv_vison);
		tv_vison.setText("网络连接失败，请重试");
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					// The wait runs off the main thread so the message stays visible; if the
					// thread is interrupted, finish is skipped.
					Thread.sleep(5000);
					finish();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}).start();
	}
}
