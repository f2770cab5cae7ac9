/*
 * Process-wide static holders for the HTTP cookie store and an isIncome flag string.
 */
package com.example.tools;

import org.apache.http.client.CookieStore;

/**
 * 用于保存cookie的静态缓存
 */
public class MyCookieStore {
	public static CookieStore cookieStore = null;
	public static String isIncome ="0";
}
