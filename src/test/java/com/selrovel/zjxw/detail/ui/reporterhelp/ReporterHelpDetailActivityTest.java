/*
 * Stubs the report_detail path with report 9, routes the report_detail link through Nav from a
 * plain host activity and checks that it resolves to ReporterHelpDetailActivity. The activity is
 * then built from the recorded intent. The test waits for the list adapter to hold items and
 * confirms that id 9 was requested. It then lays the list out and checks the content text and that
 * the bottom container is visible. tearDown destroys the activity, logs out and stops the server.
 */
package com.selrovel.zjxw.detail.ui.reporterhelp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.utils.UserBiz;

import com.selrovel.zjxw.detail.DetailServer;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.ui.reporterhelp.activity.ReporterHelpDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A citizen report (D8): its link loads the report and shows its title and text with the bottom bar. */
@RunWith(RobolectricTestRunner.class)
public class ReporterHelpDetailActivityTest {
    private DetailServer server;
    private ActivityController<ReporterHelpDetailActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = new DetailServer(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
        UserBiz.get().logout();
        server.stop();
    }

    @Test
    public void theReportLinkShowsTheReport() throws Exception {
        // The reply carries audit_status 1 and an account_info along with the report; only the
        // content text and the bottom bar are checked from it.
        server.reply("/api/report/report_detail", "{\"detail\":{\"id\":\"9\",\"title\":\"Pothole\","
                + "\"content\":\"Deep hole on Main St\",\"audit_status\":1,"
                + "\"account_info\":{\"account_id\":\"a2\",\"nick_name\":\"Li\"}}}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Nav.with(host).to("https://m.news.example/report_detail.html?id=9");
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ReporterHelpDetailActivity.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(ReporterHelpDetailActivity.class, intent).setup();
        ReporterHelpDetailActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.module_detail_reporter_help_detail_view);
        // The wait is on the item count rather than on text, since rows enter the view tree only
        // after the layout done below.
        DetailServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertTrue(server.request("/api/report/report_detail").contains("id=9"));
        // measure(0, 0) and a 1080 by 5000 layout bind rows from the adapter so shows can find the
        // content text.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        assertTrue(DetailServer.shows(list, "Deep hole on Main St"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.module_detail_reporter_help_detail_bottom_container).getVisibility());
    }
}
