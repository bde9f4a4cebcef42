/*
 * Runs the listening and service screens in Robolectric against a loopback HttpServer set up fresh
 * for each test. Its replies are keyed by path, and each request's URI and body are kept in
 * arrival order. ApiManager is pointed at that server, and URLs on the audio column host are
 * rewritten onto it too, so the column test's StandInServer and this server's replies feed the
 * same app code. Each test opens a screen, waits with await for loading, drives taps or callbacks
 * directly, then checks the requests sent, the AudioPlayer singleton's queue or the screens
 * started. tearDown destroys any services host, releases the player and stops the server.
 */
package cn.torvavel.news.listen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.SessionBean;
import cn.com.jalvimex.biz.core.network.DailyExceptionTransformImpl;
import cn.com.jalvimex.biz.core.network.DailyHeaderInterceptor;
import cn.com.jalvimex.biz.core.network.DailyParseResponse;
import cn.com.jalvimex.biz.core.network.task.StandInServer;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.torvavel.news.listen.activity.AudioColumnDetailActivity;
import cn.torvavel.news.listen.activity.AudioPlayActivity;
import cn.torvavel.news.listen.utils.AudioPlayerCompat;
import cn.torvavel.news.listen.activity.QuKanBroadcastActivity;
import cn.torvavel.news.listen.fragment.QuKanBroadcastProgramFragment;
import cn.torvavel.news.listen.utils.AudioPlayer;
import cn.torvavel.news.service.activity.ServiceManagerActivity;
import cn.torvavel.news.service.adapter.ServiceManagerAdapter;
import cn.torvavel.news.service.fragment.CommonServiceFragment;
import cn.torvavel.news.service.model.DataService;
import cn.torvavel.news.service.model.WebLinkBean;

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
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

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
 * The listening and service screens against a small HTTP server on loopback: relative API paths and the
 * audio column host go to it; the audio column is the stand-in server's.
 */
@RunWith(RobolectricTestRunner.class)
public class ListenScreensTest {
    private HttpServer server;
    /**
     * Read by the server thread under the requests lock; tests fill it before opening a screen.
     */
    private final Map<String, String> replies = new HashMap<>();
    private final List<String> requests = new ArrayList<>();
    /**
     * Set only by the service tests, so tearDown can destroy their host screen.
     */
    private ActivityController<FragmentActivity> serviceHost;

    @Before
    public void setUp() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        UIUtils.init(app);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String reply;
            synchronized (requests) {
                // The whole request URI is kept, query included, because the checks below search
                // it for parameters.
                requests.add(exchange.getRequestURI() + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                reply = replies.get(path);
            }
            byte[] out = (reply == null ? "" : reply).getBytes(StandardCharsets.UTF_8);
            // A path with no reply gets 404. An empty body is sent with length -1, which
            // HttpServer takes as meaning no response body.
            exchange.sendResponseHeaders(reply == null ? 404 : 200, out.length == 0 ? -1 : out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        String base = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort();
        ApiManager.init(app, ApiConfig.builder()
                .setParseResponse(new DailyParseResponse(app))
                .setUrlTransform(url -> url.startsWith("/") ? base + url : url.replace("https://audio-bk.example", base))
                .setExceptionTransform(new DailyExceptionTransformImpl())
                .setLazyClientLoader(() -> new OkHttpClient.Builder().addInterceptor(new DailyHeaderInterceptor())));
        // The session carries only an id and account a1, with no anonymous field.
        UserBiz.get().setSession(new Gson().fromJson("{\"id\":\"s1\",\"account_id\":\"a1\"}", SessionBean.class));
    }

    @After
    public void tearDown() {
        // The services fragment's collect receiver stays in the process-wide LocalBroadcastManager until its screen goes.
        if (serviceHost != null) serviceHost.pause().stop().destroy();
        AudioPlayer.getInstance().release();
        server.stop(0);
    }

    private static void await(BooleanSupplier condition) {
        // An eight-second deadline, with the main looper idled between checks and no sleep. The
        // final check is asserted, so a timeout fails the test here.
        long end = System.currentTimeMillis() + 8000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The stand-in server's audio column (its host audio-bk.example): the column's articles, played from the tapped one. */
    @Test
    public void columnScreenListsTheColumnAndPlaysItFromATappedRow() throws Exception {
        // Stopped in finally, so a failed assertion does not leave it running.
        StandInServer standIn = new StandInServer();
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudioColumnDetailActivity.class).putExtra("id", "204");
            AudioColumnDetailActivity activity = Robolectric.buildActivity(AudioColumnDetailActivity.class, intent).setup().get();
            TextView title = activity.findViewById(R.id.module_listen_column_detail_title);
            // Waiting on the title text waits for the column's detail to arrive.
            await(() -> "早晚听新闻".contentEquals(title.getText()));
            RecyclerView list = activity.findViewById(R.id.recycler);
            assertTrue(list.getAdapter().getItemCount() >= 2);

            // Taps row 1 through the listener directly, with no view. The queue then holds 1008
            // and 1011, and 1011, the tapped one, is current.
            activity.onItemClick(null, 1);
            List<String> queued = new ArrayList<>();
            for (ArticleBean a : AudioPlayer.getInstance().getPlaylist()) {
                queued.add(a.getId());
            }
            assertEquals(List.of("1008", "1011"), queued);
            assertEquals("1011", AudioPlayer.getInstance().getCurrentArticle().getId());
            // The tap also opens the play screen through a link that carries the tapped article's
            // id.
            Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
            assertTrue(opened.getData().toString().contains("column_audio_play?id=1011"));
        } finally {
            standIn.stop();
        }
    }

    @Test
    public void broadcastScreenListsTheDaysProgrammesPlaysOnlyStartedOnesAndOpensTheDayWheel() {
        // One active calendar day, which the programme list request below must carry.
        replies.put("/api/article/quklive/channel/info", "{\"code\":0,\"data\":{\"detail\":{\"name\":\"City FM\","
                + "\"calendar\":[{\"week_day_name\":\"Mon\",\"day_year\":\"2026-12-14\",\"time\":1797206400000,\"active\":true}]}}}");
        // Programme p1 has play_state 1 and p2 has play_state 3; only p1 plays when tapped below.
        replies.put("/api/article/quklive/channel/item/list", "{\"code\":0,\"data\":{\"list\":["
                + "{\"id\":\"p1\",\"name\":\"News\",\"play_start_time\":\"08:00\",\"play_state\":1,\"watch_url\":\"http://127.0.0.1:9/p1.m3u8\"},"
                + "{\"id\":\"p2\",\"name\":\"Music\",\"play_start_time\":\"20:00\",\"play_state\":3,\"watch_url\":\"http://127.0.0.1:9/p2.m3u8\"}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuKanBroadcastActivity.class)
                .setData(Uri.parse("https://m.news.example/native/qukan_broadcast?id=5"));
        QuKanBroadcastActivity activity = Robolectric.buildActivity(QuKanBroadcastActivity.class, intent).setup().get();
        // The programme fragment appears only after loading, so the test waits for its tag before
        // reading it.
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("QuKanBroadcastProgramFragment") != null);
        QuKanBroadcastProgramFragment programmes = (QuKanBroadcastProgramFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("QuKanBroadcastProgramFragment");
        RecyclerView list = programmes.getView().findViewById(R.id.module_listen_program_list);
        await(() -> list.getAdapter() != null);
        // The request must carry the channel id from the link and the calendar day; on failure,
        // every request is printed.
        assertTrue(requests.toString(), requests.stream().anyMatch(r -> r.contains("item/list") && r.contains("id=5") && r.contains("day=2026-12-14")));

        // Row 1 is p2, which has not started: it shows a toast and nothing plays.
        programmes.onItemClick(new View(activity), 1);
        // The toast text is read from the library's own toast view rather than from a plain toast
        // message.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(com.selrovel.core.R.id.tv_toast);
        assertEquals("节目还没开始", toast.getText().toString());
        assertEquals(null, AudioPlayer.getInstance().getCurrentArticle());

        // Row 0 is p1, and its watch_url becomes the current article's audio URL.
        programmes.onItemClick(new View(activity), 0);
        assertEquals("http://127.0.0.1:9/p1.m3u8", AudioPlayer.getInstance().getCurrentArticle().getAudio_url());

        // Tapping the date field opens the day wheel as a dialog fragment tagged DateWheelDialog.
        StandInServer.tap(activity.findViewById(R.id.module_listen_date));
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("DateWheelDialog") != null);
    }

    /** A link with an empty id leaves the broadcast screen open and unloaded instead of crashing it. */
    @Test
    public void broadcastScreenFromALinkWithAnEmptyIdOpensWithoutLoading() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuKanBroadcastActivity.class)
                .setData(Uri.parse("https://m.news.example/native/qukan_broadcast?id="));
        QuKanBroadcastActivity activity = Robolectric.buildActivity(QuKanBroadcastActivity.class, intent).setup().get();
        // One idle lets anything the screen posts run before the request list is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(!activity.isFinishing());
        assertTrue(requests.toString(), requests.isEmpty());
    }

    /** Opened without a column id, the column screen closes instead of crashing. */
    @Test
    public void columnScreenOpenedWithoutAnIdCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudioColumnDetailActivity.class);
        AudioColumnDetailActivity activity = Robolectric.buildActivity(AudioColumnDetailActivity.class, intent).setup().get();
        assertTrue(activity.isFinishing());
        // No request goes out before the screen finishes.
        assertTrue(requests.toString(), requests.isEmpty());
    }

    @Test
    public void serviceManagerSavesTheAreasChosenServices() {
        replies.put("/api/web_link/services_save", "{\"code\":0}");
        // Area 3, with Tax already among the common services and Bus available in the same
        // category.
        DataService data = new Gson().fromJson("{\"area_id\":3,\"common_list\":[{\"id\":1,\"name\":\"Tax\",\"category_id\":9}],"
                + "\"category_list\":[{\"category_id\":9,\"category_name\":\"Life\",\"web_link_list\":["
                + "{\"id\":1,\"name\":\"Tax\",\"category_id\":9},{\"id\":2,\"name\":\"Bus\",\"category_id\":9}]}]}", DataService.class);
        serviceHost = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity host = serviceHost.get();
        CommonServiceFragment services = CommonServiceFragment.newInstance(data);
        // commitNow attaches the fragment at once, so openServiceManager can start the manager
        // screen from it.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, services).commitNow();
        services.openServiceManager();
        // The manager is built from the intent the fragment started, so it receives what the
        // fragment passed.
        Intent open = Shadows.shadowOf(host).getNextStartedActivity();
        ServiceManagerActivity manager = Robolectric.buildActivity(ServiceManagerActivity.class, open).setup().get();

        ServiceManagerAdapter adapter = (ServiceManagerAdapter) ((RecyclerView) manager.findViewById(cn.torvavel.news.service.R.id.recycler)).getAdapter();
        int bus = -1;
        // The adapter's data holds more than links, so Bus is found by type and id; if several
        // rows matched, the last one would be kept.
        for (int i = 0; i < adapter.getData().size(); i++) {
            Object item = adapter.getData().get(i);
            if (item instanceof WebLinkBean && ((WebLinkBean) item).id == 2) {
                bus = i;
            }
        }
        // Clicking Bus adds it to the chosen services, and the complete button then saves them.
        manager.onItemClick(null, bus);
        manager.findViewById(cn.torvavel.news.service.R.id.tv_complete).performClick();

        await(() -> requests.stream().anyMatch(r -> r.startsWith("/api/web_link/services_save")));
        String save = requests.stream().filter(r -> r.startsWith("/api/web_link/services_save")).findFirst().get();
        // The service ids are joined with a comma, URL-encoded as %2C, Tax first and then Bus.
        assertTrue(save, save.contains("area_id=3") && save.contains("service_ids=1%2C2"));
        // The manager also sets RESULT_OK for its caller.
        assertEquals(android.app.Activity.RESULT_OK, Shadows.shadowOf(manager).getResultCode());
        // The fragment's collect receiver sits in the process-wide LocalBroadcastManager: a later test's collect
        // broadcast would reload this fragment, whose data has no area name.
        host.getSupportFragmentManager().beginTransaction().remove(services).commitNow();
    }

    /** The phone turned while the services were being edited: the screen stays, and saves the edits for its area. */
    @Test
    public void serviceManagerKeepsItsEditsWhenTheScreenTurns() {
        replies.put("/api/web_link/services_save", "{\"code\":0}");
        DataService data = new Gson().fromJson("{\"area_id\":3,\"common_list\":[{\"id\":1,\"name\":\"Tax\",\"category_id\":9}],"
                + "\"category_list\":[{\"category_id\":9,\"category_name\":\"Life\",\"web_link_list\":[{\"id\":2,\"name\":\"Bus\",\"category_id\":9}]}]}", DataService.class);
        serviceHost = Robolectric.buildActivity(FragmentActivity.class).setup();
        CommonServiceFragment services = CommonServiceFragment.newInstance(data);
        serviceHost.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, services).commitNow();
        services.openServiceManager();
        ActivityController<ServiceManagerActivity> manager = Robolectric.buildActivity(ServiceManagerActivity.class,
                Shadows.shadowOf(serviceHost.get()).getNextStartedActivity()).setup();
        ServiceManagerAdapter adapter = (ServiceManagerAdapter) ((RecyclerView) manager.get().findViewById(cn.torvavel.news.service.R.id.recycler)).getAdapter();
        // Toggles the item at position 3 of the adapter's data, which the cast requires to be a
        // WebLinkBean; the save below shows it is Bus.
        adapter.toggleChecked((WebLinkBean) adapter.getData(3));

        // Recreating rebuilds the activity as a turn of the phone would, and the toggle made
        // before it must survive.
        manager.recreate();
        manager.get().findViewById(cn.torvavel.news.service.R.id.tv_complete).performClick();

        await(() -> requests.stream().anyMatch(r -> r.startsWith("/api/web_link/services_save")));
        String save = requests.stream().filter(r -> r.startsWith("/api/web_link/services_save")).findFirst().get();
        // The same request as in the test above, showing that the area and the toggle outlived
        // recreation.
        assertTrue(save, save.contains("area_id=3") && save.contains("service_ids=1%2C2"));
        serviceHost.get().getSupportFragmentManager().beginTransaction().remove(services).commitNow();
    }

    @Test
    public void articlePlayerShowsThePlayingArticleWithItsListeningState() {
        // The followed, author and source values in the reply are copied onto the article being
        // played.
        replies.put("/api/article/ext_audio_detail", "{\"code\":0,\"data\":{\"audio_info\":{\"followed\":true,\"author\":\"Li\",\"source\":\"Daily\"}}}");
        ArticleBean playing = new ArticleBean();
        playing.setId("n1");
        playing.setList_title("Morning news");
        playing.setAudio_url("http://127.0.0.1:9/n1.mp3");
        // The player screen reads the current article from the singleton, so the article is queued
        // before the screen opens.
        AudioPlayerCompat.playSingle(playing);

        Robolectric.buildActivity(AudioPlayActivity.class).setup();
        // The source is written onto the same bean that was queued, so waiting on it waits for the
        // detail reply.
        await(() -> "Daily".equals(playing.getSource()));
        assertTrue(requests.stream().anyMatch(r -> r.startsWith("/api/article/ext_audio_detail?id=n1")));
        // followed being true in the reply shows up as the article's audio_collected flag.
        assertTrue(playing.isAudio_collected());
        assertEquals("Li", playing.getAuthor());
    }

    /** Liked, skipped to the next article and liked too, then closed while both bursts run: the screen closes without a crash. */
    @Test
    public void articlePlayerClosesWhileItsLikeBurstsRun() {
        ArticleBean first = new ArticleBean();
        first.setId("n1");
        first.setAudio_url("http://127.0.0.1:9/n1.mp3");
        ArticleBean second = new ArticleBean();
        second.setId("n2");
        second.setAudio_url("http://127.0.0.1:9/n2.mp3");
        // A two-article queue starting at n1; the next button moves it to n2.
        AudioPlayerCompat.playListAt(List.of(first, second), 0);
        ActivityController<AudioPlayActivity> player = Robolectric.buildActivity(AudioPlayActivity.class).setup();

        // Likes n1, skips to n2 and likes that too, so a like burst is running for each when the
        // screen closes.
        player.get().findViewById(R.id.iv_not_prise).performClick();
        player.get().findViewById(R.id.module_listen_audio_play_next).performClick();
        player.get().findViewById(R.id.iv_not_prise).performClick();
        assertTrue(first.isLiked() && second.isLiked());
        // Destroying the screen while both bursts run must not throw, and isDestroyed confirms it
        // reached the end of its lifecycle.
        player.pause().stop().destroy();
        assertTrue(player.get().isDestroyed());
    }
}
