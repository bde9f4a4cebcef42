/*
 * Checks the UMWeb built from a share bean. The link gains a source parameter naming the platform,
 * and an unset title and text fall back to fixed strings.
 */
package cn.com.jalvimex.biz.core.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.selrovel.core.utils.UIUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 3: the shared link carries the platform as "source"; title and text fall back. */
@RunWith(RobolectricTestRunner.class)
public class ShareHelperTest {

    @Test
    public void linkNamesThePlatformAndFallsBack() {
        UIUtils.init(RuntimeEnvironment.getApplication());
        // The target URL already has a query, so source is appended with '&'. WEIXIN_CIRCLE
        // becomes wxpyq.
        UmengShareBean bean = UmengShareBean.getInstance()
                .setTargetUrl("https://m.news.example/a?id=1")
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
        UMWeb web = ShareHelper.setShareUMWeb(bean);
        assertTrue(web.toString(), web.toString().startsWith("UMWeb(https://m.news.example/a?id=1&source=wxpyq,"));
        assertEquals("新闻", web.getTitle());
        assertEquals("来自新闻的分享", web.getDescription());

        // The same bean now carries a title and text, which replace the fallbacks. QZONE becomes
        // qqzone.
        bean.setTitle("T").setTextContent("text").setPlatform(SHARE_MEDIA.QZONE);
        web = ShareHelper.setShareUMWeb(bean);
        assertTrue(web.toString().contains("source=qqzone"));
        assertEquals("T", web.getTitle());
        assertEquals("text", web.getDescription());
    }
}
