/*
 * Wraps any layout passed to setContentView(int) in a container holding a dim shadow view and a
 * DragMoveBackLayout, so the page can be dragged to go back. While the layout reports drag
 * movement, the activity fades the shadow, makes its window translucent through reflective calls
 * to hidden Activity methods, and scales the dragged view around the touch-down point. It also
 * resets the previous activity's root scale to 1. setCanDragBack and setOnFinishListener use
 * swipeBackLayout, which exists only after setContentView(int) has run.
 */
package cn.com.jalvimex.biz.core.ui.activity;

import android.app.Activity;
import android.app.ActivityOptions;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.ui.widget.DragMoveBackLayout;

import com.selrovel.core.utils.AppManager;

import java.lang.reflect.Method;

/**
 * @desc 支持拖拽返回的activity
 */
public class DragSwipeBackActivity extends DailyActivity implements DragMoveBackLayout.SwipeBackListener {

    private DragMoveBackLayout swipeBackLayout;
    private ImageView ivShadow;


    /**
     * Finds the hidden getActivityOptions and convertToTranslucent methods by reflection, taking
     * the listener parameter type from Activity's nested classes by simple name, then calls
     * convertToTranslucent with a null listener. On any exception it prints the trace and, on API
     * level 30 (R) or higher, falls back to the public setTranslucent(true).
     */
    private void convertActivityToTranslucent() {
        try {
            Method getActivityOptions = Activity.class.getDeclaredMethod("getActivityOptions");
            getActivityOptions.setAccessible(true);
            Object activityOptions = getActivityOptions.invoke(this);
            Class<?>[] classes = Activity.class.getDeclaredClasses();
            Class<?> translucentConversionListenerClazz = null;
            // Keeps the last nested class whose name matches; if none matches, the type stays
            // null, the method lookup cannot match, and control ends in the catch block.
            for (Class cls : classes) {
                if (cls.getSimpleName().contains("TranslucentConversionListener")) {
                    translucentConversionListenerClazz = cls;
                }
            }
            Method convertToTranslucent = Activity.class.getDeclaredMethod("convertToTranslucent",
                    translucentConversionListenerClazz, ActivityOptions.class);
            convertToTranslucent.setAccessible(true);
            convertToTranslucent.invoke(this, null, activityOptions);
        } catch (Exception e) {
            e.printStackTrace();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                setTranslucent(true);
            }
        }
    }

    /**
     * Builds the root and creates swipeBackLayout, registering this activity as its swipe
     * listener; the shadow is added first so the swipe layout, added later, draws above it.
     */
    private View getContainer() {
        RelativeLayout container = new RelativeLayout(this);
        swipeBackLayout = new DragMoveBackLayout(this);
        swipeBackLayout.setOnSwipeBackListener(this);
        ivShadow = new ImageView(this);
        ivShadow.setBackgroundColor(
                ContextCompat.getColor(this, R.color.color_p20000000));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        container.addView(ivShadow, params);
        container.addView(swipeBackLayout);

        return container;
    }

    /**
     * Throws NullPointerException if called before setContentView(int) has created the swipe
     * layout.
     */
    public void setCanDragBack(boolean canDrag) {
        swipeBackLayout.setEnablePullBack(canDrag);
    }

    @Override
    public void onViewPositionChanged(View mView, float percent) {

        // Shadow alpha and view scale both come from 1 - percent, so, for example, percent 0.25
        // gives alpha 0.75 and scale 0.75.
        ivShadow.setAlpha(1 - percent);

        // Translucency and transparent backgrounds are reapplied on every position callback, not
        // only on the first one.
        setBackgroundTransparent();
        convertActivityToTranslucent();
        swipeBackLayout.setBackgroundColor(0);
        float scale;
        // Clamps the scale to the range 0 to 1: percent -0.1 would give 1.1 and is cut to 1, and
        // percent 1.3 would give -0.3 and is cut to 0.
        if ((scale = 1 - percent) >= 1) {
            scale = 1;
        }

        if (scale <= 0) {
            scale = 0;
        }
        // The pivot is the swipe layout's recorded touch-down point, so the view shrinks toward
        // where the drag started.
        mView.setPivotX(swipeBackLayout.downX);
        mView.setPivotY(swipeBackLayout.downY);
        mView.setScaleX(scale);
        mView.setScaleY(scale);
        setPreActivity();
    }


    private void setBackgroundTransparent() {
        View contentView = findViewById(android.R.id.content);
        if (contentView != null) {
            contentView.setBackgroundColor(Color.TRANSPARENT);
        }
    }


    /**
     * Gets the activity below this one from AppManager and sets the first child of its content
     * view back to scale 1; it does nothing when there is no previous activity or that content
     * view has no child.
     */
    private void setPreActivity() {
        Activity previousAct = AppManager.getInstance().getPreviousActivity(this);
        if (previousAct != null) {
            ViewGroup decorView = (ViewGroup) previousAct.getWindow().getDecorView();
            ViewGroup contentView = decorView.findViewById(android.R.id.content);
            View rootView = contentView.getChildAt(0);

            if (rootView != null) {
                rootView.setScaleX(1f);
                rootView.setScaleY(1f);
            }
        }
    }

    /**
     * Only the layout-id overload is overridden, so setContentView(View) calls bypass drag
     * support. Inflating with a null parent drops the layout root's layout_ attributes.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(getContainer());
        View view = LayoutInflater.from(this).inflate(layoutResID, null);
        swipeBackLayout.addView(view);
    }


    /**
     * Like setCanDragBack, this needs setContentView(int) to have run first, or it throws
     * NullPointerException.
     */
    protected void setOnFinishListener(DragMoveBackLayout.OnFinishListener listener) {
        swipeBackLayout.setOnFinishListener(listener);
    }

}
