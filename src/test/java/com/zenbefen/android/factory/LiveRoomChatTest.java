/*
 * Drives XXLiveIMEngine rooms on the JVM after XXEngineManager is set up. One listener gathers
 * every delivered message, and a callback factory gathers every error; tests idle the main looper
 * before checking what arrived. They cover delivery within a room, no delivery across rooms, and a
 * failing join without a room id. They also cover unknown notify names and codes, and the chat
 * button following the cached comment setting.
 */
package com.zenbefen.android.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.zenbefen.android.factory.engine.XXLiveIMEngine;
import com.zenbefen.android.factory.im.XXIMListener;
import com.zenbefen.android.factory.im.XXIMMessage;
import com.zenbefen.android.factory.im.XXIMMessageNotifyType;
import com.zenbefen.android.factory.im.XXIMMessageType;
import com.zenbefen.android.factory.im.XXIMNotifyMessage;
import com.zenbefen.android.factory.im.XXIMTextMessage;
import com.zenbefen.android.factory.interfaces.XXCallback;
import com.zenbefen.android.factory.manager.XXEngineManager;
import com.zenbefen.android.factory.views.ModXingXiuLiveBottomView;
import com.zenbefen.android.factory.xxutil.XXUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Job: chat in a live room (watch a live show / go live). */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomChatTest {
	private final List<XXIMMessage> received = new ArrayList<>();
	private final List<Exception> errors = new ArrayList<>();
	private XXIMListener listener;

	/**
	 * Each call gives a new callback, but all share the errors list, so a test sees errors from
	 * every call it made.
	 */
	private XXCallback callback() {
		return new XXCallback() {
			@Override
			public void onSuccess() {
			}

			@Override
			public void onError(Exception e) {
				errors.add(e);
			}
		};
	}

	@Before
	public void setUp() {
		// Set up before each test, ahead of any engine the test builds.
		XXEngineManager.get().init(RuntimeEnvironment.getApplication());
		listener = new XXIMListener() {
			@Override
			public void onNewMessage(XXIMMessage message) {
				received.add(message);
			}
		};
	}

	@Test
	public void roomMessagesReachTheRoomsListener() {
		XXLiveIMEngine room = new XXLiveIMEngine(RuntimeEnvironment.getApplication());
		room.createGroup("room-1", callback());
		// The listener is added after the room is created and still gets the text and the like
		// sent after it.
		room.addListener(listener);
		room.sendGroupMessage("hello", callback());
		room.sendLike(callback());
		shadowOf(Looper.getMainLooper()).idle();

		// Two deliveries: the text first, then the like as a notify message.
		assertEquals(2, received.size());
		assertEquals(XXIMMessageType.TEXT, received.get(0).getContent().getType());
		assertEquals("hello", ((XXIMTextMessage) received.get(0).getContent()).getContent());
		assertEquals(XXIMMessageNotifyType.LIKE, ((XXIMNotifyMessage) received.get(1).getContent()).getNotifyType());
		assertTrue(errors.isEmpty());
	}

	@Test
	public void anotherRoomsMessagesAreNotDelivered() {
		XXLiveIMEngine watched = new XXLiveIMEngine(RuntimeEnvironment.getApplication());
		watched.joinGroup("room-a", callback());
		watched.addListener(listener);
		XXLiveIMEngine other = new XXLiveIMEngine(RuntimeEnvironment.getApplication());
		// A second engine with a different room; its message must not reach the listener on
		// room-a.
		other.createGroup("room-b", callback());
		other.sendGroupMessage("not for you", callback());
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue(received.isEmpty());
	}

	@Test
	public void joiningWithoutARoomIdFails() {
		XXLiveIMEngine room = new XXLiveIMEngine(RuntimeEnvironment.getApplication());
		// An empty room id makes the join report one error through the callback.
		room.joinGroup("", callback());

		assertEquals(1, errors.size());
	}

	@Test
	public void unknownNotifyNamesAndCodesFallBack() {
		// The name Like and the code 11 are not known notify values and map to NONE; message type
		// code 7 maps to TEXT.
		assertEquals(XXIMMessageNotifyType.NONE, XXIMMessageNotifyType.setValue("Like"));
		assertEquals(XXIMMessageNotifyType.NONE, XXIMMessageNotifyType.setValue(11));
		assertEquals(XXIMMessageType.TEXT, XXIMMessageType.setValue(7));
	}

	@Test
	public void theChatButtonFollowsTheServersCommentSetting() {
		// The cached comment setting is saved first and put back in finally, so other tests see
		// the value they started with.
		String kept = XXUtil.getDataFromSp(RuntimeEnvironment.getApplication(), "comment_set");
		try {
			XXUtil.putDataIntoSp(RuntimeEnvironment.getApplication(), "comment_set", "{\"forbid_comment\":false}");
			// forbid_comment false leaves iv_chat visible and true hides it as GONE; a new view is
			// built after each change of the setting.
			assertEquals(View.VISIBLE, new ModXingXiuLiveBottomView(RuntimeEnvironment.getApplication(), false, true).iv_chat.getVisibility());
			XXUtil.putDataIntoSp(RuntimeEnvironment.getApplication(), "comment_set", "{\"forbid_comment\":true}");
			assertEquals(View.GONE, new ModXingXiuLiveBottomView(RuntimeEnvironment.getApplication(), false, true).iv_chat.getVisibility());
		} finally {
			XXUtil.putDataIntoSp(RuntimeEnvironment.getApplication(), "comment_set", kept);
		}
	}
}
