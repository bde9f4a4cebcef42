/*
 * Checks that LiveLoading, built over a view tree holding a RecyclerView with the
 * rv_loading_context id, scrolls that strip on the main looper's thread once it is shown. The test
 * records the thread of every scroll-state change. It then polls by sleeping and idling the main
 * looper until a change arrives or about two seconds pass, dismisses the overlay, and compares the
 * first recorded thread with the main thread.
 */
package com.zenbefen.android.factory.tencentlive.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zenbefen.android.factory.modspotstyle6.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The loading overlay of a live push: its strip of hearts keeps scrolling while it shows. */
@RunWith(RobolectricTestRunner.class)
public class LiveLoadingTest {

    @Test
    public void theStripScrollsOnTheUiThread() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        RecyclerView strip = new RecyclerView(activity);
        strip.setId(R.id.rv_loading_context);
        root.addView(strip, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 100));
        activity.setContentView(root);
        LiveLoading loading = new LiveLoading(activity, root);
        // Synchronized because a scroll callback might run on a thread other than the test's,
        // which is exactly what the last assertion would catch.
        List<Thread> scrolledOn = Collections.synchronizedList(new ArrayList<>());
        strip.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                scrolledOn.add(Thread.currentThread());
            }
        });
        // Runs the tasks queued by setup and setContentView, so the strip is attached before show
        // starts scrolling it.
        shadowOf(Looper.getMainLooper()).idle();

        loading.show();
        // At most 100 rounds of 20 ms, about two seconds. Each round idles the main looper so work
        // posted from another thread gets run, and the loop stops as soon as one scroll-state
        // change is recorded.
        for (int i = 0; i < 100 && scrolledOn.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Dismissed before the assertions, so a failing assertion still leaves the scrolling
        // stopped.
        loading.dismiss();

        assertFalse(scrolledOn.isEmpty());
        assertEquals(Looper.getMainLooper().getThread(), scrolledOn.get(0));
    }
}
