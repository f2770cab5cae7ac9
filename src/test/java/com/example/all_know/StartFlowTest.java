/*
 * Exercises StartActivity's launch paths against the stub server: first run through the guide to
 * main, later runs straight to main, the update dialog for an optional and a forced newer version,
 * and the error screen when the server is down. next() waits for and takes the intent an activity
 * starts, and className() names its target. The last test drives HttpSender with httpListener
 * directly to check how refused answers, an HTTP 404 and an empty 200 reply are reported.
 */
package com.example.all_know;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.ab.view.sliding.AbSlidingPlayView;
import com.example.impl.httpListener;
import com.example.tools.uurl;
import com.sun.net.httpserver.HttpServer;
import com.vallelia.IdoHttpUtil.HttpSender;

import java.net.InetSocketAddress;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The start: version check, first run and later runs, the update dialog, no server; httpListener's error paths. */
public class StartFlowTest extends AppCase {

	private static Activity launch() {
		return Robolectric.buildActivity(StartActivity.class).setup().get();
	}

	/** Waits for the screen the activity opens next. */
	private static Intent next(Activity activity) {
		// Peeking waits without consuming, so getNextStartedActivity still returns the intent
		// afterwards.
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		return shadowOf(activity).getNextStartedActivity();
	}

	private static String className(Intent intent) {
		return intent.getComponent().getClassName();
	}

	@Test
	public void firstRunShowsTheGuideThenTheMainScreen() {
		Intent guide = next(launch());
		assertEquals(GuideActivity.class.getName(), className(guide));
		Activity screen = Robolectric.buildActivity(GuideActivity.class, guide).setup().get();
		AbSlidingPlayView pages = screen.findViewById(R.id.page_guide);
		// With no isFirstRun stored, start leads to the guide. A tap on its first page starts
		// nothing; only after four leftward drags does a tap open main and finish the guide.
		drag(pages, 0, 0);
		assertNull("a tap before the last page goes nowhere", shadowOf(screen).getNextStartedActivity());
		for (int i = 0; i < 4; i++) {
			drag(pages, -200, 0);
		}
		drag(pages, 0, 0);
		assertEquals(MainActivity.class.getName(), className(next(screen)));
		assertTrue(screen.isFinishing());
	}

	@Test
	public void laterRunOpensTheMainScreen() {
		// Storing isFirstRun as false in the share preferences before launch selects the later-run
		// path.
		RuntimeEnvironment.getApplication().getSharedPreferences("share", Context.MODE_PRIVATE).edit()
				.putBoolean("isFirstRun", false).commit();
		Activity start = launch();
		assertEquals("当前版本  1.0", ((TextView) start.findViewById(R.id.tv_vison)).getText().toString());
		Intent main = next(start);
		assertEquals(MainActivity.class.getName(), className(main));
		// The default of true makes this fail if the extra is absent, so main must receive isalert
		// set explicitly to false.
		assertFalse(main.getBooleanExtra("isalert", true));
	}

	@Test
	public void newerVersionThatMayWaitGoesOnAfterLater() {
		// With setVersion("1.1", "false") the dialog keeps its negative button, and declining
		// continues to the guide as on a first run.
		server.setVersion("1.1", "false");
		Activity start = launch();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("立即更新", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertEquals(GuideActivity.class.getName(), className(next(start)));
	}

	@Test
	public void newerVersionThatMustUpdateOpensTheDownload() {
		// With "true" as the second argument the negative button is hidden, and the positive one
		// opens a view intent on the server's download path for that version.
		server.setVersion("2.0", "true");
		Activity start = launch();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(TextView.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Intent download = next(start);
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals(server.base() + "/download/all_know_2.0.apk", download.getDataString());
	}

	@Test
	public void noServerOpensTheNetworkErrorScreenWhichCloses() {
		// Stopping the stub server before launch makes start open ErrorNetActivity, which finishes
		// by itself.
		server.stop();
		Intent error = next(launch());
		assertEquals(ErrorNetActivity.class.getName(), className(error));
		Activity screen = Robolectric.buildActivity(ErrorNetActivity.class, error).setup().get();
		assertEquals("网络连接失败，请重试", ((TextView) screen.findViewById(R.id.tv_vison)).getText().toString());
		waitFor(screen::isFinishing);
	}

	@Test
	public void refusedAnswersAndServerErrorsAreToasted() throws Exception {
		Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
		// Both requests are expected to be refused with 请先登录, yet only one toast appears in all;
		// the two listeners differ only in their boolean argument.
		new HttpSender(uurl.APPString + "/api!getMassages.action", "消息", new httpListener(screen, false))
				.send(uurl.MODEP, null);
		new HttpSender(uurl.APPString + "/api!userInfo.action", "个人信息", new httpListener(screen, true))
				.send(uurl.MODEP, null);
		waitForToast("请先登录");
		assertEquals("only the listener that shows dialogs toasts", 1, ShadowToast.shownToastCount());
		// A path unknown to the stub server yields a 404, toasted together with its status code.
		new HttpSender(uurl.APPString + "/nothing.action", "无", new httpListener(screen, false)).send(uurl.MODEG, null);
		waitForToast("服务器错误 404");
		// Port 0 lets the system pick a free port, which is read back through getAddress.
		HttpServer empty = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);// 200 with no body
		empty.createContext("/", ex -> {
			ex.sendResponseHeaders(200, -1);
			ex.close();
		});
		empty.start();
		// A one-element array lets the anonymous listener hand the failure data back to the
		// waiting test.
		String[] failed = new String[1];
		HttpSender sender = new HttpSender("http://127.0.0.1:" + empty.getAddress().getPort() + "/", "空", new httpListener(screen, false) {
			@Override
			public void doFailure(String data, String name, String info, String status) {
				failed[0] = data;
			}
		});
		sender.setContext(screen);
		sender.send(uurl.MODEG, null);
		waitFor(() -> failed[0] != null);
		empty.stop(0);
		// An empty 200 reply reaches doFailure with empty data, and the test expects no dialog
		// left showing afterwards.
		assertEquals("", failed[0]);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}
}
