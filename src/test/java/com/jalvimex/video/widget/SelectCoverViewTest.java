/*
 * Lays out a SelectCoverView 200 px wide and feeds it touch events. Only a release (UP or CANCEL)
 * reports, as the x position over the width, clamped to 0..1. The second test lays out a
 * CropCoverLayout with a 16:9 frame, moves the frame, and checks getCoverRatio.
 */
package com.jalvimex.video.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.jalvimex.video.impl.OnCoverScrollListener;
import com.selrovel.core.utils.UIUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SelectCoverViewTest {

    private static MotionEvent event(int action, float x) {
        // Down and event times are 0, y is fixed at 10 and meta state is 0, so only the action and
        // x vary.
        return MotionEvent.obtain(0, 0, action, x, 10, 0);
    }

    @Test
    public void releaseReportsTheFrameAsAFractionOfTheStrip() {
        UIUtils.init(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SelectCoverView view = new SelectCoverView(activity);
        // Gives the view a width of 200, so a reported fraction is x / 200.
        view.layout(0, 0, 200, 60);
        final List<Float> reported = new ArrayList<>();
        view.setOnScrollBorderListener(new OnCoverScrollListener() {
            @Override
            public void onScrollBorder(float distanceX) {
                reported.add(distanceX);
            }
        });

        view.onTouchEvent(event(MotionEvent.ACTION_DOWN, 20));
        view.onTouchEvent(event(MotionEvent.ACTION_MOVE, 50));
        // Moves report nothing; only the release does.
        assertEquals(0, reported.size());
        view.onTouchEvent(event(MotionEvent.ACTION_UP, 50));
        // 0.25 is 50 / 200, the release x over the width; the down at 20 does not enter the value.
        assertEquals(0.25f, reported.get(0), 1e-6);

        view.onTouchEvent(event(MotionEvent.ACTION_MOVE, 260));
        // CANCEL reports like UP, and 260 is past the 200 px width, so it clamps to 1.
        view.onTouchEvent(event(MotionEvent.ACTION_CANCEL, 260));
        assertEquals(1f, reported.get(1), 1e-6);

        view.onTouchEvent(event(MotionEvent.ACTION_DOWN, -30));
        view.onTouchEvent(event(MotionEvent.ACTION_UP, -30));
        // A release at x = -30 clamps to 0.
        assertEquals(0f, reported.get(2), 1e-6);
    }

    @Test
    public void cropReportsTheFramePositionAsTheCoverRatio() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CropCoverLayout layout = new CropCoverLayout(activity, null);
        View frame = new View(activity);
        layout.addView(frame);
        // Registers the added view as the crop frame with a 16 by 9 aspect.
        layout.setCropParams(frame, 16, 9);
        layout.layout(0, 0, 1000, 360);
        // 1000x360 at 16:9 leaves a 180 px border; a frame at left -20 is ratio 0.2.
        frame.layout(-20, 0, 620, 360);
        // Checked to within 1e-6.
        assertEquals(0.2f, layout.getCoverRatio(), 1e-6);
    }
}
