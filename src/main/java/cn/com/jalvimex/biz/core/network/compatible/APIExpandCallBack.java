/*
 * Adapter that gives empty bodies to the lifecycle and error hooks of ApiProCallback, so
 * subclasses override only the hooks they need.
 */
package cn.com.jalvimex.biz.core.network.compatible;

import androidx.annotation.Nullable;

import com.core.network.callback.ApiProCallback;

/**
 * des: Callback空适配
 */
public abstract class APIExpandCallBack<T> implements ApiProCallback<T> {


    @Override
    public void onBefore() {

    }

    @Override
    public void onAfter() {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onError(@Nullable String message, int status) {

    }
}
