/*
 * Single no-argument callback; implementers decide what a refresh reloads.
 */
package cn.com.jalvimex.biz.core.callbacks;

public interface OnRefreshListener {
    void onRefresh();
}
