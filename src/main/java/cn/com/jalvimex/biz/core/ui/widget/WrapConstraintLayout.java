package cn.com.jalvimex.biz.core.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.com.jalvimex.biz.core.callbacks.OnSizeChangedListener;

/**
 * A ConstraintLayout that wraps growing content (streamed AI text) and reports each size change
 * to its listener, so the host can keep the newest line in view.
 */
public class WrapConstraintLayout extends ConstraintLayout {

    private OnSizeChangedListener mOnSizeChangedListener;

    public WrapConstraintLayout(@NonNull Context context) {
        super(context);
    }

    public WrapConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMOnSizeChangedListener(OnSizeChangedListener listener) {
        mOnSizeChangedListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mOnSizeChangedListener != null) {
            mOnSizeChangedListener.onSizeChanged(w, h, oldw, oldh);
        }
    }
}
