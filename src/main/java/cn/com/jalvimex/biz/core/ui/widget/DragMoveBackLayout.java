/*
 * Hosts exactly one child that the user can drag downward, and finishes the screen when the drag
 * ends at the bottom. Touches first reach onInterceptTouchEvent, which finds the target and a
 * scrollable descendant once; then onTouchEvent passes them to ViewDragHelper. The helper callback
 * holds the child's top at 0 or below it and tracks the offsets. On release it settles the child
 * either back to 0 or down to the full height, and computeScroll drives that animation. When
 * dragging or settling stops at the full height, an OnFinishListener runs, or the host Activity
 * finishes with a fade-out. The drag range and the finish thresholds come from onSizeChanged.
 */
package cn.com.jalvimex.biz.core.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;
import androidx.viewpager.widget.ViewPager;

import com.common.bridge.widget.CommonWebView;

public class DragMoveBackLayout extends ViewGroup {

    private static final float VERTICAL_BACK_FACTOR = 0.15f;
    private static final float HORIZONTAL_BACK_FACTOR = 0.1f;

    private int verticalDragRange = 0;
    private int horizontalDragRange = 0;
    /**
     * Mirrors the helper's last state so that onViewDragStateChanged can spot the move to idle,
     * and so that onLayout can skip layout passes during a drag.
     */
    private int draggingState = 0;

    private boolean enablePullToBack = true;

    public interface SwipeBackListener {
        void onViewPositionChanged(View mView, float swipeBackFraction);
    }

    private View target;
    private View scrollChild;
    private int verticalDraggingOffset;
    private int horizontalDraggingOffset;
    private ViewDragHelper viewDragHelper;
    private SwipeBackListener swipeBackListener;

    /**
     * Distance thresholds for finishing, in pixels. They stay 0 until the first onSizeChanged, and
     * once they are positive later size changes keep the first value.
     */
    private float verticalFinishAnchor = 0;
    private float horizontalFinishAnchor = 0;

    public DragMoveBackLayout(Context context) {
        this(context, null);
    }

    public DragMoveBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sensitivity 1.0 is the helper's default touch slop. setOnFinishListener replaces this
        // helper with one whose callback carries the listener.
        viewDragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragHelperCallBack());
    }

    private class ViewDragHelperCallBack extends ViewDragHelper.Callback {
        private OnFinishListener onFinishListener;

        public ViewDragHelperCallBack() {
            super();
        }

        public ViewDragHelperCallBack(OnFinishListener onFinishListener) {
            super();
            this.onFinishListener = onFinishListener;
        }

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Only the first child, set by ensureTarget, can be captured, and only while pull-back
            // is enabled.
            return (child == target) && enablePullToBack;
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return verticalDragRange;
        }

        @Override
        public void onViewDragStateChanged(int state) {
            // Acts only on a real change. A drag or settle that ends idle with the child's top
            // exactly at the full height is the finish signal.
            if (state == draggingState) {
                return;
            }
            if ((draggingState == ViewDragHelper.STATE_DRAGGING || draggingState == ViewDragHelper.STATE_SETTLING) && state == ViewDragHelper.STATE_IDLE) {
                if (verticalDraggingOffset == getDragRange()) {
                    if (onFinishListener == null) {
                        finish();
                    } else {
                        onFinishListener.onFinishState();
                    }
                }
            }
            draggingState = state;
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            // The fraction is the vertical offset over the height, capped at 1. For example, top
            // 250 with height 1000 gives 0.25.
            verticalDraggingOffset = Math.abs(top);
            horizontalDraggingOffset = Math.abs(left);
            float swipeBackFraction = 1.0f * verticalDraggingOffset / getDragRange();
            if (swipeBackFraction >= 1) {
                swipeBackFraction = 1;
            }
            if (swipeBackListener != null) {
                swipeBackListener.onViewPositionChanged(changedView, swipeBackFraction);
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // A release with no vertical movement, so only sideways motion. The child settles back
            // to (0, 0).
            if (verticalDraggingOffset == 0) {
                smoothScrollToX(0);
                postInvalidate();
                requestLayout();
                return;
            }
            // The child is already at the bottom, and the coming idle state change handles the
            // finish.
            if (verticalDraggingOffset == getDragRange()) {
                return;
            }
            boolean backFlag;
            //按速度判断回弹
            if (enablePullToBack && backBySpeed(xvel, yvel)) {
                backFlag = !(canChildScrollUp() || canChildScrollDown());
            } else {
                //按拖拽距离判断回弹
                backFlag = (verticalDraggingOffset >= verticalFinishAnchor) || (horizontalDraggingOffset >= horizontalFinishAnchor);
            }
            // With height 1000 and width 720, the anchors are 150 and 72. A release at top 200, or
            // with a sideways offset of at least 72, settles to 1000 and finishes. A release at
            // top 100 with left 30 settles back to 0.
            int finalTop = backFlag ? getDragRange() : 0;  //记录回弹方向 是回弹到上/下 还是 最初始位置
            smoothScrollToY(finalTop);
            postInvalidate();
            requestLayout();
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // Negative tops are cut to 0, so the child can only be pulled downward.
            if (top < 0) {
                return 0;
            }
            return top;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Left is not limited, so the child follows the finger sideways. onViewReleased uses
            // that offset too.
            return left;
        }
    }


    /**
     * 纵向、横向拖拽回弹速率
     */
    private boolean backBySpeed(float xVel, float yVel) {
        return false;
    }

    private void smoothScrollToX(int finalTop) {
        // The argument is passed as the left coordinate, and top is fixed at 0.
        // settleCapturedViewAt returns true while movement remains, and the redraw it posts
        // reaches computeScroll.
        if (viewDragHelper.settleCapturedViewAt(finalTop, 0)) {
            ViewCompat.postInvalidateOnAnimation(DragMoveBackLayout.this);
        }
    }

    private void smoothScrollToY(int finalTop) {
        if (viewDragHelper.settleCapturedViewAt(0, finalTop)) {
            ViewCompat.postInvalidateOnAnimation(DragMoveBackLayout.this);
        }
    }

    /**
     * The finish point is the full view height taken in onSizeChanged.
     */
    private int getDragRange() {
        return verticalDragRange;
    }


    /**
     * Tells whether scrollChild can still scroll toward its top (direction -1). scrollChild is
     * either given by setScrollChild or found by ensureTarget.
     */
    public boolean canChildScrollUp() {
        return ViewCompat.canScrollVertically(scrollChild, -1);
    }

    public boolean canChildScrollDown() {
        return ViewCompat.canScrollVertically(scrollChild, 1);
    }

    //横扫
    private boolean canChildScrollLeft() {
        return ViewCompat.canScrollHorizontally(scrollChild, 1);
    }

    private boolean canChildScrollRight() {
        return ViewCompat.canScrollHorizontally(scrollChild, -1);
    }

    @Override
    public void computeScroll() {
        // Moves the settle on by one frame and asks for another frame until the helper reports it
        // is done.
        if (viewDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The drag range equals the view's own size, so finishing means the child has been dragged
        // fully off the bottom.
        this.verticalDragRange = h;
        this.horizontalDragRange = w;

        verticalFinishAnchor = verticalFinishAnchor > 0 ? verticalFinishAnchor : verticalDragRange * VERTICAL_BACK_FACTOR;
        horizontalFinishAnchor = horizontalFinishAnchor > 0 ? horizontalFinishAnchor : horizontalDragRange * HORIZONTAL_BACK_FACTOR;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Layout is skipped during a drag. Otherwise the requestLayout calls would put the child
        // back at the padded origin under the finger.
        if (draggingState == ViewDragHelper.STATE_DRAGGING) {
            return;
        }
        final int width = getMeasuredWidth();
        final int height = getMeasuredHeight();

        int childCount = getChildCount();
        if (childCount == 0) {
            return;
        }
        View child = getChildAt(0);
        int childWidth = width - getPaddingLeft() - getPaddingRight();
        int childHeight = height - getPaddingTop() - getPaddingBottom();
        // The single child fills the area inside the padding.
        child.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + childWidth,
                getPaddingTop() + childHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // More than one direct child is rejected while measuring. The child is then measured to
        // exactly the padded size.
        if (getChildCount() > 1) {
            throw new IllegalStateException("SwipeBackLayout must contains only one direct child.");
        }
        if (getChildCount() > 0) {
            int widthSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft()
                    - getPaddingRight(), MeasureSpec.EXACTLY);
            int heightSpec = MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop()
                    - getPaddingBottom(), MeasureSpec.EXACTLY);
            getChildAt(0).measure(widthSpec, heightSpec);
        }
    }

    /**
     * Runs lazily on the first intercepted event. A scrollChild set earlier through setScrollChild
     * is not replaced.
     */
    private void ensureTarget() {
        if (target == null) {
            if (getChildCount() > 1) {
                throw new IllegalStateException("SwipeBackLayout must contains only one direct child");
            }
            target = getChildAt(0);
            if (scrollChild == null) {
                if (target instanceof ViewGroup) {
                    findScrollView((ViewGroup) target);
                } else {
                    scrollChild = target;
                }
            }
        }
    }

    public float downX = 0;
    public float downY = 0;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!enablePullToBack) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        }

        ensureTarget();
        boolean result;
        // A disabled view cancels any capture in progress and never intercepts.
        if (isEnabled()) {
            result = viewDragHelper.shouldInterceptTouchEvent(event);
        } else {
            viewDragHelper.cancel();
            result = false;
        }
        // When the helper does not claim the gesture, ViewGroup's default decision is used.
        return result ? result : super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enablePullToBack) {
            return false;
        }
        // Errors from the helper are printed and swallowed. Returning true keeps the rest of the
        // gesture coming to this view.
        try {
            viewDragHelper.processTouchEvent(event);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return true;
    }

    public void setScrollChild(View scrollChild) {
        this.scrollChild = scrollChild;
    }

    public void setEnablePullBack(boolean enablePullToBack) {
        this.enablePullToBack = enablePullToBack;
    }

    /**
     * Defaults to the group itself. Only direct children are checked, and the first list,
     * ScrollView, ViewPager or CommonWebView found is chosen.
     */
    private void findScrollView(ViewGroup viewGroup) {
        scrollChild = viewGroup;
        if (viewGroup.getChildCount() <= 0) {
            return;
        }
        int count = viewGroup.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof AbsListView || child instanceof ScrollView
                    || child instanceof ViewPager
                    || child instanceof CommonWebView) {
                scrollChild = child;
                break;
            }
        }
    }

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        viewDragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragHelperCallBack(onFinishListener));
    }

    public interface OnFinishListener {
        void onFinishState();
    }

    public void setOnSwipeBackListener(SwipeBackListener swipeBackListener) {
        this.swipeBackListener = swipeBackListener;
    }

    private void finish() {
        // Assumes the context is an Activity. Exit uses no enter animation and the platform
        // fade-out.
        Activity activity = (Activity) getContext();
        activity.finish();
        activity.overridePendingTransition(0, android.R.anim.fade_out);
    }
}
