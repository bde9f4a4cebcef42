/*
 * Callback that receives the share platform for an analytic event.
 */
package cn.com.jalvimex.biz.core.share;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface OnAnalyticListener {

    void onAnalytic(SHARE_MEDIA media);
}
