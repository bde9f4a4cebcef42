/*
 * Runs two video shares to the same platform and records each UmengShareCallBack method called, by
 * name, through a dynamic proxy. The first share has no video URL and the second has one. The
 * exact list then shows which check reported in each case and in what order.
 */
package cn.torvavel.share;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import cn.torvavel.share.type.VideoShareBuilder;

import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A video share checks its URL first, then that the platform's app is installed. */
@RunWith(RobolectricTestRunner.class)
public class VideoShareBuilderTest {

    @Test
    public void missingVideoThenMissingApp() {
        List<String> events = new ArrayList<>();
        // The handler appends the name of any callback method invoked and returns the boolean from
        // add; for the void callbacks that value is discarded.
        UmengShareCallBack callback = (UmengShareCallBack) Proxy.newProxyInstance(
                UmengShareCallBack.class.getClassLoader(), new Class<?>[]{UmengShareCallBack.class},
                (proxy, method, args) -> events.add(method.getName()));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // With no video URL set, the share is expected to stop at the URL check and report
        // onShareEmpty.
        new VideoShareBuilder(activity).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(callback).share();
        // This share gets past the URL check, so its only expected report is onInstallOut from the
        // app check.
        new VideoShareBuilder(activity).setVideoUrl("https://m.news.example/v.mp4")
                .setPlatform(SHARE_MEDIA.WEIXIN).setCallback(callback).share();

        // Exact list equality means no other callback, from either share, may fire.
        assertEquals(Arrays.asList("onShareEmpty", "onInstallOut"), events);
    }
}
