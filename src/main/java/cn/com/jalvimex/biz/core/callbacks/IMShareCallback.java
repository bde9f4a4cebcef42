/*
 * Result callback where onSuccess carries no data and onError carries a message string.
 */
package cn.com.jalvimex.biz.core.callbacks;

public interface IMShareCallback {

    void onSuccess();

    void onError(String message);
}
