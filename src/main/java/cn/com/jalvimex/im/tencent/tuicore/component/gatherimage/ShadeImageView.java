/*
 * An AppCompatImageView subclass with only the two pass-through constructors, so it can be made in
 * code or inflated from a layout.
 */
package cn.com.jalvimex.im.tencent.tuicore.component.gatherimage;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Avatar image.
 */
public class ShadeImageView extends AppCompatImageView {
    public ShadeImageView(Context context) {
        super(context);
    }

    public ShadeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
