// Stands in for xUtils 2's com.lidroid.xutils.HttpUtils (not on Maven Central): only the part the app uses,
// an Apache DefaultHttpClient and its cookie store.
package com.lidroid.xutils;

import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class HttpUtils {
	private final DefaultHttpClient httpClient;

	public HttpUtils() {
		// xUtils' default time-outs: 15 s to connect, 15 s per read
		HttpParams params = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(params, 15 * 1000);
		HttpConnectionParams.setSoTimeout(params, 15 * 1000);
		httpClient = new DefaultHttpClient(params);
	}

	public HttpClient getHttpClient() {
		return httpClient;
	}

	public HttpUtils configCookieStore(CookieStore cookieStore) {
		httpClient.setCookieStore(cookieStore);
		return this;
	}
}
