/*
 * Abstract base for one HTTP request. Subclasses give the endpoint through getApi and fill
 * parameters in onSetupParams. exe then builds an OkHttp request from the collected params, files
 * and headers, registers it with ApiCallManager under the task's tag, and enqueues it with the
 * task itself as the OkHttp Callback. Responses go to the download writer or to the configured
 * ParseResponse, and failures go to the configured ExceptionTransform; results come back through
 * onSuccess, onError or onCancel. The hadCallback flag lets only the first result be delivered.
 * Delivery is posted through Handlers and reaches the loading page first, then the callback.
 */
package com.core.network;

import android.os.SystemClock;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.core.network.api.ApiCall;
import com.core.network.api.ApiLoadingPage;
import com.core.network.api.ApiRequestTag;
import com.core.network.api.ApiType;
import com.core.network.cache.CachePolicy;
import com.core.network.callback.ApiCacheResultCallback;
import com.core.network.callback.ApiCallback;
import com.core.network.callback.ApiProCallback;
import com.core.network.callback.ApiProgressCallback;
import com.core.network.utils.Handlers;
import com.core.network.utils.ParamsBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public abstract class BaseTask implements Callback {

    private ApiCall mTaskCall;
    private ApiCallback mCallback;
    private Object mTag;
    private Map<String, String> mFilesMap;
    private Map<String, Object> mParamsMap;
    private Map<String, Set<String>> mHeaders;
    private String mDownloadTargetPath;
    /**
     * Uptime taken when doTask starts; checkExeTime measures elapsed time from it.
     */
    private long mStartMs;
    /**
     * Minimum response duration in milliseconds; the default 0 disables the wait.
     */
    private long mShortestMs;
    /**
     * Arguments of the last exe, kept so retryExe can replay them.
     */
    private Object[] mParams;
    private ApiType mApiType;
    private CachePolicy mCachePolicy;
    private ApiLoadingPage mLoadingPage;
    /**
     * Set by the first of onSuccess, onError or onCancel. Later calls only unregister the call.
     * Only retryExe(true) resets it.
     */
    boolean hadCallback;

    public <T> BaseTask(ApiCallback<T> callback, ApiType method) {
        this.mCallback = callback;
        // A null method falls back to GET.
        this.mApiType = method == null ? ApiType.GET : method;
    }

    /**
     * Runs from the posted Runnable. It unregisters the call first, then notifies the loading page
     * and the callback; an ApiProCallback gets onBefore and onAfter around onCancel.
     */
    private void callbackCancel() {
        ApiCallManager.getInstance().removeCall(mTag, mTaskCall);
        if (mLoadingPage != null) {
            mLoadingPage.onCancel();
        }
        if (null != mCallback) {
            if (mCallback instanceof ApiProCallback) {
                ((ApiProCallback) mCallback).onBefore();
            }
            mCallback.onCancel();
            if (mCallback instanceof ApiProCallback) {
                ((ApiProCallback) mCallback).onAfter();
            }
        }
    }

    private void callbackError(int errorCode, String errorMsg) {
        /*已经被取消*/
        if (mTaskCall != null && mTaskCall.isCanceled()) {
            // A result that arrives after the ApiCall was cancelled is turned into a cancel
            // notification instead of an error.
            callbackCancel();
            return;
        }
        ApiCallManager.getInstance().removeCall(mTag, mTaskCall);
        if (mLoadingPage != null) {
            mLoadingPage.onError(errorMsg, errorCode);
        }

        if (null != mCallback) {
            if (mCallback instanceof ApiProCallback) {
                ((ApiProCallback) mCallback).onBefore();
            }
            mCallback.onError(errorMsg, errorCode);
            if (mCallback instanceof ApiProCallback) {
                ((ApiProCallback) mCallback).onAfter();
            }
        }
    }

    private <T> void callbackSuccess(T data, Boolean fromCache) {
        /*已经被取消*/
        if (mTaskCall != null && mTaskCall.isCanceled()) {
            callbackCancel();
            return;
        }
        ApiCallManager.getInstance().removeCall(mTag, mTaskCall);
        if (mLoadingPage != null) {
            mLoadingPage.onSuccess(data);
        }
        if (null != mCallback) {
            if (mCallback instanceof ApiProCallback) {
                ((ApiProCallback) mCallback).onBefore();
            }
            // ApiCacheResultCallback receives the fromCache flag through onResult instead of
            // onSuccess.
            if (mCallback instanceof ApiCacheResultCallback) {
                ((ApiCacheResultCallback) mCallback).onResult(data, fromCache);
            } else {
                mCallback.onSuccess(data);
            }
            if (mCallback instanceof ApiProCallback) {
                ((ApiProCallback) mCallback).onAfter();
            }
        }
    }

    /**
     * Blocks whichever thread calls onSuccess or onError, before the result is posted. Example:
     * with mShortestMs 500 and a response after 120 ms, it sleeps 380 ms; at 600 ms it does not
     * sleep. An interrupt only prints the trace and continues.
     */
    private void checkExeTime() {
        long now = SystemClock.uptimeMillis();
        long current = now - mStartMs;
        if (current < mShortestMs) {/*响应过快 等会*/
            try {
                Thread.sleep(mShortestMs - current);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends an already-cancelled OkHttp call to onCancel and tells the caller to stop processing.
     */
    private boolean ifHandleCancel(Call call) {
        if (call != null && call.isCanceled()) {
            onCancel();
            return true;
        }
        return false;
    }

    /**
     * Writes the body to mDownloadTargetPath in 2048-byte chunks and reports success with null
     * data. A non-2xx status is reported with that status code. Any exception while creating or
     * writing the file is reported as error code 400. An existing file is overwritten from the
     * start, because the stream is not opened in append mode.
     */
    private void onDownloadResponse(Response response) {
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;
        File file = new File(mDownloadTargetPath);
        try {
            if (!response.isSuccessful()) {
                response.close();
                onError(response.code(), "下载失败:" + response.code());
                return;
            }
            // Missing parent directories are created before the empty file.
            if (!file.exists()) {
                File parentFile = file.getParentFile();
                if (!parentFile.exists()) {
                    parentFile.mkdirs();
                }
                file.createNewFile();
            }
            is = response.body().byteStream();
            fos = new FileOutputStream(file);
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
            fos.flush();

            onSuccess(null, false);
        } catch (Exception e) {
            onError(400, "下载失败:" + e.toString());
        } finally {
            try {
                if (is != null)
                    is.close();
            } catch (IOException e) {
            }
            try {
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Headers are multi-valued. Repeated calls with the same key add to a set, so a duplicate
     * value is stored once and insertion order is not kept.
     */
    public BaseTask addHeader(String key, String value) {
        if (mHeaders == null) {
            mHeaders = new HashMap<>();
        }
        Set<String> strings = mHeaders.get(key);
        if (strings == null) {
            strings = new HashSet<>();
            mHeaders.put(key, strings);
        }
        strings.add(value);
        return this;
    }

    /**
     * 设置LoadintView
     */
    public BaseTask bindLoadViewHolder(ApiLoadingPage apiLoadingPage) {
        // The page gets this task as a back-reference; passing null only clears the binding.
        this.mLoadingPage = apiLoadingPage;
        if (apiLoadingPage != null) {
            apiLoadingPage.setApiTask(this);
        }
        return this;
    }

    /**
     * 设置自定义缓存策略
     */
    public BaseTask cachePolicy(String key) {
        // doTask applies this policy only to GET requests; other methods ignore it.
        this.mCachePolicy = new CachePolicy(key);
        return this;
    }

    /**
     * Builds and enqueues a fresh OkHttp call on each run, replacing mTaskCall. The URL first
     * passes through the configured UrlTransform. GET puts params in the query string, POST sends
     * them as a JSON body, POST_FORM as a form body and POST_UPLOAD as multipart together with
     * mFilesMap. DOWNLOAD sends a plain GET and leaves params unused.
     */
    public ApiCall doTask() {
        // The start time is taken before anything else, so the minimum-duration wait also counts
        // request building.
        mStartMs = SystemClock.uptimeMillis();
        if (mLoadingPage != null) {
            mLoadingPage.onStart();
        }
        ApiRequestTag requestTag;
        Request.Builder builder = new Request.Builder();
        String onUrlTransform = ApiManager.getConfig().getUrlTransform().onUrlTransform(getApi());
        switch (mApiType) {
            case GET:
                builder.url(ParamsBuilder.appendQueryParams(mParamsMap, onUrlTransform));
                break;
            case POST: {
                builder.url(onUrlTransform).post(ParamsBuilder.createJsonBody(mParamsMap));
                break;
            }
            case POST_FORM: {
                builder.url(onUrlTransform).post(ParamsBuilder.createFormBody(mParamsMap));
                break;
            }
            case POST_UPLOAD: {
                builder.url(onUrlTransform).post(ParamsBuilder.createMultipartBody(mParamsMap, mFilesMap));
                break;
            }
            case DOWNLOAD: {
                builder.url(onUrlTransform);
                break;
            }
            default: {
                break;
            }
        }
        /*添加头部*/
        ParamsBuilder.addHeaders(builder, mHeaders);
        /*缓存策略*/
        if (mApiType == ApiType.GET) {//其他的请求方法不做缓存处理
            ParamsBuilder.applyCachePolicy(builder, mCachePolicy);
        }
        /*下载或者上传进度*/
        ApiCallback apiCallback = getCallback();
        // Progress callbacks need an ApiRequestTag carrying the callback on the request. The tag
        // is created before build, so the built request is attached to it afterwards.
        if (apiCallback instanceof ApiProgressCallback) {
            requestTag = new ApiRequestTag(null, apiCallback);
            builder.tag(requestTag);
        } else {
            requestTag = null;
        }
        Request request = builder.build();
        if (requestTag != null) {
            requestTag.setRequest(request);
        }
        Call call = ApiManager.getClient().newCall(request);

        mTaskCall = new ApiCall(call);
        if (mTag instanceof View) {
            ApiManager.handleViewTag((View) mTag);
        }
        /*Task关联*/
        ApiCallManager.getInstance().addCall(mTag, mTaskCall);
        // The call is registered before it is enqueued, so cancelByTag can reach it even if OkHttp
        // answers at once.
        call.enqueue(this);
        return mTaskCall;
    }

    /**
     * Stores the arguments and lets the subclass turn them into params. It returns null without
     * sending when onInterruptExe says so.
     */
    @Nullable
    public ApiCall exe(Object... params) {
        mParams = params;
        onSetupParams(params);
        if (onInterruptExe(params)) {
            return null;
        }
        return doTask();
    }

    public abstract String getApi();

    public <T> ApiCallback<T> getCallback() {
        return mCallback;
    }

    public boolean isCanceled() {
        return mTaskCall != null && mTaskCall.isCanceled();
    }

    /**
     * 页面生命也周期变化，框架自动取消，不要手动调用
     */
    public void onCancel() {
        // This guard is shared with onError and onSuccess: after the first delivery a cancel does
        // nothing, not even unregister the call. Unlike those two, a cancel is posted without the
        // minimum-duration wait.
        if (hadCallback) {/*避免多次回调*/
            return;
        }
        hadCallback = true;
        // With neither a callback nor a loading page there is no one to notify, so the call is
        // only unregistered, on the current thread.
        if (mCallback != null || mLoadingPage != null) {
            Handlers.post(new Runnable() {
                @Override
                public void run() {
                    callbackCancel();
                }
            });
        } else {
            ApiCallManager.getInstance().removeCall(mTag, mTaskCall);
        }
    }

    public void onError(final int errorCode, final String errorMsg) {
        if (hadCallback) {/*避免多次回调*/
            // A later result still unregisters the call, so the manager does not keep holding it.
            ApiCallManager.getInstance().removeCall(mTag, mTaskCall);
            return;
        }
        hadCallback = true;
        if (mCallback != null || mLoadingPage != null) {
            // Waits before posting, so even a very fast failure is shown no earlier than
            // mShortestMs after the start.
            checkExeTime();
            Handlers.post(new Runnable() {
                @Override
                public void run() {
                    callbackError(errorCode, errorMsg);
                }
            });
        } else {
            ApiCallManager.getInstance().removeCall(mTag, mTaskCall);
        }
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        if (ifHandleCancel(call)) {
            return;
        }
        /*
         * 网络异常
         * */
        ApiManager.getConfig().getExceptionTransform().onExceptionTransform(e, this);
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) {
        if (ifHandleCancel(call)) {
            // The unread response is closed so its connection is released.
            response.close();
            return;
        }
        if (mApiType == ApiType.DOWNLOAD) {/*文件下载*/
            onDownloadResponse(response);
        } else {/*正常解析*/
            ApiManager.getConfig().getParseResponse().onParseResponse(mParamsMap, response, this);
        }
    }

    public abstract void onSetupParams(Object[] params);

    /**
     * Hook checked after onSetupParams; returning true skips sending and makes exe return null.
     */
    protected boolean onInterruptExe(Object... params) {
        return false;
    }

    /**
     * Follows the same flow as onError, carrying the data and the cache flag on to
     * callbackSuccess.
     */
    public <T> void onSuccess(final T data, final Boolean formCache) {
        if (hadCallback) {/*避免多次回调*/
            ApiCallManager.getInstance().removeCall(mTag, mTaskCall);
            return;
        }
        hadCallback = true;
        if (mCallback != null || mLoadingPage != null) {
            checkExeTime();
            Handlers.post(new Runnable() {
                @Override
                public void run() {
                    callbackSuccess(data, formCache);
                }
            });
        } else {
            ApiCallManager.getInstance().removeCall(mTag, mTaskCall);
        }
    }

    /**
     * 添加请求参数
     */
    public BaseTask put(String key, Object value) {
        if (mParamsMap == null) {
            mParamsMap = new HashMap<>();
        }
        mParamsMap.put(key, value);
        return this;
    }

    /**
     * 添加文件参数
     */
    public BaseTask putFile(String key, String value) {
        if (mFilesMap == null) {
            mFilesMap = new HashMap<>();
        }
        mFilesMap.put(key, value);
        return this;
    }

    public void removeHeader(String name) {
        if (mHeaders == null || mHeaders.isEmpty() || !mHeaders.containsKey(name)) return;
        mHeaders.remove(name);
    }

    /**
     * 自主retry
     *
     * @param newResult 生成新的result对象
     */
    @Nullable
    public ApiCall retryExe(boolean newResult) {
        /*自动取消 强制重用对象没有意义 返回null*/
        if (!newResult && isCanceled()) {
            // A cancelled task asked to reuse its state only reports cancel again, subject to
            // hadCallback, and sends nothing.
            onCancel();
            return null;
        }
        // Passing true clears hadCallback so the new run can deliver again. With false, a task
        // whose result was already delivered stays silent. Both replay the stored exe arguments,
        // so onSetupParams runs again and writes into the same params map.
        if (newResult) {
            hadCallback = false;
        }
        return exe(mParams);
    }

    /*文件下载使用*/
    public BaseTask setDownloadTargetPath(String downloadTargetPath) {
        this.mDownloadTargetPath = downloadTargetPath;
        return this;
    }

    /**
     * 设置最短响应时间 如果低于该时间返回，则会等待
     */
    public BaseTask setShortestTime(long shortestTime) {
        // Compared against differences of SystemClock.uptimeMillis.
        this.mShortestMs = shortestTime;
        return this;
    }

    public BaseTask setTag(Object tag) {
        // Set the tag before exe. doTask registers the call under the tag current at that moment,
        // and removeCall later looks it up by mTag.
        this.mTag = tag;
        return this;
    }

}
