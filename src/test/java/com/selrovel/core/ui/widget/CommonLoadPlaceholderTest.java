/*
 * Builds CommonLoadPlaceholder from a synthetic AttributeSet holding a button height and only a
 * start padding. It checks that the empty button gets 12 px of left padding and none on the right.
 */
package com.selrovel.core.ui.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.util.AttributeSet;
import android.widget.TextView;

import com.selrovel.core.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A placeholder declared in XML with a button height and a start padding. */
@RunWith(RobolectricTestRunner.class)
public class CommonLoadPlaceholderTest {

    @Test
    public void theButtonTakesItsPaddingFromThePaddingAttributes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Pixel units keep the values independent of screen density, so the assertions compare raw
        // numbers.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.placeholder_empty_btn_height, "40px")
                .addAttribute(R.attr.placeholder_empty_btn_padding_start, "12px")
                .build();
        TextView button = new CommonLoadPlaceholder(activity, attrs).findViewById(R.id.module_core_cp_tv_empty_button);
        // In a left-to-right layout the start padding lands on the left.
        assertEquals(12, button.getPaddingLeft());
        assertEquals(0, button.getPaddingRight());
    }
}
