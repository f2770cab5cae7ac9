/*
 * Covers the 我的 tab of MainActivity and the screens it reaches, the points-mall page's JavaScript
 * callbacks, the message list, the invite page and the order page. It also tests two adapters on
 * their own: GridViewAdapter's exclusive 全部 choice and ImgTextAdapter's swipe-to-delete row.
 * Navigation is checked by reading the next started intent through opens() and screen(). Text is
 * read through two text() overloads; the Activity overload goes through the decor view, so
 * detached adapter rows are read the same way. Logged-in cases call register first; the rest run
 * without an account.
 */
package com.example.all_know;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.adapter.GridViewAdapter;
import com.example.adapter.ImgTextAdapter;
import com.example.enity.GridViewTestData;
import com.example.enity.LogsImg;
import com.google.gson.Gson;

import java.lang.reflect.Method;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 7: the 我的 tab, the points mall, messages, the invite page, the order page, GridViewAdapter, ImgTextAdapter. */
public class SettingsTest extends AppCase {
	static final String PHONE = "13812345678";

	@Test
	public void settingTabShowsThePhoneAndOpensItsScreens() {
		// With no account the tab shows 请登陆, and both the head image and the invite row lead to
		// LoginActivity; the invite row also toasts.
		MainActivity main = settingTab(null);
		assertEquals("请登陆", text(main, R.id.tv_myphone));
		Intent login = opens(main, R.id.my_head_iv);
		assertEquals(LoginActivity.class.getName(), screen(login));
		assertEquals(LoginActivity.class.getName(), screen(opens(main, R.id.ll_frind_invent)));
		assertEquals("登录才能邀请好友", ShadowToast.getTextOfLatestToast());

		register(PHONE, "abc123");
		// Handing a 250 result for the login intent makes main start a new MainActivity, which is
		// built from that intent so the tab is read fresh.
		shadowOf(main).receiveResult(login, 250, null);
		Intent again = shadowOf(main).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), screen(again));
		main = settingTab(again);
		// The phone keeps its first three and last four digits: 13812345678 becomes 138****5678.
		assertEquals("138****5678", text(main, R.id.tv_myphone));
		// Once logged in, tapping the head image starts no screen.
		assertNull(opens(main, R.id.my_head_iv));
		assertEquals(RegisterActivity.class.getName(), screen(opens(main, R.id.ll_myinfo)));
		assertEquals(ResetPWDActivity2.class.getName(), screen(opens(main, R.id.resetpwd_ll)));
		assertEquals(AlipayBunldActivity.class.getName(), screen(opens(main, R.id.ll_alipay)));
		assertEquals(MyMessageActivity.class.getName(), screen(opens(main, R.id.ll_mymessage)));
		assertEquals(MySettingActivity.class.getName(), screen(opens(main, R.id.ll_setting)));
	}

	@Test
	public void pointsMallCallbacksReachTheSettingTab() throws Exception {
		MainActivity main = settingTab(null);
		CreditActivity mall = Robolectric.buildActivity(CreditActivity.class, opens(main, R.id.ll_pointstore)).setup().get();
		WebView web = mall.findViewById(R.id.mywebview);
		assertEquals("http://www.duiba.com.cn/test/demoRedirectSAdfjosfdjdsa", shadowOf(web).getLastLoadedUrl());
		// The title bar colour is read from the background of back's parent view, cast to
		// ColorDrawable.
		assertEquals(Color.parseColor("#28B6E0"), ((ColorDrawable) ((View) mall.back.getParent()).getBackground()).getColor());
		assertEquals(Color.WHITE, ((TextView) mall.findViewById(R.id.app_title)).getCurrentTextColor());

		// This is the object the page script calls; call() invokes its methods by name.
		Object page = shadowOf(web).getJavascriptInterface("duiba_app");
		call(page, "share", "http://127.0.0.1/gift/7", "http://127.0.0.1/gift/7.png", "好礼", "快来兑换");
		// The share chooser is expected to have been started from main, not from the mall
		// activity.
		assertTrue(shared(shadowOf(main).getNextStartedActivity()).contains("http://127.0.0.1/gift/7"));
		call(page, "login");
		assertEquals("跳转登录", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		call(page, "copyCode", "QX8812");
		AlertDialog copy = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("复制券码", shadowOf(copy).getTitle());
		assertTrue(shadowOf(copy).getMessage().toString().contains("QX8812"));
		call(page, "localRefresh", "u42");
		assertEquals("触发本地刷新积分：u42", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void messagesListWhatTheServerWroteTheUser() {
		MyMessageActivity none = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
		// Without an account the message screen toasts 請先登录 and never gives its list an adapter.
		waitForToast("请先登录");
		assertNull(((ListView) none.findViewById(R.id.item_list)).getAdapter());

		register(PHONE, "abc123");
		MyMessageActivity screen = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
		ListView list = screen.findViewById(R.id.item_list);
		// The adapter appears only once the message request answers, hence the wait.
		waitFor(() -> list.getAdapter() != null);
		assertEquals(1, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("都知道", text(row, R.id.mes_title));
		assertTrue(text(row, R.id.mes_context).startsWith("欢迎加入都知道"));
		// LocalDate.toString gives yyyy-MM-dd, so the message time must begin with today's date in
		// that form.
		assertTrue(text(row, R.id.mes_time).startsWith(LocalDate.now().toString()));
	}

	@Test
	public void invitePageLoadsTheLinkWithThePhoneAndSharesIt() {
		register(PHONE, "abc123");
		MainActivity main = settingTab(null);
		Intent invite = opens(main, R.id.ll_frind_invent);
		ATestWebViewActivity page = Robolectric.buildActivity(ATestWebViewActivity.class, invite).setup().get();
		assertEquals("邀请好友", text(page, R.id.app_title));
		// The expected link appends the account's phone as the phone parameter.
		String link = "http://m.shop.example/app/recommend.htm?phone=" + PHONE;
		assertEquals(link, shadowOf((WebView) page.findViewById(R.id.mywebview)).getLastLoadedUrl());
		assertEquals(View.VISIBLE, page.findViewById(R.id.app_title_iv_right).getVisibility());
		click(page, R.id.app_add_click);
		// Tapping the title's right-hand click area shares that same link through a chooser.
		assertTrue(shared(shadowOf(page).getNextStartedActivity()).contains(link));
	}

	@Test
	public void orderNumberPageShowsItsTitle() {
		ServiceOrderActivity page = Robolectric.buildActivity(ServiceOrderActivity.class).setup().get();
		assertEquals("订单号", text(page, R.id.app_title_tv_left));
		// Resolving an explicit intent checks that the activity is declared in the manifest.
		assertNotNull(page.getPackageManager().resolveActivity(new Intent(page, ServiceOrderActivity.class), 0));
	}

	@Test
	public void gridItemAllAndTheOthersExcludeEachOther() {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		GridView grid = new GridView(a);
		// Gson builds four rows and only 全部 starts with ischeck true, so the marks begin as Y---.
		grid.setAdapter(new GridViewAdapter(a, new ArrayList<>(Arrays.asList(new Gson().fromJson("[{testtext:'全部',"
				+ "ischeck:true},{testtext:'阅读'},{testtext:'旅游'},{testtext:'运动'}]", GridViewTestData[].class)))));
		assertEquals("旅游", text(grid.getAdapter().getView(2, null, grid), R.id.actionname));
		assertEquals("Y---", marks(grid));
		// Tapping 旅游 clears 全部 and marks row 2 N (--N-), and tapping 运动 adds it (--NN). Tapping 全部
		// clears the rest (Y---). Tapping 阅读 gives -N--, and tapping it again leaves nothing else
		// chosen, so 全部 returns (Y---).
		assertEquals("--N-", tap(grid, 2));
		assertEquals("--NN", tap(grid, 3));
		assertEquals("Y---", tap(grid, 0));
		assertEquals("-N--", tap(grid, 1));
		assertEquals("Y---", tap(grid, 1));
	}

	@Test
	public void imgTextRowShowsItsLogoAndIsDeletedAfterASwipe() {
		// The controller is kept so the list can become the content view between create and start,
		// and the rows lay out as children.
		ActivityController<Activity> c = Robolectric.buildActivity(Activity.class).create();
		Activity a = c.get();
		ListView list = new ListView(a);
		list.setAdapter(new ImgTextAdapter(a, new ArrayList<>(Arrays.asList(new Gson().fromJson(
				"[{logo:'home2/img/b1.png',name:'新浪'},{logo:'home2/img/b2.png',name:'腾讯'}]", LogsImg[].class)))));
		a.setContentView(list);
		c.start().resume().visible();
		// Both rows must be laid out before the first is read, and its logo drawable is waited for
		// rather than asserted at once.
		waitFor(() -> list.getChildCount() == 2);
		View row = list.getChildAt(0);
		assertEquals("新浪", text(row, R.id.texts));
		waitFor(() -> ((ImageView) row.findViewById(R.id.img)).getDrawable() != null);

		drag(row, -200, 0);
		// A leftward drag of 200 pixels leaves the row scrolled by exactly the delete button's
		// width.
		assertEquals(row.findViewById(R.id.item_delete).getWidth(), row.getScrollX());
		row.findViewById(R.id.item_delete).performClick();
		assertEquals("删除第0项", ShadowToast.getTextOfLatestToast());
		// Deleting toasts the position at once, but the adapter keeps both rows until 400 ms of
		// main-looper time has passed; after that only 腾讯 remains, at position 0.
		assertEquals(2, list.getAdapter().getCount());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		waitFor(() -> list.getAdapter().getCount() == 1);
		assertEquals("腾讯", text(list.getAdapter().getView(0, null, list), R.id.texts));
	}

	/** MainActivity opened on its 我的 tab. */
	private static MainActivity settingTab(Intent intent) {
		MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		// tv00 switches MainActivity to the tab whose rows the tests tap.
		click(main, R.id.tv00);
		return main;
	}

	private static Intent opens(Activity activity, int id) {
		click(activity, id);
		// Returns null when the click started nothing, which the logged-in head-image check relies
		// on.
		return shadowOf(activity).getNextStartedActivity();
	}

	private static String screen(Intent intent) {
		return intent.getComponent().getClassName();
	}

	private static String text(Activity activity, int id) {
		// Searches from the decor view, so the View overload serves both activities and detached
		// adapter rows.
		return text(activity.getWindow().getDecorView(), id);
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** The text a share chooser hands on. */
	private static String shared(Intent chooser) {
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// Unwraps the intent carried in EXTRA_INTENT and returns its EXTRA_TEXT.
		return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
	}

	/** Calls the page's JavaScript interface as the mall page's script would. */
	private static void call(Object page, String name, String... args) throws Exception {
		// There is one String parameter type per argument: share with four strings looks up
		// share(String, String, String, String). A count that matches no method makes getMethod
		// throw.
		Class<?>[] types = new Class<?>[args.length];
		Arrays.fill(types, String.class);
		Method m = page.getClass().getMethod(name, types);
		// WebView exposes to page scripts only methods annotated with JavascriptInterface, so an
		// unannotated method would be unreachable from the page.
		assertTrue(m.isAnnotationPresent(JavascriptInterface.class));
		m.setAccessible(true);
		m.invoke(page, (Object[]) args);
		// Idling the main looper runs any dialog, toast or intent the callback posted before the
		// test reads it.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String tap(AdapterView<?> grid, int i) {
		// Each tap builds a fresh row view, clicks its actionname and rereads every mark, so the
		// check relies on state the adapter keeps rather than on one view.
		grid.getAdapter().getView(i, null, grid).findViewById(R.id.actionname).performClick();
		return marks(grid);
	}

	/** Each row's mark: Y imgyes, N imgno, - none. */
	private static String marks(AdapterView<?> grid) {
		String s = "";
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			View row = grid.getAdapter().getView(i, null, grid);
			// imgyes is checked before imgno, so a row showing both reads as Y.
			s += row.findViewById(R.id.imgyes).getVisibility() == View.VISIBLE ? "Y"
					: row.findViewById(R.id.imgno).getVisibility() == View.VISIBLE ? "N" : "-";
		}
		return s;
	}
}
