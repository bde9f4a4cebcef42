/*
 * FrameLayout that, when its hosting Context implements ScrollListener, tells it that a touch
 * gesture has started inside this view, without changing how touches are intercepted.
 */
package com.selrovel.daily.search.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

public class MyFrameLayout extends FrameLayout {

    public MyFrameLayout(Context context) {
        super(context);
    }

    public MyFrameLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyFrameLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN notifies, so each gesture triggers a single call, and the default
        // interception result is returned unchanged.
        if(ev.getAction() == MotionEvent.ACTION_DOWN) {
            Context context = getContext();
            if(context instanceof ScrollListener){
                ((ScrollListener)context).onStartScroll(this);
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
