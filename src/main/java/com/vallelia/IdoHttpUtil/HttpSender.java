/*
 * Sends one HTTP GET or POST built from a parameter map and optional files, and reports the
 * outcome on the main thread through an OnHttpResListener. send shows an optional loading dialog.
 * Called on the main thread, it runs request on a new thread; called on a background thread, it
 * runs request there and waits until the main thread has run the callback. request sorts the
 * reply: a non-200 code or unparsable JSON goes to serveError, an I/O failure to localError, a
 * "status" of "1" to doSuccess, and any other status to doFailure. Each callback is posted through
 * answer, which dismisses the dialog first.
 */
package com.vallelia.IdoHttpUtil;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.ab.R;
import com.google.gson.JsonParseException;
import com.lidroid.xutils.HttpUtils;
import com.vallelia.util.gsonUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.apache.http.Consts;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.CookieStore;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

/**
 * 网络请求：后台线程发送，结果在主线程回调 OnHttpResListener；在后台线程调用 send 时等到回调完成再返回。
 */
public class HttpSender {
	public enum HttpMode {
		Get, Post
	}

	private String url;
	private String name;
	private Map<String, ?> params;
	private OnHttpResListener listener;
	private Context context;
	private boolean isShowDialog = true;
	/**
	 * Insertion-ordered, so multipart parts go out in the order the files were added.
	 */
	private Map<String, File> files = new LinkedHashMap<String, File>();
	private HttpUtils http = new HttpUtils();
	/**
	 * Callbacks and dialog work are posted to the main thread here, whichever thread called send.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Created by showDialog on the main thread; it stays null when no dialog was shown, and answer
	 * then skips the dismiss.
	 */
	private Dialog dialog;

	public HttpSender(String url, String name, OnHttpResListener listener) {
		this(url, name, null, listener);
	}

	public HttpSender(String url, String name, Map<String, ?> params, OnHttpResListener listener) {
		this.url = url;
		this.name = name;
		this.params = params;
		this.listener = listener;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public void setIsShowDialog(boolean isShowDialog) {
		this.isShowDialog = isShowDialog;
	}

	/** 上传文件，有文件时以 multipart 方式 POST */
	public void addFile(String key, File file) {
		files.put(key, file);
	}

	public HttpUtils getConnect() {
		return http;
	}

	public void send(final HttpMode mode, CookieStore cookieStore) {
		if (cookieStore != null) {
			// A null store leaves the client's own cookies in place.
			http.configCookieStore(cookieStore);
		}
		if (context != null) {
			// Posted rather than run directly, so send works from any thread; posts run in order,
			// so the dialog exists before answer dismisses it.
			handler.post(new Runnable() {
				@Override
				public void run() {
					showDialog();
				}
			});
		}
		if (Looper.myLooper() != Looper.getMainLooper()) {
			// 后台线程（AbTask 的 getList）里发送：等主线程回调完再返回，getList 才拿到这次的结果
			request(mode);
			// The handler runs posts in order and request has already posted its answer, so this
			// countdown runs only after the listener callback has finished.
			final CountDownLatch answered = new CountDownLatch(1);
			handler.post(new Runnable() {
				@Override
				public void run() {
					answered.countDown();
				}
			});
			try {
				answered.await();
			} catch (InterruptedException e) {
				// Restores the interrupt flag; send may then return before the callback has run.
				Thread.currentThread().interrupt();
			}
			return;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				request(mode);
			}
		}).start();
	}

	private void request(HttpMode mode) {
		try {
			// A blocking call; send never runs it on the main thread itself.
			HttpResponse response = http.getHttpClient().execute(getRequest(mode));
			final int code = response.getStatusLine().getStatusCode();
			if (code != 200) {
				answer(new Runnable() {
					@Override
					public void run() {
						listener.serveError("服务器错误 " + code, name);
					}
				});
				return;
			}
			final String body = EntityUtils.toString(response.getEntity(), "UTF-8");
			// A missing status becomes the text "null" and goes to doFailure.
			final String status = String.valueOf(gsonUtil.getInstance().getValue(body, "status"));
			Object value = gsonUtil.getInstance().getValue(body, "info");
			// A missing info field becomes an empty string.
			final String info = value == null ? "" : value.toString();
			answer(new Runnable() {
				@Override
				public void run() {
					if ("1".equals(status)) {
						listener.doSuccess(body, name, info, status);
					} else {
						listener.doFailure(body, name, info, status);
					}
				}
			});
		} catch (IOException e) {
			answer(new Runnable() {
				@Override
				public void run() {
					listener.localError("0", "网络连接失败");
				}
			});
		} catch (JsonParseException e) {
			answer(new Runnable() {
				@Override
				public void run() {
					listener.serveError("服务器数据错误", name);
				}
			});
		} finally {
			// Runs after every outcome and releases the client's connections.
			http.getHttpClient().getConnectionManager().shutdown();
		}
	}

	private HttpUriRequest getRequest(HttpMode mode) throws IOException {
		List<NameValuePair> pairs = getParams();
		if (mode == HttpMode.Get) {
			if (pairs.isEmpty()) {
				return new HttpGet(url);
			}
			// Example: url "a.action?x=1" with page=2 becomes "a.action?x=1&page=2".
			return new HttpGet(url + (url.contains("?") ? "&" : "?") + URLEncodedUtils.format(pairs, "UTF-8"));
		}
		HttpPost post = new HttpPost(url);
		if (files.isEmpty()) {
			// Without files, the body is form-urlencoded in UTF-8.
			post.setEntity(new UrlEncodedFormEntity(pairs, "UTF-8"));
		} else {
			MultipartEntityBuilder builder = MultipartEntityBuilder.create();
			ContentType text = ContentType.create("text/plain", Consts.UTF_8);
			for (NameValuePair pair : pairs) {
				// Text parts are sent as UTF-8 plain text next to the binary file parts.
				builder.addTextBody(pair.getName(), pair.getValue(), text);
			}
			for (Map.Entry<String, File> file : files.entrySet()) {
				builder.addBinaryBody(file.getKey(), file.getValue());
			}
			post.setEntity(builder.build());
		}
		return post;
	}

	/** 参数：数组和集合重复参数名，null 不发送 */
	private List<NameValuePair> getParams() {
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		if (params == null) {
			return pairs;
		}
		for (Map.Entry<String, ?> entry : params.entrySet()) {
			Object value = entry.getValue();
			// {"id": new String[]{"3","5"}} yields two pairs, id=3 and id=5.
			if (value instanceof String[]) {
				for (String s : (String[]) value) {
					pairs.add(new BasicNameValuePair(entry.getKey(), s));
				}
			} else if (value instanceof Collection) {
				for (Object o : (Collection<?>) value) {
					pairs.add(new BasicNameValuePair(entry.getKey(), String.valueOf(o)));
				}
			} else if (value != null) {
				pairs.add(new BasicNameValuePair(entry.getKey(), String.valueOf(value)));
			}
		}
		return pairs;
	}

	/** 在主线程关闭加载框后回调 */
	private void answer(final Runnable call) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (dialog != null) {
					dialog.dismiss();
				}
				call.run();
			}
		});
	}

	private void showDialog() {
		// No dialog when dialogs are turned off or when the activity is already finishing.
		if (!isShowDialog || (context instanceof Activity && ((Activity) context).isFinishing())) {
			return;
		}
		dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.progress_dialog);
		ImageView loadingIv = (ImageView) dialog.findViewById(R.id.loadingIv);
		// The loading image's frame animation starts as the dialog is built.
		loadingIv.setBackgroundResource(R.anim.frame);
		((AnimationDrawable) loadingIv.getBackground()).start();
		((TextView) dialog.findViewById(R.id.loadingTv)).setText("加载中...");
		dialog.show();
	}
}
