/*
 * Drives the me tab (ActPerson) and the login, register, password-reset and profile screens
 * through Robolectric, against a stub server rule that issues verification codes and counts the
 * requests made to each path. The helpers type into fields, tap a button and wait for the toast it
 * raises, or open the activity a tap started. Assertions then read shared preferences, the local
 * history provider, the codes the server issued, request counts, and the intents the me tab
 * starts. The tests take 13800000000 with password 123456 as an account the server already holds:
 * logging in with it succeeds, and registering it is refused.
 */
package com.sytevia.picmovie.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.market.picmovie.R;
import com.obnerel.commonsurport.http.HttpDoRequest;
import com.obnerel.commonsurport.util.SPDataUtil;
import com.sytevia.picmovie.AppDriver;
import com.sytevia.picmovie.StubServerRule;
import com.sytevia.picmovie.bean.HistoryBean;
import com.sytevia.picmovie.http.NetWorking;
import com.sytevia.picmovie.sqlite.ProviderMovie;
import com.sytevia.picmovie.util.ImageUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The me tab, login and register, password reset and the profile, on the stub server's accounts. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
	/**
	 * The rule gives each test a server; stub.server() exposes issued codes and stop(), and
	 * stub.served(path) is compared as a request count.
	 */
	@Rule
	public final StubServerRule stub = new StubServerRule();
	private SPDataUtil saved;

	@Before
	public void setUp() throws Exception {
		// A fresh preferences wrapper per test, read to see what login stored.
		saved = new SPDataUtil(RuntimeEnvironment.getApplication());
	}

	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/** Taps a button and waits for the toast it leads to. */
	private static void tapFor(Activity a, int id, String toast) {
		// The reset comes first, so a toast with the same text shown earlier cannot satisfy the
		// wait.
		ShadowToast.reset();
		a.findViewById(id).performClick();
		// The toast follows the server's answer rather than the click itself, so the test waits
		// for it instead of asserting at once.
		AppDriver.waitUntil("the toast " + toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** The me tab's login or register button, and the screen it opens. */
	private Activity loginScreen(Activity me, int button) {
		me.findViewById(button).performClick();
		// AppDriver.next hands back the activity that the tap on me started.
		return AppDriver.next(me);
	}

	private void asksACode(Activity a, int phoneId, int buttonId, String phone) {
		type(a, phoneId, phone);
		tapFor(a, buttonId, "获取验证码成功,请注意查收！");
		// A code recorded for the phone shows that the request reached the server.
		assertNotNull(stub.server().issuedCode(phone));
	}

	@Test
	public void aNewNumberRegistersThenLogsInAndTheMeTabShowsIt() {
		// A device token stored before login gives the push-id binding after login a value to
		// send.
		saved.saveStringValue("device_token", "token-1");
		Activity me = AppDriver.start(ActPerson.class, null);
		assertEquals(View.VISIBLE, me.findViewById(R.id.login_register_layout).getVisibility());

		Activity register = loginScreen(me, R.id.person_register_btn);
		type(register, R.id.user_phone, "13800000000");
		type(register, R.id.user_pwd, "secret1");
		type(register, R.id.verification_code, "000000");
		// The number is already known, so register is refused with "user exists" even though the
		// code "000000" was never issued. The existence check therefore comes before the code
		// check.
		tapFor(register, R.id.sure_btn, "用户已经存在，请直接登录！");
		type(register, R.id.user_phone, "12345");
		// "12345" is neither a phone number nor an email address, so the form rejects it.
		tapFor(register, R.id.sure_btn, "用户名需要手机号或邮箱名称!");
		asksACode(register, R.id.user_phone, R.id.get_code, "13900001111");
		type(register, R.id.verification_code, "wrong");
		tapFor(register, R.id.sure_btn, "验证码错误!");
		// The code the server issued for this number, read back from the stub.
		type(register, R.id.verification_code, stub.server().issuedCode("13900001111"));
		tapFor(register, R.id.sure_btn, "注册成功");
		// A successful register finishes its screen, so the next tap on me opens a fresh login
		// screen.
		assertTrue(register.isFinishing());

		Activity login = loginScreen(me, R.id.person_login_btn);
		type(login, R.id.user_phone, "13900002222");
		type(login, R.id.user_pwd, "secret1");
		tapFor(login, R.id.sure_btn, "用户不存在!");
		type(login, R.id.user_phone, "13900001111");
		type(login, R.id.user_pwd, "secret2");
		tapFor(login, R.id.sure_btn, "用户密码错误!");
		type(login, R.id.user_pwd, "secret1");
		tapFor(login, R.id.sure_btn, "登录成功");
		// Login saves the server's token, "token-" followed by the phone, and the login name,
		// while the saved password is left empty.
		assertEquals("token-13900001111", saved.getStringValue("user_token"));
		assertEquals("13900001111", saved.getStringValue("login_NAME"));
		assertEquals("", saved.getStringValue("user_passward"));
		// After login the push id is bound once and the view list is loaded once.
		AppDriver.waitUntil("the push id bound", () -> stub.served("/platform/user/pushid") == 1
				&& stub.served("/video/view/list") == 1);

		Activity back = AppDriver.start(ActPerson.class, null);
		TextView name = (TextView) back.findViewById(R.id.person_name_tv);
		// The name the me tab shows ends with the phone's last four digits, 1111.
		AppDriver.waitUntil("the user's name", () -> "匿名用户1111".equals(name.getText().toString()));
		assertEquals(View.GONE, back.findViewById(R.id.login_register_layout).getVisibility());
	}

	@Test
	public void aLoginStoresTheServersReadingPlaceOverTheLocalHistory() {
		ProviderMovie history = new ProviderMovie(RuntimeEnvironment.getApplication());
		HistoryBean local = new HistoryBean();
		local.movieID = "103";
		local.movieCurrentNo = 1;
		// A local history row for movie 103, episode 1, with no reading place set.
		history.insertHistoryBeanToDB(local);
		HashMap<String, String> report = new HashMap<String, String>();
		report.put("userToken", "token-13800000000");
		report.put("videoId", "103");
		report.put("videoNo", "1");
		report.put("curImageIndex", "2");
		report.put("totalImageCount", "3");
		// Posting a report under that account's token gives the server a reading place of image 2
		// of 3 before the app logs in.
		HttpDoRequest.getInstance(RuntimeEnvironment.getApplication())
				.doPostMapInJson(NetWorking.APP_UPLOAD_REPORT, report);

		AppDriver.logIn(AppDriver.start(ActPerson.class, null), "13800000000", "123456");
		AppDriver.waitUntil("the server's reading place stored",
				() -> history.queryHistoryBean("103", "1").pic_index == 2);
		assertEquals(3, history.queryHistoryBean("103", "1").pic_count);
	}

	@Test
	public void aResetPasswordIsTheOnlyOneThatLogsIn() {
		Activity me = AppDriver.start(ActPerson.class, null);
		Activity login = loginScreen(me, R.id.person_login_btn);
		login.findViewById(R.id.forgetPwd).performClick();
		Activity reset = AppDriver.next(login);
		// The reset screen has its own phone, code and button ids, which differ from the register
		// screen's.
		asksACode(reset, R.id.forget_user_phone, R.id.forget_get_code, "13800000000");
		type(reset, R.id.forget_verification_code, stub.server().issuedCode("13800000000"));
		type(reset, R.id.forget_user_pwd, "newpass");
		type(reset, R.id.forget_user_pwd_again, "newpass");
		tapFor(reset, R.id.forget_sure_btn, "重置密码成功，请用新密码登录!");

		// The login screen is still open under the reset screen, so the same fields are typed into
		// again.
		type(login, R.id.user_phone, "13800000000");
		type(login, R.id.user_pwd, "123456");
		// The old password 123456 is refused once the reset has been made.
		tapFor(login, R.id.sure_btn, "用户密码错误!");
		type(login, R.id.user_pwd, "newpass");
		tapFor(login, R.id.sure_btn, "登录成功");
	}

	@Test
	public void profileEditsAreStoredAndShownAgain() {
		Activity me = AppDriver.start(ActPerson.class, null);
		AppDriver.logIn(me, "13800000000", "123456");
		// The me tab is started again, so it is built in the logged-in state.
		me = AppDriver.start(ActPerson.class, null);
		me.findViewById(R.id.user_info_layout).performClick();
		Activity profile = AppDriver.next(me);
		EditText nickname = (EditText) profile.findViewById(R.id.user_nickname);
		// The nickname and score arrive from the server's stored profile, so the test waits for
		// both.
		AppDriver.waitUntil("the stored profile", () -> "影迷小张".equals(nickname.getText().toString())
				&& "20".equals(((TextView) profile.findViewById(R.id.user_score)).getText().toString()));

		nickname.setText("");
		// An empty nickname is refused with a toast before any save.
		tapFor(profile, R.id.userinfo_save, "昵称不能为空！");
		nickname.setText("老张");
		// One tap on the sex row changes it; the reloaded profile is expected to show "女".
		profile.findViewById(R.id.layout_sex).performClick();
		profile.findViewById(R.id.layout_birthday).performClick();
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// The date picker counts months from zero, so month 4 is May and the birthday is read back
		// as "1990-5-7".
		date.updateDate(1990, 4, 7);
		date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// past the save button's guard against a double tap
		AppDriver.advance(java.time.Duration.ofSeconds(2));
		tapFor(profile, R.id.userinfo_save, "保存个人信息成功！");

		// Clearing the saved nickname means the reopened screen can only show "老张" once it has
		// loaded the profile from the server.
		saved.saveStringValue("nick_name", "");
		Activity again = AppDriver.start(ActUserInfo.class, null);
		AppDriver.waitUntil("the edits from the server", () -> "老张".equals(
				((EditText) again.findViewById(R.id.user_nickname)).getText().toString()));
		assertEquals("女", ((TextView) again.findViewById(R.id.sex_tv)).getText().toString());
		assertEquals("1990-5-7", ((TextView) again.findViewById(R.id.birthday_tv)).getText().toString().trim());
	}

	@Test
	public void theMeTabsRowsOpenTheirScreensAndAChosenPictureIsUploaded() throws Exception {
		Activity me = AppDriver.start(ActPerson.class, null);
		// While logged out, the collection row shows a toast and starts ActLoginRegister instead
		// of its own screen.
		tapFor(me, R.id.collection_layout, "还未登陆,请登录！");
		assertEquals(ActLoginRegister.class.getName(),
				shadowOf(me).getNextStartedActivity().getComponent().getClassName());
		AppDriver.logIn(me, "13800000000", "123456");
		me = AppDriver.start(ActPerson.class, null);
		// rows and screens are paired by index, and each tap's started activity is consumed before
		// the next tap.
		int[] rows = { R.id.collection_layout, R.id.play_record_layout, R.id.download_layout,
				R.id.time_statistics_layout, R.id.time_intercalate_layout, R.id.person_name_update_image };
		String[] screens = { "ActCollection", "ActHistory", "ActDownload", "ActTimeStatistics",
				"ActMovieSetting", "ActEditUserInfo" };
		for (int i = 0; i < rows.length; i++) {
			me.findViewById(rows[i]).performClick();
			assertEquals("com.sytevia.picmovie.ui." + screens[i],
					shadowOf(me).getNextStartedActivity().getComponent().getClassName());
		}

		me.findViewById(R.id.person_photo).performClick();
		// Tapping the photo opens a popup; its picture entry starts a pick for a result.
		View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		popup.findViewById(R.id.person_popup_pic).performClick();
		Intent pick = shadowOf(me).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// Returning a picked uri makes the me tab start a crop for a result.
		shadowOf(me).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://picked/1")));
		Intent crop = shadowOf(me).getNextStartedActivityForResult().intent;
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		// Fixed image bytes are written under the logged-in phone's name in ImageUtil.PATH, so
		// there is a file there when the crop result arrives.
		File portrait = new File(ImageUtil.PATH, "13800000000.jpg");
		FileOutputStream out = new FileOutputStream(portrait);
		out.write(java.util.Base64.getDecoder().decode(
				"iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg=="));
		out.close();
		// The crop result carries no data, and the upload is then expected to reach the server
		// exactly once.
		shadowOf(me).receiveResult(crop, Activity.RESULT_OK, new Intent());
		AppDriver.waitUntil("the picture uploaded", () -> stub.served("/platform/user/head/upload") == 1);
	}
}
