package zjol.com.cn.news.ai.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.network.task.LauncherServer;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.selrovel.core.model.TabBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import zjol.com.cn.news.R;
import zjol.com.cn.news.ai.model.AIChannelHeaderBean;

/**
 * The AI channel: with more than one top shortcut the shortcuts head the list and the static
 * footer hides; entries without details or of an unknown type are dropped.
 */
@RunWith(RobolectricTestRunner.class)
public class AIFragmentTest {
    private LauncherServer server;

    @Before
    public void setUp() throws Exception {
        server = new LauncherServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void shortcutsHeadTheChannelAndEmptyOrUnknownEntriesAreDropped() {
        String top = "[{\\\"title\\\":\\\"问答\\\"},{\\\"title\\\":\\\"写作\\\"}]";
        server.replies.put("/api/channel/ai/list", "{\"code\":0,\"data\":{\"nav_menu_top\":\"" + top + "\",\"list\":["
                + "{\"id\":1,\"type\":2,\"details\":[]},{\"id\":2,\"type\":99,\"details\":[{}]}]}}");
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        AIFragment fragment = AIFragment.newInstance(new TabBean());
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.requireView().findViewById(R.id.rv_content);
        LauncherServer.await(() -> list.getAdapter() != null);
        assertTrue(server.requested("/api/channel/ai/list"));
        BaseRecyclerAdapter<?> adapter = (BaseRecyclerAdapter<?>) list.getAdapter();
        assertEquals(1, adapter.getDataSize());
        assertTrue(adapter.getData(0) instanceof AIChannelHeaderBean);
        assertEquals(View.GONE, fragment.requireView().findViewById(R.id.view_footer).getVisibility());
    }
}
