/*
 * A ShadeImageView subclass adding only the two constructors that pass to its superclass, usable
 * in code or from a layout.
 */
package cn.com.jalvimex.im.tencent.tuicore.component.gatherimage;

import android.content.Context;
import android.util.AttributeSet;



/**
 * Group avatar image.
 */
public class SynthesizedImageView extends ShadeImageView {
    public SynthesizedImageView(Context context) {
        super(context);
    }

    public SynthesizedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
