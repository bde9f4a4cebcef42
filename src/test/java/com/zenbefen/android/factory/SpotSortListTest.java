/*
 * Loads the spot sort list fragment from a LoopbackServer whose answer depends on the show_tailer
 * query value. The test checks that the upcoming and live answers add up in the list even when the
 * past answer is empty. A second test drives SpotStyle6Adapter directly and reuses one row view
 * for two spots, checking that the reused row shows the live spot's own date text. asked() and
 * find() read the request log and the view tree.
 */
package com.zenbefen.android.factory;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zenbefen.android.factory.adapter.SpotStyle6Adapter;
import com.zenbefen.android.factory.bean.SpotBean;
import com.zenbefen.android.factory.modspotstyle6.R;
import com.zenbefen.android.factory.util.ConfigureUtils;
import com.zenbefen.android.factory.views.ListViewLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;

/** Job: browse the spots; the list asks for upcoming, live, then past spots. */
@RunWith(RobolectricTestRunner.class)
public class SpotSortListTest {
	private LoopbackServer server;

	@Before
	public void setUp() throws Exception {
		server = new LoopbackServer();
		// show_tailer=1 returns one upcoming spot, show_tailer=2 one live spot, and any other
		// value, including the past query show_tailer=0, an empty array.
		server.answer = query -> query.contains("show_tailer=1")
				? "[{\"id\":\"1\",\"title\":\"soon\",\"start_time\":\"1900000000\",\"end_time\":\"1900003600\",\"time_status\":0}]"
				: query.contains("show_tailer=2")
				? "[{\"id\":\"2\",\"title\":\"now\",\"start_time\":\"1700000000\",\"end_time\":\"1900003600\",\"time_status\":1}]"
				: "[]"; // no past spot yet
		ConfigureUtils.api_map.put("live_spot_list", server.url("/spot/list?appid=1"));
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void upcomingAndLiveSpotsShowWhenNoneHasEnded() throws Exception {
		FragmentActivity tab = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		ModSpotStyle6SortFragment list = new ModSpotStyle6SortFragment();
		Bundle args = new Bundle();
		args.putString("sign", "spot");
		list.setArguments(args);
		tab.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
		// Per the class comment, the past query (show_tailer=0) is asked last, so seeing it means
		// all three requests went out. The one-second idle then lets its answer be handled.
		LoopbackServer.await(() -> asked("show_tailer=0"));
		long until = System.currentTimeMillis() + 1000;
		LoopbackServer.await(() -> System.currentTimeMillis() > until); // the last answer is handled
		// 1 upcoming + 1 live + 0 past gives 2 rows.
		assertEquals(2, find(list.getView()).getAdapter().getCount());
	}

	@Test
	public void aRowReusedForALiveSpotKeepsItsOwnTime() {
		FragmentActivity tab = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		SpotStyle6Adapter adapter = new SpotStyle6Adapter(tab, "spot");
		ArrayList<SpotBean> spots = new ArrayList<>();
		// Starts one hour from now in epoch seconds, so this upcoming row has a running countdown.
		spots.add(spot("soon", String.valueOf(System.currentTimeMillis() / 1000 + 3600), 0));
		spots.add(spot("now", "1700000000", 1));
		adapter.appendData(spots);
		View row = adapter.getView(0, null, null);
		// Passing the first row as the convertView reuses it for the live spot. The 3 s idle then
		// runs any timer still attached from the upcoming spot.
		row = adapter.getView(1, row, null); // the list scrolled: the row now shows the live spot
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		// The live spot's row must show its start_time_show text, not a countdown left over from
		// the row's earlier spot.
		assertEquals("11月15日", ((TextView) row.findViewById(R.id.spot6_counterdonw_timer)).getText().toString());
	}

	/**
	 * Builds a bean with id equal to title and the same display date "11月15日" for every spot; only
	 * start time and status differ.
	 */
	private static SpotBean spot(String title, String start, int status) {
		SpotBean spot = new SpotBean();
		spot.setId(title);
		spot.setTitle(title);
		spot.setStart_time(start);
		spot.setStart_time_show("11月15日");
		spot.setTime_status(status);
		return spot;
	}

	private boolean asked(String part) {
		synchronized (server.requests) {
			return server.requests.stream().anyMatch(r -> r.contains(part));
		}
	}

	/**
	 * Depth-first walk returning the first ListViewLayout in child order, or null if none.
	 */
	private static ListViewLayout find(android.view.View view) {
		if (view instanceof ListViewLayout) return (ListViewLayout) view;
		if (view instanceof android.view.ViewGroup) {
			android.view.ViewGroup group = (android.view.ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				ListViewLayout found = find(group.getChildAt(i));
				if (found != null) return found;
			}
		}
		return null;
	}
}
