package cn.com.jalvimex.biz.core.ui.dialog;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.network.task.LauncherServer;
import cn.com.jalvimex.biz.core.network.task.StandInServer;
import cn.com.jalvimex.biz.core.share.UmengShareBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Sharing to an in-app friend (biz job 4): the friend search lists the accounts one follows. */
@RunWith(RobolectricTestRunner.class)
public class SearchFriendDialogFragmentTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsTheAccountsOneFollows() throws Exception {
        server.signIn("13800000002", "wang1234");
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        SearchFriendDialogFragment search = new SearchFriendDialogFragment();
        search.setUmengShareBean(UmengShareBean.getInstance());
        activity.getSupportFragmentManager().beginTransaction().add(search, SearchFriendDialogFragment.class.getSimpleName()).commitNow();
        RecyclerView friends = search.getDialog().findViewById(R.id.rv_friends_list);
        LauncherServer.await(() -> shown(friends, "新闻编辑部"));
        assertTrue(shown(friends, "新闻编辑部"));
        assertTrue(shown(friends, "钱塘观潮人"));
    }

    private static boolean shown(RecyclerView list, String name) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return StandInServer.shows(list, name);
    }
}
