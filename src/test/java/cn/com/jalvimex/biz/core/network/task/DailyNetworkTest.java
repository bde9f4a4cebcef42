/*
 * Exercises the app's network layer end to end under Robolectric. A loopback HttpServer built in
 * setUp answers each path from a per-test queue of status and body pairs. ApiManager is configured
 * with the project's parser, exception transform and header interceptor, and relative API paths
 * are rewritten to that server. Every request's path, X-SESSION-ID header and body are recorded so
 * tests can assert order and session use. setUp resets ApiInit's wait queue, creating flag and
 * retry count and expires the session, so each test starts without one unless it calls session.
 * Tests start a task, then idle the main looper until a callback arrives.
 */
package cn.com.jalvimex.biz.core.network.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.com.jalvimex.biz.core.model.AccessTokenBean;
import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.SessionBean;
import cn.com.jalvimex.biz.core.network.DailyExceptionTransformImpl;
import cn.com.jalvimex.biz.core.network.DailyHeaderInterceptor;
import cn.com.jalvimex.biz.core.network.DailyParseResponse;
import cn.com.jalvimex.biz.core.network.IgnoreParseResult;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;
import cn.com.jalvimex.biz.core.utils.UserBiz;

import com.core.network.ApiConfig;
import com.core.network.ApiManager;
import com.core.network.callback.ApiCallback;
import com.google.gson.Gson;
import com.selrovel.core.db.SPHelper;
import com.selrovel.core.utils.UIUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * The app's network layer (session gate, envelope codes, session re-creation) against a small
 * HTTP server on loopback: relative API paths go to that server, everything else is the
 * project's own parse, header and session code.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyNetworkTest {

    /**
     * Successful init reply template: %s becomes the session id and anonymous is false, and the
     * first test then expects isLoginUser to hold.
     */
    private static final String INIT_OK = "{\"code\":0,\"data\":{\"session\":{\"id\":\"%s\",\"account_id\":\"a1\",\"anonymous\":false},\"account\":{}}}";

    private HttpServer server;
    /** Replies per path, in order; the last one repeats. */
    private final Map<String, Deque<String[]>> replies = new HashMap<>();
    /** "path session-id" of each request, in order. */
    private final List<String> requests = new ArrayList<>();
    /**
     * Request bodies decoded as UTF-8, each at the same index as its entry in requests.
     */
    private final List<String> bodies = new ArrayList<>();

    @Before
    public void setUp() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        UIUtils.init(app);
        // Port 0 lets the system pick a free port and a backlog of 0 takes the system default, so
        // tests never clash over a fixed port.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String[] reply;
            // The handler runs on the server's threads; one lock on requests covers recording the
            // request and taking its reply, so both lists and each queue stay in step.
            synchronized (requests) {
                requests.add(path + " " + exchange.getRequestHeaders().getFirst("X-SESSION-ID"));
                bodies.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                Deque<String[]> queue = replies.get(path);
                // A path with no queue answers 404 with an empty body. With two or more replies
                // left the head is removed, otherwise the last is only peeked, so replies A, B
                // serve A, B, B, B.
                reply = queue == null ? new String[]{"404", ""} : queue.size() > 1 ? queue.poll() : queue.peek();
            }
            byte[] out = reply[1].getBytes(StandardCharsets.UTF_8);
            // A length of -1 tells HttpServer there is no body, so an empty reply such as the 500
            // case sends headers only.
            exchange.sendResponseHeaders(Integer.parseInt(reply[0]), out.length == 0 ? -1 : out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        // Built after start from the port actually bound.
        String base = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort();
        // Relative paths such as /api/x become base plus path, absolute URLs pass through, and
        // every client adds the app's header interceptor, whose X-SESSION-ID header the handler
        // records.
        ApiManager.init(app, ApiConfig.builder()
                .setParseResponse(new DailyParseResponse(app))
                .setUrlTransform(url -> url.startsWith("/") ? base + url : url)
                .setExceptionTransform(new DailyExceptionTransformImpl())
                .setLazyClientLoader(() -> new OkHttpClient.Builder().addInterceptor(new DailyHeaderInterceptor())));
        // ApiInit and UserBiz state outlives a test in the same JVM, so it is reset here; a test
        // that needs a session installs one with session().
        ApiInit.getWaitQueue().clear();
        ApiInit.setCreating(false);
        ApiInit.setRetryCount(0);
        UserBiz.get().sessionExpired();
    }

    @After
    public void tearDown() {
        // A delay of 0 closes the server without waiting for open exchanges.
        server.stop(0);
    }

    /**
     * Appends one reply to the path's queue; replies for the same path are served in the order
     * added.
     */
    private void reply(String path, int status, String body) {
        replies.computeIfAbsent(path, p -> new ArrayDeque<>()).add(new String[]{String.valueOf(status), body});
    }

    private static void session(String id) {
        // Installs a session holding only id and account_id, parsed by Gson into SessionBean, so
        // the next request carries this id, as the invalid-session test checks.
        UserBiz.get().setSession(new Gson().fromJson(String.format("{\"id\":\"%s\",\"account_id\":\"a1\"}", id), SessionBean.class));
    }

    @Test
    public void firstRequestWaitsForTheSessionAndCarriesIt() {
        reply("/api/account/init", 200, String.format(INIT_OK, "s1"));
        reply("/api/account/get_access_token", 200, "{\"code\":0,\"data\":{\"access_token\":\"t1\"}}");
        // The empty braces make an anonymous subclass, which is how Recorder gets its type
        // argument.
        Recorder<AccessTokenBean> token = new Recorder<AccessTokenBean>() {
        };
        new GetAccessTokenTask(token).exe("s1");
        token.await();
        assertEquals("t1", token.data.getAccess_token());
        assertEquals(2, requests.size());
        assertTrue(requests.get(0).startsWith("/api/account/init "));
        assertEquals("/api/account/get_access_token s1", requests.get(1));
        assertTrue(UserBiz.get().isLoginUser());
    }

    @Test
    public void likingAnArticleSendsItsUuidAndStoresTheLikeTaskState() {
        session("s1");
        reply("/api/favorite/like", 200, "{\"code\":0,\"data\":{\"is_finish_like_task\":true}}");
        ArticleBean article = new ArticleBean();
        article.setId("7");
        article.setUuid("u7");
        article.setRefer_from("feed");
        boolean[] done = {false};
        new PraiseTaskWrapper(article, new PraiseTaskWrapper.CallBack() {
            @Override
            public void onSuccess() {
                done[0] = true;
            }

            @Override
            public void onError(String msg, int code) {
            }
        }).doPraiseTask();
        // No sleep here: the loop keeps idling the main looper for up to 8 s until onSuccess sets
        // done.
        long end = System.currentTimeMillis() + 8000;
        while (!done[0] && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done[0]);
        // Sorting the form fields makes the body check independent of the order they are encoded
        // in.
        String[] fields = bodies.get(0).split("&");
        Arrays.sort(fields);
        assertEquals("[action=true, id=u7, refer_from=feed]", Arrays.toString(fields));
        // The reply's is_finish_like_task of true is expected to be stored under this preference
        // key.
        assertTrue(SPHelper.getInstance().getBoolean("key_praise_task_status", false));
    }

    @Test
    public void envelopeErrorsReachTheCallerWithTheirCodes() {
        session("s1");
        reply("/api/account/get_access_token", 200, "{\"code\":12345,\"message\":\"busy\"}");
        reply("/api/account/get_access_token", 200, "not json");
        reply("/api/account/get_access_token", 200, "{\"code\":0,\"data\":\"oops\"}");
        reply("/api/account/get_access_token", 500, "");
        // Each round consumes one queued reply: an envelope code, an unparseable body, data of the
        // wrong shape and an HTTP 500. Each must reach onError with the code at the same index
        // here and leave data null.
        int[] expected = {12345, 200103, 200101, 500};
        for (int code : expected) {
            Recorder<AccessTokenBean> r = new Recorder<AccessTokenBean>() {
            };
            new GetAccessTokenTask(r).exe("s1");
            r.await();
            assertEquals(code, r.errorCode);
            assertNull(r.data);
        }
    }

    @Test
    public void stringDataComesBackAsJsonTextAndIgnoreParseTasksGetTheRawBody() {
        session("s1");
        reply("/api/x", 200, "{\"code\":0,\"data\":\"k\"}");
        reply("/api/raw", 200, "{\"code\":50500}");
        Recorder<String> json = new Recorder<String>() {
        };
        new PathTask("/api/x", json).exe();
        json.await();
        Recorder<String> raw = new Recorder<String>() {
        };
        new RawTask("/api/raw", raw).exe();
        raw.await();
        // A string data field comes back still JSON-quoted. The IgnoreParseResult task gets the
        // whole body unchanged, even though code 50500 cancels the request on the whitelisted path
        // in a later test.
        assertEquals("\"k\"", json.data);
        assertEquals("{\"code\":50500}", raw.data);
    }

    @Test
    public void invalidSessionLogsOutRecreatesTheSessionAndRetries() throws Exception {
        session("s1");
        // Drops receivers that earlier tests left registered, so only this test's receiver reacts
        // to user_logout.
        LauncherServer.forgetReceivers();
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication());
        // The first token call gets 50101, the retry gets t2, and init hands out s2.
        reply("/api/account/get_access_token", 200, "{\"code\":50101,\"message\":\"expired\"}");
        reply("/api/account/get_access_token", 200, "{\"code\":0,\"data\":{\"access_token\":\"t2\"}}");
        reply("/api/account/init", 200, String.format(INIT_OK, "s2"));
        boolean[] loggedOut = {false};
        broadcasts.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                loggedOut[0] = true;
            }
        }, new IntentFilter("user_logout"));
        Recorder<AccessTokenBean> r = new Recorder<AccessTokenBean>() {
        };
        new GetAccessTokenTask(r).exe("s1");
        r.await();
        // Runs what is still posted to the main looper, such as the logout broadcast, after the
        // callback has arrived.
        ShadowLooper.idleMainLooper();
        assertEquals("t2", r.data.getAccess_token());
        assertTrue(loggedOut[0]);
        // Expected order: the failing call with s1, init still sent with the old s1, then the
        // retry with s2. The filter keeps only account paths.
        assertEquals("[/api/account/get_access_token s1, /api/account/init s1, /api/account/get_access_token s2]",
                requests.stream().filter(p -> p.startsWith("/api/account/")).collect(java.util.stream.Collectors.toList()).toString());
    }

    @Test
    public void loginRequiredOnAWhitelistedPathCancelsQuietly() {
        session("s1");
        // On this path 50500 is expected to end in onCancel rather than onError, with no data.
        reply("/api/favorite/share_news", 200, "{\"code\":50500}");
        Recorder<String> r = new Recorder<String>() {
        };
        new PathTask("/api/favorite/share_news", r).exe();
        r.await();
        assertTrue(r.canceled);
        assertNull(r.data);
    }

    @Test
    public void queuedRequestsFailOnceSessionCreationGivesUp() {
        // An init reply without a session never yields one. The test expects three requests in
        // all, none for /api/x without a session id, and the queued task failing with 300401.
        reply("/api/account/init", 200, "{\"code\":0,\"data\":{}}");
        Recorder<String> r = new Recorder<String>() {
        };
        new PathTask("/api/x", r).exe();
        r.await();
        assertEquals(300401, r.errorCode);
        assertEquals(3, requests.size());
        assertFalse(requests.contains("/api/x null"));
        assertFalse(UserBiz.get().ifValidSessionId());
    }

    /**
     * GET task whose API is any given path and which adds no parameters; the generic constructor
     * accepts a callback of any result type.
     */
    private static class PathTask extends APIGetTask {
        private final String path;

        <T> PathTask(String path, ApiCallback<T> callback) {
            super(callback);
            this.path = path;
        }

        @Override
        public void onSetupParams(Object... params) {
        }

        @Override
        public String getApi() {
            return path;
        }
    }

    /**
     * Adds only the IgnoreParseResult marker; the string test expects its callback to get the raw
     * body.
     */
    private static class RawTask extends PathTask implements IgnoreParseResult {
        <T> RawTask(String path, ApiCallback<T> callback) {
            super(path, callback);
        }
    }

    /** Typed by the anonymous subclass, as the app's callbacks are. */
    private abstract static class Recorder<T> extends APIExpandCallBack<T> {
        T data;
        int errorCode;
        boolean canceled;
        /**
         * Counts callbacks of every kind; await stops at the first one.
         */
        int calls;

        @Override
        public void onSuccess(T data) {
            this.data = data;
            calls++;
        }

        @Override
        public void onError(String message, int status) {
            // status holds the code the tests compare with their expected values.
            errorCode = status;
            calls++;
        }

        @Override
        public void onCancel() {
            canceled = true;
            calls++;
        }

        /**
         * Idles the main looper every 10 ms until a callback arrives or 8 s pass. On timeout it
         * returns silently and the test's asserts then fail on empty fields; interrupts are
         * swallowed and the wait goes on.
         */
        void await() {
            long end = System.currentTimeMillis() + 8000;
            while (calls == 0 && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper();
                try {
                    Thread.sleep(10);
                } catch (InterruptedException ignored) {
                }
            }
        }
    }
}
