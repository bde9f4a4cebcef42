/*
 * Shows a visitor's playback state through two views: a request layout shown while the stream
 * buffers and a play background covering the video until playback starts. It registers itself as
 * the engine's play listener in initListener. onPlay hides both views, the background 300 ms
 * later. onBuffer shows the request layout unless the host has left, and onError hides it, shows a
 * toast and tells the visitor listener. Each callback that touches views first checks that the
 * context is an activity that is not finishing.
 */
package com.zenbefen.android.factory.tencentlive.helper;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zenbefen.android.factory.modspotstyle6.R;
import com.zenbefen.android.factory.tencentlive.LiveVisitorListener;
import com.zenbefen.android.factory.tencentlive.SpotLiveEngine;
import com.zenbefen.android.factory.tencentlive.SpotLivePlayListener;
import com.zenbefen.android.factory.tencentlive.SpotPlayInfo;
import com.zenbefen.android.factory.util.Util;

public class LivePlayStatusHelper extends BaseHelper implements SpotLivePlayListener {


    protected LinearLayout mRequestLayout;
    protected FrameLayout mView_play_bg;
    private SpotLiveEngine mXXLiveEngine;
    private Context mContext;
    private LiveVisitorListener liveVisitorListener;
    /**
     * While true, buffering no longer brings the request layout back.
     */
    private boolean isHostLeave = false;

    public LivePlayStatusHelper(Context context, LinearLayout mRequestLayout, FrameLayout mView_play_bg, SpotLiveEngine xxLiveEngine, LiveVisitorListener listener) {
        this.mContext = context;
        this.mRequestLayout = mRequestLayout;
        this.mView_play_bg = mView_play_bg;
        this.mXXLiveEngine = xxLiveEngine;
        this.liveVisitorListener = listener;
    }

    @Override
    protected void initFirst() {
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        mXXLiveEngine.setLivePlayListener(this);
    }

    @Override
    protected void initOther() {
    }

    @Override
    public void onPlay(SpotPlayInfo xxPlayInfo) {
        if (mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
            if (mRequestLayout != null) {
                mRequestLayout.setVisibility(View.GONE);
            }
            if (mView_play_bg != null) {
                // The background stays for another 300 ms after playback starts, while the request
                // layout goes at once.
                Util.getHandler(mContext).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mView_play_bg.setVisibility(View.GONE);
                    }
                }, 300);
            }
        }
    }

    @Override
    public void onPause(SpotPlayInfo xxPlayInfo) {
    }

    @Override
    public void onStop(SpotPlayInfo xxPlayInfo) {
    }

    @Override
    public void onBuffer(SpotPlayInfo xxPlayInfo) {
        // Once the host has left, a buffering event is ignored and the request layout stays
        // hidden.
        if (!isHostLeave) {
            if (mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
                if (mRequestLayout != null) {
                    mRequestLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onUpdateProgress(SpotPlayInfo xxPlayInfo) {
    }

    @Override
    public void onCompletion(SpotPlayInfo xxPlayInfo) {
    }

    @Override
    public void onVideoSizeChange(SpotPlayInfo xxPlayInfo) {
    }

    @Override
    public void onError(SpotPlayInfo xxPlayInfo) {
        if (mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
            if (mRequestLayout != null) {
                mRequestLayout.setVisibility(View.GONE);
            }
            Toast.makeText(mContext, mContext.getString(R.string.xx_live_tips_live_play_error), Toast.LENGTH_SHORT).show();
            // The visitor listener is told of the error only while an engine is set.
            if (mXXLiveEngine != null) {
                liveVisitorListener.onViewError();
            }
        }
    }

    public void setIsHostLeave(boolean isHostLeave) {
        this.isHostLeave = isHostLeave;
        // Setting true hides the request layout at once. Setting false does not show it again; the
        // next onBuffer does.
        if (this.isHostLeave && mRequestLayout != null) {
            mRequestLayout.setVisibility(View.GONE);
        }
    }
}
