package cn.com.jalvimex.biz.core.callbacks;

/**
 * A host screen that handles the user page's back button itself.
 */
public interface OnUserNavCallback {
    void onNavBack();
}
