package zjol.com.cn.topic.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import zjol.com.cn.topic.R;
import zjol.com.cn.topic.adapter.FashionTopicAdapter;
import zjol.com.cn.topic.bean.UGCTopicListBean;

/**
 * 潮客 “话题”: the topic list from the server, and its next pages.
 */
@RunWith(RobolectricTestRunner.class)
public class FashionTopicFragmentTest {
    private static final String PAGE_1 = "{\"code\":0,\"data\":{\"has_more\":true,\"elements\":["
            + "{\"id\":\"t1\",\"name\":\"#one\",\"sort_number\":30},{\"id\":\"t2\",\"name\":\"#two\",\"sort_number\":20}]}}";
    private static final String PAGE_2 = "{\"code\":0,\"data\":{\"has_more\":false,\"elements\":["
            + "{\"id\":\"t2\",\"name\":\"#two\",\"sort_number\":20},{\"id\":\"t3\",\"name\":\"#three\",\"sort_number\":10}]}}";

    private HttpServer server;
    private final List<String> queries = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UIUtils.init(app);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/ugc_topic/list", exchange -> {
            String query = String.valueOf(exchange.getRequestURI().getQuery());
            synchronized (queries) {
                queries.add(query);
            }
            byte[] out = (query.contains("start=") ? PAGE_2 : PAGE_1).getBytes(StandardCharsets.UTF_8);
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

    private static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 8000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException ignored) {
            }
        }
    }

    @Test
    public void showsTopicsAndTheNextPageStartsAfterTheLastOne() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FashionTopicFragment fragment = FashionTopicFragment.newInstance(null);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.getView().findViewById(R.id.recycler);
        // The first load reads the cache, then the list refreshes itself from the network.
        await(() -> queries.size() >= 2 && !fragment.isLoading() && list.getAdapter() != null);
        FashionTopicAdapter adapter = (FashionTopicAdapter) list.getAdapter();
        assertEquals(2, adapter.getDataSize());
        assertEquals("#two", adapter.getData(1).getName());

        int[] state = {-1};
        adapter.onLoadMore(new APIExpandCallBack<UGCTopicListBean>() {
            @Override
            public void onSuccess(UGCTopicListBean data) {
                adapter.onLoadMoreSuccess(data, mode -> state[0] = mode);
            }
        });
        await(() -> state[0] != -1);
        assertTrue(queries.toString(), queries.get(queries.size() - 1).contains("start=20"));
        assertEquals("the repeated topic is dropped", 3, adapter.getDataSize());
        assertEquals("#three", adapter.getData(2).getName());
        assertEquals("no more pages", 2, state[0]);
    }
}
