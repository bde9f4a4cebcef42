/*
 * A VideoView with nothing added: the two constructors forward to the parent, so playback is the
 * platform VideoView's own.
 */
package cn.com.jalvimex.im.tencent.tuichat.component.video;

import android.content.Context;
import android.util.AttributeSet;



/**
 * Video of the picture viewer.
 */
public class UIKitVideoView extends android.widget.VideoView {
    public UIKitVideoView(Context context) {
        super(context);
    }

    public UIKitVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
