package cn.com.jalvimex.biz.core.model;

import android.os.Binder;

/**
 * Hands a large object to another screen in the same process through Bundle.putBinder("data", ...),
 * which passes the reference instead of parcelling it, so the Binder transaction limit never applies.
 */
public class BigDataWrapper<T> extends Binder {
    private final T data;

    public BigDataWrapper(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
