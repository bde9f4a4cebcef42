/*
 * Base for the two live roles, holding what both share: the root view, the live engine, the pusher
 * dialog and the loading helper. init runs a fixed sequence: find the loading view, let the
 * subclass build its live view, attach listeners, show the pusher dialog, build the loading helper
 * and finally call start(). Because of this order, subclasses can rely on their views existing
 * when start runs. Camera, beauty, mirror, flash and mute requests reach the engine only when
 * isHost() is true, so for other roles they do nothing. Pause and resume map to the engine's
 * background and foreground notifications.
 */
package com.zenbefen.android.factory.tencentlive.helper;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.zenbefen.android.factory.bean.SpotBean;
import com.zenbefen.android.factory.modspotstyle6.R;
import com.zenbefen.android.factory.tencentlive.SpotCallback;
import com.zenbefen.android.factory.tencentlive.SpotLiveEngine;
import com.zenbefen.android.factory.tencentlive.SpotTencentLiveEngine;
import com.zenbefen.android.factory.tencentlive.dialog.SpotTXLivePusherDialog;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * 直播逻辑处理类
 */

public abstract class LivePerson {

    /**
     * Path under the external storage root, computed once when the class loads.
     */
    protected static final String CACHE_DIRS = Environment.getExternalStorageDirectory().getPath() + "/tcencoder";
    /**
     * Request code for the recharge screen. A result with this code refreshes the balance shown in
     * the pusher dialog.
     */
    private static final int REQCODE_BALANCE_RECHARGE = 4133;
    protected static final String CAPTURE_FILE_NAME = "Capture";
    protected String hostId, currentFramePath;
    protected ViewGroup view_preview;
    protected Activity mContext;
    protected SpotLiveEngine mXXLiveEngine;
    protected View view_root;
    protected SpotTXLivePusherDialog mXXLivePusherDialog;
    protected View view_loading;
    protected LiveLoading mLoading;
    protected View view_live;
    protected SpotBean mContentLiveBean;
    protected String sign;
    protected boolean startLive;
    /**
     * Handler bound to the main thread's looper, for posting work onto the UI thread.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper());

    protected abstract void initLiveView();

    protected abstract void initLiveListener();

    /**
     * Set through setAppRedirection. Subclasses read it to skip pause and resume handling.
     */
    protected boolean isAppRedirection = false;

    public LivePerson(Activity context, View view_root, String sign, boolean startLive) {
        this.mContext = context;
        this.view_root = view_root;
        this.sign = sign;
        this.startLive = startLive;
        // Every role gets a SpotTencentLiveEngine here, before the subclass constructor body runs.
        mXXLiveEngine = new SpotTencentLiveEngine();
    }

    public void init() {
        initView();
        initListener();
        mXXLivePusherDialog = new SpotTXLivePusherDialog(mContext, this, sign);
        mXXLivePusherDialog.show();
        // The loading helper receives view_loading, which initView finds above, so this step must
        // come after it.
        mLoading = new LiveLoading(mContext.getApplicationContext(), view_loading);
        // start comes last so the subclass can use the views, dialog and loading helper set up
        // above.
        start();
    }

    public void initView() {
        view_loading = view_root.findViewById(R.id.view_loading);
        initLiveView();
    }

    public void initListener() {
        initLiveListener();
    }

    protected void onPause() {
        if (mXXLiveEngine != null)
            mXXLiveEngine.didEnterBackground();
    }

    protected void onResume() {
        if (mXXLiveEngine != null)
            mXXLiveEngine.didEnterForeground();
    }

    public String getHostId() {
        return hostId;
    }

    public void destoryLive() {
        onDestroy();
    }

    protected void onDestroy() {
        // The dialog is dismissed and dropped only while showing. A dialog that is already hidden
        // keeps its reference.
        if (mXXLivePusherDialog != null && mXXLivePusherDialog.isShowing()) {
            mXXLivePusherDialog.dismiss();
            mXXLivePusherDialog = null;
        }
    }

    protected void start() {
    }

    public void resume() {
    }

    public void hostLeave() {
    }

    public void showLoading() {
        if (mLoading != null) {
            mLoading.show();
        }
    }

    public void hideLoading() {
        if (mLoading != null) {
            mLoading.dismiss();
        }
    }

    public void beautyFilter(int a, int b) {
        if (isHost() && mXXLiveEngine != null) {
            mXXLiveEngine.beautyFilter(a, b);
        }
    }

    public void setMirror(boolean isMirror) {
        if (isHost() && mXXLiveEngine != null) {
            mXXLiveEngine.setMirror(isMirror);
        }
    }

    public void switchCamera() {
        if (isHost() && mXXLiveEngine != null) {
            mXXLiveEngine.switchCamera();
        }
    }

    /**
     * Non-host roles and a missing engine both report false.
     */
    public boolean isFrontCamera() {
        if (isHost() && mXXLiveEngine != null) {
            return mXXLiveEngine.isFrontCamera();
        }
        return false;
    }

    public void switchFlash() {
        if (isHost() && mXXLiveEngine != null) {
            mXXLiveEngine.switchFlash();
        }
    }

    public void setMute(boolean isMute) {
        if (isHost() && mXXLiveEngine != null) {
            mXXLiveEngine.setMute(isMute);
        }
    }

    public abstract boolean isHost();

    public abstract void backPressed(int visitorCount);

    public abstract void closeRoom();

    public void sendLike(SpotCallback callback) {
        if (mXXLiveEngine != null) {
            mXXLiveEngine.sendLike(callback);
        }
    }

    public void setAppRedirection(boolean appRedirection) {
        this.isAppRedirection = appRedirection;
    }

    public void sendMessage(SpotCallback callback) {
    }

    public SpotBean getContentLiveBean() {
        return mContentLiveBean;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQCODE_BALANCE_RECHARGE://充值返回
                if (mXXLivePusherDialog != null) {
                    mXXLivePusherDialog.updateBalance();
                }
                break;
            default:
                break;
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    /**
     * 通过反射获取module对象
     */
    public static Object getModuleObject(String module) {
        // Loads the named class and calls its public no-argument constructor. Any of the listed
        // failures prints a stack trace and returns null, so callers must check for null. This
        // includes an exception thrown by the constructor, which arrives wrapped as
        // InvocationTargetException.
        try {
            Class<?> cls;
            cls = Class.forName(module);

            Class[] paramTypes = {};
            Object[] params = {};

            Constructor<?> con = cls.getConstructor(paramTypes);
            return con.newInstance(params);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return null;
    }
}
