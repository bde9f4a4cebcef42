/*
 * Fragment that fans each onActivityResult out to the registered OnActivityResultCallback
 * listeners. addCallback ignores null and any listener already present by equals, and
 * removeCallback ignores null. Dispatch ignores the boolean each listener returns, so every
 * listener sees every result.
 */
package com.common.bridge.fragment;

import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class WebLifecycleFragment extends Fragment {

    public static final int REQUEST_CODE_FILE_CHOOSER = 102;
    private List<OnActivityResultCallback> callbacks = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (!callbacks.isEmpty()) {
            // Iterates over a copy so a listener may add or remove listeners during dispatch
            // without a ConcurrentModificationException.
            for (OnActivityResultCallback callback : new ArrayList<>(callbacks)) {
                callback.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    public void addCallback(OnActivityResultCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeCallback(OnActivityResultCallback callback) {
        if (callback != null) {
            callbacks.remove(callback);
        }
    }

    /**
     * 回调
     */
    public interface OnActivityResultCallback {

        /**
         * ActivityResult
         */
        boolean onActivityResult(int requestCode, int resultCode, @Nullable Intent data);

    }

}
