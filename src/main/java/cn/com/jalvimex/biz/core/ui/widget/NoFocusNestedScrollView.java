package cn.com.jalvimex.biz.core.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

/**
 * A NestedScrollView that does not jump to a child when the child takes focus (for example an
 * edit field on a publish page); the page scrolls only when the user scrolls it.
 */
public class NoFocusNestedScrollView extends NestedScrollView {

    public NoFocusNestedScrollView(@NonNull Context context) {
        super(context);
    }

    public NoFocusNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NoFocusNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        return 0;
    }
}
