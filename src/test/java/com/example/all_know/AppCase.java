package com.example.all_know;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.example.stubserver.AppServer;
import com.example.tools.MyCookieStore;
import com.example.tools.uurl;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * What the tests share: the stub app server on 127.0.0.1 with uurl pointed at it, typing, clicking,
 * and running the main looper until an answer from another thread has arrived.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {
	protected AppServer server;

	@Before
	public void startServer() throws Exception {
		// Each test gets a fresh stub server, so registrations and captchas never carry over. uurl
		// must point at it before any screen is built.
		server = AppServer.start();
		uurl.APPString = server.base();
		uurl.LOGOString = server.root();
		// Clearing the store drops any session from an earlier test. register waits until a new,
		// non-empty store appears.
		MyCookieStore.cookieStore = null;
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Runs the main looper until the condition holds, or fails after 15 s. */
	public static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			// Answers from worker threads arrive as posted messages, and idle runs them. The 10 ms
			// sleep gives those threads time to post.
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Waits until the latest toast says text. */
	public static void waitForToast(String text) {
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	public static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	public static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	/** A finger put down on the view, moved by (dx, dy) in a few steps, and lifted: a swipe, a pull, or a tap. */
	public static void drag(View view, float dx, float dy) {
		// The finger starts at the centre, so a 400×200 view is touched at (200, 100).
		drag(view, view.getWidth() / 2f, view.getHeight() / 2f, dx, dy);
	}

	/** The same, with the finger put down at (x, y) in the view. */
	public static void drag(View view, float x, float y, float dx, float dy) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		// There are five moves 10 ms apart, each covering a fifth of the way. With dx = -200, the
		// finger moves -40 per step, and the lift comes 60 ms after the touch. A (0, 0) drag is a
		// tap.
		for (int i = 1; i <= 5; i++) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x + dx * i / 5, y + dy * i / 5, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
		// This runs what the gesture posted, such as click or scroll callbacks.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Registers a user as in the app: the captcha from the SMS, then 注册, which logs the user in. */
	protected void register(String phone, String pwd) {
		ForgetPwdActivity screen = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
		type(screen, R.id.mobile_edit, phone);
		click(screen, R.id.verify_button);
		waitFor(() -> server.captcha(phone) != null);
		type(screen, R.id.verify_edit, server.captcha(phone));
		type(screen, R.id.pwd_edit, pwd);
		type(screen, R.id.pwd_confirm, pwd);
		click(screen, R.id.btn_register);
		// Registration counts as done once a session cookie is stored.
		waitFor(() -> MyCookieStore.cookieStore != null && !MyCookieStore.cookieStore.getCookies().isEmpty());
	}
}
