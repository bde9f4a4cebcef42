/*
 * Two tests of the anchor centre, ModXingXiuHostStyle1Activity opened with sign xxliveHost, with
 * the client and anchor API statics pointed at a local server. The first uses a JDK HttpServer
 * that answers by path and counts /contents/ requests as completed loads. It drives the centre
 * through two pause and resume rounds, then checks that the contributors and notices appear once
 * each and that each notice opens its own id. The second uses a LoopbackServer with one answer for
 * every request and calls onLoadMore on the centre fragment, checking that pages 1 to 3 are
 * requested in turn. Both restore the statics and stop their server in finally.
 */
package com.zenbefen.android.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.zenbefen.android.factory.constants.ModXingXiuApi;
import com.zenbefen.android.factory.modxingxiuhoststyle1new.R;
import com.zenbefen.android.factory.ui.views.SimulateListView;
import com.zenbefen.android.factory.variable.Variable;
import com.zenbefen.android.factory.xxutil.XXUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

/** Job: each return to the anchor centre (from 收入, 粉丝 or a notice) shows its contributors and notices once, and each notice row opens its own notice. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class AnchorCentreListsTest {

	@Test
	public void returnsToTheCentreListEachContributorAndNoticeOnce() throws Exception {
		AtomicInteger loads = new AtomicInteger();
		// Port 0 lets the OS choose a free port, which is read back to build the base URL.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			if (path.contains("/contents/")) loads.incrementAndGet(); // the centre's last request of a load
			// The answer is chosen by path: /intimacies/ gives two contributors, /calendar/ gives
			// two notices and /contents/ gives an empty list. Any other path gets the anchor
			// record with id 204.
			byte[] body = (path.contains("/intimacies/") ? "[{\"id\":201,\"nick_name\":\"小林\"},{\"id\":202,\"nick_name\":\"阿梅\"}]"
					: path.contains("/calendar/") ? "[{\"id\":\"1001\",\"title\":\"周末骑行西溪湿地\",\"time\":\"2026-12-19T09:00:00\",\"user\":{\"id\":204}},"
							+ "{\"id\":\"1002\",\"title\":\"夜骑钱塘江\",\"time\":\"2026-12-20T19:00:00\",\"user\":{\"id\":204}}]"
					: path.contains("/contents/") ? "[]"
					: "{\"id\":204,\"apply_status\":1,\"nick_name\":\"西湖边的小王\",\"followers\":3,\"live_right\":true}").getBytes(StandardCharsets.UTF_8);
			// The body length is sent as the content length before the body is written.
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		String base = "http://127.0.0.1:" + server.getAddress().getPort();
		String login = ModXingXiuApi.XX_CLIENT_LOGIN, client = ModXingXiuApi.API_CLIENT, anchor = ModXingXiuApi.API_ANCHOR;
		ModXingXiuApi.XX_CLIENT_LOGIN = base + "/clientapi/m2o_login/";
		ModXingXiuApi.API_CLIENT = base + "/clientapi/";
		ModXingXiuApi.API_ANCHOR = base + "/anchorapi/";
		Variable.SETTING_USER_ID = "102";
		Variable.SETTING_USER_TOKEN = "t102";
		try {
			Bundle extra = new Bundle();
			extra.putString("sign", "xxliveHost");
			Application app = RuntimeEnvironment.getApplication();
			ActivityController<ModXingXiuHostStyle1Activity> controller = Robolectric.buildActivity(ModXingXiuHostStyle1Activity.class,
					new Intent(app, ModXingXiuHostStyle1Activity.class).putExtra("extra", extra));
			controller.get().setTheme(com.zenbefen.android.factory.xxlivebase.R.style.AppTheme);
			ModXingXiuHostStyle1Activity centre = controller.setup().get();
			// Waits until the first load has reached its /contents/ request before simulating the
			// returns.
			LoopbackServer.await(() -> loads.get() == 1);
			// back from 收入 twice: the centre pauses under it and resumes
			for (int i = 2; i <= 3; i++) {
				controller.pause().resume();
				// The loop variable is copied because the lambda needs an effectively final value.
				int n = i;
				LoopbackServer.await(() -> loads.get() == n);
			}
			// After three loads there must still be two contributors, so each reload replaces the
			// list rather than appending to it.
			assertEquals(2, ((RecyclerView) centre.findViewById(R.id.anchor_conntribute_recycler)).getAdapter().getItemCount());
			SimulateListView notices = centre.findViewById(R.id.gv_mynotice);
			// The notice view must also hold two rows, not six.
			assertEquals(2, notices.getChildCount());
			for (int i = 0; i < 2; i++) {
				// Each row, in list order, must open the notice details with its own id: 1001
				// first, then 1002.
				notices.getChildAt(i).performClick();
				Intent opened = shadowOf(app).getNextStartedActivity();
				assertEquals(ModXingXiuNoticeDetailsActivity.class.getName(), opened.getComponent().getClassName());
				assertEquals(i == 0 ? "1001" : "1002", opened.getBundleExtra("extra").getString("notice_id"));
			}
		} finally {
			ModXingXiuApi.XX_CLIENT_LOGIN = login;
			ModXingXiuApi.API_CLIENT = client;
			ModXingXiuApi.API_ANCHOR = anchor;
			Variable.SETTING_USER_ID = Variable.SETTING_USER_TOKEN = "";
			XXUtil.saveXXUserInfo(null);
			// stop(0) shuts the server down without waiting for open exchanges.
			server.stop(0);
		}
	}

	@Test
	public void eachLoadMoreAsksForTheNextPageOfRecords() throws Exception {
		LoopbackServer server = new LoopbackServer();
		String login = ModXingXiuApi.XX_CLIENT_LOGIN, client = ModXingXiuApi.API_CLIENT, anchor = ModXingXiuApi.API_ANCHOR;
		ModXingXiuApi.XX_CLIENT_LOGIN = server.url("/clientapi/m2o_login/");
		ModXingXiuApi.API_CLIENT = server.url("/clientapi/");
		ModXingXiuApi.API_ANCHOR = server.url("/anchorapi/");
		Variable.SETTING_USER_ID = "102";
		Variable.SETTING_USER_TOKEN = "t102";
		// one answer for every request: the anchor, and a page holding one record
		server.body = "{\"id\":204,\"apply_status\":1,\"nick_name\":\"西湖边的小王\",\"count\":3,\"content_data\":[{\"id\":301,\"title\":\"夜骑钱塘江\"}]}";
		try {
			Bundle extra = new Bundle();
			extra.putString("sign", "xxliveHost");
			Application app = RuntimeEnvironment.getApplication();
			ActivityController<ModXingXiuHostStyle1Activity> controller = Robolectric.buildActivity(ModXingXiuHostStyle1Activity.class,
					new Intent(app, ModXingXiuHostStyle1Activity.class).putExtra("extra", extra));
			controller.get().setTheme(com.zenbefen.android.factory.xxlivebase.R.style.AppTheme);
			// The centre fragment is taken as the first fragment in the activity's manager; the
			// cast fails if another fragment comes first.
			ModXingXiuHostStyle1Fragment centre = (ModXingXiuHostStyle1Fragment) controller.setup().get().getSupportFragmentManager().getFragments().get(0);
			for (int page = 1; page <= 3; page++) {
				// Page 1 comes from the initial load. Each later page is requested through
				// onLoadMore.
				if (page > 1) centre.onLoadMore(null, false);
				// The exact request line is expected, with the page number and a page size of 20.
				String asked = "GET /anchorapi/users/204/contents/?api.page=" + page + "&api.size=20";
				LoopbackServer.await(() -> { synchronized (server.requests) { return server.requests.contains(asked); } });
				assertTrue(asked, server.requests.contains(asked));
			}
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
