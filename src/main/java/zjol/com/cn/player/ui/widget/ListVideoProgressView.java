/*
 * Thin ProgressBar adapter for the list video progress interface: it mirrors position and
 * duration, and every other interface method is a no-op or returns a constant.
 */
package zjol.com.cn.player.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import zjol.com.cn.player.callbacks.OnUpdateProgressListener;
import zjol.com.cn.player.impl.IProgressView;

public class ListVideoProgressView extends ProgressBar implements IProgressView {

    public ListVideoProgressView(Context context) {
        this(context, null);
    }

    public ListVideoProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListVideoProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void updateProgress(long progress, long total) {
        // Both longs are cast to int; setProgress is clamped to the max in place at that moment,
        // so when total grows, this call can show the old max until the next update.
        int position = (int) progress;
        try {
            setProgress(position);
            setMax((int) total);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Never reports dragging, and the listener, reset and hide calls below do nothing.
     */
    @Override
    public boolean isDragging() {
        return false;
    }

    @Override
    public void setProgressListener(OnUpdateProgressListener listener) {
    }

    @Override
    public void resetProgress() {
    }

    @Override
    public void hideProgress() {

    }
}
