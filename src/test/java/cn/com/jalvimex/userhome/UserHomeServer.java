/*
 * Each test builds one of these, which starts the server, points ApiManager at it, signs in and
 * clears LauncherServer's tap and file-root records. Tests then register replies, start screens
 * through start so that stop can destroy them, and read requests or last once await has let the
 * work run. The server answers on its own thread while tests read on the main thread, so the reply
 * map and the request list are both guarded by locking on requests.
 */
package cn.com.jalvimex.userhome;

import android.app.Activity;
import android.app.Application;

import cn.com.jalvimex.biz.core.model.AccountBean;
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
import org.robolectric.android.controller.ActivityController;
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
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

/**
 * The user-home tests' API server: a loopback HTTP server answering each path with a set body
 * (an empty envelope otherwise) and keeping each request's query and body, the app's ApiManager
 * pointed at it, and a signed-in session (account a1) with its account.
 */
public class UserHomeServer {
    private final HttpServer server;
    private final Map<String, String> replies = new HashMap<>();
    /** "path?query body" of each request, in order. */
    public final List<String> requests = new ArrayList<>();
    private final List<ActivityController<?>> started = new ArrayList<>();

    public UserHomeServer() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        UIUtils.init(app);
        // Port 0 lets the system pick a free port, which is read back below for the base URL; a
        // backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // getRawQuery gives null when there is no query, so a bare request to /a with an empty
            // body is stored as "/a?null ", and last still finds it by the "/a?" prefix.
            String request = path + "?" + exchange.getRequestURI().getRawQuery() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String reply;
            synchronized (requests) {
                requests.add(request);
                // A path with no set reply gets the code-0 envelope with an empty data object
                // rather than an error.
                reply = replies.getOrDefault(path, "{\"code\":0,\"data\":{}}");
            }
            byte[] out = reply.getBytes(StandardCharsets.UTF_8);
            // The reply is never empty, so its exact byte length is always sent as the content
            // length.
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        String base = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort();
        // Only relative URLs get the loopback base in front; absolute ones pass through unchanged.
        ApiManager.init(app, ApiConfig.builder()
                .setParseResponse(new DailyParseResponse(app))
                .setUrlTransform(url -> url.startsWith("/") ? base + url : url)
                .setExceptionTransform(new DailyExceptionTransformImpl())
                .setLazyClientLoader(() -> new OkHttpClient.Builder().addInterceptor(new DailyHeaderInterceptor())));
        // UserBiz.get() is shared, so this session and account replace whatever an earlier test
        // set.
        UserBiz.get().setSession(new Gson().fromJson("{\"id\":\"s1\",\"account_id\":\"a1\",\"anonymous\":false}", SessionBean.class));
        UserBiz.get().setAccount(new AccountBean());
        try {
            // An earlier test's taps and file roots must not count here.
            cn.com.jalvimex.biz.core.network.task.LauncherServer.forgetTaps();
            cn.com.jalvimex.biz.core.network.task.LauncherServer.forgetFileRoots();
        } catch (Exception e) {
            // Wrapped as unchecked, so the constructor only declares IOException.
            throw new IllegalStateException(e);
        }
    }

    /** Answers path with {"code":0,"data":data}. */
    public UserHomeServer reply(String path, String data) {
        synchronized (requests) {
            // The data is spliced in as raw JSON text, so it must itself be valid JSON, such as an
            // object, an array or a quoted string.
            replies.put(path, "{\"code\":0,\"data\":" + data + "}");
        }
        return this;
    }

    /** The last request to path as "path?query body", or null. */
    public String last(String path) {
        synchronized (requests) {
            String found = null;
            // Scans the whole list and keeps the last match, so repeated requests to a path return
            // the newest.
            for (String r : requests) {
                if (r.startsWith(path + "?")) found = r;
            }
            return found;
        }
    }

    /** Runs the main looper until done holds, for at most 8 seconds. */
    public static boolean await(BooleanSupplier done) {
        // An eight-second wall-clock deadline. The condition is checked before each idle, so one
        // that is already true returns at once without idling.
        long end = System.currentTimeMillis() + 8000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                // The short sleep gives the server and network threads time to answer between
                // idles of the main looper.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return false;
            }
        }
        // Checked once more after the loop, so a condition that became true on the last idle still
        // counts.
        return done.getAsBoolean();
    }

    /** Sets the screen up; stop() destroys it. */
    public <T extends Activity> T start(ActivityController<T> controller) {
        // Recorded before setup, so a screen whose setup throws is still destroyed by stop.
        started.add(controller);
        return controller.setup().get();
    }

    public void stop() {
        for (ActivityController<?> controller : started) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already finished
            }
        }
        // Stops at once, without waiting for exchanges still in progress.
        server.stop(0);
    }
}
