/*
 * Stand-in for AndBase's AbToastUtil (com.ab.util): showToastInThread() shows a toast from any
 * thread by posting it to the main thread.
 */
package com.ab.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class AbToastUtil {
	private static final Handler mHandler = new Handler(Looper.getMainLooper());

	public static void showToastInThread(final Context context, final String text) {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
