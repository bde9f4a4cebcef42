package com.zenbefen.android.factory;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** A live-show server on this machine for tests: answers every request with the set status and body, or with what answer
 *  gives for its query when set. */
class LoopbackServer {
	final List<String> requests = new ArrayList<>();
	volatile int status = 200;
	volatile String body = "";
	volatile java.util.function.Function<String, String> answer;
	private final HttpServer server;

	LoopbackServer() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			String sent = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			synchronized (requests) {
				requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + (sent.isEmpty() ? "" : " " + sent));
			}
			byte[] bytes = (answer == null ? body : answer.apply(exchange.getRequestURI().getQuery())).getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(status, bytes.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(bytes);
			}
		});
		server.start();
	}

	String url(String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	void stop() {
		server.stop(0);
	}

	/** The live tab (ModXingXiuStyle2Fragment, sign xxlive) in a plain screen, as the host's tab shell shows it. */
	static ModXingXiuStyle2Fragment hostLiveTab() {
		FragmentActivity tab = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		ModXingXiuStyle2Fragment shell = new ModXingXiuStyle2Fragment();
		Bundle args = new Bundle();
		args.putString("sign", "xxlive");
		shell.setArguments(args);
		tab.getSupportFragmentManager().beginTransaction().add(android.R.id.content, shell).commitNow();
		return shell;
	}

	/** A finger's tap at the view's centre, given to its window's root as the screen gives it. */
	static void tap(View view) {
		int[] at = new int[2];
		view.getLocationInWindow(at);
		float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
		long now = SystemClock.uptimeMillis();
		View root = view.getRootView();
		root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper until done answers true (at most ~4 s). */
	static void await(Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 200 && !done.call(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
