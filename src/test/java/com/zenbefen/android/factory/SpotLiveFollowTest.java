/*
 * Opens a spot's live detail whose spot has no stream, so the cover shows, and every spot API
 * points at one LoopbackServer. The test checks that the detail was requested for id 9. It then
 * taps the like button and waits for a tuwenol_xin request naming topic 9. The finally block tears
 * the activity down before stopping the server.
 */
package com.zenbefen.android.factory;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.zenbefen.android.factory.modspotstyle6.R;
import com.zenbefen.android.factory.util.ConfigureUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Job 8: follow a spot live: its detail opens and a heart tap is sent for the spot. The live stream
 * itself plays through Tencent LiteAV's native library, which cannot load on the JVM, so the spot
 * here has no stream and shows its cover.
 */
@RunWith(RobolectricTestRunner.class)
public class SpotLiveFollowTest {

	/**
	 * Scans the recorded request lines for a substring. The lock guards against the server thread
	 * appending while the list is read.
	 */
	private static boolean asked(LoopbackServer server, String part) {
		synchronized (server.requests) {
			for (String r : server.requests) if (r.contains(part)) return true;
		}
		return false;
	}

	@Test
	public void theSpotsLiveOpensAndAHeartIsSent() throws Exception {
		LoopbackServer server = new LoopbackServer();
		// The same JSON array answers every one of these endpoints, including the heart request.
		for (String api : new String[]{"tuwenol_detail", "tuwenol_xin", "tuwenol_get_xin_number", "tuwenol_comment",
				"tuwenol_get_startshow_gift_list", "tuwenol_member_group", "tuwenol_comment_create"}) {
			ConfigureUtils.api_map.put(api, server.url("/" + api + "?appid=1"));
		}
		// Without any stream field the detail falls back to showing the cover image.
		server.body = "[{\"id\":\"9\",\"title\":\"river\",\"is_comment\":\"1\",\"indexPic\":{\"url\":\"http://127.0.0.1:1/c.jpg\"}}]";
		Bundle extra = new Bundle();
		extra.putString("sign", "spot");
		extra.putString("id", "9");
		ActivityController<ModSpotStyle6LiveDetail2Activity> controller =
				Robolectric.buildActivity(ModSpotStyle6LiveDetail2Activity.class, new Intent().putExtra("extra", extra));
		controller.get().setTheme(com.zenbefen.android.factory.xxlivebase.R.style.AppTheme);
		ModSpotStyle6LiveDetail2Activity live = controller.setup().get();
		try {
			// The cover becoming visible shows the detail answer has been handled, so the request
			// check below can rely on it.
			LoopbackServer.await(() -> live.findViewById(R.id.spot6_detail_img_layout).isShown());
			assertTrue(asked(server, "/tuwenol_detail?appid=1&id=9"));
			assertTrue(live.findViewById(R.id.spot6_detail_img_layout).isShown());

			// The heart goes out in the background, hence the wait before asserting on the request
			// log.
			live.findViewById(R.id.spot4_detail_footer_like).performClick();
			LoopbackServer.await(() -> asked(server, "/tuwenol_xin?appid=1&topic=9"));
			assertTrue(asked(server, "/tuwenol_xin?appid=1&topic=9"));
		} finally {
			controller.pause().stop().destroy();
			server.stop();
		}
	}
}
