/*
 * Robolectric test of a moment's publish card. A PublishOpt wrapping a StoreBean is set as the
 * current publish, then the card is built and refreshed, and the test waits for the failed state
 * with its retry button. Clicking retry posts to the publish route served by the TopicServer. The
 * test then waits for the publish_success local broadcast and checks that the card has hidden
 * itself. The server is created and stopped for each test.
 */
package zjol.com.cn.fashion.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static zjol.com.cn.topic.TopicServer.await;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.jalvimex.video.bean.StoreBean;
import com.jalvimex.video.utils.PublishHelper;
import com.jalvimex.video.utils.PublishOpt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

import zjol.com.cn.fashion.R;
import zjol.com.cn.topic.TopicServer;

/**
 * The publish card of a moment: a failed publish shows the failed state with retry, and retry publishes it.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishVideoLayoutTest {
    private TopicServer server;

    @Before
    public void setUp() throws Exception {
        server = new TopicServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aFailedPublishIsRetriedFromTheCard() {
        Context app = RuntimeEnvironment.getApplication();
        StoreBean bean = new StoreBean();
        bean.docType = 12;
        bean.title = "Evening run";
        // Set before the card is constructed and refreshed, so refreshPublishState sees this
        // publish.
        PublishHelper.setCurrentOpt(new PublishOpt(bean));
        PublishVideoLayout card = new PublishVideoLayout(app, null);
        card.refreshPublishState();
        View retry = card.findViewById(R.id.module_news_tv_publish_video_retry);
        // Waits until the retry button is shown, then compares the status text with the card's own
        // failed-state constant.
        await(() -> retry.getVisibility() == View.VISIBLE);
        assertEquals(PublishVideoLayout.PUBLISH_FAILED_TEXT, ((TextView) card.findViewById(R.id.module_news_tv_publish_video_status)).getText().toString());

        // The publish route is served only now, right before the retry.
        server.serve("/api/community/publish", q -> "{\"article\":{\"url\":\"https://m.news.example/a/2\"}}");
        AtomicBoolean published = new AtomicBoolean();
        // The receiver is registered before the click, so the success broadcast cannot arrive
        // before anyone listens.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                published.set(true);
            }
        }, new IntentFilter("publish_success"));
        retry.performClick();
        await(published::get);
        assertTrue(published.get());
        // After a successful publish, the card hides itself with GONE.
        assertEquals(View.GONE, card.getVisibility());
    }
}
