/*
 * Opens ReporterHomeActivity with reporter id r1 against a TopicServer that returns the reporter's
 * account info, an article total of 2 and two articles. After the page fills, the test taps the
 * tip-off control and forces the report-type dialog fragment to attach. It then picks the normal
 * report option and reads the intent that the activity started.
 */
package zjol.com.cn.topic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zjol.com.cn.topic.TopicServer.await;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import zjol.com.cn.topic.R;
import zjol.com.cn.topic.TopicServer;

/**
 * A reporter's home shows the reporter and their articles; a text tip-off opens the tip-off page for that reporter.
 */
@RunWith(RobolectricTestRunner.class)
public class ReporterHomeActivityTest {
    private TopicServer server;
    private ActivityController<ReporterHomeActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = new TopicServer();
        server.serve("/api/report/user/article_list", q -> "{\"account_info\":{\"account_nick_name\":\"Reporter Li\",\"account_desc\":\"City desk\"},"
                + "\"article_total\":2,\"has_more\":false,\"article_list\":[{\"id\":41,\"list_title\":\"Report one\",\"doc_type\":1},{\"id\":42,\"list_title\":\"Report two\",\"doc_type\":1}]}");
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void showsTheReporterAndOpensATextTipOff() {
        // The "id" extra is the reporter id, which is sent as reporter_id.
        controller = Robolectric.buildActivity(ReporterHomeActivity.class, new Intent().putExtra("id", "r1")).setup();
        ReporterHomeActivity activity = controller.get();
        TextView count = activity.findViewById(R.id.module_topic_reporter_home_article_count);
        // "2篇" is built from article_total 2, so waiting for it shows that the reply has been
        // applied.
        await(() -> "2篇".contentEquals(count.getText()));
        assertEquals("Reporter Li", ((TextView) activity.findViewById(R.id.module_topic_reporter_home_title)).getText().toString());
        assertTrue(server.lastTo("/api/report/user/article_list").contains("reporter_id=r1"));

        activity.findViewById(R.id.module_topic_tv_report).performClick();
        // Fragment transactions are committed asynchronously; executing them now attaches the
        // dialog so findFragmentByTag can find it.
        activity.getSupportFragmentManager().executePendingTransactions();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("SelectReportTypeDialog");
        // The option's id comes from the biz core R class, whose resources define the dialog's
        // layout.
        dialog.requireView().findViewById(cn.com.jalvimex.biz.core.R.id.module_biz_cl_normal_report).performClick();
        // getNextStartedActivity returns the intent that the tap started and removes it from
        // Robolectric's queue.
        Uri opened = shadowOf(activity).getNextStartedActivity().getData();
        assertEquals(activity.getString(R.string.router_path_native_reporter_help_publish), opened.getPath());
        // The tip-off page receives the reporter id as reporterID and the chosen option as
        // reportType 1.
        assertEquals("r1", opened.getQueryParameter("reporterID"));
        assertEquals("1", opened.getQueryParameter("reportType"));
    }
}
