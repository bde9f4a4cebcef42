/*
 * Provides a loopback HTTP server for the IM tests, together with a few helpers. The constructor
 * starts a JDK HttpServer on a free port, records every request and answers from a path-to-body
 * map. It then points the app's ApiManager at that server, so relative API paths reach it, and
 * sets a user session. The tests read toasts through toast(), and await() runs the main looper
 * until a condition holds or eight seconds pass, so that callbacks posted to the main thread can
 * run.
 */
package cn.com.jalvimex.im;

import android.app.Application;

import cn.com.jalvimex.biz.core.model.SessionBean;
import cn.com.jalvimex.biz.core.network.DailyExceptionTransformImpl;
import cn.com.jalvimex.biz.core.network.DailyHeaderInterceptor;
import cn.com.jalvimex.biz.core.network.DailyParseResponse;
import cn.com.jalvimex.biz.core.utils.UserBiz;

import com.core.network.ApiConfig;
import com.core.network.ApiManager;
import com.google.gson.Gson;
import com.selrovel.core.utils.UIUtils;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

/** A loopback HTTP server for the IM tests: the app's ApiManager points its relative paths here. */
class ImServer {
    /**
     * Reply bodies keyed by request path; the query string plays no part in matching.
     */
    final Map<String, String> replies = new ConcurrentHashMap<>();
    /** "path body" of each request, in order. */
    final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * Bound to the loopback address on port 0, so the system picks a free port.
     */
    private final HttpServer server;

    ImServer() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        UIUtils.init(app);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getRawQuery();
            // A recorded entry is the path, a space, the raw query, then the body with no
            // separator; for example a GET of /a?x=1 is recorded as "/a x=1".
            requests.add(path + " " + (query == null ? "" : query)
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String body = replies.get(path);
            byte[] out = (body == null ? "" : body).getBytes(StandardCharsets.UTF_8);
            // An unknown path gets 404 and a known path gets 200; a length of -1 tells HttpServer
            // to send no body at all.
            exchange.sendResponseHeaders(body == null ? 404 : 200, out.length == 0 ? -1 : out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        // Built after start, because the port is only known once the server is bound.
        String base = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort();
        ApiManager.init(app, ApiConfig.builder()
                .setParseResponse(new DailyParseResponse(app))
                .setUrlTransform(url -> url.startsWith("/") ? base + url : url)
                .setExceptionTransform(new DailyExceptionTransformImpl())
                .setLazyClientLoader(() -> new OkHttpClient.Builder().addInterceptor(new DailyHeaderInterceptor())));
        // Sets a session whose only field is the id s1.
        UserBiz.get().setSession(new Gson().fromJson("{\"id\":\"s1\"}", SessionBean.class));
    }

    void stop() {
        server.stop(0);
    }

    /** Text of the latest toast (the app's toasts carry their own text view). */
    static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        // Returns null when no toast has been shown.
        return t == null ? null : text(t.getView());
    }

    /**
     * Depth-first search that returns the first TextView's text, or null when there is none.
     */
    private static String text(android.view.View v) {
        if (v instanceof android.widget.TextView) return ((android.widget.TextView) v).getText().toString();
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                String s = text(((android.view.ViewGroup) v).getChildAt(i));
                if (s != null) return s;
            }
        }
        return null;
    }

    /**
     * Returns without failing when time runs out, so callers assert after it returns.
     */
    static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 8000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Running the main looper lets callbacks posted from network threads deliver their
            // results.
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
        // One last run, so work posted just as the condition became true also completes.
        ShadowLooper.idleMainLooper();
    }
}
