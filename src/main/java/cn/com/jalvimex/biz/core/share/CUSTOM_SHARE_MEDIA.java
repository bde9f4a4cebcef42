/*
 * Enumerates custom share menu actions besides share platforms, such as saving media, reporting,
 * editing, pinning and refreshing.
 */
package cn.com.jalvimex.biz.core.share;

public enum CUSTOM_SHARE_MEDIA {
    /**
     * 新闻客户端使用的分享平台
     */
    SAVE_VIDEO,
    SAVE_PIC,
    REPORT,
    FAVORITE,
    COPY_LINK,
    HELP_FEEDBACK,
    TEXT_SIZE,
    EDIT,
    DELETE,
    CLEAR_SCREEN,
    NO_LONGER_RECOMMEND,
    SCREEN_SHOT,
    TOP,    //置顶
    CANCEL_TOP,    //取消置顶
    BOOST,//加热
    CIRCLES_MANAGE, // 圈子管理
    REFRESH // 刷新
}
