/*
 * Stand-in for AndBase's AbTask (com.ab.task): execute(item) runs the item's listener getList()
 * on a background thread, then update(list) with its result on the main thread.
 */
package com.ab.task;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class AbTask {
	private final Handler mHandler = new Handler(Looper.getMainLooper());

	public void execute(final AbTaskItem item) {
		new Thread() {
			@Override
			public void run() {
				final List<?> list = item.getListener().getList();
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						item.getListener().update(list);
					}
				});
			}
		}.start();
	}
}
