/*
 * Stand-in for the JPush client's JPushInterface (cn.jpush.android.api), a push service: setTags()
 * logs the push tags and keeps the last set in lastTags (there is no push server here).
 */
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

import java.util.Set;

public class JPushInterface {
	private static final String TAG = "JPush";
	/** 最后一次设置的标签 */
	public static Set<String> lastTags;

	/**
	 * The callback runs at once with code 0 in this stub; JPush calls it later, once its server
	 * has answered.
	 */
	public static void setTags(Context context, Set<String> tags, TagAliasCallback callback) {
		Log.i(TAG, "setTags " + tags);
		lastTags = tags;
		if (callback != null) {
			callback.gotResult(0, null, tags);
		}
	}
}
