package com.selrovel.zjxw.detail.ui.fingertip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.selrovel.zjxw.detail.DetailServer;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.ui.fingertip.activity.FingertipNewsPaperActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The fingertip paper of a day: its page loads, the day's detail is fetched, and sharing shows only for a paper that exists. */
@RunWith(RobolectricTestRunner.class)
public class FingertipNewsPaperActivityTest {
    private static final String URL = "https://m.news.example/paper/finger?pub_date=20261215";
    private DetailServer server;

    @Before
    public void setUp() throws Exception {
        server = new DetailServer(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private FingertipNewsPaperActivity open() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(URL))
                .setClass(RuntimeEnvironment.getApplication(), FingertipNewsPaperActivity.class);
        return Robolectric.buildActivity(FingertipNewsPaperActivity.class, intent).setup().get();
    }

    @Test
    public void loadsTheDaysPaperAndOffersSharingIt() throws Exception {
        server.reply("/api/finger_paper/detail", "{\"template\":\"<p>t</p>\",\"detail\":{\"pub_date\":20261215,\"share_title\":\"S\"}}");
        FingertipNewsPaperActivity activity = open();
        View share = activity.findViewById(R.id.module_detail_iv_share);
        DetailServer.await(() -> share.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, share.getVisibility());
        assertTrue(server.request("/api/finger_paper/detail").contains("pub_date=20261215"));
        assertEquals(URL, shadowOf((WebView) activity.findViewById(R.id.module_detail_web_view)).getLastLoadedUrl());
        assertEquals("15", ((TextView) activity.findViewById(R.id.module_detail_tv_calendar)).getText().toString());
    }

    @Test
    public void aDayWithoutAPaperHidesSharing() throws Exception {
        server.reply("/api/finger_paper/detail", "{\"template\":\"\",\"detail\":null}");
        FingertipNewsPaperActivity activity = open();
        DetailServer.await(() -> server.request("/api/finger_paper/detail") != null);
        View share = activity.findViewById(R.id.module_detail_iv_share);
        DetailServer.await(() -> share.getVisibility() == View.GONE);
        assertEquals(View.GONE, share.getVisibility());
    }
}
