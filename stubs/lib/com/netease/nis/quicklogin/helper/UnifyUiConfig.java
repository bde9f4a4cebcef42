// Stand-in for NetEase Yidun one-key login (com.netease.nis.quicklogin, a vendor AAR that no registry
// serves): sign-in is a vendor service, so its login page never opens and no login ever succeeds; this
// is the page's look, which the app sets and nothing shows.
package com.netease.nis.quicklogin.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.netease.nis.quicklogin.listener.ClickEventListener;
import com.netease.nis.quicklogin.listener.LoginListener;
import com.netease.nis.quicklogin.utils.LoginUiHelper;

public class UnifyUiConfig {
    private UnifyUiConfig() {
    }

    /**
     * Every setter here drops its argument and returns the same builder, so no colour, size,
     * offset, text, drawable, custom view or listener is kept, unlike the library's builder, which
     * records each value for the login page it draws.
     */
    public static class Builder {
        public Builder setStatusBarColor(int value) {
            return this;
        }

        public Builder setStatusBarDarkColor(boolean enable) {
            return this;
        }

        public Builder setNavigationIconDrawable(Drawable drawable) {
            return this;
        }

        public Builder setNavigationBackIconWidth(int value) {
            return this;
        }

        public Builder setNavigationBackIconHeight(int value) {
            return this;
        }

        public Builder setNavigationIconGravity(int value) {
            return this;
        }

        public Builder setNavigationIconMargin(int value) {
            return this;
        }

        public Builder setNavigationBackgroundColor(int value) {
            return this;
        }

        public Builder setNavigationHeight(int value) {
            return this;
        }

        public Builder setNavigationTitle(String text) {
            return this;
        }

        public Builder setNavigationTitleColor(int value) {
            return this;
        }

        public Builder setNavTitleSize(int value) {
            return this;
        }

        public Builder setLogoIconDrawable(Drawable drawable) {
            return this;
        }

        public Builder setLogoWidth(int value) {
            return this;
        }

        public Builder setLogoHeight(int value) {
            return this;
        }

        public Builder setLogoTopYOffset(int value) {
            return this;
        }

        public Builder setMaskNumberColor(int value) {
            return this;
        }

        public Builder setMaskNumberSize(int value) {
            return this;
        }

        public Builder setMaskNumberTopYOffset(int value) {
            return this;
        }

        public Builder setSloganSize(int value) {
            return this;
        }

        public Builder setSloganColor(int value) {
            return this;
        }

        public Builder setSloganTopYOffset(int value) {
            return this;
        }

        public Builder setPrivacyTextColor(int value) {
            return this;
        }

        public Builder setPrivacyProtocolColor(int value) {
            return this;
        }

        public Builder setPrivacySize(int value) {
            return this;
        }

        public Builder setPrivacyTopYOffset(int value) {
            return this;
        }

        public Builder setPrivacyTextMarginLeft(int value) {
            return this;
        }

        public Builder setPrivacyMarginLeft(int value) {
            return this;
        }

        public Builder setPrivacyMarginRight(int value) {
            return this;
        }

        public Builder setPrivacyState(boolean enable) {
            return this;
        }

        public Builder setCheckBoxGravity(int value) {
            return this;
        }

        public Builder setPrivacyTextGravityCenter(boolean enable) {
            return this;
        }

        public Builder setPrivacyCheckBoxWidth(int value) {
            return this;
        }

        public Builder setPrivacyCheckBoxHeight(int value) {
            return this;
        }

        public Builder setCheckedImageDrawable(Drawable drawable) {
            return this;
        }

        public Builder setUnCheckedImageDrawable(Drawable drawable) {
            return this;
        }

        public Builder setPrivacyTextStart(String text) {
            return this;
        }

        public Builder setPrivacyTextStartSize(float size) {
            return this;
        }

        public Builder setPrivacyLineSpacing(float add, float multiplier) {
            return this;
        }

        public Builder setHidePrivacySmh(boolean enable) {
            return this;
        }

        public Builder setProtocolConnect(String text) {
            return this;
        }

        public Builder setUserProtocolConnect(String text) {
            return this;
        }

        public Builder setOperatorPrivacyAtLast(boolean enable) {
            return this;
        }

        public Builder setProtocolText(String text) {
            return this;
        }

        public Builder setProtocolLink(String text) {
            return this;
        }

        public Builder setProtocol2Text(String text) {
            return this;
        }

        public Builder setProtocol2Link(String text) {
            return this;
        }

        public Builder setPrivacyTextEnd(String text) {
            return this;
        }

        public Builder setLoginBtnText(String text) {
            return this;
        }

        public Builder setLoginBtnTextSize(int value) {
            return this;
        }

        public Builder setLoginBtnTextColor(int value) {
            return this;
        }

        public Builder setLoginBtnWidth(int value) {
            return this;
        }

        public Builder setLoginBtnHeight(int value) {
            return this;
        }

        public Builder setLoginBtnBackgroundDrawable(Drawable drawable) {
            return this;
        }

        public Builder setLoginBtnTopYOffset(int value) {
            return this;
        }

        public Builder addCustomView(View view, String viewId, int positionType, LoginUiHelper.CustomViewListener listener) {
            return this;
        }

        public Builder setClickEventListener(ClickEventListener listener) {
            return this;
        }

        /**
         * The listener is dropped and never called in this stub, unlike the library, which reports
         * login page events to it.
         */
        public Builder setLoginListener(LoginListener listener) {
            return this;
        }

        /**
         * Returns an empty config that holds none of the settings passed in; in the library the
         * built config carries them all.
         */
        public UnifyUiConfig build(Context context) {
            return new UnifyUiConfig();
        }
    }
}
