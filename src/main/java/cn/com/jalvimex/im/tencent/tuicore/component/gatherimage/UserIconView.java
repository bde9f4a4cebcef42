/*
 * A ShadeImageView subclass whose two constructors only pass through, for use from code or a
 * layout file.
 */
package cn.com.jalvimex.im.tencent.tuicore.component.gatherimage;

import android.content.Context;
import android.util.AttributeSet;



/**
 * Sender avatar of a message.
 */
public class UserIconView extends ShadeImageView {
    public UserIconView(Context context) {
        super(context);
    }

    public UserIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
