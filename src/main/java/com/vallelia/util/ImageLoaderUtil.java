/*
 * Downloads an image on a new background thread for each call, decodes it into a Bitmap, and posts
 * it to the main looper so that only the UI thread touches the ImageView. The view's tag holds the
 * URL of its latest request, so a reused view keeps only its newest image.
 */
package com.vallelia.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 网络图片加载：后台线程下载，主线程显示；失败时不改变 ImageView。
 */
public class ImageLoaderUtil {
	private static ImageLoaderUtil instance;
	private Handler handler = new Handler(Looper.getMainLooper());

	public static synchronized ImageLoaderUtil getInstance() {
		if (instance == null) {
			instance = new ImageLoaderUtil();
		}
		return instance;
	}

	public void setImage(final String url, final ImageView imageView) {
		// 列表复用的 ImageView 只显示最后一次请求的图片
		imageView.setTag(url);
		new Thread(new Runnable() {
			@Override
			public void run() {
				HttpURLConnection conn = null;
				try {
					conn = (HttpURLConnection) new URL(url).openConnection();
					InputStream in = conn.getInputStream();
					final Bitmap bitmap = BitmapFactory.decodeStream(in);
					in.close();
					if (bitmap == null) {
						return;
					}
					handler.post(new Runnable() {
						@Override
						public void run() {
							// This check runs on the main thread at display time. If setImage was
							// called again for this view with another URL, the tag has changed and
							// this older bitmap is dropped.
							if (url.equals(imageView.getTag())) {
								imageView.setImageBitmap(bitmap);
							}
						}
					});
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					if (conn != null) {
						conn.disconnect();
					}
				}
			}
		}).start();
	}
}
