/*
 * Opens a spot's live detail with every spot API pointed at one LoopbackServer. It taps the footer
 * comment button and builds the comment box from the intent that was started. It then types and
 * sends a comment and checks that the box closes with RESULT_OK and that the POST carries the
 * text, the ids and the user's token. The finally block undoes each global change: the activity,
 * the server, the token and api_map.
 */
package com.zenbefen.android.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.zenbefen.android.factory.modspotstyle6.R;
import com.zenbefen.android.factory.util.ConfigureUtils;
import com.zenbefen.android.factory.variable.Variable;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job: a signed-in viewer comments on a spot: 我来说两句 opens the comment box, whose text goes out for the spot as that user. */
@RunWith(RobolectricTestRunner.class)
public class SpotCommentTest {

	@Test
	public void theCommentBoxSendsTheTextForTheSpotWithTheUsersTokenAndCloses() throws Exception {
		LoopbackServer server = new LoopbackServer();
		// A copy of api_map, restored in finally, because the test overwrites shared static
		// entries.
		Map<String, String> apis = new HashMap<>(ConfigureUtils.api_map);
		// Every endpoint the detail and comment screens may call answers with the same body. Any
		// detail load therefore gets this one spot, and the comment POST goes to
		// tuwenol_comment_create.
		for (String api : new String[]{"tuwenol_detail", "tuwenol_xin", "tuwenol_get_xin_number", "tuwenol_comment", "tuwenol_thread",
				"tuwenol_get_startshow_gift_list", "tuwenol_member_group", "tuwenol_comment_create"}) {
			ConfigureUtils.api_map.put(api, server.url("/" + api + "?appid=1"));
		}
		// The spot id 9 and thread_id 19 are the values the comment POST must echo as topic_id and
		// thread_id.
		server.body = "[{\"id\":\"9\",\"thread_id\":\"19\",\"title\":\"river\",\"is_comment\":\"1\",\"indexPic\":{\"url\":\"http://127.0.0.1:1/c.jpg\"}}]";
		// Read as the signed-in user's token; it is expected as access_token on the comment URL.
		Variable.SETTING_USER_TOKEN = "t102";
		Bundle extra = new Bundle();
		extra.putString("sign", "spot");
		extra.putString("id", "9");
		ActivityController<ModSpotStyle6LiveDetail2Activity> controller =
				Robolectric.buildActivity(ModSpotStyle6LiveDetail2Activity.class, new Intent().putExtra("extra", extra));
		controller.get().setTheme(com.zenbefen.android.factory.xxlivebase.R.style.AppTheme);
		ModSpotStyle6LiveDetail2Activity live = controller.setup().get();
		try {
			// The cover layout showing signals that the detail answer has been bound.
			LoopbackServer.await(() -> live.findViewById(R.id.spot6_detail_img_layout).isShown());
			live.findViewById(R.id.spot4_detail_footer_comment).performClick();
			// Robolectric records the started activity instead of launching it, so the test builds
			// the comment box itself from this captured intent.
			Intent started = shadowOf(live).getNextStartedActivityForResult().intent;
			assertEquals(Spot4CreateCommentActivity.class.getName(), started.getComponent().getClassName());

			Spot4CreateCommentActivity box = Robolectric.buildActivity(Spot4CreateCommentActivity.class, started).setup().get();
			((EditText) box.findViewById(R.id.et_content)).setText("nice lanterns");
			box.findViewById(R.id.btn_send).performClick();
			// Sending is asynchronous; the box finishing marks the end of the round trip.
			LoopbackServer.await(box::isFinishing);
			assertEquals(Activity.RESULT_OK, shadowOf(box).getResultCode());
			String sent;
			synchronized (server.requests) {
				// The detail screen's GET requests are recorded too, so only the first POST is
				// taken. The lock matches the server thread that appends to the list.
				sent = server.requests.stream().filter(r -> r.startsWith("POST ")).findFirst().orElse("");
			}
			// The trailing space divides the URL from the form body that follows it.
			assertTrue(sent, sent.startsWith("POST /tuwenol_comment_create?appid=1&access_token=t102 "));
			// The space in the typed text travels as %20.
			for (String field : new String[]{"content=nice%20lanterns", "topic_id=9", "thread_id=19", "type=comment"}) {
				assertTrue(sent, sent.contains(field));
			}
		} finally {
			controller.pause().stop().destroy();
			server.stop();
			Variable.SETTING_USER_TOKEN = "";
			ConfigureUtils.api_map.clear();
			ConfigureUtils.api_map.putAll(apis);
		}
	}
}
