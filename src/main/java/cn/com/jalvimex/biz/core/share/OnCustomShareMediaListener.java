/*
 * Callback for a tapped custom share target, given its view.
 */
package cn.com.jalvimex.biz.core.share;

import android.view.View;

public interface OnCustomShareMediaListener {

    void onItemClick(View view, CUSTOM_SHARE_MEDIA shareMedia);
}
