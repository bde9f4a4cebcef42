package zjol.com.cn.topic;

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

import java.io.OutputStream;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.util.Base64;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.OkHttpClient;

/**
 * A server on loopback for the topic and fashion tests: the app's API layer (and the audio host) is pointed at it with
 * a session already set; each path answers the envelope data its function gives for the query.
 */
public class TopicServer {
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public TopicServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UIUtils.init(app);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.start();
        String base = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort();
        ApiManager.init(app, ApiConfig.builder()
                .setParseResponse(new DailyParseResponse(app))
                .setUrlTransform(url -> url.startsWith("/") ? base + url : url.replace("https://audio.example", base))
                .setExceptionTransform(new DailyExceptionTransformImpl())
                .setLazyClientLoader(() -> new OkHttpClient.Builder().addInterceptor(new DailyHeaderInterceptor())));
        UserBiz.get().setSession(new Gson().fromJson("{\"id\":\"s1\",\"account_id\":\"a1\"}", SessionBean.class));
    }

    /** Answers path with {"code":0,"data":...}, the data built from the query (or body). */
    public void serve(String path, Function<String, String> data) {
        reply(path, sent -> "{\"code\":0,\"data\":" + data.apply(sent) + "}");
    }

    /** Answers path with the server's error envelope for code. */
    public void fail(String path, int code) {
        reply(path, sent -> "{\"code\":" + code + ",\"message\":\"failed\"}");
    }

    private void reply(String path, Function<String, String> envelope) {
        server.createContext(path, exchange -> {
            String query = exchange.getRequestURI().getQuery();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String sent = query != null ? query : body;
            synchronized (requests) {
                requests.add(path + " " + sent);
            }
            byte[] out = envelope.apply(sent).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
    }

    public String last() {
        synchronized (requests) {
            return requests.isEmpty() ? "" : requests.get(requests.size() - 1);
        }
    }

    /** The last request to path (path, a space, then the query or body), or null. */
    public String lastTo(String path) {
        synchronized (requests) {
            for (int i = requests.size() - 1; i >= 0; i--) {
                if (requests.get(i).startsWith(path + " ")) return requests.get(i);
            }
            return null;
        }
    }

    /** The JSON of a publish form: its field data is AES/ECB-encrypted with MD5(session id + the app's suffix). */
    public static String publishJson(String request) throws Exception {
        String b64 = URLDecoder.decode(request.substring(request.indexOf("data=") + 5).split("&")[0], "UTF-8");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        byte[] key = MessageDigest.getInstance("MD5").digest(("s1" + "PUBLISH_KEY_PLACEHOLDER").getBytes(StandardCharsets.UTF_8));
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
        return new String(cipher.doFinal(Base64.getDecoder().decode(b64)), StandardCharsets.UTF_8);
    }

    /** Stops the server and logs the test user out, so later tests start logged out. */
    public void stop() {
        server.stop(0);
        UserBiz.get().logout();
    }

    /** Runs the main looper until done (at most 8 s). */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 8000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException ignored) {
            }
        }
    }
}
