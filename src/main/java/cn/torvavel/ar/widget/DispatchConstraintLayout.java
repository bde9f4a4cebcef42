/*
 * A ConstraintLayout that shows each touch event reaching it to an optional View.OnTouchListener
 * before normal dispatch to its children.
 */
package cn.torvavel.ar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public class DispatchConstraintLayout extends ConstraintLayout {

    public DispatchConstraintLayout(Context context) {
        super(context);
    }

    public DispatchConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DispatchConstraintLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private View.OnTouchListener touchListener;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The listener's return value is ignored, so it can observe events but cannot consume or
        // block them; the layout's own dispatch result is returned.
        if (touchListener != null) {
            touchListener.onTouch(this, ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setDispatchTouchInterface(View.OnTouchListener touch) {
        this.touchListener = touch;
    }

    public interface DispatchTouchInterface {
        void onDispatchTouch(MotionEvent ev);
    }
}
