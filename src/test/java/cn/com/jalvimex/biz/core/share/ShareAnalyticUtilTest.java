/*
 * Checks that a single share-success event sends the account id and nickname in their own fields,
 * and the column id in its own. It does so by reading back the JSON that is logged under the
 * GsManager tag.
 */
package cn.com.jalvimex.biz.core.share;

import static org.junit.Assert.assertEquals;

import cn.torvavel.news.analytics.AnalyticsManager;

import com.getui.gs.ias.core.GsConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** A share-success event reports the account the share names, and the column as the column. */
@RunWith(RobolectricTestRunner.class)
public class ShareAnalyticUtilTest {

    @Test
    public void singleAnalyticKeepsAccountBesideColumn() throws Exception {
        // The shared config is replaced with a fresh one and restored in finally, so other tests
        // keep theirs.
        AnalyticsManager.GSConfig old = AnalyticsManager.config;
        AnalyticsManager.config = new AnalyticsManager.GSConfig();
        // Debug is on only while the event is sent; the test reads the event from the log
        // afterwards.
        GsConfig.setDebugEnable(true);
        try {
            ShareAnalytic analytic = ShareAnalytic.create("新闻详情页").accountId("a1").nickName("西湖号")
                    .columnId("c9").columnName("要闻栏目").build();
            ShareAnalyticUtil.singleAnalytic(analytic, SHARE_MEDIA.WEIXIN);
        } finally {
            AnalyticsManager.config = old;
            GsConfig.setDebugEnable(false);
        }
        String msg = ShadowLog.getLogsForTag("GsManager").get(0).msg;
        // The log message has text before the JSON, so parsing starts at the first brace.
        JSONObject sent = new JSONObject(msg.substring(msg.indexOf('{')));
        assertEquals("a1", sent.getString("EventObjectClassId"));
        assertEquals("西湖号", sent.getString("AccountNickName"));
        assertEquals("c9", sent.getString("ColumnId"));
    }
}
