// Stand-in for NetEase Yidun one-key login (com.netease.nis.quicklogin, a vendor AAR that no registry
// serves): sign-in is a vendor service, so its login page never opens and no login ever succeeds.
package com.netease.nis.quicklogin;

import android.util.Log;

public class QuickLogin {
    private static final QuickLogin INSTANCE = new QuickLogin();

    private QuickLogin() {
    }

    public static QuickLogin getInstance() {
        return INSTANCE;
    }

    /** Closes the login page; none is ever open here. */
    public void quitActivity() {
        Log.i("QuickLogin", "quitActivity: no login page open");
    }
}
