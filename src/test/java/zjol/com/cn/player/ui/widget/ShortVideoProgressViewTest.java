/*
 * Lays a ShortVideoProgressView out 1000 px wide in an activity, records the seek listener's
 * calls, and feeds it hand-made touch events and progress ticks. The first test starts a drag from
 * a 10 s position, sends a tick mid-drag, reads the bar and the drag popup, releases, then sends
 * one more tick. The second test drags far past the right edge and checks the seek is capped at
 * the duration.
 */
package zjol.com.cn.player.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selrovel.core.utils.UIUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import zjol.com.cn.player.R;
import zjol.com.cn.player.callbacks.OnUpdateProgressListener;

/**
 * Drag-to-seek on the short-video progress line: the drag maps the view's width to the whole
 * duration, player ticks are ignored meanwhile, the popup shows the times, and the release seeks.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoProgressViewTest {
    private ShortVideoProgressView view;
    /**
     * Filled by the listener set in setUp, in call order, and compared as a string in the
     * assertions.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UIUtils.init(activity.getApplication());
        FrameLayout root = new FrameLayout(activity);
        view = new ShortVideoProgressView(activity);
        root.addView(view, new FrameLayout.LayoutParams(1000, 40));
        activity.setContentView(root);
        // Measured and laid out by hand so the view has its 1000 px width before any touch, since
        // the drag maps that width to the duration.
        root.measure(1000, 400);
        root.layout(0, 0, 1000, 400);
        view.setProgressListener(new OnUpdateProgressListener() {
            @Override
            public void onProgressChanged(long milliseconds) {
                events.add("seek " + milliseconds);
            }

            @Override
            public void onProgressReset() {
                events.add("reset");
            }
        });
    }

    private void touch(int action, float x) {
        long now = SystemClock.uptimeMillis();
        // A y of 10 keeps each touch inside the 40 px tall view. Every call builds a fresh event
        // with the current uptime as both its down time and its event time.
        view.onTouchEvent(MotionEvent.obtain(now, now, action, x, 10, 0));
    }

    @Test
    public void dragSeeksByWidthShare_ignoresTicks_andShowsTimes() {
        view.updateProgress(10_000, 60_000);
        touch(MotionEvent.ACTION_DOWN, 100);
        // The drag moves 250 px of 1000 px, a quarter of 60 s, which is 15 s. Added to the 10 s
        // start that gives 25 000 ms.
        touch(MotionEvent.ACTION_MOVE, 350);
        // A tick while dragging does not move the line under the finger.
        view.updateProgress(30_000, 60_000);
        ProgressBar bar = view.findViewById(R.id.progress_bar);
        // The 30 s tick was ignored. The bar still shows the dragged 25 s.
        assertEquals(25_000, bar.getProgress());
        assertTrue(view.isDragging());

        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup shows the dragged position and the total duration as mm:ss.
        assertEquals("00:25", ((TextView) popup.getContentView().findViewById(R.id.tv_drag_progress)).getText().toString());
        assertEquals("01:00", ((TextView) popup.getContentView().findViewById(R.id.tv_drag_duration)).getText().toString());

        touch(MotionEvent.ACTION_UP, 350);
        // The release sends reset first, then the seek to the dragged time.
        assertEquals("[reset, seek 25000]", events.toString());
        // After the release, ticks move the line again.
        view.updateProgress(26_000, 60_000);
        // The drag is over, so ticks move the bar again.
        assertEquals(26_000, bar.getProgress());
    }

    @Test
    public void dragPastTheEnd_stopsAtTheDuration() {
        view.updateProgress(50_000, 60_000);
        touch(MotionEvent.ACTION_DOWN, 500);
        // 490 px is 29.4 s, added to 50 s that gives 79.4 s, which is capped to the 60 s duration.
        touch(MotionEvent.ACTION_MOVE, 990);
        touch(MotionEvent.ACTION_UP, 990);
        assertEquals("[reset, seek 60000]", events.toString());
    }
}
