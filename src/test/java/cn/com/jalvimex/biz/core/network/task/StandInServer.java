package cn.com.jalvimex.biz.core.network.task;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.jalvimex.biz.core.model.ZBLoginBean;
import cn.com.jalvimex.biz.core.utils.UserBiz;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The job tests' server: the stand-in server of stubs/server (server.py and its data), started on a
 * free port with fresh run files under target/stand-in, and the app's ApiManager pointed at it as
 * LauncherServer points it at its own: the app's paths and the stand-in's host names go to that
 * port, over a client that trusts the run's certificate and finds those names on loopback.
 */
public class StandInServer {
    private static final File ROOT = new File("target/stand-in").getAbsoluteFile();
    private static final String[] TLS = {"cert.pem", "key.pem", "truststore.p12", "hosts"};
    private static int runs;
    private final Process process;
    private final File log;
    private final int port;
    private final List<String> hosts;
    private final OkHttpClient client;

    public StandInServer() throws Exception {
        File run = new File(ROOT, "run" + ++runs);
        File tls = new File(ROOT, "tls");
        if (runs == 1) {
            // One certificate for the JVM's runs, made (or kept) by the server's own code.
            exec("python3", "-c", "import sys; sys.path.insert(0, 'stubs/server'); import server; server.make_tls(sys.argv[1])", tls.getPath());
        }
        deleteTree(run);
        run.mkdirs();
        for (String name : TLS) {
            if (new File(tls, name).exists()) {
                Files.copy(new File(tls, name).toPath(), new File(run, name).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = free.getLocalPort();
        }
        log = new File(run, "server.log");
        process = new ProcessBuilder("python3", "stubs/server/server.py", "--port", String.valueOf(port), "--run", run.getPath())
                .redirectErrorStream(true).redirectOutput(log).start();
        hosts = Arrays.asList(new String(Files.readAllBytes(new File(run, "hosts").toPath()), StandardCharsets.UTF_8).trim().split("\\s+"));
        awaitStart();
        X509TrustManager trust = trustOnly(new File(run, "cert.pem"));
        SSLContext tlsContext = SSLContext.getInstance("TLS");
        tlsContext.init(null, new X509TrustManager[]{trust}, null);
        InetAddress loopback = InetAddress.getLoopbackAddress();
        client = new OkHttpClient.Builder().sslSocketFactory(tlsContext.getSocketFactory(), trust)
                .dns(name -> hosts.contains(name) ? Collections.singletonList(loopback) : okhttp3.Dns.SYSTEM.lookup(name)).build();
        LauncherServer.pointAt(this::address, client::newBuilder);
    }

    /** Where a request for url goes: the app's paths to the API host, the stand-in's hosts to its port. */
    private String address(String url) {
        HttpUrl u = HttpUrl.parse(url.startsWith("/") ? "https://api.news.example" + url : url);
        return u != null && hosts.contains(u.host()) ? u.newBuilder().scheme("https").port(port).build().toString() : url;
    }

    /**
     * Signs the account in as the app's login does at its end: the passport's password check, its
     * code exchanged for a logged-in session, which the app keeps.
     */
    public void signIn(String phone, String password) throws IOException {
        JsonObject code = post("https://passport.news.example/web/oauth/credential_auth", null,
                new FormBody.Builder().add("phone_number", phone).add("password", password).build());
        String guest = post("/api/account/init", null, new FormBody.Builder().build()).getAsJsonObject("session").get("id").getAsString();
        JsonObject login = post("/api/account/auth_login", guest, new FormBody.Builder().add("code", code.get("code").getAsString()).build());
        UserBiz.get().setZBLoginBean(new Gson().fromJson(login, ZBLoginBean.class));
    }

    /** Signs the account in by the SMS code, which the stand-in writes to its log (for an account without a password). */
    public void signInByCode(String phone) throws IOException {
        post("https://passport.news.example/web/security/send_security_code", null, new FormBody.Builder().add("phone_number", phone).build());
        String lines = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        String sms = lines.substring(lines.lastIndexOf("SMS to " + phone + ": 验证码 ") + ("SMS to " + phone + ": 验证码 ").length()).split("\\s")[0];
        JsonObject code = post("https://passport.news.example/web/oauth/security_code_auth", null,
                new FormBody.Builder().add("phone_number", phone).add("security_code", sms).build());
        String guest = post("/api/account/init", null, new FormBody.Builder().build()).getAsJsonObject("session").get("id").getAsString();
        JsonObject login = post("/api/account/auth_login", guest, new FormBody.Builder().add("code", code.get("code").getAsString()).build());
        UserBiz.get().setZBLoginBean(new Gson().fromJson(login, ZBLoginBean.class));
    }

    private JsonObject post(String url, String session, FormBody form) throws IOException {
        Request.Builder request = new Request.Builder().url(address(url)).post(form);
        if (session != null) {
            request.header("X-SESSION-ID", session);
        }
        try (Response response = client.newCall(request.build()).execute()) {
            JsonObject body = new Gson().fromJson(response.body().string(), JsonObject.class);
            if (body.get("code").getAsInt() != 0) {
                throw new IOException(url + ": " + body);
            }
            return body.getAsJsonObject("data");
        }
    }

    /** Whether the server's log shows a request for path. */
    public boolean requested(String path) {
        try {
            String lines = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
            return lines.contains(" " + path + " ") || lines.contains(" " + path + "?");
        } catch (IOException e) {
            return false;
        }
    }

    /** Whether root or a view in it is a TextView showing text. */
    /**
     * Taps view as a finger does: a press and release at its centre, sent to its window's root, so a
     * view with no size, or one lying under another, takes no tap.
     */
    public static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        View root = view.getRootView();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /** The row of a list, laid out on a tall screen, that shows text; null when none does. */
    public static View rowShowing(androidx.recyclerview.widget.RecyclerView list, String text) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    public static boolean shows(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Stops the server and logs the test user out, so later tests start logged out. */
    public void stop() {
        process.destroy();
        UserBiz.get().logout();
    }

    /** Waits for the server's "serving" line, written once it listens. */
    private void awaitStart() throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            String lines = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
            if (lines.contains("serving https://")) {
                return;
            }
            if (!process.isAlive()) {
                throw new IllegalStateException("stand-in server stopped: " + lines);
            }
            Thread.sleep(50);
        }
        throw new IllegalStateException("stand-in server did not start on port " + port);
    }

    private static X509TrustManager trustOnly(File cert) throws Exception {
        KeyStore store = KeyStore.getInstance(KeyStore.getDefaultType());
        store.load(null, null);
        try (InputStream in = new FileInputStream(cert)) {
            store.setCertificateEntry("stand-in", CertificateFactory.getInstance("X.509").generateCertificate(in));
        }
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init(store);
        return (X509TrustManager) factory.getTrustManagers()[0];
    }

    private static void exec(String... command) throws Exception {
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            throw new IllegalStateException(String.join(" ", command) + ": " + out);
        }
    }

    private static void deleteTree(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                deleteTree(c);
            }
        }
        f.delete();
    }
}
