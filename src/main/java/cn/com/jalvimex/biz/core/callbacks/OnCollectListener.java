/*
 * Callback reporting only whether a collect operation succeeded or failed.
 */
package cn.com.jalvimex.biz.core.callbacks;

public interface OnCollectListener {
    void onOperationSuccess();

    void onOperationFail();
}
