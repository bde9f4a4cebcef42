/*
 * Books a live notice through XXApiUtil.liveReserver while the loopback server answers 500,
 * collecting each callback result in a list. The test waits for the first result, then expects
 * false and the booking-error toast.
 */
package com.zenbefen.android.factory;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.zenbefen.android.factory.constants.ModXingXiuApi;
import com.zenbefen.android.factory.listeners.ReverserCallbackListener;
import com.zenbefen.android.factory.xxlivebase.R;
import com.zenbefen.android.factory.xxutil.XXApiUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Booking an upcoming live (the job's test is NoticeReservationTest): a server failure is told and nothing is booked. */
@RunWith(RobolectricTestRunner.class)
public class LiveNoticeBookingTest {
	private LoopbackServer server;
	/**
	 * Filled by the listener's onResult; the wait in the test ends as soon as it holds one value.
	 */
	private final List<Boolean> results = new ArrayList<>();
	private final ReverserCallbackListener listener = new ReverserCallbackListener() {
		@Override
		public void onResult(boolean result) {
			results.add(result);
		}
	};
	private Application app;

	@Before
	public void setUp() throws Exception {
		server = new LoopbackServer();
		// Only the reserve endpoint is pointed at the server; the status is set in the test before
		// the call.
		ModXingXiuApi.XX_LIVE_RESERVER = server.url("/clientapi/live/reserver/");
		app = RuntimeEnvironment.getApplication();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void aServerFailureIsReportedAsNotBooked() throws Exception {
		server.status = 500;
		XXApiUtil.getInstance(app).liveReserver("42", listener);
		LoopbackServer.await(() -> !results.isEmpty());
		assertEquals(false, results.get(0));
		assertEquals(app.getString(R.string.xx_live_living_bespeak_error_reserve), ShadowToast.getTextOfLatestToast());
	}
}
