/*
 * Opens the HTML page the way the AI chat does: `title`, `data` and `url` extras are passed
 * through `Nav` to the `/native/load_html` route. The test confirms the started intent targets
 * `HtmlBrowserActivity`, builds the activity from that intent, and checks the title view and the
 * HTML loaded into the web view. No `DetailServer` is used, because nothing here is fetched over
 * the network.
 */
package com.selrovel.zjxw.detail.ui.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import cn.com.jalvimex.biz.core.nav.Nav;

import com.selrovel.core.utils.UIUtils;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.ui.browser.activity.HtmlBrowserActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** An HTML page (D15), opened as the AI chat opens it: the route with its title and HTML shows both. */
@RunWith(RobolectricTestRunner.class)
public class HtmlBrowserActivityTest {
    private ActivityController<HtmlBrowserActivity> controller;

    @After
    public void tearDown() {
        // `controller` stays null if the test failed before building the activity.
        if (controller != null) controller.pause().stop().destroy();
    }

    @Test
    public void theLoadHtmlRouteShowsTheTitleAndTheHtml() {
        // Without a `DetailServer`, `UIUtils` must be initialized here before the activity uses
        // it.
        UIUtils.init(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle extras = new Bundle();
        extras.putString("title", "Notice");
        extras.putString("data", "<p>Body text</p>");
        extras.putString("url", "https://gov.example/1");
        // The extras travel with the route, so the started intent carries the title, the HTML and
        // the URL.
        Nav.with(host).setExtras(extras).to("/native/load_html");
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(HtmlBrowserActivity.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(HtmlBrowserActivity.class, intent).setup();
        assertEquals("Notice", ((TextView) controller.get().findViewById(R.id.module_detail_tv_title)).getText().toString());
        WebView web = controller.get().findViewById(R.id.module_detail_web_view);
        // Robolectric's web view shadow records the last `loadDataWithBaseURL` call. The check is
        // for containment, so markup added around the HTML still passes.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<p>Body text</p>"));
    }
}
