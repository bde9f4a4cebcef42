/*
 * A seek bar that fulfils the progress view interface with empty progress callbacks. Its dragging
 * state is not read from touches: the caller sets it through setTracking, and isDragging reports
 * it back. Every touch event asks the parent views not to intercept, so a drag on the bar stays
 * with the bar.
 */
package zjol.com.cn.player.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

import zjol.com.cn.player.callbacks.OnUpdateProgressListener;
import zjol.com.cn.player.impl.IProgressView;

/**
 * 描述：进度相关的回调这里只是空的实现
 */
public class LiveProgressView extends AppCompatSeekBar implements IProgressView {
    public LiveProgressView(Context context) {
        this(context, null);
    }

    public LiveProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setProgressListener(OnUpdateProgressListener progressUpdater) {

    }

    @Override
    public void updateProgress(long currentPosition, long duration) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void resetProgress() {

    }

    /**
     * Starts false and changes only through setTracking.
     */
    private boolean tracking;

    @Override
    public boolean isDragging() {
        return tracking;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // This is sent on every event, including the first down, before the seek bar handles it.
        // Without it, a scrolling parent could take over a horizontal drag.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.onTouchEvent(event);
    }

    public void setTracking(boolean tracking) {
        this.tracking = tracking;
    }
}
