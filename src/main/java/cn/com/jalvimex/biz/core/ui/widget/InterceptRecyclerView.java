/*
 * Settles touch conflicts with scrolling parents by toggling the parent's intercept permission
 * during a gesture. On down it keeps the parent out. On each move it compares the finger's travel
 * since the down point with the layout manager's orientation, and lets the parent take over only
 * when this list cannot scroll that way. Up and cancel return control to the parent. Every event
 * then goes on to RecyclerView's normal dispatch.
 */
package cn.com.jalvimex.biz.core.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 处理与嵌套的ViewPager或RecyclerViewPager中存在滑动冲突的问题
 */
public class InterceptRecyclerView extends RecyclerView {
    
    private float startX;
    private float startY;
    
    public InterceptRecyclerView(Context context) {
        this(context, null);
    }
    
    public InterceptRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public InterceptRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                if (getParent() != null) {
                    // Claims the gesture at first so the parent cannot steal it before the
                    // direction is known.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                LayoutManager layoutManager = getLayoutManager();
                if (layoutManager == null) {
                    // Without a layout manager the list cannot scroll, so the parent may take the
                    // gesture.
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    break;
                }
                // Layout managers other than linear or staggered are treated as horizontal.
                int orientation = RecyclerView.HORIZONTAL;
                if (layoutManager instanceof LinearLayoutManager) {
                    orientation = ((LinearLayoutManager) layoutManager).getOrientation();
                } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                    orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
                }

                float endX = ev.getX();
                float endY = ev.getY();
                float distanceX = Math.abs(endX - startX);
                float distanceY = Math.abs(endY - startY);
                if (orientation == RecyclerView.HORIZONTAL) {
                    // Movement along the main axis keeps the gesture only if the layout manager
                    // allows scrolling on that axis.
                    if (distanceX >= distanceY) { // 右左滑
                        if (getParent() != null) {
                            getParent().requestDisallowInterceptTouchEvent(layoutManager.canScrollHorizontally());
                        }
                    } else { // 纵向滑
                        if (getParent() != null) {
                            // A cross-axis drag is kept only if content remains that way. For
                            // example, a finger moving from y 500 to 420 passes 80, which checks
                            // whether the list can scroll further down.
                            getParent().requestDisallowInterceptTouchEvent(canScrollVertically((int) (startY - endY)));
                        }
                    }
                } else {
                    if (distanceY >= distanceX) { // 纵向滑
                        if (getParent() != null) {
                            getParent().requestDisallowInterceptTouchEvent(layoutManager.canScrollVertically());
                        }
                    } else { // 右左滑
                        if (getParent() != null) {
                            getParent().requestDisallowInterceptTouchEvent(canScrollHorizontally((int) (startX - endX)));
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            // The gesture is over, so the parent regains its normal interception for the next one.
            case MotionEvent.ACTION_CANCEL:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
