/*
 * Runs the live list, the recording follow, the live room and the tab shell against a loopback
 * server. setUp points the live contents, column contents and enter-room bases at the server. The
 * fragments are hosted in a bare FragmentActivity, and their views are found by walking the tree
 * with withId or titled. The room test expects the player to throw UnsatisfiedLinkError. It then
 * checks from the stack trace that the room reached the play call after posting enter_room.
 */
package com.zenbefen.android.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zenbefen.android.factory.bean.XXContentBean;
import com.zenbefen.android.factory.constants.ModXingXiuApi;
import com.zenbefen.android.factory.manager.XXEngineManager;
import com.zenbefen.android.factory.modxingxiustyle2.R;
import com.zenbefen.android.factory.util.json.JsonUtil;
import com.zenbefen.android.factory.variable.Variable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Jobs: the live list (the module's living tab, hosted as the host app's tab shell hosts it) and a live room, up to
 * the vendor player (Tencent LiteAV, whose native library cannot load on the JVM).
 */
@RunWith(RobolectricTestRunner.class)
public class LiveShowTest {
	/**
	 * One live item serves twice: wrapped in brackets as the list's answer, and parsed into
	 * XXContentBean as the room's content. Its room_id 9101 is what the enter-room post must
	 * carry.
	 */
	private static final String LIVE = "{\"id\":\"live_9101\",\"type\":\"live\",\"title\":\"西湖夜游\",\"room_id\":\"9101\","
			+ "\"group_id\":\"9101\",\"live_url\":\"rtmp://rtmp.show.vendor.example/live/9101\",\"audience_num\":\"36\","
			+ "\"user\":{\"id\":101,\"nick_name\":\"江小鱼\"}}";
	private LoopbackServer server;

	@Before
	public void setUp() throws Exception {
		server = new LoopbackServer();
		ModXingXiuApi.XX_LIVE_CONTENTS = server.url("/clientapi/live/contents/");
		ModXingXiuApi.XX_COLUMN_CONTENTS = server.url("/clientapi/column/contents/");
		ModXingXiuApi.XX_ENTER_ROOM = server.url("/clientapi/live/enter_room/");
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * Adds every view in the subtree that has the given id, root first and then depth first. It
	 * returns the list passed in, so each search passes a fresh one.
	 */
	private static List<View> withId(View view, int id, List<View> found) {
		if (view.getId() == id) found.add(view);
		if (view instanceof android.view.ViewGroup) {
			android.view.ViewGroup group = (android.view.ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) withId(group.getChildAt(i), id, found);
		}
		return found;
	}

	@Test
	public void theLivesOnAirAreListedAndOneOpensItsRoom() throws Exception {
		server.body = "[" + LIVE + "]";
		FragmentActivity tab = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		ModXingXiuStyle2LivingFragment living = new ModXingXiuStyle2LivingFragment();
		Bundle args = new Bundle();
		args.putString("sign", "xxlive");
		living.setArguments(args);
		tab.getSupportFragmentManager().beginTransaction().add(android.R.id.content, living).commitNow();
		View list = living.getView();
		// The tree is searched again on each poll, since rows appear only after the answer is
		// bound.
		LoopbackServer.await(() -> withId(list, R.id.tv_title, new ArrayList<>()).size() > 0);

		assertEquals("GET /clientapi/live/contents/", server.requests.get(0));
		assertEquals("西湖夜游", ((TextView) withId(list, R.id.tv_title, new ArrayList<>()).get(0)).getText().toString());
		// Clicking a row's image opens the room; Robolectric records the intent, which is read
		// back below.
		withId(list, R.id.iv_image, new ArrayList<>()).get(0).performClick();
		Intent room = shadowOf(tab).getNextStartedActivity();
		assertEquals(ModXingXiuLivePlayActivity.class.getName(), room.getComponent().getClassName());
		assertEquals("live", room.getBundleExtra("extra").getString("live_type"));
		// The whole content travels as a serializable in the extra bundle; its room id must match
		// the listed item.
		assertEquals("9101", ((XXContentBean) room.getBundleExtra("extra").getSerializable("live_content")).getRoom_id());
	}

	@Test
	public void aRecordingsFollowSignsTheSignedInHostUserIntoTheModuleWithoutAskingToLogIn() throws Exception {
		// A live_record item, whose follow view is the one the test taps.
		server.body = "[{\"id\":\"301\",\"type\":\"live_record\",\"title\":\"西湖夜游回看\",\"user\":{\"id\":101,\"nick_name\":\"江小鱼\"}}]";
		// The login URL is kept and put back in finally, since the test points it at the server.
		String login = ModXingXiuApi.XX_CLIENT_LOGIN;
		ModXingXiuApi.XX_CLIENT_LOGIN = server.url("/clientapi/m2o_login/");
		Variable.SETTING_USER_ID = "u201";
		Variable.SETTING_USER_TOKEN = "t201";
		// The host ids are set but the module's own user id is empty, so the follow has to go
		// through the module login post.
		Variable.MOD_XX_USER_ID = "";
		try {
			FragmentActivity tab = Robolectric.buildActivity(FragmentActivity.class).setup().get();
			ModXingXiuStyle2LivingFragment living = new ModXingXiuStyle2LivingFragment();
			Bundle args = new Bundle();
			args.putString("sign", "xxlive");
			living.setArguments(args);
			tab.getSupportFragmentManager().beginTransaction().add(android.R.id.content, living).commitNow();
			View list = living.getView();
			LoopbackServer.await(() -> withId(list, R.id.tv_follow, new ArrayList<>()).size() > 0);

			withId(list, R.id.tv_follow, new ArrayList<>()).get(0).performClick();
			LoopbackServer.await(() -> server.requests.stream().anyMatch(r -> r.startsWith("POST /clientapi/m2o_login/")));
			assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("POST /clientapi/m2o_login/")));
			// No toast at all in this test means no log-in prompt was shown.
			assertNull(ShadowToast.getTextOfLatestToast());
		} finally {
			ModXingXiuApi.XX_CLIENT_LOGIN = login;
			Variable.SETTING_USER_ID = Variable.SETTING_USER_TOKEN = Variable.MOD_XX_USER_ID = "";
		}
	}

	@Test
	public void aLiveRoomEntersTheRoomAndHandsItsStreamToTheVendorPlayer() throws Exception {
		// The enter-room answer carries the room id.
		server.body = "{\"room_id\":\"9101\"}";
		// the module's tab sets the engines up before any room opens (ModXingXiuApi.init)
		XXEngineManager.get().init(RuntimeEnvironment.getApplication());
		Bundle extra = new Bundle();
		extra.putString("sign", "xxlive");
		extra.putString("live_type", "live");
		extra.putSerializable("live_content", JsonUtil.getJsonBean(LIVE, XXContentBean.class));
		// Holds the error caught in the try for the checks after it.
		Throwable[] player = new Throwable[1];
		try {
			Robolectric.buildActivity(ModXingXiuLivePlayActivity.class, new Intent().putExtra("extra", extra)).setup();
			LoopbackServer.await(() -> !server.requests.isEmpty());
			// A wait that never succeeds gives the room's pending work time to reach the player;
			// the UnsatisfiedLinkError it throws ends the try.
			LoopbackServer.await(() -> false);
		} catch (UnsatisfiedLinkError e) {
			player[0] = e;
		}
		// The first request is the enter-room post, with room_id=9101 taken from the content.
		assertEquals("POST /clientapi/live/enter_room/ room_id=9101", server.requests.get(0));
		assertNotNull("the room reaches the vendor player", player[0]);
		boolean fromPlayer = false;
		for (StackTraceElement e : player[0].getStackTrace()) {
			// Looks for a frame in XXTencentLivePlayer.play, so the error is known to come from
			// that call and not from an earlier step.
			fromPlayer |= e.getClassName().endsWith("XXTencentLivePlayer") && e.getMethodName().equals("play");
		}
		assertTrue(fromPlayer);
	}

	/**
	 * Returns the first TextView, checking the root first and then depth first, whose text equals
	 * the given text, or null if none does; the shell's tab titles are found this way.
	 */
	private static View titled(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
		if (view instanceof android.view.ViewGroup) {
			android.view.ViewGroup group = (android.view.ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				View found = titled(group.getChildAt(i), text);
				if (found != null) return found;
			}
		}
		return null;
	}

	@Test
	public void eachTabOfTheShellOpensThePageItNames() {
		// hostLiveTab returns the shell fragment; idling the looper for a second lets its pager
		// and tabs settle before any click.
		ModXingXiuStyle2Fragment shell = LoopbackServer.hostLiveTab();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		ViewPager pager = shell.requireView().findViewById(R.id.view_pager);
		titled(shell.getView(), "推荐").performClick();
		// The adapter's getItem is asked for the current position, and only the class of the
		// fragment it gives is compared.
		assertEquals(ModXingXiuStyle2HostFragment.class, ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getClass());
		// The 预告 tab must select the notice fragment in the same way.
		titled(shell.getView(), "预告").performClick();
		assertEquals(ModXingXiuStyle2NoticeFragment.class, ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getClass());
	}
}
