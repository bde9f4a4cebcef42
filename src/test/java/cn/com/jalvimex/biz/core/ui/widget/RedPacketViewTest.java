package cn.com.jalvimex.biz.core.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import cn.com.jalvimex.biz.core.model.AccountBean;
import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.PersonalConfigBean;
import cn.com.jalvimex.biz.core.redpacket.PersonalConfigTaskManager;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.com.jalvimex.me.MeServer;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Biz job 17: after watching long enough, a liked and commented video's red packet opens the reward page. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketViewTest {

    @Test
    public void aFullyWatchedLikedAndCommentedVideoEarnsTheRedPacket() throws Exception {
        MeServer server = new MeServer()
                .reply("/api/red_packet/finish_video_task", "{\"leftCount\":2,\"url\":\"https://m.news.example/reward\"}");
        UserBiz.get().setAccount(new Gson().fromJson("{\"id\":\"a1\",\"nick_name\":\"小明\"}", AccountBean.class));
        PersonalConfigTaskManager config = PersonalConfigTaskManager.getInstance();
        config.setPersonalConfigBean(new Gson().fromJson(
                "{\"video_red_packet_config_dto\":{\"red_packet_video_switch\":true}}", PersonalConfigBean.class));
        try {
            FragmentActivity page = MeServer.track(Robolectric.buildActivity(FragmentActivity.class)).setup().get();
            RedPacketView packet = new RedPacketView(page);
            page.setContentView(packet);
            ArticleBean video = new Gson().fromJson(
                    "{\"uuid\":\"v9\",\"doc_type\":9,\"video_duration\":2,\"liked\":true,\"has_comment\":true}", ArticleBean.class);
            packet.startTimer(video);
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 10_000);
            packet.performClick();

            assertTrue(MeServer.await(() -> server.asked("/api/red_packet/finish_video_task")));
            assertTrue(server.body("/api/red_packet/finish_video_task").contains("article_id=v9"));
            assertTrue(MeServer.await(() -> page.getSupportFragmentManager().findFragmentByTag("VideoRedPacketDialogFragment") != null));
            assertEquals(View.GONE, packet.getVisibility());
            assertEquals(2, config.getLeftCount());
        } finally {
            config.setPersonalConfigBean(null);
            config.clearRedPacketVideoId();
            server.stop();
            UserBiz.get().logout();
        }
    }
}
