package zjol.com.cn.player.manager.live;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.video.VideoSize;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import zjol.com.cn.player.impl.ShortVideoBuilder;
import zjol.com.cn.player.manager.volcplayer.VOLCVideoController;

/** The vertical live list item's player: the video picture is scaled to the item from both aspect ratios. */
@RunWith(RobolectricTestRunner.class)
public class ListVerticalLivePlayerViewTest {

    @Test
    public void aVideoSizeKnownBeforeTheItemIsMeasuredIsScaledOnceItIs() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ListVerticalLivePlayerView view = new ListVerticalLivePlayerView(activity);
        view.setPlayer(new VOLCVideoController(new ShortVideoBuilder(activity), null));
        // a landscape 1920x1080 stream in a portrait 1080x1920 item: fit to the item's width
        view.onVideoSizeChanged(new VideoSize(1920, 1080));
        FrameLayout root = new FrameLayout(activity);
        root.addView(view, new FrameLayout.LayoutParams(1080, 1920));
        activity.setContentView(root);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(1080, view.textureView.getLayoutParams().width);
        assertEquals(607, view.textureView.getLayoutParams().height);
    }
}
