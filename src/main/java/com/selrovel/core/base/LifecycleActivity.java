package com.selrovel.core.base;

import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets helpers outside the activity (players, share flows) follow its pause, resume, stop and
 * activity results through registered callbacks.
 */
public class LifecycleActivity extends AppCompatActivity {

    private final List<AbsActivityCallbacks> mCallbacks = new ArrayList<>();

    public void registerActivityCallbacks(AbsActivityCallbacks callbacks) {
        if (callbacks != null && !mCallbacks.contains(callbacks)) {
            mCallbacks.add(callbacks);
        }
    }

    public void unregisterActivityCallbacks(AbsActivityCallbacks callbacks) {
        mCallbacks.remove(callbacks);
    }

    /**
     * A copy is walked, so a callback may unregister itself while being called.
     */
    private List<AbsActivityCallbacks> callbacks() {
        return new ArrayList<>(mCallbacks);
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (AbsActivityCallbacks callbacks : callbacks()) {
            callbacks.onActivityResumed(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        for (AbsActivityCallbacks callbacks : callbacks()) {
            callbacks.onActivityPaused(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        for (AbsActivityCallbacks callbacks : callbacks()) {
            callbacks.onActivityStopped(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (AbsActivityCallbacks callbacks : callbacks()) {
            callbacks.onActivityResulted(this, requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (AbsActivityCallbacks callbacks : callbacks()) {
            callbacks.onActivityDestroyed(this);
        }
        mCallbacks.clear();
    }

    /**
     * Every hook does nothing unless overridden.
     */
    public abstract static class AbsActivityCallbacks {

        public void onActivityResumed(LifecycleActivity activity) {
        }

        public void onActivityPaused(LifecycleActivity activity) {
        }

        public void onActivityStopped(LifecycleActivity activity) {
        }

        public void onActivityResulted(LifecycleActivity activity, int requestCode, int resultCode, Intent data) {
        }

        public void onActivityDestroyed(LifecycleActivity activity) {
        }
    }
}
