/*
 * Lets a view request a user info dialog or close the video.
 */
package com.zenbefen.android.factory.listeners;

import com.zenbefen.android.factory.bean.XXUserBean;

/**
 * 个人及时信息处理事件
 */
public interface XXTopInformationListener {
    void showObjectInfoDialog(XXUserBean object);
    void closeVideo();
}
