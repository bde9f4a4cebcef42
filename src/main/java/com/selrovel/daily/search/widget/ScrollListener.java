/*
 * Callback that MyFrameLayout invokes, passing itself, when a touch gesture begins.
 */
package com.selrovel.daily.search.widget;

import android.view.View;

public interface ScrollListener {
    void onStartScroll(View v);
}
