/*
 * Tests that the home float view slides aside while a RecyclerView scrolls and returns when
 * scrolling stops. setUp puts a FloatFrameLayout and a RecyclerView in a NestedConstraintLayout,
 * points the layout's scroll listener at the list, and records each slide state the float view
 * reports. scrollState() sets the list's private scroll state by reflection, which reports the
 * change to scroll listeners without any touch input. idle() runs the main looper forward so the
 * slide animation finishes before translation is read.
 */
package zjol.com.cn.news.home.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovel.core.utils.UIUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import zjol.com.cn.news.common.widget.FloatFrameLayout;

/**
 * N1: the home float window slides aside while the feed scrolls and comes back when it stops.
 */
@RunWith(RobolectricTestRunner.class)
public class FloatWindowScrollTest {
    private Application app;
    private NestedConstraintLayout layout;
    private FloatFrameLayout floatView;
    private RecyclerView list;
    /**
     * Each collapse flag passed to onSlideStateChanged, in order; true means the float view slid
     * aside.
     */
    private final List<Boolean> states = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        UIUtils.init(app);
        layout = new NestedConstraintLayout(app);
        floatView = new FloatFrameLayout(app);
        // The float view goes in before the list; setScrollListener then ties the layout to this
        // list's scroll states.
        layout.addView(floatView);
        list = new RecyclerView(app);
        list.setLayoutManager(new LinearLayoutManager(app));
        layout.addView(list);
        layout.setScrollListener(list);
        floatView.setFloatFrameAnimListener(new FloatFrameLayout.FloatFrameAnimListener() {
            @Override
            public void onSlideStateChanged(boolean collapse) {
                states.add(collapse);
            }

            @Override
            public void onSlideStart() {
            }
        });
    }

    /**
     * setScrollState is private in RecyclerView, so reflection is used to change state and trigger
     * onScrollStateChanged without a real drag.
     */
    private void scrollState(int state) throws Exception {
        Method m = RecyclerView.class.getDeclaredMethod("setScrollState", int.class);
        m.setAccessible(true);
        m.invoke(list, state);
    }

    /**
     * Advancing the looper clock lets posted work and animations in the 1000 ms window complete.
     */
    private void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void draggingCollapsesAndStoppingExpands() throws Exception {
        scrollState(RecyclerView.SCROLL_STATE_DRAGGING);
        idle(1000);
        // Dragging moves the view 70 dp sideways, converted through UIUtils so it matches the
        // density in use.
        assertEquals(UIUtils.dp2px(70), floatView.getTranslationX(), 0.01f);
        assertEquals(Boolean.TRUE, states.get(states.size() - 1));

        // Going idle undoes the slide: translation back to 0 and the last state reported false.
        scrollState(RecyclerView.SCROLL_STATE_IDLE);
        idle(1000);
        assertEquals(0f, floatView.getTranslationX(), 0.01f);
        assertEquals(Boolean.FALSE, states.get(states.size() - 1));
    }

    @Test
    public void hiddenFloatViewDoesNotMove() throws Exception {
        // A GONE float view is the case under test: it neither moves nor reports a state.
        floatView.setVisibility(View.GONE);
        // SETTLING is a scrolling state too, so this checks the visibility guard, not the state.
        scrollState(RecyclerView.SCROLL_STATE_SETTLING);
        idle(1000);
        assertEquals(0f, floatView.getTranslationX(), 0.01f);
        assertTrue(states.isEmpty());
    }
}
