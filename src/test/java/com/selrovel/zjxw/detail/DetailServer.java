/*
 * Runs a small HTTP server on the loopback address for Robolectric tests and points the app's
 * network layer at it. Each request is recorded as its path plus decoded parameters and answered
 * with the canned reply for that path, or with a default success envelope. The `requests` list and
 * the `replies` map are shared between the server's handler thread and the test thread, so every
 * access holds the `requests` lock. Construct it before starting an activity, register replies
 * before the request is made, and call `stop` in teardown. The static helpers search a view tree
 * for text and poll the main looper until a condition holds.
 */
package com.selrovel.zjxw.detail;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.jalvimex.biz.core.model.SessionBean;
import cn.com.jalvimex.biz.core.network.DailyExceptionTransformImpl;
import cn.com.jalvimex.biz.core.network.DailyHeaderInterceptor;
import cn.com.jalvimex.biz.core.network.DailyParseResponse;
import cn.com.jalvimex.biz.core.utils.UserBiz;

import com.core.network.ApiConfig;
import com.core.network.ApiManager;
import com.google.gson.Gson;
import com.selrovel.daily.db.utils.DatabaseLoader;
import com.selrovel.core.utils.UIUtils;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;

/**
 * The detail area's tests: a small API server on loopback with one reply per path, and the app's
 * network layer pointed at it with a logged-in session.
 */
public class DetailServer {
    /** "path query&form-body" of each request, in order. */
    public final List<String> requests = new ArrayList<>();
    /**
     * Canned bodies keyed by exact request path. Guarded by the `requests` lock, like the list.
     */
    private final Map<String, String> replies = new HashMap<>();
    private final HttpServer server;

    public DetailServer(Application app) throws Exception {
        UIUtils.init(app);
        DatabaseLoader.init(app);
        // Port 0 lets the system choose a free port, which is read back below to build the base
        // URL. A backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getRawQuery();
            // The raw query and the body are joined with "&" and then URL-decoded. For example,
            // `/api/article/detail?id=42` with an empty body is recorded as `/api/article/detail
            // id=42&`. Decoding also turns "+" into a space.
            String body = URLDecoder.decode((query == null ? "" : query + "&")
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "UTF-8");
            String reply;
            // The handler runs on the server's thread while tests call `reply` and `request`, so
            // the record and the lookup share one lock.
            synchronized (requests) {
                requests.add(path + " " + body);
                reply = replies.get(path);
            }
            // A path with no registered reply still gets a code 0 envelope with empty data, so
            // incidental calls made by a screen receive a well-formed answer.
            byte[] out = (reply == null ? "{\"code\":0,\"data\":{}}" : reply).getBytes(StandardCharsets.UTF_8);
            // The body length is known in advance and sent as the exact content length.
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        String base = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort();
        // Only URLs starting with "/" are rewritten to `base + url`, so app calls to relative API
        // paths reach this server and absolute URLs pass through unchanged.
        ApiManager.init(app, ApiConfig.builder()
                .setParseResponse(new DailyParseResponse(app))
                .setUrlTransform(url -> url.startsWith("/") ? base + url : url)
                .setExceptionTransform(new DailyExceptionTransformImpl())
                .setLazyClientLoader(() -> new OkHttpClient.Builder().addInterceptor(new DailyHeaderInterceptor())));
        // A session with id s1 and account a1 makes the network layer run as a logged-in user.
        // Tests call `UserBiz.logout` in teardown to clear it.
        UserBiz.get().setSession(new Gson().fromJson("{\"id\":\"s1\",\"account_id\":\"a1\"}", SessionBean.class));
    }

    /** Answers path with {"code":0,"data":data}. */
    public void reply(String path, String data) {
        synchronized (requests) {
            // `data` is inserted verbatim, so it must already be valid JSON text. A later reply
            // for the same path replaces the earlier one.
            replies.put(path, "{\"code\":0,\"data\":" + data + "}");
        }
    }

    /** Answers path with an error code and message. */
    public void replyError(String path, int code, String message) {
        synchronized (requests) {
            // `message` is placed between quotes without escaping, so it must contain no quote or
            // backslash if the result is to stay valid JSON.
            replies.put(path, "{\"code\":" + code + ",\"message\":\"" + message + "\"}");
        }
    }

    /** The first request to path, or null. */
    public String request(String path) {
        synchronized (requests) {
            for (String r : requests) {
                // The trailing space anchors the match to the whole path, so `/api/a` does not
                // match a request recorded for `/api/ab`.
                if (r.startsWith(path + " ")) return r;
            }
        }
        return null;
    }

    public void stop() {
        // A delay of 0 stops the server without waiting for open exchanges to finish.
        server.stop(0);
    }

    /** Whether a TextView under v shows exactly text. */
    public static boolean shows(View v, String text) {
        // Depth-first search. `contentEquals` compares the full character sequence of the view's
        // text, including styled text.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Runs the main looper until done answers true (at most ~8 s). */
    public static void await(Callable<Boolean> done) throws Exception {
        // The 8000 ms deadline ends the loop silently on timeout, so callers assert the condition
        // themselves afterwards. Each pass runs pending main-looper work, such as delivered
        // network results, then sleeps 10 ms so the server and client threads can progress. A
        // condition that is already true returns at once.
        long end = System.currentTimeMillis() + 8000;
        while (!done.call() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }
}
