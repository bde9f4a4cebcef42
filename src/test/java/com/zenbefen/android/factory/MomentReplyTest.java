/*
 * Drives the moments reply screen against a LoopbackServer. setUp points the "momentsComment" API
 * at the server and registers the test for EventUtil events. reply() opens the activity with a
 * reply bundle, types text, taps submit and waits for the screen to finish. Each test then checks
 * the request sent, the latest toast and the events recorded. tearDown unregisters the listener
 * and stops the server.
 */
package com.zenbefen.android.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.zenbefen.android.factory.modmomentsstyle1.R;
import com.zenbefen.android.factory.util.ConfigureUtils;
import com.zenbefen.android.factory.util.event.EventBean;
import com.zenbefen.android.factory.util.event.EventUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Job: reply to a moments post. */
@RunWith(RobolectricTestRunner.class)
public class MomentReplyTest {
	private LoopbackServer server;
	/**
	 * Filled only by onEventMainThread; JUnit builds a new test instance per test method, so each
	 * test starts with an empty list.
	 */
	private final List<EventBean> events = new ArrayList<>();

	/**
	 * Receives what EventUtil delivers while this instance is registered in setUp. It only records
	 * the event so tests can count events and read their action and object.
	 */
	public void onEventMainThread(EventBean event) {
		events.add(event);
	}

	@Before
	public void setUp() throws Exception {
		server = new LoopbackServer();
		// The activity looks its endpoint up in api_map under this key, so the "appid=1" query
		// reappears at the start of the recorded request line.
		ConfigureUtils.api_map.put("momentsComment", server.url("/moments/comment?appid=1"));
		EventUtil.getInstance().register(this);
	}

	@After
	public void tearDown() {
		EventUtil.getInstance().unregister(this);
		server.stop();
	}

	/**
	 * The extras stand for replying to reply 3 of post 7, shown at list position 2. The tests
	 * expect 3 and 7 in the POST body and 2 back as the event object. server.body is set first
	 * because the server reads it when the request arrives.
	 */
	private MomentReplyActivity reply(String answer) throws Exception {
		server.body = answer;
		Bundle extra = new Bundle();
		extra.putString("sign", "moments");
		extra.putString("post_id", "7");
		extra.putBoolean("sendReply", true);
		extra.putString("reply_id", "3");
		extra.putString("username", "Li");
		extra.putInt("position", 2);
		ActivityController<MomentReplyActivity> controller =
				Robolectric.buildActivity(MomentReplyActivity.class, new Intent().putExtra("extra", extra));
		// Set on the unstarted activity so the theme is in place before setup() runs onCreate and
		// inflates the layout.
		controller.get().setTheme(com.zenbefen.android.factory.xxlivebase.R.style.AppTheme);
		final MomentReplyActivity activity = controller.setup().get();
		((EditText) activity.findViewById(R.id.comment_edit_input)).setText("nice");
		activity.findViewById(R.id.comment_submit_to_layout).performClick();
		// Polls for up to about 4 s; if the screen never finishes, the test fails on the
		// assertions that follow, not here.
		LoopbackServer.await(activity::isFinishing);
		return activity;
	}

	@Test
	public void aReplyIsPostedAndTheListHearsOfIt() throws Exception {
		// An answer with no ErrorCode counts as success: the test expects the success toast and
		// one "success" event carrying position 2.
		MomentReplyActivity activity = reply("{\"id\":1}");
		assertTrue(activity.isFinishing());
		String request = server.requests.get(0);
		assertTrue(request, request.startsWith("POST /moments/comment?appid=1"));
		assertTrue(request, request.contains("reply_id=3") && request.contains("post_id=7") && request.contains("content=nice"));
		assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
		assertEquals(1, events.size());
		assertEquals("success", events.get(0).action);
		assertEquals(2, events.get(0).object);
	}

	@Test
	public void aRefusalShowsTheServersText() throws Exception {
		// With ErrorCode present, the ErrorText ("too fast") becomes the toast, the screen still
		// finishes, and no event reaches the list.
		MomentReplyActivity activity = reply("{\"ErrorCode\":\"x\",\"ErrorText\":\"too fast\"}");
		assertTrue(activity.isFinishing());
		assertEquals("too fast", ShadowToast.getTextOfLatestToast());
		assertTrue(events.isEmpty());
	}
}
