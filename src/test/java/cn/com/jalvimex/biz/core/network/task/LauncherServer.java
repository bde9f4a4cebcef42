package cn.com.jalvimex.biz.core.network.task;

import android.app.Application;

import cn.com.jalvimex.biz.core.network.DailyExceptionTransformImpl;
import cn.com.jalvimex.biz.core.network.DailyHeaderInterceptor;
import cn.com.jalvimex.biz.core.network.DailyParseResponse;
import cn.com.jalvimex.biz.core.utils.UserBiz;

import com.core.network.ApiConfig;
import com.core.network.ApiManager;
import com.core.network.option.LazyClientLoader;
import com.core.network.option.UrlTransform;
import com.selrovel.core.utils.UIUtils;
import com.sun.net.httpserver.HttpServer;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import zjol.com.cn.launcher.task.InitializeResources;

/**
 * The app's API host for the launcher, news and gpt tests: a small HTTP server on loopback with
 * one JSON body per path (unknown paths answer an empty envelope), the app's ApiManager pointed
 * at it and a fresh session state.
 */
public class LauncherServer {
    public final Map<String, String> replies = new HashMap<>();
    public final List<String> requests = new ArrayList<>();
    private final HttpServer server;

    public LauncherServer() throws Exception {
        replies.put("/api/account/init", "{\"code\":0,\"data\":{\"session\":{\"id\":\"s1\",\"account_id\":\"a1\",\"anonymous\":true},\"account\":{}}}");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String body;
            synchronized (requests) {
                requests.add(exchange.getRequestURI().toString());
                body = replies.getOrDefault(path, "{\"code\":0,\"data\":{}}");
            }
            byte[] out = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        String base = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort();
        pointAt(url -> url.startsWith("/") ? base + url : url, OkHttpClient.Builder::new);
    }

    /**
     * Points the app's ApiManager at a server (transform gives each request's address, client the
     * HTTP client without the app's headers) and starts from a fresh session state.
     */
    static void pointAt(UrlTransform transform, LazyClientLoader client) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UIUtils.init(app);
        // Other tests may leave test schedulers installed; these tests run on the real ones.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        ApiManager.init(app, ApiConfig.builder()
                .setParseResponse(new DailyParseResponse(app))
                .setUrlTransform(transform)
                .setExceptionTransform(new DailyExceptionTransformImpl())
                .setLazyClientLoader(() -> client.newBuilder().addInterceptor(new DailyHeaderInterceptor())));
        ApiInit.getWaitQueue().clear();
        ApiInit.setCreating(false);
        ApiInit.setRetryCount(0);
        UserBiz.get().sessionExpired();
        // An earlier test's resource request may have been answered on that test's main looper,
        // which Robolectric clears: its AsyncSubject would never end and stall MainActivity's chain.
        Field pending = InitializeResources.class.getDeclaredField("resultSubject");
        pending.setAccessible(true);
        pending.set(InitializeResources.getInstance(), null);
        forgetTaps();
        forgetReceivers();
        forgetFileRoots();
    }

    /**
     * ClickTracker keeps each call site's last tap for the whole JVM, while the fake clock starts again
     * with every test: an earlier test's tap on the same button must not count as a double tap.
     */
    public static void forgetTaps() throws Exception {
        Field taps = com.selrovel.core.utils.click.ClickTracker.class.getDeclaredField("trackerCache");
        taps.setAccessible(true);
        ((android.util.LruCache<?, ?>) taps.get(null)).evictAll();
    }

    /**
     * LocalBroadcastManager keeps its receivers for the whole JVM: screens that earlier tests left open
     * still listen (a service list reloads on a collect, pages on a logout) and would act on this test.
     */
    public static void forgetReceivers() throws Exception {
        androidx.localbroadcastmanager.content.LocalBroadcastManager broadcasts =
                androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication());
        for (String field : new String[]{"mReceivers", "mActions"}) {
            Field map = broadcasts.getClass().getDeclaredField(field);
            map.setAccessible(true);
            ((java.util.Map<?, ?>) map.get(broadcasts)).clear();
        }
    }

    /** FileProvider keeps the roots of the first app it served, whose folders an earlier test's sandbox owned. */
    public static void forgetFileRoots() throws Exception {
        Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    public boolean requested(String path) {
        synchronized (requests) {
            for (String r : requests) {
                if (r.startsWith(path)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Runs the main looper until done answers true (at most ~8 s). */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 8000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    public void stop() {
        server.stop(0);
    }
}
