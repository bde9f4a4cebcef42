/*
 * An AppCompatImageView subclass with only the two pass-through constructors, usable from code or
 * from a layout with attributes.
 */
package cn.com.jalvimex.im.tencent.tuicore.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image with round corners.
 */
public class RoundCornerImageView extends AppCompatImageView {
    public RoundCornerImageView(Context context) {
        super(context);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
