/*
 * Lets a screen supply the link to share and the share targets it offers.
 */
package com.selrovel.zjxw.detail.callback;

import cn.com.jalvimex.biz.core.share.CUSTOM_SHARE_MEDIA;

public interface IShare {
    /**
     * 获取分享的url
     */
    String getShareUrl();

    CUSTOM_SHARE_MEDIA[] getShareMedias();

}
