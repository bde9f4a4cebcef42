/*
 * Runs one ReadMoreTextView through short text, folded text, a custom label, forced expansion and
 * a tap on the collapse label, checking the shown text after each step and recording every state
 * the listener reports in states.
 */
package cn.com.jalvimex.biz.core.ui.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cn.com.jalvimex.biz.core.ui.widget.readmore.ReadMoreTextView;

/** Long comment and post texts fold to three lines with a label that unfolds them. */
@RunWith(RobolectricTestRunner.class)
public class ReadMoreTextViewTest {

    @Test
    public void foldsLongTextAndTurnsOverOnTheLabel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ReadMoreTextView view = new ReadMoreTextView(activity);
        List<Boolean> states = new ArrayList<>();
        view.setOnStateChangeListener(states::add);

        view.setListContent("short", 1000);
        assertEquals("short", view.getText().toString());

        // At width 1000 the five lines fold after the third, and the default label follows an
        // ellipsis.
        view.setListContent("1\n2\n3\n4\n5", 1000);
        assertEquals("1\n2\n3…全文", view.getText().toString());

        // The label set here replaces the default for all content set after it, so the fourth line
        // is cut before it.
        view.setReadMoreText("[图片]");
        view.setListContent("1\n2\n3\n4[图片]", 1000);
        assertEquals("1\n2\n3…[图片]", view.getText().toString());

        view.setExpanded(true);
        // Expanding shows the whole text plus a collapse label; states stays empty, so setExpanded
        // does not call the listener.
        assertEquals("1\n2\n3\n4[图片] 收起", view.getText().toString());
        assertEquals(0, states.size());

        activity.setContentView(view);
        // 1 << 30 is MeasureSpec.EXACTLY, so the width is exactly 1000; a height spec of 0 is
        // UNSPECIFIED, so the text takes its own height.
        view.measure(1000 | (1 << 30), 0);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // The point lies one pixel inside the top and right end of the last line, where the
        // collapse label sits; padding is added because layout coordinates exclude it.
        float y = view.getLayout().getLineTop(view.getLineCount() - 1) + 1 + view.getTotalPaddingTop();
        float x = view.getLayout().getLineRight(view.getLineCount() - 1) - 1 + view.getTotalPaddingLeft();
        long now = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        // A down and up on the label fold the text again and report false once.
        assertEquals("1\n2\n3…[图片]", view.getText().toString());
        assertEquals(1, states.size());
        assertEquals(false, states.get(0));
    }
}
