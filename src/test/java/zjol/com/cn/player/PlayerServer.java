/*
 * Runs a loopback HttpServer on a free port, points ApiManager at it by rewriting relative URLs,
 * and records each request's path and query in order. Replies are looked up by path in a map that
 * reply() fills, fall back to an empty article list, and are wrapped in a code-0 envelope. The
 * requests list is also the lock for the reply map, because the server thread writes while the
 * test thread reads. The constructor also initialises UIUtils and the database and sets a session
 * with id "s1", so the tests shown create it before building activities.
 */
package zjol.com.cn.player;

import android.app.Application;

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

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * The player tests' API server: a loopback HTTP server answering every path with an empty list
 * envelope, the app's ApiManager pointed at it, a session and the app's database.
 */
public class PlayerServer {
    private final HttpServer server;
    /** "path?query" of each request, in order. */
    public final List<String> requests = new ArrayList<>();
    /**
     * Keyed by path alone, without the query, and guarded by the requests lock.
     */
    private final Map<String, String> replies = new HashMap<>();

    public PlayerServer() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        UIUtils.init(app);
        DatabaseLoader.init(app);
        // Port 0 lets the system pick a free port, read back later from getAddress. A backlog of 0
        // means the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String reply;
            synchronized (requests) {
                // A request without a query is recorded as "path?null", because getQuery returns
                // null. For example, "/api/x" is stored as "/api/x?null", which awaitRequest's
                // "path?" prefix still matches.
                requests.add(exchange.getRequestURI().getPath() + "?" + exchange.getRequestURI().getQuery());
                reply = replies.getOrDefault(exchange.getRequestURI().getPath(), "{\"article_list\":[]}");
            }
            // reply("/a", "{}") makes the client see {"code":0,"data":{}}.
            byte[] out = ("{\"code\":0,\"data\":" + reply + "}").getBytes(StandardCharsets.UTF_8);
            // The length is the UTF-8 byte count, not the character count, so replies with Chinese
            // text are sent in full.
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        String base = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort();
        // Only URLs starting with "/" are prefixed with base; absolute URLs pass through
        // unchanged.
        ApiManager.init(app, ApiConfig.builder()
                .setParseResponse(new DailyParseResponse(app))
                .setUrlTransform(url -> url.startsWith("/") ? base + url : url)
                .setExceptionTransform(new DailyExceptionTransformImpl())
                .setLazyClientLoader(() -> new OkHttpClient.Builder().addInterceptor(new DailyHeaderInterceptor())));
        // Any request that depends on a logged-in session now carries id "s1" and account "a1".
        UserBiz.get().setSession(new Gson().fromJson("{\"id\":\"s1\",\"account_id\":\"a1\"}", SessionBean.class));
    }

    /** Answers path with {"code":0,"data":data}. */
    public PlayerServer reply(String path, String data) {
        // Same lock as the handler, so a reply added while a request is in flight is seen whole or
        // not at all.
        synchronized (requests) {
            replies.put(path, data);
        }
        return this;
    }

    /** The first request to path, waiting up to 8 seconds while running the main looper; or null. */
    public String awaitRequest(String path) throws InterruptedException {
        long end = System.currentTimeMillis() + 8000;
        while (System.currentTimeMillis() < end) {
            // Idling the main looper lets the app's callbacks run and send their follow-up
            // requests during the wait.
            ShadowLooper.idleMainLooper();
            synchronized (requests) {
                for (String r : requests) {
                    // Matching on path plus "?" stops "/api/article/detail" from matching a longer
                    // path such as "/api/article/detail_x".
                    if (r.startsWith(path + "?")) return r;
                }
            }
            Thread.sleep(10);
        }
        return null;
    }

    public void stop() {
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        server.stop(0);
    }
}
