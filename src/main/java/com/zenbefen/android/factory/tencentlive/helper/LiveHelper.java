/*
 * Picks the live role for a screen and passes the host activity's lifecycle, result and permission
 * callbacks on to it. The constructor builds a LiveHost when startLive is true and a LiveVisitor
 * otherwise. It then runs that role's init at once, so the whole live setup happens inside this
 * constructor. After that, each forwarding method passes its call through, or does nothing if no
 * role exists.
 */
package com.zenbefen.android.factory.tencentlive.helper;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zenbefen.android.factory.bean.SpotBean;

/**
 * 直播逻辑处理类--帮助类
 */

public class LiveHelper {
    protected View view_root;
    protected String sign;
    protected Activity mContext;
    protected LivePerson mLivePerson;
    protected View view_loading;
    protected View view_live;

    public LiveHelper(Activity context, View view_root, SpotBean contentLiveBean, String sign, boolean startLive) {
        this.mContext = context;
        this.view_root = view_root;
        this.sign = sign;
        init();
        if (startLive) {
            mLivePerson = new LiveHost(mContext, view_root, contentLiveBean, sign, startLive);
        } else {
            mLivePerson = new LiveVisitor(mContext, view_root, contentLiveBean, sign, startLive);
        }
        // init must come after construction. It finds the views, shows the pusher dialog, builds
        // the loading helper and calls start(), and all of these read the fields set by the role's
        // constructor.
        mLivePerson.init();
    }

    private void init() {
        initView();
        initListener();
    }

    private void initView() {
    }

    private void initListener() {
    }

    public void onPause() {
        if (mLivePerson != null)
            mLivePerson.onPause();
    }

    public void onResume() {
        if (mLivePerson != null)
            mLivePerson.onResume();
    }

    public void onDestroy() {
        if (mLivePerson != null)
            mLivePerson.onDestroy();
    }

    public LivePerson getLivePerson() {
        return mLivePerson;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mLivePerson != null)
            mLivePerson.onActivityResult(requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (mLivePerson != null)
            mLivePerson.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
