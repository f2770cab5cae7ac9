/*
 * Stand-in for ShareSDK's ShareSDK (cn.sharesdk.framework), a share service: initSDK() has nothing
 * to set up, since OnekeyShare hands shares to Android's own share chooser.
 */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

	/**
	 * Does nothing in this stub, unlike ShareSDK, whose initSDK sets up the SDK.
	 */
	public static void initSDK(Context context) {
	}
}
