package cn.garretix.occlient.net;

/**
 * Result of an asynchronous load of the OC client.
 */
public interface AsyncCallback<T> {
    void onSuccess(T result);

    void onFail(Throwable t);

    void onProgress(String taskId, float progress);
}
