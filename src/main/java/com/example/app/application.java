/*
 * Stores itself in a static field on creation so other code can reach it through getInstance.
 * requestLocationInfo picks the newest last-known fix from the enabled providers and
 * reverse-geocodes it on a new thread. It then posts a broadcast with the joined address lines
 * back to the main thread. No broadcast is sent if no provider has a fix, if geocoding returns
 * nothing, or if geocoding fails.
 */
package com.example.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.example.all_know.RegisterActivity;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class application extends Application {
	private static application instance;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	public static application getInstance() {
		// This is null until onCreate has run.
		return instance;
	}

	/**
	 * 定位：取最近一次位置，转成地址后广播 RegisterActivity.LOCATION_BCR（extra "address1"）
	 */
	public void requestLocationInfo() {
		LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		Location location = null;
		// getProviders(true) lists only enabled providers, and the fix with the largest getTime
		// wins; for example, a fix at time 2000 replaces one at time 1000.
		for (String provider : locationManager.getProviders(true)) {
			Location last = locationManager.getLastKnownLocation(provider);
			if (last != null && (location == null || last.getTime() > location.getTime())) {
				location = last;
			}
		}
		if (location == null) {
			return;
		}
		final Location found = location;
		// 地址解析要联网，放到后台线程
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					List<Address> list = new Geocoder(application.this, Locale.CHINA)
							.getFromLocation(found.getLatitude(), found.getLongitude(), 1);
					if (list == null || list.isEmpty()) {
						return;
					}
					Address address = list.get(0);
					StringBuilder text = new StringBuilder();
					// getMaxAddressLineIndex is inclusive, hence the <=. It is -1 when there are
					// no lines, which gives an empty string. Lines are joined with no separator.
					for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
						text.append(address.getAddressLine(i));
					}
					final String address1 = text.toString();
					new Handler(Looper.getMainLooper()).post(new Runnable() {
						@Override
						public void run() {
							sendBroadcast(new Intent(RegisterActivity.LOCATION_BCR).putExtra("address1", address1));
						}
					});
				} catch (IOException e) {
					// On an IOException, such as when the geocoding service cannot be reached,
					// nothing is broadcast.
					e.printStackTrace();
				}
			}
		}).start();
	}
}
