/*
 * Starts a JDK HttpServer on a free loopback port, then points the app's ApiManager at it and logs
 * a fixed session in, so feed and search code makes real HTTP calls without a remote host. Each
 * request is appended to requests and answered from data by path, with an error envelope for paths
 * nobody registered. Build it before any code that calls the API, register answers with reply,
 * trigger the UI, pump with await, and close it afterwards.
 */
package zjol.com.cn.list;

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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

/**
 * Test helper of the feed and search tests: a small HTTP server on loopback answering API paths
 * with the app's envelope around given data, the app's ApiManager pointed at it, a session set.
 */
public final class LoopbackApi implements AutoCloseable {
    /**
     * Bound to port 0, so the system picks a free port; the real port is read back when base is
     * built.
     */
    private final HttpServer server;
    /**
     * Written by reply on the test thread and read by the handler on the server's dispatcher
     * thread, hence a concurrent map.
     */
    private final Map<String, String> data = new ConcurrentHashMap<>();
    /** "path?query body" of each request, in order. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    public LoopbackApi() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        UIUtils.init(app);
        // A backlog of 0 lets the server use the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getRawQuery();
            // The raw query is kept, so tests match parameters as sent, percent-encoded; a request
            // without a body still gets the trailing space, e.g. "/api/x?a=1 ".
            requests.add(path + (query == null ? "" : "?" + query) + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // Only the path is looked up, so "/a?x=1" and "/a?y=2" get the same answer.
            String d = data.get(path);
            // The stored JSON is spliced in unparsed and must be valid on its own; reply(path,
            // "null") gives {"code":0,"data":null}.
            byte[] out = (d == null ? "{\"code\":10404,\"message\":\"no such path\"}"
                    : "{\"code\":0,\"data\":" + d + "}").getBytes(StandardCharsets.UTF_8);
            // Unknown paths still get HTTP 200; the failure is carried only by code 10404 in the
            // body.
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        String base = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort();
        // Only URLs starting with "/" are rewritten, so "/api/x" becomes base + "/api/x" while
        // absolute URLs pass through unchanged.
        ApiManager.init(app, ApiConfig.builder()
                .setParseResponse(new DailyParseResponse(app))
                .setUrlTransform(url -> url.startsWith("/") ? base + url : url)
                .setExceptionTransform(new DailyExceptionTransformImpl())
                .setLazyClientLoader(() -> new OkHttpClient.Builder().addInterceptor(new DailyHeaderInterceptor())));
        // The session is built from JSON through Gson, the same way a server answer would be
        // parsed.
        UserBiz.get().setSession(new Gson().fromJson("{\"id\":\"s1\",\"account_id\":\"a1\"}", SessionBean.class));
    }

    /** Answers path with {"code":0,"data":json}. */
    public LoopbackApi reply(String path, String json) {
        // A second reply for the same path replaces the first; returning this lets calls be
        // chained.
        data.put(path, json);
        return this;
    }

    /** Runs the main looper until the condition holds (8 s at most). */
    public static boolean await(BooleanSupplier condition) {
        // The 8000 ms limit runs on the wall clock, not the looper's clock.
        long end = System.currentTimeMillis() + 8000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // Idling the main looper delivers callbacks that network responses post to it; the 10
            // ms sleep gives the server and client threads time to work, and an interrupt only
            // ends that sleep early.
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException ignored) {
            }
        }
        // Checked once more after the loop, so a condition that became true on the last pass still
        // counts; false means the deadline passed.
        return condition.getAsBoolean();
    }

    @Override
    public void close() {
        // A delay of 0 stops at once without waiting for open exchanges.
        server.stop(0);
    }
}
