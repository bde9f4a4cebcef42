/*
 * Builds a live article from JSON with one stream of a given status and hands it to a
 * ShortVideoPlayerManager that already holds a ListLiveControllerView. It then reads back the
 * live-status text the controller shows. The text is read right after setBuilder with no looper
 * run in between, so the test expects setBuilder to fill it in synchronously.
 */
package zjol.com.cn.player.manager.shortvideo;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import cn.com.jalvimex.biz.core.model.ArticleBean;

import com.google.gson.Gson;
import com.selrovel.core.utils.UIUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import zjol.com.cn.player.R;
import zjol.com.cn.player.impl.ShortVideoBuilder;
import zjol.com.cn.player.manager.live.ListLiveControllerView;

/**
 * A live card with nothing to play (视听 → 直播) tells its stream's state: 0 not started, 2 ended.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoPlayerManagerTest {

    private static String statusOf(Activity activity, int streamStatus) {
        // doc_type 8 with a single stream_infos entry. Only stream_status varies between calls.
        ArticleBean live = new Gson().fromJson("{\"id\":\"1013\",\"doc_type\":8,\"native_live_info\":{\"stream_infos\":"
                + "[{\"stream_status\":" + streamStatus + "}]}}", ArticleBean.class);
        ListLiveControllerView controller = new ListLiveControllerView(activity);
        ShortVideoPlayerManager manager = new ShortVideoPlayerManager();
        manager.setControllerView(controller);
        // The title is empty and the position is 0. The article alone carries the state the
        // assertions check.
        manager.setBuilder(new ShortVideoBuilder(activity).setTitle("").setArticle(live).setPosition(0));
        return ((TextView) controller.findViewById(R.id.module_player_tv_live_status)).getText().toString();
    }

    @Test
    public void aLiveNotStartedSaysSo_andAnEndedOneSaysEnded() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UIUtils.init(activity.getApplication());
        // Each call builds a fresh controller and manager, so the two checks share no state.
        // Status 0 must read as not started and status 2 as ended.
        assertEquals("直播未开始", statusOf(activity, 0));
        assertEquals("直播已结束", statusOf(activity, 2));
    }
}
