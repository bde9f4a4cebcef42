/*
 * Sends BaseTask requests through the client that ApiManager sets up to a loopback HttpServer. The
 * server counts hits, logs "METHOD URI Content-Type body" for each request, and replies "reply<n>"
 * with a status and delay the tests can set. setUp must initialise UIUtils and ApiManager before
 * any Task runs. Task points at the server's bound port, and Recorder spins the main looper until
 * a callback arrives. Together they check query and body encoding, error and download failures,
 * cancel by tag, and the cache policy.
 */
package com.core.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import com.core.network.api.ApiType;
import com.core.network.cache.CachePolicy;
import com.core.network.callback.ApiCallback;
import com.selrovel.core.utils.UIUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs BaseTask through ApiManager's client against a small HTTP server on loopback: the request
 * each ApiType builds, the default parse, error and cancel paths, and the cache policy headers.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseTaskPipelineTest {

    private HttpServer server;
    /**
     * The handler thread appends to this list, so the append is synchronized; the tests read it
     * only after await has seen a callback.
     */
    private final List<String> requests = new ArrayList<>();
    /**
     * The count also numbers the reply body, so "reply2" means the second request the server
     * handled.
     */
    private final AtomicInteger hits = new AtomicInteger();
    /**
     * Volatile because tests set the status and delay on their own thread and the server thread
     * reads them; the delay defaults to 0.
     */
    private volatile int status = 200;
    private volatile long delayMs;

    @Before
    public void setUp() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        UIUtils.init(app);
        // The default ApiConfig builder is used; tasks rely on this init having run.
        ApiManager.init(app, ApiConfig.builder());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            hits.incrementAndGet();
            // The body is read and the request logged before the delay, so a request cancelled
            // during the sleep is still recorded.
            String body = read(exchange.getRequestBody());
            synchronized (requests) {
                requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
                        + exchange.getRequestHeaders().getFirst("Content-Type") + " " + body);
            }
            try {
                Thread.sleep(delayMs);
            } catch (InterruptedException ignored) {
            }
            // The hit count is read when the reply is built, so the first request gets "reply1".
            byte[] out = ("reply" + hits.get()).getBytes(StandardCharsets.UTF_8);
            // Error statuses still send the same numbered body, so tests can check that an error
            // body never reaches onSuccess.
            exchange.sendResponseHeaders(status, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void getSendsQueryAndDeliversBodyOnMainThread() {
        Recorder recorder = new Recorder();
        // The space in "a b" is expected to be query-encoded as "+".
        new Task("/api/article/detail", ApiType.GET, recorder).put("id", "a b").exe();
        recorder.await();
        assertEquals("reply1", recorder.data);
        assertTrue(recorder.onMainThread);
        // The trailing space after the URI means no other query parameters may follow id=a+b.
        assertTrue(requests.get(0), requests.get(0).startsWith("GET /api/article/detail?id=a+b "));
    }

    @Test
    public void postFormAndJsonBuildTheirBodies() {
        Recorder form = new Recorder();
        // In the form body the same kind of space is expected as %20, unlike the + in the GET
        // query.
        new Task("/api/form", ApiType.POST_FORM, form).put("k", "v 1").exe();
        form.await();
        Recorder json = new Recorder();
        // A JSON POST with no parameters is expected to send "{}" with a utf-8 JSON content type.
        new Task("/api/json", ApiType.POST, json).exe();
        json.await();
        // Index order holds because form.await() returns before the JSON request starts.
        assertEquals("POST /api/form application/x-www-form-urlencoded k=v%201", requests.get(0));
        assertEquals("POST /api/json application/json; charset=utf-8 {}", requests.get(1));
    }

    @Test
    public void httpErrorIsReportedOnceWithItsStatus() {
        status = 503;
        Recorder recorder = new Recorder();
        Task task = new Task("/api/x", ApiType.GET, recorder);
        task.exe();
        recorder.await();
        // Calling onError again after the 503 has been reported must not reach the recorder: calls
        // stays 1 and errorCode stays 503, not 1.
        task.onError(1, "again");
        // Runs anything onError posted, so a second delivery would be counted before the asserts.
        ShadowLooper.idleMainLooper();
        assertEquals(503, recorder.errorCode);
        assertNull(recorder.data);
        assertEquals(1, recorder.calls);
    }

    @Test
    public void downloadWithAnErrorStatusReportsTheError() throws IOException {
        status = 404;
        Recorder recorder = new Recorder();
        File target = File.createTempFile("download", ".bin");
        // The temp file starts empty, and after the 404 it must still have length 0, so the error
        // body "reply1" is not written.
        new Task("/files/a.apk", ApiType.DOWNLOAD, recorder).setDownloadTargetPath(target.getPath()).exe();
        recorder.await();
        assertEquals(404, recorder.errorCode);
        assertEquals(0, target.length());
    }

    @Test
    public void cancelByTagEndsWithOnCancel() {
        // The 500 ms server delay keeps the request in flight while cancelByTag runs.
        delayMs = 500;
        Recorder recorder = new Recorder();
        Object page = new Object();
        new Task("/api/slow", ApiType.GET, recorder).setTag(page).exe();
        // Cancels by the object passed to setTag; the expected end is onCancel, with no data.
        ApiCallManager.getInstance().cancelByTag(page);
        recorder.await();
        assertTrue(recorder.canceled);
        assertNull(recorder.data);
    }

    @Test
    public void cacheOnlyReusesTheStoredResponseAndNoCacheGoesToTheServer() {
        Recorder first = new Recorder();
        // The first cache_only request finds nothing stored, goes to the server and gets reply1
        // (hit 1).
        new Task("/api/list", ApiType.GET, first).cachePolicy("cache_only").exe();
        first.await();
        Recorder cached = new Recorder();
        // The repeat cache_only request is answered from the stored reply1 without reaching the
        // server.
        new Task("/api/list", ApiType.GET, cached).cachePolicy("cache_only").exe();
        cached.await();
        Recorder fresh = new Recorder();
        // The policy is sent as a raw header under CachePolicy's key. no_cache reaches the server,
        // giving reply2 and a total of 2 hits.
        new Task("/api/list", ApiType.GET, fresh).addHeader(CachePolicy.getHeaderKey(), "no_cache").exe();
        fresh.await();
        assertEquals("reply1", cached.data);
        assertEquals("reply2", fresh.data);
        assertEquals(2, hits.get());
    }

    /**
     * getApi points at the loopback host and the port the server actually bound. Parameters come
     * through put(), so onSetupParams does nothing.
     */
    private class Task extends BaseTask {
        private final String path;

        Task(String path, ApiType type, ApiCallback<String> callback) {
            super(callback, type);
            this.path = path;
        }

        @Override
        public String getApi() {
            return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":"
                    + server.getAddress().getPort() + path;
        }

        @Override
        public void onSetupParams(Object[] params) {
        }
    }

    /**
     * Fields are plain, not volatile, and are read by the test thread after await. done() counts
     * every callback and records whether the latest one ran on the main looper.
     */
    private static class Recorder implements ApiCallback<String> {
        String data;
        int errorCode;
        boolean canceled;
        boolean onMainThread;
        int calls;

        @Override
        public void onSuccess(String data) {
            this.data = data;
            done();
        }

        @Override
        public void onError(String message, int type) {
            // The int argument, stored here as errorCode, is compared with the HTTP status in the
            // error tests.
            errorCode = type;
            done();
        }

        @Override
        public void onCancel() {
            canceled = true;
            done();
        }

        private void done() {
            calls++;
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
        }

        /**
         * Loops for up to 5 s. Each pass idles the main looper so posted callbacks run, then
         * sleeps 10 ms so the network threads can progress. The test fails with "no callback" if
         * none arrived.
         */
        void await() {
            long end = System.currentTimeMillis() + 5000;
            while (calls == 0 && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper();
                try {
                    Thread.sleep(10);
                } catch (InterruptedException ignored) {
                }
            }
            assertTrue("no callback", calls > 0);
        }
    }

    /**
     * Copies the stream to its end in 1 KB chunks and decodes it as UTF-8.
     */
    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }
}
