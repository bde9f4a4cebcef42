package zjol.com.cn.fashion.activity;

import static org.junit.Assert.assertEquals;
import static zjol.com.cn.topic.TopicServer.await;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.obribex.adapter.BaseRecyclerAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import cn.torvavel.news.listen.R;
import zjol.com.cn.topic.TopicServer;

/**
 * 音频广场: the square's sections from the server: listening time, “猜你喜欢” (three at most), the
 * playable broadcasts and the two column tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioSquareActivityTest {
    private TopicServer server;
    private ActivityController<AudioSquareActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = new TopicServer();
        StringBuilder audios = new StringBuilder();
        for (int i = 1; i <= 4; i++) {
            audios.append(i > 1 ? "," : "").append("{\"id\":\"a").append(i).append("\",\"list_title\":\"audio ").append(i)
                    .append("\",\"audio_url\":\"http://127.0.0.1/").append(i).append(".mp3\"}");
        }
        StringBuilder broadcasts = new StringBuilder();
        for (int i = 1; i <= 6; i++) {
            broadcasts.append(i > 1 ? "," : "").append("{\"pid\":\"b").append(i).append("\",\"broadcast_name\":\"radio ").append(i)
                    .append(i == 3 ? "\"" : "\",\"audio_url\":\"http://127.0.0.1/b" + i + ".m3u8\"").append("}");
        }
        server.serve("/api/article/audio_home_list", q -> "{\"audio_play_time\":3600,\"broadcast_list\":[" + broadcasts + "],"
                + "\"guess_like\":{\"article_list\":[" + audios + "]},"
                + "\"selected_columns\":[{\"id\":\"c1\",\"name\":\"col\",\"articles\":[" + audios + "]}]}");
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void showsTheSectionsOfTheSquare() {
        AudioSquareActivity activity = (controller = Robolectric.buildActivity(AudioSquareActivity.class).setup()).get();
        View top = activity.findViewById(R.id.module_listen_top);
        await(() -> top.getVisibility() == View.VISIBLE);
        assertEquals("/api/article/audio_home_list", server.last().split(" ")[0]);
        TextView time = activity.findViewById(R.id.module_listen_listening_total_time);
        assertEquals(View.VISIBLE, time.getVisibility());
        RecyclerView guessLike = activity.findViewById(R.id.module_listen_guess_like_list);
        assertEquals(3, guessLike.getAdapter().getItemCount());
        ViewPager2 radios = activity.findViewById(R.id.module_listen_vp_broadcast);
        assertEquals("the broadcast without audio is left out", 5, ((BaseRecyclerAdapter<?>) radios.getAdapter()).getDataSize());
        ViewPager columns = activity.findViewById(R.id.view_pager);
        assertEquals(2, columns.getAdapter().getCount());
    }
}
