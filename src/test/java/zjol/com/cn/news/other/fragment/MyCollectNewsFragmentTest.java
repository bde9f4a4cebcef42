/*
 * Tests the collected-news list: a user signed in on a StandInServer collects article 1001 through
 * CollectUtils, then MyCollectNewsFragment is added and must list that one article. Tapping the
 * row must start the detail screen with id 1001, the same intent HomeFragmentTest expects for a
 * shown article. The activity controller is kept in a field so tearDown can move the screen
 * through pause, stop and destroy before the server stops.
 */
package zjol.com.cn.news.other.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.callbacks.OnCollectListener;
import cn.com.jalvimex.biz.core.network.task.StandInServer;
import cn.com.jalvimex.biz.core.utils.CollectUtils;
import cn.com.jalvimex.me.MeServer;

import com.obribex.adapter.BaseRecyclerAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicBoolean;

import zjol.com.cn.news.R;

/** My favourite news: an article the user collected is listed and opens, as a shown article does. */
@RunWith(RobolectricTestRunner.class)
public class MyCollectNewsFragmentTest {
    private StandInServer standIn;
    /**
     * Kept so tearDown can end the activity's lifecycle; null if the test fails before building
     * it.
     */
    private ActivityController<FragmentActivity> screen;

    @After
    public void tearDown() {
        if (screen != null) screen.pause().stop().destroy();
        standIn.stop();
    }

    @Test
    public void aCollectedArticleIsListedAndOpens() throws Exception {
        standIn = new StandInServer();
        // The favourite call below needs a signed-in account on the StandInServer.
        standIn.signIn("13800000002", "wang1234");
        screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = screen.get();
        AtomicBoolean collected = new AtomicBoolean();
        // Collects article 1001; only onOperationSuccess sets the flag the test waits on.
        CollectUtils.favorite(activity, true, "1001", 0, new OnCollectListener() {
            @Override
            public void onOperationSuccess() {
                collected.set(true);
            }

            @Override
            public void onOperationFail() {
            }
        });
        // MeServer.await returns whether the condition came true, so a failed collect fails here
        // rather than at the list.
        assertTrue(MeServer.await(collected::get));
        Fragment page = MyCollectNewsFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView list = page.requireView().findViewById(R.id.recycler);
        // Exactly one row: the article just collected.
        assertTrue(MeServer.await(() -> list.getAdapter() != null && ((BaseRecyclerAdapter<?>) list.getAdapter()).getDataSize() == 1));
        View item = StandInServer.rowShowing(list, "全省数字经济发展大会今日开幕");
        assertNotNull(item);
        // The system clock is put 10 s ahead of uptime before the tap; the assertions below expect
        // that tap to start the detail screen.
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 10_000);
        item.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.selrovel.zjxw.detail.ui.normal.activity.NewsDetailActivity", opened.getComponent().getClassName());
        // The opened article carries id 1001, the one collected above.
        assertEquals("1001", opened.getData().getQueryParameter("id"));
    }
}
