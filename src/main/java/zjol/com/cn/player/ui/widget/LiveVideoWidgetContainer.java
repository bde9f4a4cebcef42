/*
 * Overrides two hooks of the base video container: one supplies the extra share entries, and the
 * other reacts to the clear-screen choice by calling an optional listener.
 */
package zjol.com.cn.player.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import cn.com.jalvimex.biz.core.share.CUSTOM_SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

import zjol.com.cn.player.callbacks.OnClearScreenListener;

/**
 * 描述：直播播放容器，分享面板额外提供清屏选项
 */
public class LiveVideoWidgetContainer extends VideoWidgetContainer {
    public LiveVideoWidgetContainer(Context context) {
        this(context, null);
    }

    public LiveVideoWidgetContainer(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveVideoWidgetContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected List<CUSTOM_SHARE_MEDIA> getShareMediaExtras() {
        // Builds a new list on each call with a single CLEAR_SCREEN entry.
        List<CUSTOM_SHARE_MEDIA> extras = new ArrayList<>();
        extras.add(CUSTOM_SHARE_MEDIA.CLEAR_SCREEN);
        return extras;
    }

    /**
     * Stays null until it is set; while it is null, choosing clear screen does nothing.
     */
    private OnClearScreenListener clearScreenListener;

    public void setOnClearScreenListener(OnClearScreenListener listener) {
        this.clearScreenListener = listener;
    }

    @Override
    protected void onClearScreen() {
        if (clearScreenListener != null) {
            clearScreenListener.clearScreen();
        }
    }
}
