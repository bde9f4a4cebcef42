/*
 * One test: a signed-in user whose anchor record is approved (apply_status 1) taps the live tab's
 * entry. This must start the centre with sign xxliveHost. The centre is built from that intent and
 * the test waits for the fans count, then checks the anchor request and the shown name. Next it
 * taps the fans, release-notice, go-live and income entries, checking the screen each one starts.
 * Before the income screen loads, the server's answer is switched to an income row, and the
 * formatted row and the page request are checked. Last, back must finish the centre. The API
 * statics and user state are restored in finally.
 */
package com.zenbefen.android.factory;

import static com.zenbefen.android.factory.modxingxiuhoststyle1new.R.id.rl_back;
import static com.zenbefen.android.factory.modxingxiuhoststyle1new.R.id.rl_live;
import static com.zenbefen.android.factory.modxingxiuhoststyle1new.R.id.rl_releasenotice;
import static com.zenbefen.android.factory.modxingxiuhoststyle1new.R.id.tv_host_fans_layout;
import static com.zenbefen.android.factory.modxingxiuhoststyle1new.R.id.tv_host_income_layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;


import com.zenbefen.android.factory.constants.ModXingXiuApi;
import com.zenbefen.android.factory.variable.Variable;
import com.zenbefen.android.factory.xxlivebase.R;
import com.zenbefen.android.factory.xxutil.XXUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/** Job: an anchor's entry on the live tab opens the xxliveHost module's main screen, the anchor centre, with the anchor's data and its entries (收入 lists the incomes). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class AnchorCentreTest {

	@Test
	public void anApprovedAnchorsEntryOpensTheAnchorCentre() throws Exception {
		LoopbackServer server = new LoopbackServer();
		String login = ModXingXiuApi.XX_CLIENT_LOGIN, client = ModXingXiuApi.API_CLIENT, anchor = ModXingXiuApi.API_ANCHOR;
		ModXingXiuApi.XX_CLIENT_LOGIN = server.url("/clientapi/m2o_login/");
		ModXingXiuApi.API_CLIENT = server.url("/clientapi/");
		ModXingXiuApi.API_ANCHOR = server.url("/anchorapi/");
		Variable.SETTING_USER_ID = "102";
		Variable.SETTING_USER_TOKEN = "t102";
		// One answer serves the login and the anchor lookup, giving id 204, 3 followers and live
		// rights.
		server.body = "{\"id\":204,\"apply_status\":1,\"nick_name\":\"西湖边的小王\",\"followers\":3,\"count\":0,\"live_right\":true,\"forbid_living\":false}";
		try {
			View entry = LoopbackServer.hostLiveTab().requireView().findViewById(R.id.iv_goto_host);
			LoopbackServer.await(entry::isShown);
			entry.performClick();
			Application app = RuntimeEnvironment.getApplication();
			LoopbackServer.await(() -> shadowOf(app).peekNextStartedActivity() != null);
			Intent started = shadowOf(app).getNextStartedActivity();
			assertEquals(ModXingXiuHostStyle1Activity.class.getName(), started.getComponent().getClassName());
			assertEquals("xxliveHost", started.getBundleExtra("extra").getString("sign"));

			ActivityController<ModXingXiuHostStyle1Activity> controller = Robolectric.buildActivity(ModXingXiuHostStyle1Activity.class, started);
			controller.get().setTheme(R.style.AppTheme);
			ModXingXiuHostStyle1Activity centre = controller.setup().get();
			TextView fans = centre.findViewById(com.zenbefen.android.factory.modxingxiuhoststyle1new.R.id.tv_host_fans_num);
			// The fans text is filled from followers once the anchor loads, so it is awaited
			// before the asserts.
			LoopbackServer.await(() -> "3".contentEquals(fans.getText()));
			// The anchor lookup uses id 204 from the answer.
			assertTrue(server.requests.contains("GET /anchorapi/users/204/"));
			assertEquals("西湖边的小王", ((TextView) centre.findViewById(com.zenbefen.android.factory.modxingxiuhoststyle1new.R.id.tv_host_username)).getText().toString());
			assertEquals("3", fans.getText().toString());

			// The entries are tapped where the user sees them: fans, release notice, go-live (the pusher), income (its list, last: the
			// loopback then answers its rows), back.
			LoopbackServer.tap(centre.findViewById(tv_host_fans_layout));
			assertEquals(ModXingXiuFansActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
			LoopbackServer.tap(centre.findViewById(rl_releasenotice));
			assertEquals(ModXingXiuHostStyle1ReleaseNoticeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
			LoopbackServer.tap(centre.findViewById(rl_live));
			// Unlike fans and release notice, the go-live screen is not started at once on the
			// tap, so its start is awaited.
			LoopbackServer.await(() -> shadowOf(app).peekNextStartedActivity() != null);
			assertEquals(ModXingXiuLivePushActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
			LoopbackServer.tap(centre.findViewById(tv_host_income_layout));
			Intent income = shadowOf(app).getNextStartedActivity();
			assertEquals(ModXingXiuAnchorIncomeActivity.class.getName(), income.getComponent().getClassName());
			// the centre's last load (notices, then its videos) is answered before the loopback turns to income rows
			LoopbackServer.await(() -> { synchronized (server.requests) { return server.requests.stream().anyMatch(r -> r.contains("/users/204/contents")); } });
			// Runs the main looper's queued callbacks, so the centre's answered load is handled
			// before the server's answer changes.
			shadowOf(android.os.Looper.getMainLooper()).idle();
			// From here, every request gets this one income row, including the income list's first
			// page.
			server.body = "[{\"gift_name\":\"鲜花\",\"num\":9,\"value\":1,\"create_time\":\"2026-01-03\",\"user\":{\"id\":202,\"nick_name\":\"阿梅\"}}]";
			View incomes = Robolectric.buildActivity(ModXingXiuAnchorIncomeActivity.class, income).setup().get().getWindow().getDecorView();
			ArrayList<View> row = new ArrayList<>();
			// The row text joins create_time, the gift name with x and num, and the gain. Here num
			// 9 with value 1 shows as "+9".
			LoopbackServer.await(() -> { incomes.findViewsWithText(row, "2026-01-03  鲜花 x9  +9", View.FIND_VIEWS_WITH_TEXT); return !row.isEmpty(); });
			// The income list asks for page 1 with a page size of 20.
			assertTrue(server.requests.contains("GET /anchorapi/users/204/incomes/?api.page=1&api.size=20"));
			assertEquals(1, row.size());
			LoopbackServer.tap(centre.findViewById(rl_back));
			// Tapping back must finish the centre.
			assertTrue(centre.isFinishing());
		} finally {
			ModXingXiuApi.XX_CLIENT_LOGIN = login;
			ModXingXiuApi.API_CLIENT = client;
			ModXingXiuApi.API_ANCHOR = anchor;
			Variable.SETTING_USER_ID = Variable.SETTING_USER_TOKEN = "";
			XXUtil.saveXXUserInfo(null);
			server.stop();
		}
	}
}
