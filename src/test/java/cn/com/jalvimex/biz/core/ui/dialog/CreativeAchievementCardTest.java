/*
 * Adds the Me tab to a bare activity. It checks that an achievement reply leads to a card dialog
 * showing the popup title, followed by an update_show request that names the achievement's id.
 */
package cn.com.jalvimex.biz.core.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.com.jalvimex.me.MeServer;
import cn.com.jalvimex.me.fragment.TabMeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Biz job 19: the Me tab shows a new creative-achievement card and marks it shown. */
@RunWith(RobolectricTestRunner.class)
public class CreativeAchievementCardTest {

    @Test
    public void theMeTabShowsTheCardAndMarksItShown() throws Exception {
        MeServer server = new MeServer()
                .reply("/api/create/achievement/show", "{\"detail\":{\"id\":31,\"popup_title\":\"百篇达成\",\"popup_text\":\"继续加油\"}}");
        try {
            FragmentActivity host = MeServer.track(Robolectric.buildActivity(FragmentActivity.class)).setup().get();
            TabMeFragment tab = new TabMeFragment();
            // commitNow attaches the tab at once, so its views and requests start before the waits
            // below.
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();

            // The card's view is awaited as well, since findViewById below needs it inflated.
            assertTrue(MeServer.await(() -> tab.getChildFragmentManager().findFragmentByTag("CreativeAchievementDialog") != null
                    && tab.getChildFragmentManager().findFragmentByTag("CreativeAchievementDialog").getView() != null));
            CreativeAchievementDialog card = (CreativeAchievementDialog) tab.getChildFragmentManager().findFragmentByTag("CreativeAchievementDialog");
            assertEquals("百篇达成", ((TextView) card.getView().findViewById(R.id.tv_title)).getText().toString());
            assertTrue(MeServer.await(() -> server.asked("/api/create/achievement/update_show")));
            // The body only has to contain 31, the detail id from the reply above.
            assertTrue(server.body("/api/create/achievement/update_show").contains("31"));
        } finally {
            server.stop();
            UserBiz.get().logout();
        }
    }
}
