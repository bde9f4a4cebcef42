package cn.garretix.occlient.net;

import android.util.Log;

/**
 * AsyncCallback whose failure is logged and whose progress is ignored, for callers that only need the result.
 */
public class AsyncCallbackImp<T> implements AsyncCallback<T> {
    @Override
    public void onSuccess(T result) {
    }

    @Override
    public void onFail(Throwable t) {
        Log.e("OCClient", "load failed", t);
    }

    @Override
    public void onProgress(String taskId, float progress) {
    }
}
