/*
 * Opens the full-screen image preview the way a feed card's image tap does: three URLs and a start
 * position are passed as extras through `Nav` to the preview route. The test confirms the started
 * intent targets `ImageBrowseActivity` and builds the activity from it. It then checks the pager's
 * page count and current page, and the indicator and total texts. No network is involved.
 */
package com.selrovel.zjxw.detail.ui.browser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.com.jalvimex.biz.core.nav.Nav;

import com.selrovel.core.utils.UIUtils;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.ui.browser.activity.ImageBrowseActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Full-screen image preview (D3), opened as a feed card's image tap opens it, starts at the tapped picture. */
@RunWith(RobolectricTestRunner.class)
public class ImageBrowseActivityTest {
    private ActivityController<ImageBrowseActivity> controller;

    @After
    public void tearDown() {
        // `controller` stays null if the test failed before building the activity.
        if (controller != null) controller.pause().stop().destroy();
    }

    @Test
    public void thePreviewRouteShowsTheTappedPictureOfAll() {
        // The route path below is read through `UIUtils`, so it must be initialized first.
        UIUtils.init(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle extras = new Bundle();
        extras.putStringArray("data", new String[]{"https://img.example/1.jpg", "https://img.example/2.jpg", "https://img.example/3.jpg"});
        // Position 1 is zero-based, so it selects the second of the three pictures.
        extras.putInt("position", 1);
        // The route path comes from a string resource rather than a literal, so this check follows
        // whatever path the resource holds.
        Nav.with(host).setExtras(extras).to(UIUtils.getStringById(R.string.router_path_native_detail_image_preview));
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ImageBrowseActivity.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(ImageBrowseActivity.class, intent).setup();
        ImageBrowseActivity activity = controller.get();
        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // The indicator is one-based: current item 1 shows "2", and the total shows "/3" for three
        // URLs.
        assertEquals("2", ((TextView) activity.findViewById(R.id.indicator)).getText().toString());
        assertEquals("/3", ((TextView) activity.findViewById(R.id.tv_total_num)).getText().toString());
    }
}
