/*
 * Callback fired during a dialog slide; it carries no offset.
 */
package cn.com.jalvimex.biz.core.callbacks;

public interface OnDialogSlideChangeListener {
    void onSliding();
}
