/*
 * Drives WebLinkActivity through Robolectric against a DetailServer that answers the
 * article-detail path with JSON set by each test. Each test then checks the request the activity
 * sent, what its web view loaded, or whether it finished. setUp creates a fresh server and
 * tearDown stops it. Every test launches the activity through open, which builds the intent from a
 * query string and runs the full setup lifecycle.
 */
package com.selrovel.zjxw.detail.ui.link;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.common.bridge.widget.CommonWebView;
import com.selrovel.zjxw.detail.DetailServer;
import com.selrovel.zjxw.detail.ui.link.activity.WebLinkActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An outside-link article: its route loads the article, the page shows its web link, and a first page has no close button. */
@RunWith(RobolectricTestRunner.class)
public class WebLinkActivityTest {
    private DetailServer server;

    @Before
    public void setUp() throws Exception {
        server = new DetailServer(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Puts the query onto a fixed native link URL and pins the intent to WebLinkActivity with
     * setClass, so no intent resolution is involved. setup() takes the activity through create,
     * start and resume before it is returned.
     */
    private WebLinkActivity open(String query) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.news.example/native/link?" + query))
                .setClass(RuntimeEnvironment.getApplication(), WebLinkActivity.class);
        return Robolectric.buildActivity(WebLinkActivity.class, intent).setup().get();
    }

    @Test
    public void loadsTheArticleAndShowsItsWebLinkWithTheInfoAdded() throws Exception {
        server.reply("/api/article/detail", "{\"article\":{\"id\":\"42\",\"doc_title\":\"T\","
                + "\"web_link\":\"https://outside.example/page?a=1\"}}");
        WebLinkActivity activity = open("id=42&info=abc");
        WebView web = activity.findViewById(com.selrovel.zjxw.detail.R.id.web_view);
        assertNotNull(web);
        // The web page is loaded only after the detail reply arrives, so the check waits until the
        // shadow web view has recorded a URL; asserting at once could see null.
        DetailServer.await(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertTrue(server.request("/api/article/detail").contains("id=42"));
        assertEquals("https://outside.example/page?a=1&info=abc", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aFinishedFirstPageHidesTheCrystalBarsCloseButton() throws Exception {
        server.reply("/api/article/detail", "{\"article\":{\"id\":\"42\",\"web_link\":\"https://outside.example/p?nav_crystal=1\"}}");
        WebLinkActivity activity = open("id=42");
        CommonWebView web = activity.findViewById(com.selrovel.zjxw.detail.R.id.web_view);
        DetailServer.await(() -> shadowOf(web).getLastLoadedUrl() != null);
        // Robolectric's web view does not really load pages, so the finish callback is driven by
        // hand through the view's strategy, using the last loaded URL.
        web.getStrategy().onPageFinished(shadowOf(web).getLastLoadedUrl());
        ViewGroup bars = activity.findViewById(com.selrovel.zjxw.detail.R.id.ry_container);
        // The crystal bar is taken as the last child of ry_container, so this check depends on
        // that bar being added after the other bars.
        View crystal = bars.getChildAt(bars.getChildCount() - 1);
        assertEquals(View.VISIBLE, crystal.getVisibility());
        assertEquals(View.GONE, crystal.findViewById(com.selrovel.zjxw.detail.R.id.iv_close).getVisibility());
    }

    @Test
    public void withoutAnIdThePageClosesAndAsksForNothing() throws Exception {
        // With no id in the query the activity is expected to finish during setup and never call
        // the detail path, so request returns null for it.
        WebLinkActivity activity = open("from_channel=c1");
        assertTrue(activity.isFinishing());
        assertEquals(null, server.request("/api/article/detail"));
    }
}
