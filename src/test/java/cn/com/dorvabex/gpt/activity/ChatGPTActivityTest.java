/*
 * Runs ChatGPTActivity under Robolectric against two servers: a LauncherServer stub for ordinary
 * API replies, and a loopback HttpServer that streams events. setUp points the app's API host at
 * the streaming server, and tearDown undoes the debug flag that allowed it. Each test seeds the
 * local message store where needed, preloads the chat web page and opens the activity by route. It
 * then drives the page through its JS bridge or the native buttons, and checks the JavaScript sent
 * back to the page, the request bodies and the rows stored.
 */
package cn.com.dorvabex.gpt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;


import cn.com.dorvabex.gpt.R;
import cn.com.jalvimex.biz.core.model.SessionBean;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.ui.dialog.AIFeedbackDialogFragment;
import cn.com.jalvimex.biz.core.ui.dialog.CircleAIImageToTextDialogFragment;
import cn.com.jalvimex.biz.core.network.task.LauncherServer;
import cn.com.jalvimex.biz.core.utils.GptWebPreloadManager;
import cn.com.jalvimex.biz.core.utils.UserBiz;

import com.common.bridge.util.ZBJTJsBridge;
import com.common.bridge.widget.CommonWebView;
import com.google.gson.Gson;
import com.selrovel.core.model.ScanEntity;
import com.selrovel.core.utils.SettingManager;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.daily.db.bean.GPTMessageBean;
import com.selrovel.daily.db.dao.GPTMessageDaoHelper;
import com.selrovel.daily.db.utils.DatabaseLoader;
import com.sun.net.httpserver.HttpServer;

import org.apache.commons.text.StringEscapeUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The AI chat screen opened by its route: chat init from the API, the preloaded chat page handed
 * over, history read back from the local store, a question answered over the event stream, and
 * pictures captioned through the key-info and content streams. The page's own calls (aiGptInit, aiGptGetHistory) go in through its JS bridge, as the H5 page
 * makes them.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatGPTActivityTest {
    private LauncherServer server;
    private HttpServer stream;
    /** Events streamed per path, and the last request body per path. */
    private final Map<String, String[]> events = new HashMap<>();
    /**
     * Concurrent because the HttpServer handler writes bodies on its own threads while the test
     * thread reads them.
     */
    private final Map<String, String> bodies = new ConcurrentHashMap<>();
    /**
     * Kept so tearDown can take the activity through pause, stop and destroy; it stays null if a
     * test fails before open.
     */
    private ActivityController<ChatGPTActivity> controller;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server = new LauncherServer();
        // Stubbed init data whose tip name and quick question the first test looks for in the
        // page's onInit call, and whose feedback_list supplies the reason the thumbs-down test
        // picks.
        server.replies.put("/api/gpt/gpt_common", "{\"code\":0,\"data\":{\"tip\":{\"gpt_people_short_name\":\"小新\"},"
                + "\"feedback_list\":[\"内容不准确\"],\"quick_questions_newest\":[{\"question\":\"今天有什么新闻？\"}],"
                + "\"llm_list\":[{\"model_name\":\"标准\",\"model_type\":0},{\"model_name\":\"深度\",\"model_type\":1}]}}");
        // The account id a1 here is the one every saveMessage and queryLatestMessages call in the
        // tests uses.
        UserBiz.get().setSession(new Gson().fromJson("{\"id\":\"s1\",\"account_id\":\"a1\",\"anonymous\":false}", SessionBean.class));
        DatabaseLoader.init(app);

        // The event stream goes to the configured API host, as a debug build lets it be set.
        stream = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        events.put("/api/gpt/search_stream", new String[]{"{\"code\":0,\"data\":{\"content\":\"你好\",\"is_end\":false}}",
                "{\"code\":0,\"data\":{\"content\":\"，世界\",\"is_end\":true}}"});
        stream.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // Stored URL-decoded, so assertions can match plain text such as keyword=今天天气 in a
            // form-encoded body.
            bodies.put(path, URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "UTF-8"));
            exchange.getResponseHeaders().add("Content-Type", "text/event-stream");
            // A response length of 0 makes the JDK server send a chunked body of any length, which
            // suits a stream.
            exchange.sendResponseHeaders(200, 0);
            try (OutputStream os = exchange.getResponseBody()) {
                // Paths without registered events still get a 200 event-stream response with no
                // events in it.
                for (String event : events.getOrDefault(path, new String[0])) {
                    // Each event is framed as a server-sent event: a data: line ended by a blank
                    // line.
                    os.write(("data: " + event + "\n\n").getBytes(StandardCharsets.UTF_8));
                    os.flush();
                }
            }
        });
        stream.start();
        // isDebug is a private static field, so it is set by reflection, with null as the target
        // object.
        Field debug = UIUtils.class.getDeclaredField("isDebug");
        debug.setAccessible(true);
        debug.setBoolean(null, true);
        SettingManager.getInstance().setHost(InetAddress.getLoopbackAddress().getHostAddress() + ":" + stream.getAddress().getPort());
        // The loopback server speaks plain HTTP only.
        SettingManager.getInstance().setHttps(false);
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) controller.pause().stop().destroy();
        server.stop();
        stream.stop(0);
        // Restored so later tests don't run with the debug flag still set.
        Field debug = UIUtils.class.getDeclaredField("isDebug");
        debug.setAccessible(true);
        debug.setBoolean(null, false);
    }

    private static ZBJTJsBridge page(CommonWebView web) {
        // The bridge object the page registered under the name ZBJTJSBridge; dispatch on it acts
        // as the H5 page calling native code.
        return (ZBJTJsBridge) shadowOf(web).getJavascriptInterface("ZBJTJSBridge");
    }

    /** The launcher preloads the chat page; the page reports ready through its bridge. */
    private static void preloadPage(String initBean) {
        FrameLayout preload = new FrameLayout(RuntimeEnvironment.getApplication());
        // Each test calls this before open, so the activity finds a page already loaded and
        // reported ready.
        GptWebPreloadManager.get().setFrameLayout(preload);
        GptWebPreloadManager.get().initGptWeb();
        // The preload manager puts its web view in the frame as child 0. The init call carries
        // initBean and names onInit as the callback.
        page((CommonWebView) preload.getChildAt(0)).dispatch("aiGptInit", initBean, "onInit");
        // Runs the work posted to the main looper, so the init call is handled before the activity
        // opens.
        ShadowLooper.idleMainLooper();
    }

    private ChatGPTActivity open(String query) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Opens by route from a plain host activity, so the route mapping is tested too; the
        // assertion checks it resolves to ChatGPTActivity.
        Nav.with(host).to("/native/native_chat_gpt?" + query);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ChatGPTActivity.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(ChatGPTActivity.class, intent).setup();
        return controller.get();
    }

    private static CommonWebView chatPage(ChatGPTActivity activity) {
        ViewGroup box = activity.findViewById(R.id.module_gpt_web_message);
        // The preloaded web view is moved into this container, so this waits until its first child
        // is a CommonWebView.
        LauncherServer.await(() -> box.getChildAt(0) instanceof CommonWebView);
        return (CommonWebView) box.getChildAt(0);
    }

    @Test
    public void openingTheChatHandsTheInitDataToThePageAndLoadsItsHistory() {
        GPTMessageDaoHelper db = GPTMessageDaoHelper.getInstance();
        // Starting past the latest id gives the two seeded rows fresh ids. Category 0, aiCode hist
        // and account a1 match the route query and the session, so the opened chat reads them.
        long id = db.queryLatestId() + 1;
        db.saveMessage(id, 0, "hist", "a1", "{\"message_type\":0,\"content\":\"旧问题\"}");
        db.saveMessage(id + 1, 0, "hist", "a1", "{\"message_type\":1,\"content\":\"旧回答\"}");
        preloadPage("{\"images\":[]}");

        ChatGPTActivity activity = open("category=0&aiCode=hist");
        CommonWebView web = chatPage(activity);
        LauncherServer.await(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).startsWith("javascript:onInit"));
        // The JSON in the javascript: URL is ECMAScript-escaped, so it is unescaped before the
        // Chinese text is searched.
        String init = StringEscapeUtils.unescapeEcmaScript(shadowOf(web).getLastLoadedUrl());
        assertTrue(init, init.contains("小新") && init.contains("今天有什么新闻？") && init.contains("\"has_more\":true"));

        page(web).dispatch("aiGptGetHistory", "{\"size\":10}", "onHistory");
        LauncherServer.await(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("onHistory"));
        String history = shadowOf(web).getLastEvaluatedJavascript();
        // indexOf above 0 checks that both are present and that the question comes before the
        // answer.
        assertTrue(history, history.indexOf("旧问题") > 0 && history.indexOf("旧回答") > history.indexOf("旧问题"));
        assertTrue(history, history.contains("\"has_more\":false"));
    }

    @Test
    public void aQuestionTypedAndSentIsAnsweredFromTheStreamAndStored() {
        preloadPage("{}");
        ChatGPTActivity activity = open("category=0&aiCode=ask");
        CommonWebView web = chatPage(activity);

        ((EditText) activity.findViewById(R.id.et_content)).setText("今天天气");
        activity.findViewById(R.id.iv_submit).performClick();
        // The answer is the two streamed chunks joined: 你好 plus ，世界 gives 你好，世界.
        LauncherServer.await(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("你好，世界"));
        assertTrue(bodies.toString(), bodies.get("/api/gpt/search_stream").contains("keyword=今天天气"));
        String answer = shadowOf(web).getLastEvaluatedJavascript();
        // The JSON is passed to aiGptSendMessage as an escaped string argument, which is why its
        // quotes show as backslash-quote in the script.
        assertTrue(answer, answer.startsWith("javascript:aiGptSendMessage(") && answer.contains("\\\"is_end\\\":true"));

        // Storing happens after the page is updated, so this waits until both the question row and
        // the answer row exist.
        LauncherServer.await(() -> {
            List<GPTMessageBean> rows = GPTMessageDaoHelper.getInstance().queryLatestMessages(0, "ask", "a1", 2);
            return rows.size() == 2 && String.valueOf(rows.get(1).getMessage()).contains("你好，世界");
        });
        List<GPTMessageBean> rows = GPTMessageDaoHelper.getInstance().queryLatestMessages(0, "ask", "a1", 2);
        assertTrue(rows.get(0).getMessage(), rows.get(0).getMessage().contains("今天天气"));
        assertTrue(String.valueOf(rows.get(1).getMessage()), String.valueOf(rows.get(1).getMessage()).contains("你好，世界"));
    }

    @Test
    public void picturesChosenInTheCaptionDialogAreCaptionedFromTheTwoStreams() throws Exception {
        // The first stream's chunks 湖 and 边 join into the key info 湖边. That value must appear as
        // the keyword in the second request, whose chunks 湖光 and 山色 join into the caption 湖光山色.
        events.put("/api/ai/create/stream/imageToKeyInfo", new String[]{"{\"code\":0,\"data\":{\"result\":\"湖\",\"isEnd\":false}}",
                "{\"code\":0,\"data\":{\"result\":\"边\",\"isEnd\":true}}"});
        events.put("/api/ai/create/stream/keyInfoToContent", new String[]{"{\"code\":0,\"data\":{\"result\":\"湖光\",\"isEnd\":false}}",
                "{\"code\":0,\"data\":{\"result\":\"山色\",\"isEnd\":true}}"});
        preloadPage("{}");
        ChatGPTActivity activity = open("category=2&aiCode=caption");
        CommonWebView web = chatPage(activity);

        activity.findViewById(R.id.iv_image_to_text).performClick();
        // Lets the fragment transaction that shows the caption dialog commit, so the fragment can
        // be found by its tag.
        ShadowLooper.idleMainLooper();
        CircleAIImageToTextDialogFragment dialog = (CircleAIImageToTextDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(CircleAIImageToTextDialogFragment.class.getSimpleName());
        File picture = new File(activity.getFilesDir(), "lake.png");
        // Written to the app's files dir so the local path given to the dialog callback points to
        // an existing file.
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        ScanEntity uploaded = new ScanEntity();
        uploaded.setPrivateExternalFilePath(picture.getPath());
        uploaded.setImage_url("https://m.news.example/images/lake.png");
        uploaded.setImage_id("img1");
        // The dialog hands back the uploaded pictures with the chosen style and length.
        dialog.getMCallback$app().invoke(Collections.singletonList(uploaded), "抒情", 20);

        LauncherServer.await(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("湖光山色"));
        // The first request names the picture, and the second carries the joined key info as its
        // keyword.
        assertTrue(bodies.toString(), bodies.get("/api/ai/create/stream/imageToKeyInfo").contains("lake.png"));
        assertTrue(bodies.toString(), bodies.get("/api/ai/create/stream/keyInfoToContent").contains("\"keyword\":\"湖边\""));
        String caption = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(caption, caption.contains("文字风格抒情，字数20") && caption.contains("\"is_end\":true"));
        LauncherServer.await(() -> String.valueOf(GPTMessageDaoHelper.getInstance().queryLatestMessages(2, "caption", "a1", 2)).contains("湖光山色"));
        List<GPTMessageBean> rows = GPTMessageDaoHelper.getInstance().queryLatestMessages(2, "caption", "a1", 2);
        // The question row stores the picture's local path, and the answer row stores the caption.
        assertTrue(rows.get(0).getMessage(), rows.get(0).getMessage().contains("/lake.png"));
        assertTrue(rows.get(1).getMessage(), rows.get(1).getMessage().contains("湖光山色"));
    }

    @Test
    public void aThumbsDownWithAReasonIsSentAndThanked() {
        GPTMessageDaoHelper db = GPTMessageDaoHelper.getInstance();
        long id = db.queryLatestId() + 1;
        db.saveMessage(id, 0, "vote", "a1", "{\"message_type\":0,\"content\":\"问\"}");
        db.saveMessage(id + 1, 0, "vote", "a1", "{\"message_type\":1,\"content\":\"答\",\"ai_source_type\":1}");
        preloadPage("{}");
        ChatGPTActivity activity = open("category=0&aiCode=vote");
        CommonWebView web = chatPage(activity);
        // Waits until the page has loaded a URL, so it is ready for the feedback call dispatched
        // below.
        LauncherServer.await(() -> shadowOf(web).getLastLoadedUrl() != null);

        // message_like 2 on id + 1, the seeded answer row. No callback name is passed here.
        page(web).dispatch("aiGptFeedback", "{\"message_id\":" + (id + 1) + ",\"message_like\":2}");
        ShadowLooper.idleMainLooper();
        AIFeedbackDialogFragment dialog = (AIFeedbackDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(AIFeedbackDialogFragment.class.getSimpleName());
        // Picks position 0 in the reason list, which is the single feedback_list entry from setUp,
        // before confirming.
        dialog.onItemChildClick(null, 0);
        dialog.getView().findViewById(cn.com.jalvimex.biz.core.R.id.tv_confirm).performClick();

        LauncherServer.await(() -> ShadowToast.getLatestToast() != null && "感谢您的反馈".equals(toastText()));
        assertEquals("感谢您的反馈", toastText());
        // The thank-you toast alone doesn't show the request was made, so the stub is checked as
        // well.
        assertTrue(server.requested("/api/ai/create/feedback"));
    }

    private static String toastText() {
        // The toast uses a custom view, so its text is read from the tv_toast view inside it.
        return String.valueOf(((TextView) ShadowToast.getLatestToast().getView().findViewById(com.selrovel.core.R.id.tv_toast)).getText());
    }

    @Test
    public void anExpiredLoginInTheStreamSendsTheUserToLoginAndEndsTheAnswer() {
        // A single event with code 50500 replaces the normal answer stream for this test only.
        events.put("/api/gpt/search_stream", new String[]{"{\"code\":50500,\"message\":\"请先登录\"}"});
        preloadPage("{}");
        ChatGPTActivity activity = open("category=0&aiCode=expired");
        chatPage(activity);

        ((EditText) activity.findViewById(R.id.et_content)).setText("你好");
        activity.findViewById(R.id.iv_submit).performClick();
        // peek leaves the intent in place, and getNextStartedActivity below takes it.
        LauncherServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("cn.com.jalvimex.me.activity.login.LoginDispatchActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The answer counts as ended once submit is visible again and the stop button is gone.
        LauncherServer.await(() -> activity.findViewById(R.id.iv_submit).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.iv_stop_answer_keyboard_hide).getVisibility());
    }

    @Test
    public void askingAboutACompanyWhenTheServerListsNoQuestionsOpensTheDialogWithNone() {
        // An empty dimension_list checks that the dialog still opens, with nothing in its list.
        server.replies.put("/api/ai/finance/question_company", "{\"code\":0,\"data\":{\"dimension_list\":[]}}");
        preloadPage("{}");
        ChatGPTActivity activity = open("category=0&aiCode=company");
        activity.findViewById(R.id.tv_ask_company).performClick();
        ShadowLooper.idleMainLooper();
        androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag("AskCompanyDialog");
        androidx.recyclerview.widget.RecyclerView dimensions = dialog.getView().findViewById(R.id.rv_dimension);
        LauncherServer.await(() -> dimensions.getAdapter() != null);
        assertEquals(0, dimensions.getAdapter().getItemCount());
        assertTrue(dialog.isAdded());
    }
}
