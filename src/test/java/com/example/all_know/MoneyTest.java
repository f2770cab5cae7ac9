/*
 * Robolectric tests of the income tab and its charts, income sharing, withdrawal and its fee, fund
 * details and account binding, run against the stub server. Server state is set up by calling the
 * API directly through HttpSender with the session cookies, the way the screens call it, and by
 * fetching share links to add reads. Each read adds 0.10 to income, so 3 reads give 0.30 and 30
 * give 3.00. The main field keeps the MainActivity built last, so the tests can check its started
 * Intents and pass it results.
 */
package com.example.all_know;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.view.chart.LineChartView;
import com.example.impl.httpListener;
import com.example.tools.MyCookieStore;
import com.example.tools.uurl;
import com.vallelia.IdoHttpUtil.HttpSender;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Money: the income tab and its charts, sharing the income, withdrawal and its fee, fund details, Alipay binding. */
public class MoneyTest extends AppCase {
	private static final String PHONE = "13812345678", PWD = "abc123";
	private MainActivity main;

	/** A call as the screens make it, with the session; answers the body of a success. */
	private static String call(String action, String... params) {
		// params alternate name and value, for example ("conditionId", "1").
		Map<String, String> set = new HashMap<String, String>();
		for (int i = 0; i < params.length; i += 2) {
			set.put(params[i], params[i + 1]);
		}
		// A one-element array lets the anonymous listener hand the body out. Only doSuccess fills
		// it, so waitFor times out after 15 s unless the call succeeds.
		String[] body = new String[1];
		// For shareConfirm the URL is the base followed by /api!shareConfirm.action.
		new HttpSender(uurl.APPString + "/api!" + action + ".action", action, set, new httpListener(null, false) {
			@Override
			public void doSuccess(String data, String name, String info, String status) {
				body[0] = data;
			}
		}).send(uurl.MODEP, MyCookieStore.cookieStore);
		waitFor(() -> body[0] != null);
		return body[0];
	}

	/** Grabs the article as MyWebViewActivity's Grab_btn does; answers its share link. */
	private static String grab(String id) {
		String body = call("shareConfirm", "conditionId", id);
		// Pulls the saveAppPath string out of the JSON body with a regex: the whole body is
		// replaced by the captured value.
		return body.replaceAll(".*\"saveAppPath\":\"([^\"]*)\".*", "$1");
	}

	/** Another reader opens the share link n times. */
	private static byte[] read(String link, int n) throws Exception {
		// Returns the bytes of the last read, or null when n is 0.
		byte[] page = null;
		for (int i = 0; i < n; i++) {
			try (InputStream in = new URL(link).openStream()) {
				page = in.readAllBytes();
			}
		}
		return page;
	}

	/** MainActivity's 收益 tab. */
	private View incomeTab() {
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		click(main, R.id.tv5);
		return tab(main);
	}

	private static View tab(MainActivity main) {
		// The income tab's fragment is tagged tab3.
		return main.getFragmentManager().findFragmentByTag("tab3").getView();
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	private static String text(Activity screen, int id) {
		// Searches from the decor view so the View overload can be reused.
		return text(screen.getWindow().getDecorView(), id);
	}

	/** The chart shown in form_frame, or null. */
	private static LineChartView chart(View tab) {
		ViewGroup chart = tab.findViewById(R.id.form_frame).findViewById(R.id.chart);
		// The container gets the LineChartView as its first child once a chart is drawn. An absent
		// or empty container means no chart yet.
		return chart == null || chart.getChildCount() == 0 ? null : (LineChartView) chart.getChildAt(0);
	}

	private static int points(View tab) {
		LineChartView chart = chart(tab);
		// The first series has 7 points in the week view and 30 in the month view.
		return chart == null ? 0 : chart.getDataset().getSeriesAt(0).getItemCount();
	}

	@Test
	public void incomeTabAsksToLogInThenShowsTheIncome() throws Exception {
		register(PHONE, PWD);
		String link = grab("1");
		read(link, 3);
		// Logs out after earning, so the tab starts at its login prompt.
		click(Robolectric.buildActivity(MySettingActivity.class).setup().get(), R.id.loginorout);
		View tab = incomeTab();
		assertEquals("请登录", text(tab, R.id.app_title_tv_left));
		tab.findViewById(R.id.tv_gologin).performClick();
		Intent login = shadowOf(main).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		Activity screen = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
		type(screen, R.id.mobile_edit, PHONE);
		type(screen, R.id.pwd_edit, PWD);
		click(screen, R.id.login);
		waitFor(screen::isFinishing);
		// The login result brings the tab back, and it then loads the income and a 7-point week
		// chart.
		shadowOf(main).receiveResult(login, shadowOf(screen).getResultCode(), null);
		View income = tab(main);
		waitFor(() -> points(income) == 7);
		// Three reads: 0.30.
		assertEquals("0.30", text(income, R.id.tv_income));
		assertEquals("0.30", text(income, R.id.remaining_points));
		assertEquals("0.30", text(income, R.id.share_total));
		assertEquals("138****5678", text(income, R.id.tv_mynum));
		income.findViewById(R.id.tv_month).performClick();
		waitFor(() -> points(income) == 30);
		income.findViewById(R.id.tv_seven).performClick();
		waitFor(() -> points(income) == 7);
		read(link, 2);
		// Two more reads and a pull-down refresh: 0.50.
		drag(income.findViewById(R.id.myPullRefreshView), 0, 200);
		waitFor(() -> "0.50".equals(text(income, R.id.tv_income)));
		assertEquals("0.50", text(income, R.id.share_total));
	}

	@Test
	public void chartsDrawTheDailyAmountsWithTheYRangeFromTheLargest() throws Exception {
		register(PHONE, PWD);
		String link = grab("1");
		View tab = incomeTab();
		tab.findViewById(R.id.tv_month).performClick();// before the income has arrived: no chart to show yet
		// reads to add, today's amount, the y maximum FormFrg's rule gives
		double[][] steps = { { 0, 0, 0.2 }, { 3, 0.3, 0.5 }, { 7, 1.0, 1.2 }, { 5, 1.5, 2.0 }, { 5, 2.0, 3.0 },
				{ 20, 4.0, 5.5 } };
		// Each step adds reads, refreshes, and waits until today's point, the last of 7, equals
		// the running total. For example, 3 more reads after 0 make 0.3 with a y maximum of 0.5,
		// and a total of 4.0 gives 5.5.
		for (double[] step : steps) {
			read(link, (int) step[0]);
			// Zero reads means no refresh: the first step checks the chart as first loaded, with 0
			// today and a maximum of 0.2.
			if (step[0] > 0) {
				drag(tab.findViewById(R.id.myPullRefreshView), 0, 200);
			}
			waitFor(() -> points(tab) == 7 && chart(tab).getDataset().getSeriesAt(0).getY(6) == step[1]);
			assertEquals(step[2], chart(tab).getRenderer().getYAxisMax(), 1e-9);
		}
		tab.findViewById(R.id.tv_month).performClick();
		waitFor(() -> points(tab) == 30);
		// In the month view, today is the last of 30 points and keeps the same maximum.
		assertEquals(4.0, chart(tab).getDataset().getSeriesAt(0).getY(29), 0);
		assertEquals(5.5, chart(tab).getRenderer().getYAxisMax(), 1e-9);
	}

	@Test
	public void shareIncomeUploadsTheScreenshotAndOpensTheShareSheet() throws Exception {
		// Creates the sdcard folder under the working directory, from which the test later reads
		// income.png.
		new File("sdcard").mkdirs();
		register(PHONE, PWD);
		View tab = incomeTab();
		waitFor(() -> points(tab) == 7);
		tab.findViewById(R.id.iv_share_income).performClick();
		waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
		Intent chooser = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
		// The screenshot is the server's first upload, so its link ends in /upload/0.
		assertEquals("分享有钱咯 " + server.base() + "/upload/0", text);
		assertArrayEquals(Files.readAllBytes(new File("sdcard/income.png").toPath()), read(server.base() + "/upload/0", 1));
	}

	@Test
	public void transferShowsTheFeeAndWhatArrives() {
		// The balance comes in through the "ss" extra.
		Intent intent = new Intent().putExtra("ss", "9000.00");
		Activity screen = Robolectric.buildActivity(TransferAccountsActivity.class, intent).setup().get();
		assertEquals("9000.00", text(screen, R.id.remaid_tv));
		// Each case holds the typed amount, the fee shown and the amount that arrives. For
		// example, 1000 gives a fee of 5.0 and 995.0 arriving. Empty input and "." show nothing.
		String[][] cases = { { "100", "1", "99.0" }, { "199.5", "1", "198.5" }, { "200", "1.0", "199.0" },
				{ "1000", "5.0", "995.0" }, { "5000", "25", "4975.0" }, { "", "", "" },
				{ ".", "", "" } };
		for (String[] c : cases) {
			type(screen, R.id.ed_money, c[0]);
			// The typed amount is the failure message, to tell the cases apart.
			assertEquals(c[0], c[1], text(screen, R.id.tv_money_out));
			assertEquals(c[0], c[2], text(screen, R.id.tv_money_in));
		}
	}

	@Test
	public void withdrawalIsRefusedWithReasonsThenLowersTheBalance() throws Exception {
		register(PHONE, PWD);
		// Thirty reads make the balance 3.00.
		read(grab("1"), 30);
		View tab = incomeTab();
		waitFor(() -> "3.00".equals(text(tab, R.id.tv_income)));
		tab.findViewById(R.id.tv_transfer_accounts).performClick();
		Intent open = shadowOf(main).getNextStartedActivity();
		Activity screen = Robolectric.buildActivity(TransferAccountsActivity.class, open).setup().get();
		assertEquals("3.00", text(screen, R.id.remaid_tv));
		type(screen, R.id.ed_money, "2");
		click(screen, R.id.btn_transfer);
		waitForToast("请选择提现方式");
		click(screen, R.id.ll_zhifubao);
		click(screen, R.id.btn_transfer);
		waitForToast("请先绑定支付宝");
		// Binds the account through the API while the screen is open. The screen shows it after
		// the option is clicked again.
		call("userBankInfoUpdate", "userBankInfo.alipayNm", "张三", "userBankInfo.alipayAct", "zs@example.com");
		click(screen, R.id.ll_zhifubao);
		click(screen, R.id.ll_zhifubao);
		waitFor(() -> "张三".equals(text(screen, R.id.tv_realname)));
		assertEquals("zs@example.com", text(screen, R.id.tv_user_phone));
		type(screen, R.id.ed_money, "5");
		click(screen, R.id.btn_transfer);
		// 5 is more than the 3.00 balance.
		waitForToast("余额不足");
		type(screen, R.id.ed_money, "2");
		click(screen, R.id.btn_transfer);
		waitForToast("申请提现成功");
		assertTrue(screen.isFinishing());
		assertEquals(250, shadowOf(screen).getResultCode());
		shadowOf(main).receiveResult(open, 250, null);
		// Result 250 makes the tab reload: 3.00 less 2 leaves 1.00.
		waitFor(() -> "1.00".equals(text(tab, R.id.tv_income)));
	}

	@Test
	public void fundDetailsListTheWithdrawalsAndPage() throws Exception {
		register(PHONE, PWD);
		// Twenty reads make 2.00, enough for the 0.66 of withdrawals below.
		read(grab("1"), 20);
		call("userBankInfoUpdate", "userBankInfo.alipayNm", "张三", "userBankInfo.alipayAct", "zs@example.com");
		for (int i = 1; i <= 11; i++) {
			// Amounts 0.01 up to 0.11: i below 10 gets a leading zero (0.05), then 0.10 and 0.11.
			call("ProfitTransfer", "userTransferDetail.amount", "0." + (i < 10 ? "0" + i : i), "userTransferDetail.object", "1");
		}
		View tab = incomeTab();
		tab.findViewById(R.id.tv_total_transfer_accounts).performClick();
		Intent open = shadowOf(main).getNextStartedActivity();
		// The subclass records swipe dismissals so the test can check them.
		Activity screen = Robolectric.buildActivity(Dismissing.class, open).setup().get();
		ListView list = screen.findViewById(R.id.item_list);
		// Newest first, so the first row shown is 0.11.
		waitFor(() -> list.getCount() == 11);// header and 10 rows
		View first = list.getChildAt(1);
		// Starts at the middle of the first row and drags sideways by 40% of its width.
		drag(list, first.getWidth() / 2f, (first.getTop() + first.getBottom()) / 2f, first.getWidth() * 0.4f, 0);
		assertArrayEquals(new int[] { 0 }, ((Dismissing) screen).dismissed);// a sideways swipe on a row
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("0.11元", text(row, R.id.tv_money));
		assertEquals("审核中", text(row, R.id.stutas_money));
		assertTrue(text(row, R.id.tv_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
		// The header total is 0.01 + 0.02 + … + 0.11 = 0.66.
		assertEquals("0.66 元", text(list.getAdapter().getView(0, null, list), R.id.total_tv));
		call("ProfitTransfer", "userTransferDetail.amount", "0.12", "userTransferDetail.object", "1");
		drag(screen.findViewById(R.id.myPullRefreshView), 0, 200);
		// After another 0.12 and a refresh the total is 0.78, and 0.12 is newest.
		waitFor(() -> "0.78 元".equals(text(list.getAdapter().getView(0, null, list), R.id.total_tv)));
		assertEquals("0.12元", text(list.getAdapter().getView(1, null, list), R.id.tv_money));
		list.setSelection(list.getCount() - 1);// scrolled to the end
		waitFor(() -> list.getLastVisiblePosition() == list.getCount() - 1);
		drag(screen.findViewById(R.id.myPullRefreshView), 0, -200);
		// Page two brings the 12th withdrawal: header plus 12 rows, the oldest 0.01 last.
		waitFor(() -> list.getCount() == 13);
		assertEquals("0.01元", text(list.getAdapter().getView(12, null, list), R.id.tv_money));
	}

	/** TotalTransferActivity, noting the rows its list hands to onDismiss. */
	public static class Dismissing extends TotalTransferActivity {
		/**
		 * Stays null until a swipe dismisses a row.
		 */
		int[] dismissed;

		@Override
		public void onDismiss(ListView listView, int[] reverseSortedPositions) {
			// Only records the positions. super is not called.
			dismissed = reverseSortedPositions;
		}
	}

	@Test
	public void alipayAsksToLogInThenLoadsAndSaves() {
		Activity out = Robolectric.buildActivity(AlipayBunldActivity.class).setup().get();
		// Opened while logged out, the screen shows a login prompt.
		assertEquals("请登录", text(out, R.id.app_title_tv_left));
		click(out, R.id.tv_gologin);
		assertEquals(LoginActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());
		register(PHONE, PWD);
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		click(main, R.id.tv00);
		click(main, R.id.ll_alipay);
		Intent open = shadowOf(main).getNextStartedActivity();
		Activity screen = Robolectric.buildActivity(AlipayBunldActivity.class, open).setup().get();
		click(screen, R.id.btn_bunld);
		waitForToast("支付宝姓名和账号不能为空");
		type(screen, R.id.ed_alipay_name, "张三");
		type(screen, R.id.ed_alipay, "zs@example.com");
		click(screen, R.id.btn_bunld);
		waitForToast("保存成功");
		assertTrue(screen.isFinishing());
		// Rebuilt from the same Intent, the screen loads the saved values from the server.
		Activity again = Robolectric.buildActivity(AlipayBunldActivity.class, open).setup().get();
		waitFor(() -> "张三".equals(text(again, R.id.ed_alipay_name)));
		assertEquals("zs@example.com", text(again, R.id.ed_alipay));
	}
}
