/*
 * Supplies a pull-to-refresh header for SmartRefreshLayout made of one centered TextView. The
 * layout drives it: onMoving forwards the clamped pull fraction to the optional
 * OffsetChangeLister, and onStateChanged swaps the text between the pull, release and refreshing
 * wording.
 */
package com.obribex.adapter.page;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * Refresh header for SmartRefreshLayout: a state text, and the pull progress (0 at rest, 1 at the
 * refresh height) reported to an OffsetChangeLister.
 */
public class CustomClassicsHeader extends SimpleComponent implements RefreshHeader {

    public interface OffsetChangeLister {

        void onOffsetChanged(float offset);
    }

    private final TextView stateView;
    private OffsetChangeLister offsetChangeListener;

    public CustomClassicsHeader(Context context) {
        this(context, null);
    }

    public CustomClassicsHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        stateView = new TextView(context);
        stateView.setGravity(Gravity.CENTER);
        // Sets 16 dp of vertical padding in px, so 32 px at density 2.
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        stateView.setPadding(0, padding, 0, padding);
        stateView.setText("下拉刷新");
        addView(stateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOffsetChangeListener(OffsetChangeLister listener) {
        this.offsetChangeListener = listener;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        if (offsetChangeListener != null) {
            // percent goes past 1 when pulled beyond the refresh height and is clamped, so 1.4
            // reports 1 and a negative value reports 0; with no listener the move is ignored.
            offsetChangeListener.onOffsetChanged(Math.min(1f, Math.max(0f, percent)));
        }
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState,
                               @NonNull RefreshState newState) {
        // ReleaseToRefresh shows the release text, and Refreshing and RefreshReleased share the
        // refreshing text. Every other state, finished or idle included, falls back to the pull
        // text.
        switch (newState) {
            case ReleaseToRefresh:
                stateView.setText("释放刷新");
                break;
            case Refreshing:
            case RefreshReleased:
                stateView.setText("正在刷新...");
                break;
            default:
                stateView.setText("下拉刷新");
                break;
        }
    }
}
