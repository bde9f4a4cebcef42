/*
 * Hosts FashionContainerFragment, FollowFragment and FashionRankFragment in a bare
 * FragmentActivity over android.R.id.content, and checks their pages against a TopicServer serving
 * followed content, the community list and recommendations. The posts and follow helpers look into
 * the container's views and its child fragment manager. They return 0 or null until the community
 * list or the follow page exists, so await can poll them. The signed-out test puts an anonymous
 * session into the UserBiz singleton before building the activity, so the follow page loads
 * recommendations instead of followed content.
 */
package zjol.com.cn.fashion.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static zjol.com.cn.topic.TopicServer.await;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.com.jalvimex.biz.core.model.SessionBean;
import cn.com.jalvimex.biz.core.utils.UserBiz;

import com.google.gson.Gson;
import com.obribex.adapter.BaseRecyclerAdapter;
import com.selrovel.core.model.TabBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import zjol.com.cn.fashion.R;
import zjol.com.cn.fashion.adapter.FollowAdapter;
import zjol.com.cn.tab_layout.SlidingTabLayout;
import zjol.com.cn.topic.TopicServer;

/**
 * Bottom tab 潮客: 关注/嘉友圈/话题, opening on 嘉友圈 with its posts; the 关注 page shows what the signed-in user follows.
 */
@RunWith(RobolectricTestRunner.class)
public class FashionContainerFragmentTest {
    private TopicServer server;
    private ActivityController<FragmentActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = new TopicServer();
        server.serve("/api/follow_channel/followed_content", q -> "{\"count_follows\":1,\"has_more\":true,\"follow_recommend_list\":["
                + "{\"id\":\"f1\",\"list_title\":\"followed one\",\"doc_type\":1},"
                + "{\"id\":\"f2\",\"list_title\":\"followed two\",\"doc_type\":1}]}");
        server.serve("/api/community/list", q -> "{\"has_more\":false,\"article_list\":["
                + "{\"id\":\"c1\",\"list_title\":\"post one\",\"doc_type\":1},"
                + "{\"id\":\"c2\",\"list_title\":\"post two\",\"doc_type\":1}]}");
        server.serve("/api/recommend/content", q -> "{\"pc_list\":[],\"content_list\":[{\"id\":\"r1\",\"list_title\":\"recommended\",\"doc_type\":1}]}");
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void opensOnTheCommunityAndTheFollowPageShowsFollowedContent() {
        FragmentActivity activity = (controller = Robolectric.buildActivity(FragmentActivity.class).setup()).get();
        FashionContainerFragment fragment = new FashionContainerFragment();
        // commitNow attaches the fragment synchronously, so getView below is not null.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ViewPager pager = fragment.getView().findViewById(R.id.view_pager);
        // Three pages, with the current one titled 嘉友圈 rather than the first.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("嘉友圈", String.valueOf(pager.getAdapter().getPageTitle(pager.getCurrentItem())));
        assertFalse(fragment.isFollowTabSelected());
        // The community list fills only after its response, so it is polled until both posts c1
        // and c2 are in.
        await(() -> posts(fragment) >= 2);
        assertEquals(2, posts(fragment));
        // The recorded requests double as the failure message and must include the community list
        // path.
        assertTrue(server.requests.toString(), server.requests.toString().contains("/api/community/list"));

        ((SlidingTabLayout) fragment.getView().findViewById(R.id.tab_layout)).setCurrentTab(0, false);
        // Tab 0, selected without animation, is 关注, and the container now reports it as selected.
        assertTrue(fragment.isFollowTabSelected());
        // The follow page may not exist yet in the child fragment manager, so its presence and
        // then its view are awaited.
        await(() -> follow(fragment) != null && follow(fragment).getView() != null);
        RecyclerView list = follow(fragment).getView().findViewById(R.id.module_news_rv_follow);
        // Waits until the list has a FollowAdapter holding both followed items f1 and f2.
        await(() -> list.getAdapter() instanceof FollowAdapter && ((FollowAdapter) list.getAdapter()).getDataSize() >= 2);
        assertTrue(server.requests.toString(), server.requests.toString().contains("/api/follow_channel/followed_content"));
        // Exactly two, although has_more is true: no further page was loaded.
        assertEquals(2, ((FollowAdapter) list.getAdapter()).getDataSize());
    }

    /** Signed out, the 关注 page shows recommended content instead. */
    @Test
    public void signedOutTheFollowPageShowsRecommendations() {
        UserBiz.get().setSession(new Gson().fromJson("{\"id\":\"s1\",\"anonymous\":true}", SessionBean.class));
        FragmentActivity activity = (controller = Robolectric.buildActivity(FragmentActivity.class).setup()).get();
        // An empty TabBean is enough for the page to load.
        FollowFragment page = FollowFragment.newInstance(new TabBean());
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView list = page.getView().findViewById(R.id.module_news_rv_follow);
        await(() -> list.getAdapter() instanceof FollowAdapter && ((FollowAdapter) list.getAdapter()).getDataSize() >= 2);
        // The last request is the recommendation call with a gzRecommend parameter, and no
        // followed-content call was made at all.
        assertTrue(server.last(), server.last().startsWith("/api/recommend/content") && server.last().contains("gzRecommend"));
        assertFalse(server.requests.toString(), server.requests.toString().contains("followed_content"));
        FollowAdapter adapter = (FollowAdapter) list.getAdapter();
        // Item 0 is the VIEW_TYPE_TITLE_TOP marker itself, so the size of 2 is that marker plus
        // the one recommended article r1.
        assertEquals("a title heads the recommended content", FollowAdapter.VIEW_TYPE_TITLE_TOP, adapter.getData(0));
        assertEquals(2, adapter.getDataSize());
    }

    /** 榜单 with the rank switch off (the default) holds no tab and opens empty. */
    @Test
    public void theRankPageWithoutTabsOpensEmpty() {
        FragmentActivity activity = (controller = Robolectric.buildActivity(FragmentActivity.class).setup()).get();
        FashionRankFragment page = FashionRankFragment.newInstance(new TabBean());
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        ViewPager pager = page.getView().findViewById(R.id.view_pager);
        // No tab means the pager's adapter has zero pages.
        assertEquals(0, pager.getAdapter().getCount());
    }

    /**
     * Reads the community list's data size, for use inside await.
     */
    private static int posts(FashionContainerFragment container) {
        RecyclerView community = container.getView().findViewById(R.id.module_fashion_rv_community_recommend);
        // 0 until the list exists and has a BaseRecyclerAdapter, so polling can start before
        // loading finishes.
        return community != null && community.getAdapter() instanceof BaseRecyclerAdapter
                ? ((BaseRecyclerAdapter<?>) community.getAdapter()).getDataSize() : 0;
    }

    /**
     * Returns the first FollowFragment among the container's child fragments, or null while the
     * pager has not created it.
     */
    private static FollowFragment follow(FashionContainerFragment container) {
        for (Fragment f : container.getChildFragmentManager().getFragments()) {
            if (f instanceof FollowFragment) {
                return (FollowFragment) f;
            }
        }
        return null;
    }
}
