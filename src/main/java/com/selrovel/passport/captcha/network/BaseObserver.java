package com.selrovel.passport.captcha.network;

import android.content.Context;

import com.selrovel.core.load.LoadingIndicatorDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Unwraps the passport envelope: data of code 0 goes to onSuccess, anything else (or a failed
 * call) to onFailure with the message. With showLoading a loading dialog is shown meanwhile.
 */
public abstract class BaseObserver<T> implements Observer<BaseResponse<T>> {

    private final LoadingIndicatorDialog loading;

    public BaseObserver(Context context, boolean showLoading) {
        loading = showLoading ? new LoadingIndicatorDialog(context) : null;
    }

    public abstract void onSuccess(T result);

    public abstract void onFailure(Throwable e, String message);

    @Override
    public void onSubscribe(Disposable d) {
        if (loading != null) {
            loading.showLoading();
        }
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        dismiss();
        if (response != null && response.getCode() == 0) {
            onSuccess(response.getData());
        } else {
            onFailure(null, response == null ? "" : response.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        dismiss();
        onFailure(e, e.getMessage());
    }

    @Override
    public void onComplete() {
        dismiss();
    }

    private void dismiss() {
        if (loading != null) {
            loading.dismissIfShowing();
        }
    }
}
