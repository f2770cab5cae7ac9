/*
 * Robolectric tests of the home feed, the article screen and the share lists, run against the stub
 * server, whose content fixes the titles, pages and caps being asserted. Helpers find a tab's
 * fragment by tag and wait for its list to reach a row count. They build article screens from the
 * Intent a row click starts and read the link from the share chooser. Other readers are simulated
 * by plain HTTP fetches of a share link. pull drags the pull-to-refresh view while holding the
 * server's lock, so the busy indicator can be seen before the answer arrives.
 */
package com.example.all_know;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.view.pullview.AbPullToRefreshView;
import com.ab.view.sliding.AbSlidingPlayView;
import com.example.enity.MyMainPgItem;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

/** Jobs of issue 4: the home feed, an article with grab and share, reads of a share link, the share lists. */
public class FeedTest extends AppCase {

	@Test
	public void feedShowsBannersAndPagesOfArticles() {
		MainActivity main = main();
		ListView list = list(main, 0, 10);
		View row = row(list, 0);
		assertEquals("春季养生：五种时令蔬菜帮你调理脾胃", text(row, R.id.activity_googlecards_card_textview));
		// Each row shows the source, three spaces, then the date as yyyy-MM-dd.
		assertTrue(text(row, R.id.tv_time).matches("健康时报   \\d{4}-\\d\\d-\\d\\d"));
		assertEquals(View.VISIBLE, row.findViewById(R.id.Grab_btn).getVisibility());
		// The sixth article has ended, so its row has no grab button.
		assertEquals(View.GONE, row(list, 5).findViewById(R.id.Grab_btn).getVisibility());// 6 已结束
		// Row images arrive after the rows, so the test waits for the second on-screen row's image
		// to be set.
		waitFor(() -> ((ImageView) list.getChildAt(1).findViewById(R.id.activity_googlecards_card_imageview)).getDrawable() != null);

		AbSlidingPlayView play = main.findViewById(R.id.my_playview);
		// The banner pager fills in asynchronously. It is ready once its page container holds
		// three pages.
		waitFor(() -> ((ViewGroup) play.getChildAt(0)).getChildCount() == 3);
		assertEquals("新用户注册，分享即赚钱", banner(play));
		drag(play, -200, 0);
		assertEquals("抢单攻略：读得越多赚得越多", banner(play));
		// A drag of zero length is a tap. The second banner links to article 2, which opens in the
		// ad web view.
		drag(play, 0, 0);
		Intent ad = next(main).intent;
		assertEquals(ADWebviewActivity.class.getName(), ad.getComponent().getClassName());
		WebView adPage = Robolectric.buildActivity(ADWebviewActivity.class, ad).setup().get().findViewById(R.id.mywebview);
		assertEquals(server.base() + "/article/2", shadowOf(adPage).getLastLoadedUrl());
		// Advancing the clock five seconds lets the banner move on by itself to the third one,
		// which has no link.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals("都知道，知道更多", banner(play));
		drag(play, 0, 0);
		assertNull(shadowOf(main).getNextStartedActivity());// 没有链接

		// Pulling up at the bottom loads page two. getCount also counts the header view, so 20
		// rows give 21 and row 12 belongs to page two.
		pull(list, -200);
		waitFor(() -> list.getCount() == 21);
		assertEquals("宠物猫日常护理要点", text(row(list, 12), R.id.activity_googlecards_card_textview));
		pull(list, 200);
		// Pulling down at the top reloads only the first page: 10 rows plus the header.
		waitFor(() -> list.getCount() == 11);
	}

	@Test
	public void articleOpensFromARowAndBackStepsBackInThePage() {
		MainActivity main = main();
		ListView list = list(main, 0, 10);
		MyWebViewActivity web = open(main, list, 0);
		// An opened article's title turns gray (125, 125, 125) in the list.
		assertEquals(Color.rgb(125, 125, 125), ((TextView) row(list, 0).findViewById(R.id.activity_googlecards_card_textview)).getCurrentTextColor());
		WebView page = web.findViewById(R.id.mywebview);
		assertEquals(server.base() + "/article/1", shadowOf(page).getLastLoadedUrl());
		assertEquals("抢单", label(web));// 未登录
		// Two history entries stand for following a link inside the page. The first back press
		// then goes back in the WebView instead of closing the screen.
		shadowOf(page).pushEntryToHistory(server.base() + "/article/1");
		shadowOf(page).pushEntryToHistory(server.base() + "/article/2");// 点了页面里的链接
		click(web, R.id.app_back_click);
		assertEquals(1, shadowOf(page).getGoBackInvocations());
		assertFalse(web.isFinishing());
		click(web, R.id.app_back_click);
		assertTrue(web.isFinishing());
	}

	@Test
	public void grabSharesTheLinkAndAGrabbedOrEndedArticleSharesWithoutGrabbing() {
		MainActivity main = main();
		MyWebViewActivity web = open(main, list(main, 0, 10), 0);
		click(web, R.id.Grab_btn);// 未登录: 去登录
		IntentForResult login = next(web);
		assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
		// The user registers while the login screen is pending. Result 250 then finishes the
		// article screen, and 250 passed to MainActivity makes the feed reload.
		register("13800000003", "123456");
		shadowOf(web).receiveResult(login.intent, 250, null);
		assertTrue(web.isFinishing());
		shadowOf(main).receiveResult(web.getIntent(), 250, null);
		web = open(main, list(main, 0, 10), 0);
		// Once logged in, the label adds the article's cap.
		assertEquals("抢单   封顶5.00元", label(web));
		click(web, R.id.Grab_btn);
		String link = shared(web);
		assertTrue(link.startsWith(server.base() + "/share/"));
		click(web, R.id.app_back_click);
		// Grabbing makes the back button finish with 250, so the feed reloads and hides that row's
		// grab button.
		assertEquals(250, shadowOf(web).getResultCode());
		shadowOf(main).receiveResult(web.getIntent(), 250, null);
		ListView list = list(main, 0, 10);
		assertEquals(View.GONE, row(list, 0).findViewById(R.id.Grab_btn).getVisibility());
		web = open(main, list, 0);
		assertEquals("分享  封顶5.00元", label(web));
		click(web, R.id.Grab_btn);
		// An article already grabbed shares the same link again, with no new grab.
		assertEquals(link, shared(web));
		web = open(main, list, 5);
		assertEquals("2.00元 抢单结束 欢迎分享", label(web));
		click(web, R.id.Grab_btn);
		// An ended article shares its plain article URL instead of a share link.
		assertEquals(server.base() + "/article/6", shared(web));
	}

	@Test
	public void readsOfAShareLinkEarnUpToTheCap() throws Exception {
		register("13800000004", "123456");
		MainActivity main = main();
		// Article 3 has a cap of 0.50. Each read earns 0.10 in these tests, so six reads would
		// make 0.60 and stop at 0.50.
		String link = grab(main, 3);// 封顶 0.50
		for (int i = 0; i < 6; i++)
			read(link);
		View row = row(list(main, 1, 1), 0);
		// The read and hit counts still show all 6 reads, while the money shows only the cap.
		assertEquals("6", text(row, R.id.tv_readnum));
		assertEquals("6", text(row, R.id.tv_articleHitsNum));
		assertTrue(text(row, R.id.tv_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
		assertEquals("0.50元", text(row, R.id.tv_money));
		click(main, R.id.tv5);
		// The income tab's balance matches the capped amount.
		waitFor(() -> "0.50".equals(((TextView) main.findViewById(R.id.remaining_points)).getText().toString()));
	}

	@Test
	public void thisMonthListsGrabsByPagesAndOpensThem() {
		register("13800000005", "123456");
		MainActivity main = main();
		// Grabs 11 articles and skips the ended sixth. grab pulls up first for the rows on page
		// two.
		for (int i = 0; i < 12; i++)
			if (i != 5)
				grab(main, i);
		ListView list = list(main, 1, 10);
		// The last one grabbed, index 11, comes first.
		assertEquals("如何挑选一台适合自己的笔记本电脑", text(row(list, 0), R.id.tv_title));// 最近抢的在前
		pull(list, -200);
		// This list has no header: 11 grabs show as 10 rows, then 11 after one page more.
		waitFor(() -> list.getCount() == 11);
		pull(list, -200);// 没有下一页了
		assertEquals(11, list.getCount());
		pull(list, 200);
		waitFor(() -> list.getCount() == 10);
		row(list, 0).findViewById(R.id.total_transfer_item).performClick();
		Intent next = next(main).intent;
		assertEquals(MyWebViewActivity.class.getName(), next.getComponent().getClassName());
		// The Intent for the article carries the item in the "postion" extra, with its share link
		// as the path.
		assertTrue(((MyMainPgItem) next.getSerializableExtra("postion")).getSaveAppPath().startsWith(server.base() + "/share/"));
	}

	@Test
	public void allSharesHeaderShowsTheCumulativeAmountAfterARefresh() throws Exception {
		register("13800000006", "123456");
		MainActivity main = main();
		String link = grab(main, 0);
		grab(main, 1);
		ListView list = list(main, 2, 2);
		for (int i = 0; i < 3; i++)
			read(link);
		pull(list, 200);
		// Three reads at 0.10 each give the 0.30 total, but only after the refresh. The header
		// counts both grabs.
		waitFor(() -> "0.30 元".equals(text(main, R.id.total_tv)));
		assertEquals("抢单数  2", text(main, R.id.tv_amountRanking));
		pull(list, -200);// 刷新后仍能排版: 滚到底部上拉
		// 2 rows plus the header. A pull-up past the end changes nothing.
		assertEquals(3, list.getCount());
	}

	@Test
	public void rowsSlideInOnceAndASidewaysSwipeOpensNoArticle() {
		MainActivity main = main();
		ListView list = list(main, 0, 10);
		// Getting a row view for the first time animates it in. A second getView for the same
		// position does not.
		assertTrue(row(list, 9).getAnimation() instanceof TranslateAnimation);// 第一次显示: 滑入
		assertNull(row(list, 9).getAnimation());
		View row = list.getChildAt(1);
		Dialog loading = ShadowDialog.getLatestDialog();
		// A sideways drag of 40% of the row width raises no new loading dialog, so no article was
		// requested. A tap does.
		drag(row, row.getWidth() * 0.4f, 0);
		assertSame(loading, ShadowDialog.getLatestDialog());// 没有请求文章
		drag(row, 0, 0);
		assertNotSame(loading, ShadowDialog.getLatestDialog());
	}

	private MainActivity main() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** 第 tab 个标签页的列表, 等到有 rows 行 */
	private static ListView list(MainActivity main, int tab, int rows) {
		// Tab 0 shows at start. Tabs 1, 2 and 3 are opened by tv2, tv4 and tv5.
		if (tab > 0)
			click(main, new int[] { R.id.tv1, R.id.tv2, R.id.tv4, R.id.tv5 }[tab]);
		// Each tab's fragment is tagged "tab" plus its index. Its view exists only once the
		// fragment has been created.
		waitFor(() -> main.getFragmentManager().findFragmentByTag("tab" + tab).getView() != null);
		ListView list = main.getFragmentManager().findFragmentByTag("tab" + tab).getView().findViewById(R.id.item_list);
		// Counts only data rows by leaving out header views.
		waitFor(() -> list.getCount() - list.getHeaderViewsCount() == rows);
		return list;
	}

	/** 点第 i 行: 请求文章, 为结果 250 打开文章页 */
	private static MyWebViewActivity open(MainActivity main, ListView list, int i) {
		row(list, i).performClick();
		IntentForResult next = next(main);
		// Articles open for result with request code 250, which the tests then send back as the
		// result code.
		assertEquals(250, next.requestCode);
		return Robolectric.buildActivity(MyWebViewActivity.class, next.intent).setup().get();
	}

	/** 下一个打开的页面 (两个记录一起取) */
	private static IntentForResult next(Activity activity) {
		// The start happens after an asynchronous request, so the test peeks first. The shadow
		// records a start for result in both its plain and its for-result lists, so both are
		// popped.
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		shadowOf(activity).getNextStartedActivity();
		return shadowOf(activity).getNextStartedActivityForResult();
	}

	/** 分享出去的链接 */
	private static String shared(Activity web) {
		// The chooser wraps the send Intent. The link is the last space-separated word of its
		// text.
		Intent send = next(web).intent.getParcelableExtra(Intent.EXTRA_INTENT);
		String text = send.getStringExtra(Intent.EXTRA_TEXT);
		return text.substring(text.lastIndexOf(' ') + 1);
	}

	/** 首页第 i 行 (第二页的先上拉) 抢单并分享, 关闭文章页; 返回分享链接 */
	private String grab(MainActivity main, int i) {
		ListView list = list(main, 0, 10);
		// Rows 10 and above are on page two, so that page is loaded first.
		if (i >= 10) {
			pull(list, -200);
			waitFor(() -> list.getCount() == 21);
		}
		MyWebViewActivity web = open(main, list, i);
		click(web, R.id.Grab_btn);
		String link = shared(web);
		click(web, R.id.app_back_click);
		// Passes the article's result to MainActivity so the feed reloads before the next grab.
		shadowOf(main).receiveResult(web.getIntent(), shadowOf(web).getResultCode(), null);
		return link;
	}

	/** 别人读一次分享链接 */
	private static void read(String link) throws Exception {
		try (InputStream in = new URL(link).openStream()) {
			in.readAllBytes();
		}
	}

	/** 在顶部下拉 (dy>0) 或在底部上拉 (dy<0), 等到请求的回答; 回答到达之前一直显示正在刷新/加载 */
	private void pull(ListView list, int dy) {
		// Scrolls to the edge the drag needs: the top for a pull-down, the last item for a
		// pull-up.
		list.setSelection(dy > 0 ? 0 : list.getCount() - 1);
		waitFor(() -> dy > 0 ? list.getFirstVisiblePosition() == 0 : list.getLastVisiblePosition() == list.getCount() - 1);
		Dialog before = ShadowDialog.getLatestDialog();
		AbPullToRefreshView pullView = (AbPullToRefreshView) list.getParent();
		View busy = dy > 0 ? pullView.getChildAt(0) : pullView.getmFooterView().getChildAt(0);
		// While this block holds the server's monitor the answer stays held back, so after 1.5 s
		// the busy view must still show. Leaving the block lets the answer through.
		synchronized (server) {// 服务器先不回答: 任务的 1 秒过后仍在等
			drag(pullView, 0, dy);
			long end = System.currentTimeMillis() + 1500;
			waitFor(() -> System.currentTimeMillis() >= end);
			assertEquals(View.VISIBLE, busy.getVisibility());
		}
		// Done once a new loading dialog has been shown and dismissed and the busy view has gone.
		waitFor(() -> ShadowDialog.getLatestDialog() != before && !ShadowDialog.getLatestDialog().isShowing()
				&& busy.getVisibility() == View.GONE);
	}

	private static String label(Activity web) {
		return text(web, R.id.Grab_btn);
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static View row(ListView list, int i) {
		// Builds a fresh row view from the adapter, offset past the headers. It is not the child
		// shown on screen.
		return list.getAdapter().getView(i + list.getHeaderViewsCount(), null, list);
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	private static String banner(AbSlidingPlayView play) {
		// The pager's first child holds one view per banner. The visible one is the current
		// banner.
		ViewGroup pages = (ViewGroup) play.getChildAt(0);
		for (int i = 0; i < pages.getChildCount(); i++)
			if (pages.getChildAt(i).getVisibility() == View.VISIBLE)
				return text(pages.getChildAt(i), R.id.banner_tv);
		return null;
	}
}
