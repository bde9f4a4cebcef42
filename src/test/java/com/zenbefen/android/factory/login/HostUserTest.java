package com.zenbefen.android.factory.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;

import cn.com.jalvimex.biz.core.network.task.StandInServer;
import cn.com.jalvimex.biz.core.utils.LoginHelper;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.com.jalvimex.me.MeServer;
import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.activity.login.LoginDispatchActivity;

import com.zenbefen.android.factory.variable.Variable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job: the live and spot module's host user is the app's signed-in user; after a log-out its log-in opens the app's. */
@RunWith(RobolectricTestRunner.class)
public class HostUserTest {
	private StandInServer server;

	@After
	public void tearDown() {
		LoginHelper.get().finish();
		MeServer.closeScreens();
		server.stop();
		Variable.SETTING_USER_ID = Variable.SETTING_USER_NAME = Variable.SETTING_USER_AVATAR = Variable.SETTING_USER_TOKEN = "";
	}

	@Test
	public void theModuleHasTheAppsUserUntilLogOutThenItsLoginOpensTheAppsLogIn() throws Exception {
		server = new StandInServer();
		// the app's start-up again: StandInServer's set-up drops every broadcast receiver, the one the app's start registered too
		LoginUtil.followHostUser(RuntimeEnvironment.getApplication());
		// After this host sign-in, user 102's id, nickname and token are expected to reach
		// Variable.
		server.signIn("13800000002", "wang1234");
		// MeServer.await is used because the update reaches Variable asynchronously, through the
		// listener re-registered by followHostUser.
		assertTrue(MeServer.await(() -> "102".equals(Variable.SETTING_USER_ID)));
		assertEquals("西湖边的小王", Variable.SETTING_USER_NAME);
		// The module's token must be the host's current access token, not a copy of its own.
		assertEquals(UserBiz.get().getAccessToken(), Variable.SETTING_USER_TOKEN);

		Activity settings = MeServer.start("/native/native_user_setting");
		SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 10_000);
		settings.findViewById(R.id.btn_logout).performClick();
		// The log-out button opens a confirm dialog; its right button confirms.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
		// Both the token and the id must clear, so a stale id cannot remain beside an empty token.
		assertTrue(MeServer.await(() -> Variable.SETTING_USER_TOKEN.isEmpty() && Variable.SETTING_USER_ID.isEmpty()));

		Application app = RuntimeEnvironment.getApplication();
		// With no module user left, this log-in request is expected to open the host app's login
		// dispatch screen.
		LoginUtil.getInstance(app).goLogin("xxlive", null);
		assertEquals(LoginDispatchActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}
}
