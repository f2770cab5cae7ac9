/*
 * Drives the personal-info screen (RegisterActivity) end to end: the logged-out prompt and the
 * login round trip, editing sex, birthday, occupation, hobbies and name through dialogs, the
 * three-level address picker, saving, and sending a geocoded location. Each test registers the
 * same account, then opens the screen with open(), which waits for the profile to load before
 * anything is asserted. Saving goes through save(), which clears JPushInterface.lastTags first, so
 * a test compares only the tags produced by that save. The nested ShadowPlace replaces Geocoder
 * lookups only in the test that names it in @Config.
 */
package com.example.all_know;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** 个人信息: the logged-out screen, the profile, its dialogs, the address picker, saving and the location. */
public class ProfileTest extends AppCase {
	/**
	 * Every test registers this account before touching the profile.
	 */
	static final String PHONE = "13800138005", PWD = "abc123";

	/** Stands in for the geocoding service behind Android's Geocoder: every place is 北京市东城区东华门街道. */
	@Implements(Geocoder.class)
	public static class ShadowPlace {
		/**
		 * Returns the same single address whatever the coordinates and max, so the location test
		 * can expect one known line to reach the server.
		 */
		@Implementation
		protected List<Address> getFromLocation(double latitude, double longitude, int max) {
			Address address = new Address(Locale.CHINA);
			address.setAddressLine(0, "北京市东城区东华门街道");
			return List.of(address);
		}
	}

	@Test
	public void loggedOutThenLoginThenProfile() {
		register(PHONE, PWD);
		// Registration is followed by a tap on loginorout on the settings screen, and the
		// assertions below expect personal info to open in its 请登录 state afterwards.
		click(Robolectric.buildActivity(MySettingActivity.class).setup().get(), R.id.loginorout);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// tv00 first brings up the tab holding ll_myinfo, as settingTab does in SettingsTest.
		click(main, R.id.tv00);
		click(main, R.id.ll_myinfo);
		RegisterActivity info = follow(main, RegisterActivity.class);
		assertEquals("请登录", text(info, R.id.app_title_tv_left));
		click(info, R.id.tv_gologin);
		// The login intent is kept because receiveResult must be handed the same intent that
		// started the request.
		Intent toLogin = shadowOf(info).getNextStartedActivity();
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
		type(login, R.id.mobile_edit, PHONE);
		type(login, R.id.pwd_edit, PWD);
		click(login, R.id.login);
		// Each activity here is built on its own, so once login finishes its result code is
		// delivered to info by hand.
		waitFor(login::isFinishing);
		shadowOf(info).receiveResult(toLogin, shadowOf(login).getResultCode(), null);
		assertTrue(info.isFinishing());
		// Once login succeeds, info is expected to finish with result code 250.
		assertEquals(250, shadowOf(info).getResultCode());

		click(main, R.id.ll_myinfo);
		info = follow(main, RegisterActivity.class);
		assertEquals("个人信息", text(info, R.id.app_title));
		assertEquals(PHONE, text(info, R.id.tv_user_phone));
		waitForText(info, R.id.tv_sexinfo, "男"); // a new profile
		// Concatenating the three fields checks in one assertion that all are empty.
		assertEquals("", text(info, R.id.age_tv) + text(info, R.id.occupation_tv) + text(info, R.id.hobbys_tv));
	}

	@Test
	public void editFields() {
		register(PHONE, PWD);
		RegisterActivity info = open();
		edit(info);
		assertEquals("女", text(info, R.id.tv_sexinfo));
		assertEquals("1990-5-12", text(info, R.id.age_tv));
		assertEquals("工程师", text(info, R.id.occupation_tv));
		assertEquals("[阅读, 运动]", text(info, R.id.hobbys_tv));
		// the picker keeps to 1915-01-01 … today
		click(info, R.id.age_ll);
		// Months are zero-based as in DatePicker.updateDate, so this asks for 1 January 1900,
		// which is below the picker's minimum.
		pickDate(1900, 0, 1);
		assertEquals("1915-1-1", text(info, R.id.age_tv));
	}

	@Test
	public void addressPicker() {
		register(PHONE, PWD);
		RegisterActivity info = open();
		click(info, R.id.ll_homeaddress);
		Intent toProvince = shadowOf(info).getNextStartedActivity();
		Activity province = pick(toProvince, ProvinceActivity.class, 2); // 河北省
		Intent toCity = shadowOf(province).getNextStartedActivity();
		Activity city = pick(toCity, CityActivity.class, 1); // 唐山市
		Intent toCounty = shadowOf(city).getNextStartedActivity();
		Activity county = pick(toCounty, CountyActivity.class, 2); // 迁安市
		assertTrue(county.isFinishing());
		// Results go back innermost first: county to city, city to province, province to info.
		// Province is asserted finishing only after it receives its child's result.
		shadowOf(city).receiveResult(toCounty, 250, shadowOf(county).getResultIntent());
		shadowOf(province).receiveResult(toCity, 250, shadowOf(city).getResultIntent());
		shadowOf(info).receiveResult(toProvince, 250, shadowOf(province).getResultIntent());
		assertTrue(province.isFinishing());
		assertEquals("河北省唐山市迁安市", text(info, R.id.tv_homeaddress));
		save(info);
		// The three place names must be among the tags this save set.
		assertTrue(JPushInterface.lastTags.containsAll(Set.of("河北省", "唐山市", "迁安市")));
		assertEquals("河北省唐山市迁安市", text(open(), R.id.tv_homeaddress));
	}

	@Test
	public void saveThenUnchangedKeepsSaved() {
		register(PHONE, PWD);
		RegisterActivity info = open();
		edit(info);
		save(info);
		// The first save yields this tag set, and a save that changes only the name must yield the
		// same one.
		assertEquals(Set.of("A0", "B04", "E01", "E03"), JPushInterface.lastTags);
		info = open();
		assertProfile(info, "王小明");
		// only the name changes: sex, birthday, occupation and hobbies keep the saved values
		type(info, R.id.ed_realname, "王明");
		save(info);
		assertEquals(Set.of("A0", "B04", "E01", "E03"), JPushInterface.lastTags);
		assertProfile(open(), "王明");
	}

	@Test
	@Config(shadows = ShadowPlace.class)
	public void locationSentWithProfile() {
		// A fresh GPS fix stamped with the current time is installed as the last known location
		// before registering and opening the screen.
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(39.9139);
		here.setLongitude(116.3917);
		here.setTime(System.currentTimeMillis());
		LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
		register(PHONE, PWD);
		RegisterActivity info = open();
		// Saving waits until the screen has sent its LOCATION_BCR broadcast, so a location is in
		// hand when the profile is submitted.
		waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
				.anyMatch(i -> RegisterActivity.LOCATION_BCR.equals(i.getAction())));
		save(info);
		// The server should now hold ShadowPlace's address line for the account.
		assertEquals("北京市东城区东华门街道", server.map(PHONE));
	}

	/** 女, 1990-5-12, 工程师, 阅读 + 运动, 王小明 through the screen's dialogs. */
	private void edit(RegisterActivity info) {
		click(info, R.id.ll_sexinfo);
		// Item 1 of the sex dialog gives 女.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		click(info, R.id.age_ll);
		// Month 4 is May in zero-based terms, giving 1990-5-12.
		pickDate(1990, 4, 12);
		// The occupation and hobby dialogs appear some time after the tap. The last dialog is
		// therefore remembered, and waitFor holds until a different instance replaces it;
		// otherwise the clicks would land on the old dialog.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		click(info, R.id.occupation_ll);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
		// Item 3 of the occupation list gives 工程师.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
		AlertDialog occupations = ShadowAlertDialog.getLatestAlertDialog();
		click(info, R.id.hobbys_ll);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != occupations);
		AlertDialog hobbies = ShadowAlertDialog.getLatestAlertDialog();
		ListView list = (ListView) shadowOf(hobbies).getView();
		// Rows 0 and 2 are ticked through each row's hobby_ll view, giving [阅读, 运动]; the neutral
		// button then closes the list.
		for (int row : new int[] { 0, 2 }) {
			list.getAdapter().getView(row, null, list).findViewById(R.id.hobby_ll).performClick();
		}
		hobbies.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		shadowOf(Looper.getMainLooper()).idle(); // a dialog button's click comes as a message
		type(info, R.id.ed_realname, "王小明");
	}

	private static void pickDate(int year, int month, int day) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((DatePicker) shadowOf(dialog).getView()).updateDate(year, month, day);
		// Confirms with the positive button and then idles the main looper, so the chosen date
		// reaches age_tv before anyone reads it.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void assertProfile(RegisterActivity info, String name) {
		waitForText(info, R.id.ed_realname, name);
		assertEquals("女", text(info, R.id.tv_sexinfo));
		assertEquals("1990-5-12", text(info, R.id.age_tv));
		assertEquals("工程师", text(info, R.id.occupation_tv));
		assertEquals("[阅读, 运动]", text(info, R.id.hobbys_tv));
	}

	private void save(RegisterActivity info) {
		// Cleared first so that the wait below sees only tags from this save, not ones left by an
		// earlier save.
		JPushInterface.lastTags = null;
		click(info, R.id.submit_btn);
		// The screen closes first, then 保存成功 is expected as the latest toast, and the tags may
		// arrive only after that.
		waitFor(info::isFinishing);
		assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
		waitFor(() -> JPushInterface.lastTags != null);
	}

	/** 个人信息 opened as SettingFrg opens it, its profile loaded. */
	private static RegisterActivity open() {
		RegisterActivity info = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		// An empty tv_sexinfo means the profile has not loaded yet; a new profile shows 男 here.
		waitFor(() -> !text(info, R.id.tv_sexinfo).isEmpty());
		return info;
	}

	private static <T extends Activity> T follow(Activity from, Class<T> type) {
		Intent next = shadowOf(from).getNextStartedActivity();
		// Checks that the started intent targets the expected class before building from it, so a
		// wrong navigation fails here.
		assertEquals(type.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(type, next).setup().get();
	}

	/** Opens the picker screen the intent names and taps its row. */
	private static Activity pick(Intent intent, Class<? extends Activity> type, int row) {
		Activity screen = Robolectric.buildActivity(type, intent).setup().get();
		// All three picker screens use the same list id, province_list.
		ListView list = screen.findViewById(R.id.province_list);
		// performItemClick receives the row view, its position, and the position again as the item
		// id.
		list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
		return screen;
	}

	private static void waitForText(Activity screen, int id, String text) {
		waitFor(() -> text.equals(text(screen, id)));
	}

	private static String text(Activity screen, int id) {
		// The cast assumes the id names a TextView or one of its subclasses.
		return ((TextView) screen.findViewById(id)).getText().toString();
	}
}
