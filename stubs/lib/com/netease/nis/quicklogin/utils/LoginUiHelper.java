// Stand-in for NetEase Yidun one-key login (com.netease.nis.quicklogin, a vendor AAR that no registry
// serves): sign-in is a vendor service, so its login page never opens and no login ever succeeds.
package com.netease.nis.quicklogin.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public final class LoginUiHelper {
    private LoginUiHelper() {
    }

    public interface CustomViewListener {
        void onClick(Context context, Activity activity, View view);
    }
}
