/*
 * Hosts the notices fragment in a bare FragmentActivity, loads one notice from a LoopbackServer
 * and taps its booking label. It then checks the booking POST and the row's updated label and
 * count. setUp points the client and reservation endpoints at the server and fills the signed-in
 * user fields. tearDown clears those fields because they are statics that outlive the test.
 */
package com.zenbefen.android.factory;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zenbefen.android.factory.constants.ModXingXiuApi;
import com.zenbefen.android.factory.modxingxiustyle2.R;
import com.zenbefen.android.factory.variable.Variable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job: book an upcoming live from the notices tab (hosted as the host app's tab shell hosts it), signed in by the host. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1600dp")
public class NoticeReservationTest {
	private LoopbackServer server;

	@Before
	public void setUp() throws Exception {
		server = new LoopbackServer();
		// Both endpoints end in "/", so the booking POST is recorded as
		// "/clientapi/live/reserver/".
		ModXingXiuApi.API_CLIENT = server.url("/clientapi/");
		ModXingXiuApi.XX_LIVE_RESERVER = server.url("/clientapi/live/reserver/");
		Variable.SETTING_USER_ID = "u201";
		Variable.SETTING_USER_TOKEN = "t201";
		Variable.MOD_XX_USER_ID = "201";
	}

	@After
	public void tearDown() {
		Variable.SETTING_USER_ID = Variable.SETTING_USER_TOKEN = Variable.MOD_XX_USER_ID = "";
		server.stop();
	}

	@Test
	public void aNoticeIsBookedFromItsRow() throws Exception {
		// One notice with id 501, 3 bookings and reserver false. This should render the label "预约"
		// and the count "3人预约".
		server.body = "[{\"id\":\"501\",\"title\":\"跨年夜\",\"time\":\"2026-12-31T22:30:00\",\"reservation\":3,\"reserver\":false,"
				+ "\"user\":{\"id\":101,\"nick_name\":\"江小鱼\"}}]";
		FragmentActivity tab = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		ModXingXiuStyle2NoticeFragment notices = ModXingXiuStyle2NoticeFragment.newInstance();
		Bundle args = new Bundle();
		args.putString("sign", "xxlive");
		notices.setArguments(args);
		tab.getSupportFragmentManager().beginTransaction().add(android.R.id.content, notices).commitNow();
		// The row view only exists once the list answer is bound, so its appearance marks the end
		// of loading.
		LoopbackServer.await(() -> tab.findViewById(R.id.tv_bespeakLiving) != null);
		TextView book = tab.findViewById(R.id.tv_bespeakLiving);
		assertEquals("预约", book.getText().toString());
		assertEquals("3人预约", ((TextView) tab.findViewById(R.id.tv_bespeakNum)).getText().toString());

		// The body is swapped before the tap, so the booking request gets reserver true while the
		// list load has already used the list body.
		server.body = "{\"reserver\":true}";
		LoopbackServer.tap(book);
		// Index 0 holds the list load, so the booking is the second request. The wait also needs
		// the label change, which happens after the answer is handled.
		LoopbackServer.await(() -> server.requests.size() > 1 && "已预约".equals(book.getText().toString()));
		assertEquals("POST /clientapi/live/reserver/ notice=501", server.requests.get(1));
		assertEquals("已预约", book.getText().toString());
		// The count goes from 3 to 4 on the client side after a successful booking.
		assertEquals("4人预约", ((TextView) tab.findViewById(R.id.tv_bespeakNum)).getText().toString());
	}
}
