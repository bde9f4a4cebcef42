// Stand-in for NetEase Yidun one-key login (com.netease.nis.quicklogin, a vendor AAR that no registry
// serves): sign-in is a vendor service, so its login page never opens and no login ever succeeds.
package com.netease.nis.quicklogin.listener;

public interface ClickEventListener {
    void onClick(int viewType, int code);
}
