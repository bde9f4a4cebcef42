/*
 * FrameLayout for full-screen web content that consumes every touch reaching it, so touches don't
 * fall through to views beneath.
 */
package com.common.bridge.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WebFullScreenContainer extends FrameLayout {

    public WebFullScreenContainer(@NonNull Context context) {
        super(context);
        // Only this constructor paints an opaque black background; instances inflated from XML
        // keep their XML background.
        setBackgroundColor(0xff000000);
    }

    public WebFullScreenContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WebFullScreenContainer(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true claims each touch, including those its children leave unhandled.
        return true;
    }


}
