/*
 * Robolectric tests that drive the account screens end to end against the stub server from
 * AppCase. Each test types, clicks and follows the Intent a screen starts by building the next
 * screen from it with next. Robolectric does not pass results between activities built separately,
 * so back copies a finished screen's result code to its opener by hand. Validation is checked
 * through says, which expects a toast and requires the screen to stay open. Result code 250 from a
 * finished screen is what the tests expect to close or restart its opener.
 */
package com.example.all_know;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.example.stubserver.AppServer;
import com.example.tools.MyCookieStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** 账号: 登录, 注册, 忘记密码, 修改密码, 通用设置, 反馈 */
public class AccountTest extends AppCase {
	/**
	 * Registered by most tests. Once logged in, the 我的 tab shows it masked as 138****0001: the
	 * first three digits, four stars, then the last four.
	 */
	static final String PHONE = "13800000001";

	@Test
	public void loginFromSetting() {
		register(PHONE, "pwd"); // 已注册, 然后退出登录
		// Logging out through the settings button makes the 我的 tab start in its logged-out state,
		// with the 请登陆 prompt.
		click(Robolectric.buildActivity(MySettingActivity.class).setup().get(), R.id.loginorout);
		MainActivity main = mine();
		assertEquals("请登陆", text(main, R.id.tv_myphone));
		click(main, R.id.my_head_iv);
		LoginActivity login = next(main, LoginActivity.class);
		// Seven digits is rejected as a phone number before any password check.
		type(login, R.id.mobile_edit, "1380000");
		says(login, R.id.login, "请输入正确的手机号码");
		type(login, R.id.mobile_edit, PHONE);
		says(login, R.id.login, "密码不能为空");
		type(login, R.id.pwd_edit, "bad");
		says(login, R.id.login, "密码错误");
		type(login, R.id.pwd_edit, "pwd");
		click(login, R.id.login);
		// The login request answers on another thread, so waitFor keeps pumping the main looper
		// until the screen finishes.
		waitFor(login::isFinishing);
		back(main, login);
		// Passing the login result to MainActivity makes it start a fresh MainActivity, which now
		// shows the masked number.
		MainActivity again = reopened(main);
		assertEquals("138****0001", text(again, R.id.tv_myphone));
		click(again, R.id.my_head_iv);
		// While logged in, tapping the avatar starts no screen.
		assertNull(shadowOf(again).getNextStartedActivity());
	}

	@Test
	public void registerFromLogin() {
		register(PHONE, "pwd"); // 已注册的手机号
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		click(login, R.id.tv_register);
		// Registration reuses ForgetPwdActivity. Only its title tells it apart from the reset
		// flow.
		ForgetPwdActivity reg = next(login, ForgetPwdActivity.class);
		assertEquals("注册", text(reg, R.id.app_title));
		type(reg, R.id.mobile_edit, "12345");
		says(reg, R.id.verify_button, "请输入正确的手机号码");
		type(reg, R.id.mobile_edit, PHONE);
		says(reg, R.id.verify_button, "该手机号已注册");
		String phone = "13800000002";
		type(reg, R.id.mobile_edit, phone);
		click(reg, R.id.verify_button);
		// The countdown label on the button shows that the captcha request was accepted.
		waitFor(() -> text(reg, R.id.verify_button).endsWith("秒重新获取"));
		says(reg, R.id.btn_register, "密码不能为空");
		type(reg, R.id.pwd_edit, "a");
		type(reg, R.id.pwd_confirm, "b");
		says(reg, R.id.btn_register, "两次密码不一致");
		type(reg, R.id.pwd_confirm, "a");
		type(reg, R.id.verify_edit, "1");
		says(reg, R.id.btn_register, "验证码错误");
		// The stub server keeps the code it would have sent by SMS for each number, so the test
		// reads the code from there.
		type(reg, R.id.verify_edit, server.captcha(phone));
		click(reg, R.id.btn_register);
		waitFor(reg::isFinishing);
		back(login, reg);
		assertTrue(login.isFinishing());
		// Finishing registration also closes LoginActivity with result 250. The session cookie
		// comes from a response handled off the main thread, so the store is polled.
		assertEquals(250, shadowOf(login).getResultCode());
		waitFor(() -> !MyCookieStore.cookieStore.getCookies().isEmpty());
	}

	@Test
	public void forgottenPassword() {
		register(PHONE, "old");
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		click(login, R.id.tv_fogetpwd);
		ResetPwdActivity reset = next(login, ResetPwdActivity.class);
		assertEquals("忘记密码", text(reset, R.id.app_title));
		type(reset, R.id.mobile_edit, "13900000000");
		says(reset, R.id.verify_button, "该手机号未注册");
		type(reset, R.id.mobile_edit, PHONE);
		click(reset, R.id.verify_button);
		// This flow does not check the countdown. It waits until the server has issued a code for
		// the number.
		waitFor(() -> server.captcha(PHONE) != null);
		type(reset, R.id.verify_edit, server.captcha(PHONE));
		type(reset, R.id.newpwd_edit, "new");
		click(reset, R.id.btn_register);
		waitFor(reset::isFinishing);
		back(login, reset);
		assertTrue(login.isFinishing());
		login(PHONE, "old");
		// After the reset, the old password must be refused.
		waitForToast("密码错误");
		LoginActivity again = login(PHONE, "new");
		waitFor(again::isFinishing);
	}

	@Test
	public void changePassword() {
		register(PHONE, "old"); // 已注册, 然后退出登录
		click(Robolectric.buildActivity(MySettingActivity.class).setup().get(), R.id.loginorout);
		MainActivity main = mine();
		click(main, R.id.resetpwd_ll);
		ResetPWDActivity2 change = next(main, ResetPWDActivity2.class);
		// While logged out, the change-password screen shows a login prompt instead of its form.
		assertEquals("请登录", text(change, R.id.app_title_tv_left));
		click(change, R.id.tv_gologin);
		LoginActivity first = next(change, LoginActivity.class);
		type(first, R.id.mobile_edit, PHONE);
		type(first, R.id.pwd_edit, "old");
		click(first, R.id.login);
		waitFor(first::isFinishing);
		back(change, first);
		// The login result closes the change-password screen too. Its own result then restarts
		// MainActivity.
		assertTrue(change.isFinishing());
		back(main, change);
		MainActivity again = reopened(main);
		assertEquals("138****0001", text(again, R.id.tv_myphone));
		click(again, R.id.resetpwd_ll);
		ResetPWDActivity2 change2 = next(again, ResetPWDActivity2.class);
		says(change2, R.id.btn_comfig, "新密码不能为空");
		type(change2, R.id.newpwd_edit, "new");
		type(change2, R.id.newpwd_confirm, "neu");
		// A confirmation that differs from the new password gets the same toast as an empty one.
		says(change2, R.id.btn_comfig, "新密码不能为空");
		type(change2, R.id.newpwd_confirm, "new");
		type(change2, R.id.oldpwd_edit, "bad");
		says(change2, R.id.btn_comfig, "原密码错误");
		type(change2, R.id.oldpwd_edit, "old");
		click(change2, R.id.btn_comfig);
		waitFor(change2::isFinishing);
		// The changed password is accepted on a fresh login screen.
		LoginActivity login = login(PHONE, "new");
		waitFor(login::isFinishing);
	}

	@Test
	public void settingsLogOut() {
		register(PHONE, "pwd");
		MainActivity main = mine();
		assertEquals("138****0001", text(main, R.id.tv_myphone));
		click(main, R.id.ll_setting);
		MySettingActivity setting = next(main, MySettingActivity.class);
		assertEquals("1.0", text(setting, R.id.my_vison));
		click(setting, R.id.ll_feedback);
		next(setting, FeedbackActivity.class);
		// Logging out finishes the settings screen at once, with no wait for the server.
		click(setting, R.id.loginorout);
		assertTrue(setting.isFinishing());
		back(main, setting);
		MainActivity again = reopened(main);
		assertEquals("请登陆", text(again, R.id.tv_myphone));
		click(again, R.id.my_head_iv);
		next(again, LoginActivity.class);
	}

	@Test
	public void feedback() {
		FeedbackActivity fb = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
		says(fb, R.id.app_add_click, "内容不能为空");
		String[] hints = { "请输入你的QQ号码", "请输入你的微信号码", "请输入你的手机号码" };
		int[] radios = { R.id.my_iqq, R.id.my_iweixin, R.id.my_iphone };
		// The radios and hints arrays are index-matched. Each radio switches the hint of the
		// contact field.
		for (int i = 0; i < 3; i++) {
			click(fb, radios[i]);
			assertEquals(hints[i], ((EditText) fb.findViewById(R.id.feedback_connect)).getHint().toString());
		}
		click(fb, R.id.my_iqq);
		type(fb, R.id.feedback_contect, "很好用");
		type(fb, R.id.feedback_connect, "10001");
		click(fb, R.id.app_add_click);
		waitFor(fb::isFinishing);
		AppServer.Feedback f = server.feedback().get(0);
		// With the first radio checked, the server is expected to record contact type 2, after the
		// content and before the contact.
		assertEquals("很好用 2 10001", f.content() + " " + f.contactType() + " " + f.contact());
	}

	/** MainActivity on its 我的 tab (SettingFrg). */
	private static MainActivity mine() {
		// setup takes the activity through resume. Clicking tv00 then switches to the 我的 tab.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		click(main, R.id.tv00);
		return main;
	}

	/** The MainActivity that SettingFrg reopens after a 250, on its 我的 tab. */
	private static MainActivity reopened(Activity main) {
		MainActivity again = next(main, MainActivity.class);
		click(again, R.id.tv00);
		return again;
	}

	private static <T extends Activity> T next(Activity from, Class<T> type) {
		// Pops the Intent that the screen started last and checks its target class. The new screen
		// is built from that same Intent so it sees the extras.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Hands a finished screen's result back to its opener, as Android does. */
	private static void back(Activity opener, Activity screen) {
		// ShadowActivity matches the screen's launch Intent to its pending request, then calls the
		// opener's onActivityResult with the screen's result code and data.
		shadowOf(opener).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(),
				shadowOf(screen).getResultIntent());
	}

	private static LoginActivity login(String phone, String pwd) {
		// Builds a fresh login screen and submits it. The caller waits for the outcome: a toast,
		// or the screen finishing.
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.mobile_edit, phone);
		type(login, R.id.pwd_edit, pwd);
		click(login, R.id.login);
		return login;
	}

	/** Clicks the view and waits for the toast; the screen stays. */
	private static void says(Activity screen, int id, String toast) {
		// Clears earlier toasts so that an old message cannot satisfy the wait.
		ShadowToast.reset();
		click(screen, id);
		waitForToast(toast);
		// A validation failure must leave the screen open.
		assertFalse(screen.isFinishing());
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}
}
