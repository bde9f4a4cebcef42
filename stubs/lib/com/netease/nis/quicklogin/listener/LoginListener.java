// Stand-in for NetEase Yidun one-key login (com.netease.nis.quicklogin, a vendor AAR that no registry
// serves): sign-in is a vendor service, so its login page never opens and no login ever succeeds.
package com.netease.nis.quicklogin.listener;

import android.widget.Button;
import android.widget.TextView;

public interface LoginListener {
    /** The user pressed login without agreeing; true when the app handles it. */
    boolean onDisagreePrivacy(TextView privacy, Button loginButton);
}
