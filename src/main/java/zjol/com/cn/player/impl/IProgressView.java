/*
 * Contract for a playback progress bar: it takes progress as current and total values, reports
 * whether the user is dragging it, can be reset or hidden, and forwards changes to an
 * OnUpdateProgressListener.
 */
package zjol.com.cn.player.impl;

import zjol.com.cn.player.callbacks.OnUpdateProgressListener;

public interface IProgressView {
    /**
     * 更新进度
     */
    void updateProgress(long have, long total);

    /**
     * 进度条是否正在拖动
     */
    boolean isDragging();

    /**
     * 重置进度条
     */
    void resetProgress();

    /**
     * 隐藏进度条
     */
    void hideProgress();
    /**
     * 进度监听
     *
     * @param onUpdateProgressListener
     */
    void setProgressListener(OnUpdateProgressListener onUpdateProgressListener);
}
