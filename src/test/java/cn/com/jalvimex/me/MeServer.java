package cn.com.jalvimex.me;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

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

import org.robolectric.Robolectric;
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
 * The me tests' API server: a loopback HTTP server answering each path with a set body
 * (an empty envelope otherwise), the app's ApiManager pointed at it, and a signed-in session.
 */
public class MeServer {
    private final HttpServer server;
    private final Map<String, String> replies = new HashMap<>();
    /** "path body" of each request, in order. */
    public final List<String> requests = new ArrayList<>();
    /** Screens started here; stop() destroys them, so their receivers leave the shared broadcast manager. */
    private static final List<ActivityController<?>> started = new ArrayList<>();

    public MeServer() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        UIUtils.init(app);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String reply;
            synchronized (requests) {
                requests.add(path + " " + body);
                reply = replies.getOrDefault(path, "{\"code\":0,\"data\":{}}");
            }
            byte[] out = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        String base = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort();
        ApiManager.init(app, ApiConfig.builder()
                .setParseResponse(new DailyParseResponse(app))
                .setUrlTransform(url -> url.startsWith("/") ? base + url : url)
                .setExceptionTransform(new DailyExceptionTransformImpl())
                .setLazyClientLoader(() -> new OkHttpClient.Builder().addInterceptor(new DailyHeaderInterceptor())));
        UserBiz.get().setSession(new Gson().fromJson("{\"id\":\"s1\",\"account_id\":\"a1\",\"anonymous\":false}", SessionBean.class));
    }

    /** The full address of path on this server. */
    public String url(String path) {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + path;
    }

    /** Answers path with {"code":0,"data":data}. */
    public MeServer reply(String path, String data) {
        synchronized (requests) {
            replies.put(path, "{\"code\":0,\"data\":" + data + "}");
        }
        return this;
    }

    /** Answers path with an error envelope. */
    public MeServer fail(String path, int code, String message) {
        synchronized (requests) {
            replies.put(path, "{\"code\":" + code + ",\"message\":\"" + message + "\"}");
        }
        return this;
    }

    /** The body of the last request to path, or null. */
    public String body(String path) {
        synchronized (requests) {
            String body = null;
            for (String r : requests) {
                if (r.startsWith(path + " ")) body = r.substring(path.length() + 1);
            }
            return body;
        }
    }

    public boolean asked(String path) {
        synchronized (requests) {
            for (String r : requests) {
                if (r.startsWith(path + " ")) return true;
            }
            return false;
        }
    }

    /** Runs the main looper until done holds, for at most 8 seconds. */
    public static boolean await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 8000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return done.getAsBoolean();
    }

    /** Lets pending replies land: runs the main looper for half a second. */
    public static void settle() {
        long end = System.currentTimeMillis() + 500;
        await(() -> System.currentTimeMillis() > end);
    }

    /** Starts the screen that the app's router path resolves to, as Nav does. */
    public static Activity start(String path) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.news.example" + path)).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        try {
            Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            return track(Robolectric.buildActivity(type, intent)).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Has stop() destroy the screen. */
    public static <T extends Activity> ActivityController<T> track(ActivityController<T> controller) {
        started.add(controller);
        return controller;
    }

    public void stop() {
        closeScreens();
        server.stop(0);
    }

    /** Destroys the screens started here. */
    public static void closeScreens() {
        for (ActivityController<?> controller : started) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already finished
            }
        }
        started.clear();
    }
}
