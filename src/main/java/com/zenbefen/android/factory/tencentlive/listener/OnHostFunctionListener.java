/*
 * Receives a view together with an integer tag that identifies which host function was triggered.
 */
package com.zenbefen.android.factory.tencentlive.listener;

import android.view.View;

public interface OnHostFunctionListener {
    void OnFunction(View view, int tag);
}
