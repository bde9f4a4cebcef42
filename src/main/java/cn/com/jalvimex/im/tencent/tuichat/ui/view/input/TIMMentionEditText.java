/*
 * An AppCompatEditText that adds no behaviour: the two constructors forward to the parent, so it
 * edits text exactly as the parent does.
 */
package cn.com.jalvimex.im.tencent.tuichat.ui.view.input;

import android.content.Context;
import android.util.AttributeSet;



/**
 * Message input that takes @mentions.
 */
public class TIMMentionEditText extends androidx.appcompat.widget.AppCompatEditText {
    public TIMMentionEditText(Context context) {
        super(context);
    }

    public TIMMentionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
