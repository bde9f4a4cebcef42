/*
 * Builds the theme settings screen with a StandInServer answering, taps the row showing "冬日" and
 * starts the preview activity from the intent that tap recorded. It then lays the preview's window
 * out at a fixed 1080×2280 size and checks that the pager holds three pages, can jump to the last
 * one and still shows the use button. Both activity controllers are kept in fields so tearDown can
 * take whichever screens were built through pause, stop and destroy.
 */
package cn.com.jalvimex.me.activity.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.com.jalvimex.biz.core.network.task.StandInServer;
import cn.com.jalvimex.me.MeServer;
import cn.com.jalvimex.me.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * 主题设置: a tapped theme opens its preview, whose pager turns through the theme's pictures (the
 * page layout once stopped the pager: its pages must fill it).
 */
@RunWith(RobolectricTestRunner.class)
public class ThemePreviewActivityTest {
    /**
     * Started before each test and stopped last in tearDown, after the screens that talk to it are
     * destroyed.
     */
    private StandInServer server;
    private ActivityController<ThemeSettingActivity> settings;
    /**
     * Stays null when the test fails before the preview is built, which is why tearDown checks it
     * first.
     */
    private ActivityController<ThemePreviewActivity> preview;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer();
    }

    @After
    public void tearDown() {
        if (preview != null) preview.pause().stop().destroy();
        settings.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void aTappedThemeOpensAPreviewThatPages() {
        // The assignment inside the expression stores the controller for tearDown while the same
        // line takes its activity.
        Activity list = (settings = Robolectric.buildActivity(ThemeSettingActivity.class).setup()).get();
        RecyclerView themes = list.findViewById(R.id.module_me_rv_theme);
        // The list fills from the server after setup returns, so the row is polled for before it
        // is looked up again and clicked.
        MeServer.await(() -> StandInServer.rowShowing(themes, "冬日") != null);
        StandInServer.rowShowing(themes, "冬日").performClick();
        // The click records the intent through the activity's shadow instead of starting the
        // preview, so the test builds the preview from that intent itself.
        Intent next = shadowOf(list).getNextStartedActivity();
        assertNotNull(next);

        Activity page = (preview = Robolectric.buildActivity(ThemePreviewActivity.class, next).setup()).get();
        View root = page.getWindow().getDecorView();
        // The decor view is measured and laid out at exactly 1080 by 2280 pixels so the pager and
        // its pages have a real size before paging.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2280);
        ViewPager2 pager = page.findViewById(R.id.module_me_vp_theme);
        assertEquals(3, pager.getAdapter().getItemCount());
        // Index 2 is the last of the three pages; passing false jumps there without a smooth
        // scroll.
        pager.setCurrentItem(2, false);
        MeServer.settle();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.VISIBLE, page.findViewById(R.id.module_me_tv_use_theme).getVisibility());
    }
}
