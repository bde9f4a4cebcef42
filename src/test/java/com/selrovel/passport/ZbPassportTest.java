/*
 * Tests the passport client against an HttpServer on a free loopback port. One handler records,
 * per path, the HTTP method and the decoded parameters (the query for GET, the body otherwise). It
 * replies with a canned JSON per path, defaulting to code 0 with empty data. setUp registers the
 * init reply, initialises ZbPassport with that server as base URL, and waits until the signature
 * key arrives, so every test starts after init. await drives the main looper so listener callbacks
 * can run.
 */
package com.selrovel.passport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.selrovel.passport.Entity.AuthInfo;
import com.selrovel.passport.listener.ZbAuthListener;
import com.selrovel.passport.listener.ZbResultListener;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

/**
 * The passport client against a small server on loopback: init, password login, and the
 * envelope's error path.
 */
@RunWith(RobolectricTestRunner.class)
public class ZbPassportTest {

    private HttpServer server;
    /**
     * Concurrent maps because the server handler writes on its own thread while the test thread
     * reads.
     */
    private final Map<String, String> methods = new ConcurrentHashMap<>();
    private final Map<String, Map<String, String>> params = new ConcurrentHashMap<>();
    private final Map<String, String> replies = new ConcurrentHashMap<>();

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the system pick a free port, and a backlog of 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getRawQuery();
            String body = read(exchange.getRequestBody());
            methods.put(path, exchange.getRequestMethod());
            params.put(path, parse("GET".equals(exchange.getRequestMethod()) ? query : body));
            byte[] out = replies.getOrDefault(path, "{\"code\":0,\"data\":{}}").getBytes(StandardCharsets.UTF_8);
            // The content length sent is the exact byte count of the UTF-8 reply.
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        // The init reply must be in place before initWithBuilder, which sends the init request.
        replies.put("/web/init", "{\"code\":0,\"data\":{\"signature_key\":\"k1\",\"captcha_type\":\"blockPuzzle\"}}");
        // The base URL uses the port actually bound, since port 0 was requested.
        String base = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort();
        ZbPassport.initWithBuilder(RuntimeEnvironment.getApplication(),
                new ZbConfig.Builder().setBaseUrl(base).setClientId(7).setAppName("新闻"));
        await(() -> ZbPassport.getConfig().getSignatureKey() != null);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void initIsAGetWithTheClientIdAndKeepsTheClientSettings() {
        assertEquals("GET", methods.get("/web/init"));
        assertEquals("7", params.get("/web/init").get("client_id"));
        assertEquals("k1", ZbPassport.getConfig().getSignatureKey());
        assertEquals("blockPuzzle", ZbPassport.getConfig().getCaptchaType());
    }

    @Test
    public void passwordLoginPostsTheEncryptedPasswordAndReturnsTheCode() {
        replies.put("/web/oauth/credential_auth", "{\"code\":0,\"data\":{\"code\":\"c-42\"}}");
        final AuthInfo[] result = new AuthInfo[1];
        ZbPassport.authenticateWithPassword("13800000001", "news2026", "", new ZbAuthListener() {
            @Override
            public void onSuccess(AuthInfo info) {
                result[0] = info;
            }

            @Override
            public void onFailure(int errorCode, String msg) {
            }
        });
        await(() -> result[0] != null);
        assertEquals("c-42", result[0].getCode());
        assertEquals("POST", methods.get("/web/oauth/credential_auth"));
        Map<String, String> form = params.get("/web/oauth/credential_auth");
        assertEquals("13800000001", form.get("phone_number"));
        // The password is never sent as typed; it decodes from Base64 to 128 bytes of ciphertext.
        assertNotEquals("news2026", form.get("password"));
        assertEquals(128, Base64.decode(form.get("password"), Base64.DEFAULT).length);
    }

    @Test
    public void checkPasswordSendsTheOldPasswordEncrypted() {
        final boolean[] done = new boolean[1];
        // Both callbacks set done, so the test only waits for the request and then inspects the
        // form.
        ZbPassport.checkPassword("news2026", "token", new ZbResultListener() {
            @Override
            public void onSuccess() {
                done[0] = true;
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                done[0] = true;
            }
        });
        await(() -> done[0]);
        String sent = params.get("/web/account/check_password").get("old_password");
        assertNotEquals("news2026", sent);
        assertEquals(128, Base64.decode(sent, Base64.DEFAULT).length);
    }

    @Test
    public void aNonZeroCodeReachesOnFailureWithTheServerMessage() {
        // A non-zero code in the envelope goes to onFailure with the server's code and message, so
        // the result is "50001 bad phone".
        replies.put("/web/security/send_security_code", "{\"code\":50001,\"message\":\"bad phone\"}");
        final String[] failure = new String[1];
        ZbPassport.sendSecurityCode("1", "", "", "", new ZbResultListener() {
            @Override
            public void onSuccess() {
                failure[0] = "success";
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                failure[0] = errorCode + " " + msg;
            }
        });
        await(() -> failure[0] != null);
        assertEquals("50001 bad phone", failure[0]);
        assertEquals("POST", methods.get("/web/security/send_security_code"));
    }

    /**
     * Polls for up to 5000 ms, idling the main looper each round so posted callbacks run and
     * sleeping 10 ms between checks. The final assert fails with "timed out" if the condition
     * never held.
     */
    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException ignored) {
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * Splits a form or query string on "&" and URL-decodes each side as UTF-8; null or empty input
     * gives an empty map. Every pair must contain "=", since indexOf would otherwise give -1 and
     * substring would throw.
     */
    private static Map<String, String> parse(String text) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (text == null || text.isEmpty()) {
            return map;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return map;
    }

    /**
     * Reads the stream to its end in 1 KB chunks and decodes the bytes as UTF-8.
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
