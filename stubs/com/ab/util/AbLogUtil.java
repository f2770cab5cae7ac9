/*
 * Stand-in for AndBase's AbLogUtil (com.ab.util): prepareLog() marks a start time,
 * d() logs a message with android.util.Log and, when asked, the ms since that start.
 */
package com.ab.util;

import android.content.Context;
import android.util.Log;

public class AbLogUtil {
	private static final String TAG = "AbLogUtil";
	private static long startLogTimeInMillis = System.currentTimeMillis();

	/** 记录计时起点 */
	public static void prepareLog(Context context) {
		startLogTimeInMillis = System.currentTimeMillis();
	}

	/** 打印日志,printTime为true时带上距prepareLog的毫秒数 */
	public static void d(Context context, String message, boolean printTime) {
		if (printTime) {
			message = message + " : " + (System.currentTimeMillis() - startLogTimeInMillis) + "ms";
		}
		Log.d(TAG, message);
	}
}
