/*
 * Robolectric tests lay out a CountryIndexBar at 48x400 px, send it ACTION_DOWN events at chosen
 * heights and collect the letters its listener reports. The helper touched builds a fresh bar on
 * each call, sets the letters only after layout, and returns the picks in touch order. Each test
 * therefore checks which letter slot a given y falls into.
 */
package cn.com.jalvimex.me.widget;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.selrovel.core.utils.UIUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The country picker's letter column: a touch picks the letter drawn under it. */
@RunWith(RobolectricTestRunner.class)
public class CountryIndexBarTest {

    /** The letters picked by touches at each y of a bar laid out 48x400 px, its letters set after the layout. */
    private static List<String> touched(float... ys) {
        // UIUtils is initialised before the bar is built, and the tests also use UIUtils.dp2px to
        // compute their expected positions.
        UIUtils.init(RuntimeEnvironment.getApplication());
        CountryIndexBar bar = new CountryIndexBar(RuntimeEnvironment.getApplication());
        bar.measure(View.MeasureSpec.makeMeasureSpec(48, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 48, 400);
        // The letters are set after layout, so the first test checks that letters given to a bar
        // that is already laid out still spread over its 400 px height.
        bar.setData(Arrays.asList("A", "B", "C", "D"));
        List<String> picked = new ArrayList<>();
        bar.setOnIndexPressedListener(new CountryIndexBar.OnIndexPressedListener() {
            @Override
            public void onIndexPressed(int index, String text) {
                picked.add(text);
            }

            @Override
            public void onPressUp() {
            }
        });
        for (float y : ys) {
            // Each y gets its own ACTION_DOWN at x 10, which is inside the 48 px width, so picked
            // gains at most one entry per touch.
            long now = SystemClock.uptimeMillis();
            bar.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        }
        return picked;
    }

    @Test
    public void lettersSetAfterTheLayoutAreSpreadOverTheBar() {
        // The slot height assumes a 6 dp pad at top and bottom: slot = (400 - 2*pad) / 4 for four
        // letters. If dp2px(6) returns 6, then slot is 97 and the touches at pad + slot/2 and pad
        // + 1.5*slot land at 54.5 and 151.5, the centres of A and B.
        int slot = (400 - 2 * UIUtils.dp2px(6)) / 4;
        assertEquals("[A, B]", touched(UIUtils.dp2px(6) + slot / 2f, UIUtils.dp2px(6) + slot * 1.5f).toString());
    }

    @Test
    public void aTouchLowInALettersSlotPicksThatLetter() {
        int slot = (400 - 2 * UIUtils.dp2px(6)) / 4;
        // The touch at pad + slot - 1 is one pixel above the end of A's slot and must still pick
        // A, so the whole slot has to map to its letter, not just its centre.
        assertEquals("[A]", touched(UIUtils.dp2px(6) + slot - 1).toString());
    }
}
