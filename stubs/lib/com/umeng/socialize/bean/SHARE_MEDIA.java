// Stand-in for the Umeng Share SDK (com.umeng.socialize), which no registry here serves:
// the platforms the project's share and login code names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA, DINGTALK, YIXIN, VKONTAKTE, TUMBLR, GENERIC, MORE
}
