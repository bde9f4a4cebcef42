/*
 * DrawerLayout that reaches into the base class by reflection to turn off the right drawer's peek
 * effect and to widen the right edge area that starts a drag. The edge width is 30% of the
 * activity width, computed once in init and written back after every layout. Interception of child
 * touches depends on setCanScroll, and while state is 1 also on the ViewPager page and the AppBar
 * height; the caller sets these through setScrollViews, setCanScroll and setState.
 */
package zjol.com.cn.player.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.customview.widget.ViewDragHelper;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.selrovel.core.utils.ContextUtils;
import com.selrovel.core.utils.UIUtils;

import java.lang.reflect.Field;

public class MyDrawerLayout extends DrawerLayout {
    /**
     * Set by the caller; interception treats only the value 1 specially.
     */
    private int state;
    private ViewPager viewPager;
    private boolean canScroll;
    private AppBarLayout appBar;
    private int edgeSize;

    public MyDrawerLayout(@NonNull Context context) {
        super(context);
        init(context);
    }

    public MyDrawerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyDrawerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private static void doNothing() {
        // 这个不能删 删了不能编译
    }

    // 禁掉抽屉peek动画效果
    private void disablePeek() {
        try {
            // Swaps the right drag callback's peek runnable for a no-op, so a touch at the edge no
            // longer slides the drawer out a little. Any reflection failure is printed and the
            // default behavior stays.
            Field f = getClass().getSuperclass().getDeclaredField("mRightCallback");
            f.setAccessible(true);
            ViewDragHelper.Callback callback = (ViewDragHelper.Callback) f.get(this);

            Field f2 = callback.getClass().getDeclaredField("mPeekRunnable");
            f2.setAccessible(true);
            f2.set(callback, (Runnable) MyDrawerLayout::doNothing);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void init(Context context) {
        disablePeek();
        Activity activity = ContextUtils.getActivity(context);
        if (null == activity) {
            return;
        }
        // 侧滑栏滑动触发范围，屏幕宽度的百分比
        float percent = 0.3f;
        // Example: an activity 1080 px wide gives an edge size of 324 px. Without an activity the
        // size stays 0 and applyEdgeSize does nothing.
        edgeSize = (int) (UIUtils.getActivityWidth(activity) * percent);

    }

    public void setScrollViews(ViewPager viewPager, AppBarLayout appBar) {
        this.viewPager = viewPager;
        this.appBar = appBar;
    }

    /**
     * 应用从侧边触发侧边栏弹出的滑动区域
     */
    public void applyEdgeSize() {
        // Runs on every layout, so the widened area is written again after each layout pass.
        if (edgeSize <= 0) {
            return;
        }
        try {
            Field f = getClass().getSuperclass().getDeclaredField("mRightDragger");
            f.setAccessible(true);
            ViewDragHelper dragger = (ViewDragHelper) f.get(this);

            Field edgeSizeField = dragger.getClass().getDeclaredField("mEdgeSize");
            edgeSizeField.setAccessible(true);
            edgeSizeField.setInt(dragger, edgeSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getState() {
        return state;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With scrolling off, child touches are never intercepted.
        if (!canScroll) {
            return false;
        }
        // state为1 且当前页不是首页 且触摸点在AppBar之下时不拦截
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // Lets a horizontal swipe reach the ViewPager when state is 1, the pager is past its
            // first page and the finger is below the AppBar.
            if (null != viewPager && state == 1 && viewPager.getCurrentItem() != 0 && ev.getY() > appBar.getMeasuredHeight()) {
                return false;
            }
        }
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
            // If the base class throws while intercepting, the trace is printed and the event is
            // intercepted.
            return true;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        applyEdgeSize();
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public void setState(int state) {
        this.state = state;
    }
}
