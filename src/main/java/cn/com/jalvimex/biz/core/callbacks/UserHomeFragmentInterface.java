/*
 * Lets callers bind a user by account id, reset the shown user info, and reach the fragment's app
 * bar and view pager.
 */
package cn.com.jalvimex.biz.core.callbacks;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;

public interface UserHomeFragmentInterface {
    void bindUser(String accountId);

    AppBarLayout getAppBarLayout();

    ViewPager getViewPager();

    void resetUserInfo();
}
