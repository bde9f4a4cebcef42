/*
 * Walks the follow flow through real fragments and activities against one loopback server. setUp
 * points the column, client, anchor and follow API bases at the server and fills the sign-in
 * statics, which tearDown blanks again. The first test hosts the anchors fragment in a bare
 * FragmentActivity and opens the tapped anchor's home from the recorded intent. It then follows,
 * and checks the fans tap and the back tap. The second follows from the tab's row and rebinds the
 * list to check that the followed state and the raised count hold.
 */
package com.zenbefen.android.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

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

/** Job: follow an anchor: from the anchors tab (as the host app's tab shell hosts it) to the anchor's home, signed in by the host; from there to their fans, and back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1600dp")
public class AnchorFollowTest {
	private LoopbackServer server;

	@Before
	public void setUp() throws Exception {
		server = new LoopbackServer();
		ModXingXiuApi.XX_COLUMN_USERS = server.url("/clientapi/column/users/");
		ModXingXiuApi.API_CLIENT = server.url("/clientapi/");
		ModXingXiuApi.API_ANCHOR = server.url("/anchorapi/");
		ModXingXiuApi.XX_FOLLOW = server.url("/clientapi/follow/");
		// Sign-in state the screens read from static fields: the host's user id and token, plus
		// the module's own user id.
		Variable.SETTING_USER_ID = "u201";
		Variable.SETTING_USER_TOKEN = "t201";
		Variable.MOD_XX_USER_ID = "201";
	}

	@After
	public void tearDown() {
		// The chained assignment blanks all three statics, since static state would otherwise
		// carry into later tests in the same run.
		Variable.SETTING_USER_ID = Variable.SETTING_USER_TOKEN = Variable.MOD_XX_USER_ID = "";
		server.stop();
	}

	@Test
	public void anAnchorIsFollowedFromTheirHome() throws Exception {
		// one answer for every call: the anchors, the anchor, their fans and (none of) their recordings
		server.body = "[{\"id\":101,\"nick_name\":\"江小鱼\",\"followers\":2,\"following\":false,\"count\":0,\"content_data\":[]}]";
		FragmentActivity tab = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		ModXingXiuStyle2HostFragment anchors = (ModXingXiuStyle2HostFragment) ModXingXiuStyle2HostFragment.newInstance();
		Bundle args = new Bundle();
		args.putString("sign", "xxlive");
		anchors.setArguments(args);
		// commitNow attaches the fragment at once, so its views exist before the wait below.
		tab.getSupportFragmentManager().beginTransaction().add(android.R.id.content, anchors).commitNow();
		// The name view exists only once the anchors answer has been bound into a row.
		LoopbackServer.await(() -> tab.findViewById(R.id.tv_follow_name) != null);
		assertEquals("江小鱼", ((TextView) tab.findViewById(R.id.tv_follow_name)).getText().toString());

		LoopbackServer.tap(tab.findViewById(R.id.tv_follow_name));
		// Robolectric records the intent rather than launching it; the test then builds the home
		// screen from that intent itself.
		Intent home = shadowOf(tab).getNextStartedActivity();
		assertEquals(ModXingXiuStyle2AnchorHomeActivity.class.getName(), home.getComponent().getClassName());
		// Strips the outer brackets, turning the one-element array into the single anchor object
		// the home loads. For example, "[{...}]" becomes "{...}".
		server.body = server.body.substring(1, server.body.length() - 1);
		ModXingXiuStyle2AnchorHomeActivity anchor = Robolectric.buildActivity(ModXingXiuStyle2AnchorHomeActivity.class, home).setup().get();
		TextView follow = anchor.findViewById(R.id.anchor_attention_text);
		// Waits for the recordings request, so the home has loaded before its label is read.
		LoopbackServer.await(() -> server.requests.stream().anyMatch(r -> r.contains("/users/101/contents/")));
		// The answer's "following":false must show as the label 关注.
		LoopbackServer.await(() -> "关注".equals(follow.getText().toString()));
		// the anchor's card is the grid's first row, across both columns
		View card = follow;
		while (!(card.getParent() instanceof RecyclerView)) card = (View) card.getParent();
		// The list is the card's parent; a card wider than half of it spans both grid columns
		// rather than one cell.
		assertTrue(card.getWidth() > ((View) card.getParent()).getWidth() / 2);

		LoopbackServer.tap(follow);
		// After the tap the label turns to 已关注, and a POST to the follow endpoint with the anchor
		// id 101 is recorded.
		LoopbackServer.await(() -> "已关注".equals(follow.getText().toString()));
		assertTrue(server.requests.contains("POST /clientapi/follow/101/"));
		assertEquals("已关注", follow.getText().toString());

		// The fans counter starts the fans screen; only the started intent is checked.
		LoopbackServer.tap(anchor.findViewById(R.id.ll_anchor_fans_num));
		assertEquals(ModXingXiuFansActivity.class.getName(), shadowOf(anchor).getNextStartedActivity().getComponent().getClassName());
		LoopbackServer.tap(anchor.findViewById(R.id.rl_back));
		// The back row finishes the home activity.
		assertTrue(anchor.isFinishing());
	}

	@Test
	public void aFollowFromTheAnchorsTabHoldsWhenTheRowIsShownAgain() throws Exception {
		// The anchor starts with followers 2; the follow should raise the shown count to 3.
		server.body = "[{\"id\":101,\"nick_name\":\"江小鱼\",\"followers\":2,\"following\":false}]";
		FragmentActivity tab = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		ModXingXiuStyle2HostFragment anchors = (ModXingXiuStyle2HostFragment) ModXingXiuStyle2HostFragment.newInstance();
		Bundle args = new Bundle();
		args.putString("sign", "xxlive");
		anchors.setArguments(args);
		tab.getSupportFragmentManager().beginTransaction().add(android.R.id.content, anchors).commitNow();
		LoopbackServer.await(() -> tab.findViewById(R.id.btn_follow_follow) != null);
		TextView follow = tab.findViewById(R.id.btn_follow_follow);
		LoopbackServer.tap(follow);
		LoopbackServer.await(() -> "已关注".equals(follow.getText().toString()));

		View row = follow;
		while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
		RecyclerView list = (RecyclerView) row.getParent();
		// Notifying the whole data set and re-running measure and layout at the list's current
		// size makes the adapter bind the row afresh. The asserts then read what the adapter holds
		// for the anchor, not the text set by the tap.
		list.getAdapter().notifyDataSetChanged();
		list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
		list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
		assertEquals("已关注", ((TextView) tab.findViewById(R.id.btn_follow_follow)).getText().toString());
		// Two followers plus this follow gives 3.
		assertEquals("3", ((TextView) tab.findViewById(R.id.rl_follow_attention_num)).getText().toString());
	}
}
