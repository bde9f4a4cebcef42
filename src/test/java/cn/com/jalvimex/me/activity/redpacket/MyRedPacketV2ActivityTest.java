/*
 * Answers the red-packet list request with two packets. It checks that the screen lists exactly
 * those two and keeps its error layout hidden.
 */
package cn.com.jalvimex.me.activity.redpacket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.me.MeServer;
import cn.com.jalvimex.me.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My red packets (M17): the packets from the server are listed under the collapsing header. */
@RunWith(RobolectricTestRunner.class)
public class MyRedPacketV2ActivityTest {
    private MeServer server;

    @Before
    public void setUp() throws Exception {
        server = new MeServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void myRedPacketsAreListed() {
        server.reply("/api/red_packet/my_packet_list", "{\"packet_account\":{\"ypt_packet_url\":\"\"},\"red_packet_list\":["
                + "{\"id\":\"rp1\",\"name\":\"新人红包\",\"description\":\"注册即得\",\"tip\":\"可领取\"},"
                + "{\"id\":\"rp2\",\"name\":\"阅读红包\",\"description\":\"阅读满10篇\",\"tip\":\"已领取\"}]}");
        Activity page = MeServer.start("/native/native_red_envelope");
        RecyclerView list = page.findViewById(R.id.recycler);
        // The count is checked right after the adapter appears. The test therefore depends on the
        // adapter being set only once the two loaded packets are in it.
        assertTrue(MeServer.await(() -> list.getAdapter() != null));
        assertEquals(2, list.getAdapter().getItemCount());
        // The error layout staying hidden shows that the reply was parsed as a success.
        assertEquals(View.GONE, page.findViewById(R.id.fl_error).getVisibility());
    }
}
