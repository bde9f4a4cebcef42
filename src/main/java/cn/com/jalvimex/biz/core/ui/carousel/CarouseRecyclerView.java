/*
 * Keeps horizontal swipes inside this RecyclerView when it sits in a container that can also take
 * the gesture. On a down event it bars the parent from intercepting and records where the finger
 * landed. On each move it keeps or lifts that bar by comparing horizontal and vertical travel
 * since the down. On up or cancel it lifts the bar. Every event then goes through the normal
 * RecyclerView dispatch.
 */
package cn.com.jalvimex.biz.core.ui.carousel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * recyclerView解决左右滑动冲突
 */

public class CarouseRecyclerView extends RecyclerView {

    /**
     * Touch-down coordinates in view pixels, kept until the next down so each move is measured
     * from the gesture's start.
     */
    private int startX;
    private int startY;

    public CarouseRecyclerView(Context context) {
        this(context, null);
    }

    public CarouseRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CarouseRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 每次只需记录第一次按下的点即可
                startX = (int) e.getX();
                startY = (int) e.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                int endX = (int) e.getX();
                int endY = (int) e.getY();
                // True bars the parent, and needs horizontal travel of at least half the vertical
                // travel: from (0,0), a move to (30,50) gives 30 >= 25 and stays here, while
                // (20,50) gives 20 < 25 and lets the parent take over.
                boolean intercept = Math.abs(endX - startX) >= Math.abs(endY - startY) * 0.5;

                getParent().requestDisallowInterceptTouchEvent(intercept);
                break;
            case MotionEvent.ACTION_UP:
                // Lifting the bar on up and cancel keeps it from carrying into the parent's next
                // gesture.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        // The return value is always the superclass result, so handling of the event here is
        // unchanged.
        return super.dispatchTouchEvent(e);
    }

}
