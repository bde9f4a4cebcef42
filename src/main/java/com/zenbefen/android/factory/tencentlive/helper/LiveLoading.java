/*
 * Drives a loading strip: a horizontal list that is scrolled a little every 40 ms while shown, so
 * its content keeps moving. show and dismiss switch the root view's visibility and start or stop
 * the Timer that drives the scroll.
 */
package com.zenbefen.android.factory.tencentlive.helper;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.zenbefen.android.factory.modspotstyle6.R;
import com.zenbefen.android.factory.tencentlive.adapter.LiveLoadingAdapter;

import java.util.Timer;
import java.util.TimerTask;

public class LiveLoading {

    protected Context mContext;
    protected View view_root;
    protected RecyclerView rv_loading;
    protected LinearLayoutManager mLoadingLinearLayoutManager;
    protected Timer mTimer;
    protected LoadingTimerTask mLoadingTimerTask;

    public LiveLoading(Context context, View view_root) {
        this.mContext = context;
        this.view_root = view_root;
        init();
    }

    protected void init() {
        rv_loading = (RecyclerView) view_root.findViewById(R.id.rv_loading_context);

        mLoadingLinearLayoutManager = new LinearLayoutManager(mContext);
        mLoadingLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        LiveLoadingAdapter mLiveLoadingAdapter = new LiveLoadingAdapter(mContext);
        rv_loading.setLayoutManager(mLoadingLinearLayoutManager);
        rv_loading.setAdapter(mLiveLoadingAdapter);

    }

    protected void release() {
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    public void show() {
        view_root.setVisibility(View.VISIBLE);
        release();
        // A cancelled Timer and an already scheduled TimerTask cannot be scheduled again. So each
        // show builds both anew after stopping the old ones.
        mTimer = new Timer();
        if (mLoadingTimerTask != null) {
            mLoadingTimerTask.cancel();
        }
        mLoadingTimerTask = new LoadingTimerTask();
        // Every 40 ms the list scrolls 25 px, about 625 px per second, starting 40 ms after show.
        mTimer.schedule(mLoadingTimerTask, 40, 40);
    }

    public void dismiss() {
        view_root.setVisibility(View.GONE);
        // Only the timer is stopped. The list keeps its scroll position for the next show.
        release();
    }

    private class LoadingTimerTask extends TimerTask {
        @Override
        public void run() {
            // The Timer thread may not touch the list; the scroll runs on the UI thread.
            rv_loading.post(() -> rv_loading.smoothScrollBy(25, 0));
        }
    }
}
