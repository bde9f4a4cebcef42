/*
 * Drops rapid repeat taps so that subclasses only see clicks spaced at least half a second apart.
 */
package com.zenbefen.android.factory.tencentlive.listener;

import android.view.View;

public abstract class OnLazyClickListener implements View.OnClickListener {

    private final static int SPACE_TIME = 500;
    private long timestamp = 0;

    public abstract void onClickView(View v);

    @Override
    public void onClick(View v) {
        long curTime = System.currentTimeMillis();
        // A click that comes too soon is ignored and does not move the timestamp forward.
        if (curTime - timestamp >= SPACE_TIME) {
            timestamp = curTime;
            onClickView(v);
        }
    }
}
