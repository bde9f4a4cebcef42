/*
 * An AppCompatImageView that adds no behaviour; both constructors forward, so it shows images
 * exactly as its parent does, from code or XML.
 */
package cn.com.jalvimex.im.tencent.tuichat.component.photoview.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image of the picture viewer.
 */
public class PhotoView extends AppCompatImageView {
    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
