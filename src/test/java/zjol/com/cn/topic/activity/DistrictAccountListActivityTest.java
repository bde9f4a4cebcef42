/*
 * Opens DistrictAccountListActivity through its router path with an intent that carries a list of
 * TabBean classes and a starting position. A TopicServer answers the all-accounts endpoint with
 * three accounts. The first test checks that position 1 selects the second tab and page, that the
 * account request carries that class's id, and that the page's list fills with the three accounts.
 * The second test passes a null class list and expects the activity to be finishing right after
 * setup.
 */
package zjol.com.cn.topic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static zjol.com.cn.topic.TopicServer.await;

import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.selrovel.core.model.TabBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import zjol.com.cn.tab_layout.SlidingTabLayout;
import zjol.com.cn.topic.R;
import zjol.com.cn.topic.TopicServer;

/**
 * “全部读嘉号”: one tab per account class; the chosen class lists its district accounts.
 */
@RunWith(RobolectricTestRunner.class)
public class DistrictAccountListActivityTest {
    /**
     * Created fresh for each test in setUp and stopped in tearDown.
     */
    private TopicServer server;

    @Before
    public void setUp() throws Exception {
        server = new TopicServer();
        // The route returns the same three accounts whatever the query is, so the chosen class is
        // checked from the recorded request, not from the reply.
        server.serve("/api/topic_label/cloumns_all_list",
                q -> "{\"list\":[{\"id\":\"a1\",\"name\":\"Acc one\"},{\"id\":\"a2\",\"name\":\"Acc two\"},{\"id\":\"a3\",\"name\":\"Acc three\"}]}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Builds a class tab with only its id and name set, the two fields these tests rely on.
     */
    private static TabBean tab(long id, String name) {
        TabBean tab = new TabBean();
        tab.setId(id);
        tab.setName(name);
        return tab;
    }

    @Test
    public void theChosenClassListsItsAccounts() {
        ArrayList<TabBean> tabs = new ArrayList<>();
        tabs.add(tab(7, "Class seven"));
        tabs.add(tab(8, "Class eight"));
        // The path is read from the app's string resource, so the intent targets whatever route
        // the activity is registered under.
        String path = RuntimeEnvironment.getApplication().getString(R.string.router_path_district_account_list);
        // "data" carries the tab list and "position" the tab to open. Position 1 is tab(8, "Class
        // eight").
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.news.example" + path))
                .putExtra("data", tabs).putExtra("position", 1);
        DistrictAccountListActivity activity = Robolectric.buildActivity(DistrictAccountListActivity.class, intent).setup().get();
        SlidingTabLayout tabLayout = activity.findViewById(R.id.tab_layout);
        ViewPager pager = activity.findViewById(R.id.module_topic_view_pager);
        // Both the tab strip and the pager must start on index 1, the position passed in the
        // intent.
        assertEquals(1, tabLayout.getCurrentTab());
        assertEquals(1, pager.getCurrentItem());
        // Index 1 maps to the class with id 8, so the account request must carry id=8.
        await(() -> server.last().contains("id=8"));
        // The list is looked up through the pager, which holds the pages' views.
        RecyclerView list = pager.findViewById(R.id.module_topic_list);
        // The three served accounts give a data size of 3.
        await(() -> list != null && list.getAdapter() != null && ((BaseRecyclerAdapter<?>) list.getAdapter()).getDataSize() == 3);
        assertEquals(3, ((BaseRecyclerAdapter<?>) list.getAdapter()).getDataSize());
    }

    @Test
    public void closesWhenNoClassesArePassed() {
        // The home's "去关注" button passes a null class list when the class request failed.
        Intent intent = new Intent().putExtra("data", (ArrayList<TabBean>) null).putExtra("position", 1);
        DistrictAccountListActivity activity = Robolectric.buildActivity(DistrictAccountListActivity.class, intent).setup().get();
        // With no classes to show, the activity finishes itself during setup.
        assertTrue(activity.isFinishing());
    }
}
