/*
 * Holds the package names that AppUtils.getSharePackageName maps share platforms to. SOURCE
 * retention means the annotation itself is dropped at compile time.
 */
package com.selrovel.core.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PackageName {
    String WECHAT_PACKAGE = "com.tencent.mm";//微信
    String QQ_PACKAGE = "com.tencent.mobileqq";//QQ
    String DINGTALK_PACKAGE = "com.alibaba.android.rimet";//钉钉
    String WEIBO_PACKAGE = "com.sina.weibo";//微博
}
