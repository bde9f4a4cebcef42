package com.zenbefen.android.factory.interfaces;

import android.view.View;

/**
 * The camera preview has its own lifecycle (init, pause, recover, stop), separate from the push
 * stream. Only startPushStream reports its outcome, through the callback. captureCurrentFrame
 * returns a String rather than an image. startFilter returns the resulting beauty switch state.
 */
public interface XXLivePusherInterface {

    /**
     * 初始化预览view
     *
     */
    void initView();

    /**
     * 设置预览view
     *
     */
    void setPreviewView();

    /**
     * 获取预览view
     *
     * @return 预览view
     */
    View getPreviewView();

    /**
     * 暂停预览画面
     *
     */
    void pausePreview();

    /**
     * 恢复预览画面
     *
     */
    void recoveryPreview();

    /**
     * 停止预览
     *
     */
    void stopPreview();

    /**
     * 切换前后摄像头
     */
    void switchCamera();

    /**
     * 截屏
     */
    String captureCurrentFrame();

    /**
     * 开启推流
     *
     * @param url 推流地址
     * @param isPortrait 横竖屏设置
     */
    void startPushStream(String url, boolean isPortrait, String format, XXCallback callback);

    /**
     * 暂停推流
     */
    void pausePushStream();

    /**
     * 恢复推流
     */
    void resumePushStream();

    /**
     * 停止推流
     */
    void stopPushStream();

    /**
     * 设置美颜
     * @param type 美颜类型
     * @param level 美颜级别
     */
    void beautyFilter(int type, int level);


    /**
     * 设置静音
     * @param isMute 静音开关
     */
    void setMute(boolean isMute);

    /**
     * 翻转摄像头
     * @param isMirror 翻转开关
     */
    void setMirror(boolean isMirror);

    /**
     * 开启美颜
     * @return 美颜开关状态
     */
    boolean startFilter();

    /**
     * 获取当前前置/后置摄像头
     * @return  摄像头类型
     */
    boolean isFrontCamera();

    /**
     * 切换闪光灯
     */
    void switchFlash();

    /**
     * 录制
     */
    void startRecord();

    /**
     * 停止录制
     */
    void stopRecord();

    /**
     * 释放资源
     */
    void release();
}
