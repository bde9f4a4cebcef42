/*
 * Builds a mini-program share with a user name, path, web url and title, sends it to one platform,
 * and checks that the first message logged under the "ShareAction" tag names a UMMin built from
 * that url and title.
 */
package cn.torvavel.share;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.torvavel.share.type.MiniShareBuilder;

import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** A mini-program share sends the mini program, not a plain web link to its url. */
@RunWith(RobolectricTestRunner.class)
public class MiniShareBuilderTest {

    @Test
    public void sharesTheMiniProgram() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        new MiniShareBuilder(activity).setUserName("gh_mini").setPath("pages/news?id=1")
                .setUrl("https://m.news.example/news.html?id=1").setTitle("新闻")
                .setPlatform(SHARE_MEDIA.SINA).share();

        // Only the first "ShareAction" log entry is read, and get(0) throws if the share logged
        // nothing under that tag.
        String shared = ShadowLog.getLogsForTag("ShareAction").get(0).msg;
        // The logged message is also the assertion text, so a failure shows what was actually
        // shared.
        assertTrue(shared, shared.contains("UMMin(https://m.news.example/news.html?id=1, 新闻)"));
    }
}
