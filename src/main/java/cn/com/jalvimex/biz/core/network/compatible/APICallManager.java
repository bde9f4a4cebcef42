/*
 * Lazily created singleton that forwards registering, removing and cancelling calls by tag to the
 * library's ApiCallManager instance. It holds no other state.
 */
package cn.com.jalvimex.biz.core.network.compatible;

import com.core.network.ApiCallManager;

public class APICallManager {
    private static volatile APICallManager mInstance;

    public static APICallManager get() {
        // Double-checked locking: the volatile field ensures no thread sees a partly built
        // instance, and the lock is taken only on first use.
        if (mInstance == null) {
            synchronized (APICallManager.class) {
                if (mInstance == null)
                    mInstance = new APICallManager();
            }
        }
        return mInstance;
    }

    private APICallManager() {
    }

    public void addCall(Object tag, APICall apiCall) {
        ApiCallManager.getInstance().addCall(tag, apiCall);
    }

    public void cancel(Object tag) {
        ApiCallManager.getInstance().cancelByTag(tag);
    }

    public boolean removeCall(Object tag, APICall apiCall) {
        return ApiCallManager.getInstance().removeCall(tag, apiCall);
    }

}
