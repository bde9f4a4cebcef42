package com.zenbefen.android.factory;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.sun.net.httpserver.HttpServer;
import com.zenbefen.android.factory.util.ConfigureUtils;
import com.zenbefen.android.factory.views.ListViewLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/** Job: browse the spots; the list asks for upcoming, live, then past spots. */
@RunWith(RobolectricTestRunner.class)
public class SpotSortListTest {
	private HttpServer server;
	private volatile boolean pastAsked;

	@Before
	public void setUp() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			String query = exchange.getRequestURI().getQuery();
			String body = "[]"; // no past spot yet
			if (query.contains("show_tailer=1")) {
				body = "[{\"id\":\"1\",\"title\":\"soon\",\"start_time\":\"1900000000\",\"end_time\":\"1900003600\",\"time_status\":0}]";
			} else if (query.contains("show_tailer=2")) {
				body = "[{\"id\":\"2\",\"title\":\"now\",\"start_time\":\"1700000000\",\"end_time\":\"1900003600\",\"time_status\":1}]";
			}
			byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, bytes.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(bytes);
			}
			if (query.contains("show_tailer=0")) pastAsked = true;
		});
		server.start();
		ConfigureUtils.api_map.put("live_spot_list", "http://127.0.0.1:" + server.getAddress().getPort() + "/spot/list?appid=1");
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	@Test
	public void upcomingAndLiveSpotsShowWhenNoneHasEnded() throws Exception {
		FragmentActivity tab = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		ModSpotStyle6SortFragment list = new ModSpotStyle6SortFragment();
		Bundle args = new Bundle();
		args.putString("sign", "spot");
		list.setArguments(args);
		tab.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
		LoopbackServer.await(() -> pastAsked);
		long until = System.currentTimeMillis() + 1000;
		LoopbackServer.await(() -> System.currentTimeMillis() > until); // the last answer is handled
		assertEquals(2, find(list.getView()).getAdapter().getCount());
	}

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
