/*
 * Hosts FashionVideoContainerFragment in a bare FragmentActivity against a TopicServer serving the
 * video resource list, and checks its tabs, the video page's list and the search type for each
 * page. The video helper scans the container's child fragment manager for the
 * FashionSelectFragment, which is the video page here, and returns null until the pager has made
 * it. The search test reads started intents from the activity's shadow in order, one per click.
 */
package zjol.com.cn.fashion.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zjol.com.cn.topic.TopicServer.await;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import zjol.com.cn.fashion.R;
import zjol.com.cn.tab_layout.SlidingTabLayout;
import zjol.com.cn.topic.TopicServer;

/**
 * Bottom tab 视听: the 直播/视频/音频 pages, the video page showing and loading its short videos.
 */
@RunWith(RobolectricTestRunner.class)
public class FashionVideoContainerFragmentTest {
    private TopicServer server;
    private ActivityController<FragmentActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = new TopicServer();
        server.serve("/api/video_resource/list", q -> "{\"has_more\":false,\"article_list\":["
                + "{\"id\":\"v1\",\"list_title\":\"one\",\"video_url\":\"http://127.0.0.1/1.mp4\"},"
                + "{\"id\":\"v2\",\"list_title\":\"two\",\"video_url\":\"http://127.0.0.1/2.mp4\"}]}");
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void showsThreeTabsAndTheVideoPageLoadsItsVideos() {
        FragmentActivity activity = (controller = Robolectric.buildActivity(FragmentActivity.class).setup()).get();
        FashionVideoContainerFragment fragment = new FashionVideoContainerFragment();
        // commitNow attaches the fragment synchronously, so its views can be looked up at once.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ViewPager pager = fragment.getView().findViewById(R.id.mViewPager);
        SlidingTabLayout tabs = fragment.getView().findViewById(R.id.mTabLayout);
        assertEquals(3, pager.getAdapter().getCount());
        // The container opens on tab 1, whose page is titled 视频, not on the first tab.
        assertEquals(1, tabs.getCurrentTab());
        assertEquals("视频", String.valueOf(pager.getAdapter().getPageTitle(pager.getCurrentItem())));

        // The video page appears only once the pager creates it, so both the fragment and its view
        // are awaited.
        await(() -> video(fragment) != null && video(fragment).getView() != null);
        RecyclerView list = video(fragment).getView().findViewById(R.id.recycler);
        // The list fills after the response; both videos, v1 and v2, are awaited.
        await(() -> list.getAdapter().getItemCount() >= 2);
        assertTrue(server.requests.toString(), server.requests.toString().contains("/api/video_resource/list"));
        // Exactly two, since the response says has_more is false.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /** Search from the video page asks for video results (type 9), from the live page for type 3. */
    @Test
    public void searchTypeFollowsThePage() {
        FragmentActivity activity = (controller = Robolectric.buildActivity(FragmentActivity.class).setup()).get();
        FashionVideoContainerFragment fragment = new FashionVideoContainerFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View search = fragment.getView().findViewById(R.id.mIvSearch);
        search.performClick();
        // Robolectric records the search screen's intent, which carries the search type as an int
        // extra.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertTrue(intent.getDataString(), intent.getDataString().endsWith("/native/news_search"));
        // From the video page the type is 9.
        assertEquals(9, intent.getIntExtra("type", 0));
        ((SlidingTabLayout) fragment.getView().findViewById(R.id.mTabLayout)).setCurrentTab(0, false);
        // The same button, clicked after switching to tab 0 without animation, uses that tab's
        // type, so the type is read when the button is clicked.
        search.performClick();
        // getNextStartedActivity removes each intent it returns, so this reads the second click's
        // intent: type 3.
        assertEquals(3, shadowOf(activity).getNextStartedActivity().getIntExtra("type", 0));
    }

    /**
     * Returns the first FashionSelectFragment among the container's child fragments, or null while
     * it does not exist.
     */
    private static FashionSelectFragment video(FashionVideoContainerFragment container) {
        for (Fragment f : container.getChildFragmentManager().getFragments()) {
            if (f instanceof FashionSelectFragment) {
                return (FashionSelectFragment) f;
            }
        }
        return null;
    }
}
