package zjol.com.cn.player.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import cn.com.jalvimex.biz.core.model.SessionBean;
import cn.com.jalvimex.biz.core.network.DailyExceptionTransformImpl;
import cn.com.jalvimex.biz.core.network.DailyHeaderInterceptor;
import cn.com.jalvimex.biz.core.network.DailyParseResponse;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.utils.UserBiz;

import com.core.network.ApiConfig;
import com.core.network.ApiManager;
import com.google.gson.Gson;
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
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import zjol.com.cn.player.bean.SubjectVerticalVideoParam;
import zjol.com.cn.player.bean.SubjectVideoListBean;
import zjol.com.cn.player.bean.TopicVerticalVideoParam;
import zjol.com.cn.player.bean.VerticalVideoBean;

/**
 * The list requests behind the subject and topic video players, against a loopback server: which
 * of the player's values go out, and under which keys.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoListTaskParamsTest {
    private HttpServer server;
    private final List<String> requests = new ArrayList<>();

    @Before
    public void setUp() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        UIUtils.init(app);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            synchronized (requests) {
                requests.add(exchange.getRequestURI().getPath() + "?" + exchange.getRequestURI().getQuery());
            }
            byte[] out = "{\"code\":0,\"data\":{\"article_list\":[]}}".getBytes(StandardCharsets.UTF_8);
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
        UserBiz.get().setSession(new Gson().fromJson("{\"id\":\"s1\",\"account_id\":\"a1\"}", SessionBean.class));
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private String awaitRequest() throws InterruptedException {
        long end = System.currentTimeMillis() + 8000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            synchronized (requests) {
                if (!requests.isEmpty()) return requests.get(0);
            }
            Thread.sleep(10);
        }
        return null;
    }

    @Test
    public void subjectGroup_sendsOnlyTheValuesThatAreSet() throws InterruptedException {
        SubjectVerticalVideoParam param = new SubjectVerticalVideoParam();
        param.setId("");
        param.setChannel_article_id("ca1");
        param.setGroup_id("g2");
        new SubjectVideoListTask(new APIExpandCallBack<SubjectVideoListBean>() {
            @Override
            public void onSuccess(SubjectVideoListBean data) {
            }
        }).exe(param);
        String request = awaitRequest();
        assertTrue(request, request.startsWith("/api/article/subject_group_list?"));
        assertTrue(request, request.contains("channel_article_id=ca1") && request.contains("group_id=g2"));
        assertTrue(request, !request.contains("id=&") && !request.contains("start="));
    }

    @Test
    public void topicVideos_sendTheTopicAsTopicLabelId_andNoStartBeforeTheFirstPage() throws InterruptedException {
        TopicVerticalVideoParam param = new TopicVerticalVideoParam();
        param.setTopicId("t9");
        param.setGroupId("g1");
        new TopicVerticalVideoListTask(new APIExpandCallBack<VerticalVideoBean>() {
            @Override
            public void onSuccess(VerticalVideoBean data) {
            }
        }).exe(param);
        String request = awaitRequest();
        assertTrue(request, request.startsWith("/api/article/topic_label_videos?"));
        assertTrue(request, request.contains("topic_label_id=t9") && request.contains("group_id=g1"));
        assertEquals(request, -1, request.indexOf("start="));
    }
}
