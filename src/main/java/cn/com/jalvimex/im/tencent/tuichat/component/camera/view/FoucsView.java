/*
 * A plain View with no drawing or state of its own; both constructors hand straight to View, for
 * use from code or XML.
 */
package cn.com.jalvimex.im.tencent.tuichat.component.camera.view;

import android.content.Context;
import android.util.AttributeSet;



/**
 * Focus mark of the chat camera.
 */
public class FoucsView extends android.view.View {
    public FoucsView(Context context) {
        super(context);
    }

    public FoucsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
