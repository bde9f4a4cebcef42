/*
 * Gets a share target name, or a report type, from a share or report menu.
 */
package com.zenbefen.android.factory.tencentlive.listener;

public interface OnShareListener {
    void onShare(String sharePlatform);
    void onReport(String reportType);
}
