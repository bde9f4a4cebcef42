package com.common.bridge.impl;

import android.content.Intent;
import android.graphics.Bitmap;

/**
 * Host hooks for a web page. ChromeClientWrapper forwards title, progress, full-screen video
 * changes and non-file-chooser activity results here.
 */
public interface WebStrategy {

    /**
     * 是否跳转三方APP
     */
    boolean shouldNavToThirdApp(String url);


    /**
     * 获取自定义的User-Agent
     *
     * @return 新的自定义User-Agent
     */
    String getUserAgent();

    /**
     * 接收到web 标题回调
     */
    void setReceivedTitle(String title);


    /**
     * Web 界面加载错误回调
     */
    void onReceivedError();

    /**
     * Web 界面加载完成回调
     */
    void onPageFinished(String url);

    /**
     * Web 界面加载进度回调
     * @param newProgress 当前加载进度
     */
    void onProgressChanged(int newProgress);

    /**
     * 图片地址回调
     *
     * @param showHistory 展示历史
     */
    void onScanImage(String images, boolean showHistory);

    /**
     * Web 界面开始加载回调
     */
    void onPageStarted(String url, Bitmap favicon);


    /**
     * Web 界面开始显示回调
     */
    void onPageCommitVisible(String url);

    /**
     * Web 请求跳转三方链接回调
     */
    boolean shouldOverrideUrlLoading(String url);

    /**
     * Web onActivityResult 回调
     */
    void onWebForResult(int requestCode, int resultCode, Intent data);


    /**
     * 进入视频全屏模式
     */
    void doFullVideo();

    /**
     * 退出视频全屏模式
     */
    void exitFullVideo();
}
