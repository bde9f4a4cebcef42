/*
 * Central list of action strings for in-app broadcasts. A sender and a receiver pair up only when
 * both use the identical string, so each name here is the single shared spelling for one event.
 * All values are currently distinct. Keep it that way, since a repeated value would make unrelated
 * receivers fire together. Because these are static final String constants, Java inlines them into
 * the classes that use them. Changing a value therefore takes effect only where those classes are
 * rebuilt.
 */
package cn.com.jalvimex.biz.core.constant;

/**
 * Description：本地广播Action
 */

public class BroadcastAction {
    /**
     * 更新消息数量
     */
    public static final String UPDATE_MESSAGE_COUNT = "update_message_count";
    /**
     * 保存草稿
     */
    public static final String SAVE_DRAFT = "save_draft";
    /**
     * 删除某个草稿视频
     */
    public static final String DELETE_DRAFT_VIDEO = "delete_draft_video";
    /**
     * 切换日历日期
     */
    public static final String SWITCH_CALENDAR_DATE = "switch_calendar_date";

    /**
     * 视频评论dialog状态改变
     */
    public static final String SHORT_VIDEO_COMMENT_DIALOG_STATE_CHANGE = "short_video_comment_dialog_state_change";

    /**
     * 修改字号
     */
    public static final String MODIFY_TEXT_SIZE = "modify_text_size";


    /**
     * 关闭分享底部弹窗
     */
    public static final String HIDE_SHARE_BOTTOM_FRAGMENT = "action_hide_share_bottom_fragment";

    /**
     * 删除动态评论
     */
    public static final String DELETE_DYNAMIC_COMMENT = "DELETE_DYNAMIC_COMMENT";
    /**
     * 预览图片长按保存
     */
    public static final String PREVIEW_IMAGE_LONG_PRESS_SAVE = "action_preview_image_long_press_save";

    /**
     * 刷新服务
     */
    public static final String REFRESH_SERVICE = "refresh_service";
    /**
     * 置顶个人作品
     */
    public static final String TOP_USER_HOME_WORKS = "action_top_user_home_works";
    /**
     * 换肤完成
     */
    public static final String SWITCH_THEME = "switch_theme";
    /**
     * 刷新我的关注
     */
    public static final String REFRESH_MY_FOLLOW = "refresh_my_follow";

    /**
     * 邀请码输入成功
     */
    public static final String INVITE_CODE_INPUT_SUCCESS = "invite_code_input_success";
    /**
     * 修改绑定支付宝信息成功
     */
    public static final String BIND_ALIPAY_SUCCESSFUL = "bind_alipay_successful";
    /**
     * 修改绑定手机号信息成功 （更改绑定手机号码成功/第一次绑定手机号码成功）
     */
    public static final String BIND_MOBILE_SUCCESSFUL = "bind_mobile_successful";
    /**
     * 修改背景图成功
     */
    public static final String CHANGE_BACKGROUND_SUCCESSFUL = "change_background_successful";
    /**
     * 用户删除评论
     */
    public static final String USER_DELETE_COMMENT = "user_delete_comment";

    /**
     * 短资讯显示更新
     */
    public static final String SHORT_NEWS_DISPLAY_UPDATE = "short_news_display_update";

    /**
     * No description is given; the value follows the plain lower-case underscore style.
     */
    public static final String UPDATE_USER_INFO = "update_user_info";
    /**
     * 分享到
     */
    public static final String ACTION_SHARE_TO = "action.share.to";
    /**
     * 用户权益状态
     */
    public static final String ACTION_USER_RIGHTS_STATUS = "action.user_rights_status";
    /**
     * 用户登录
     */
    public static final String USER_LOGIN = "user_login";
    /**
     * 退出登录
     */
    public static final String USER_LOGOUT = "user_logout";
    /**
     * 刷新评论
     */
    public static final String REFRESH_COMMENT = "refresh_comment";
    /**
     * 刷新提议栏目
     */
    public static final String REFRESH_PROPOSAL_CHANNEL = "refresh_proposal_channel";
    /**
     * 刷新推荐栏目
     */
    public static final String REFRESH_RECOMMEND_CHANNEL = "refresh_recommend_channel";
    /**
     * 送卡成功
     */
    public static final String SEND_CARD_SUCCESS = "send_card_success";

    /**
     * 举报成功
     */
    public static final String REPORT_SUCCESS = "report_success";
    /**
     * 删除稿件
     */
    public static final String KEY_DELETE_ARTICLE = "key_delete_article";
    /**
     * Differs from KEY_DELETE_ARTICLE only in its suffix, so the two must not be swapped when
     * registering receivers.
     */
    public static final String KEY_DELETE_REPORT = "key_delete_report";


    /**
     * 发布成功
     */
    public static final String PUBLISH_SUCCESS = "publish_success";
    /**
     * 发布稿件
     */
    public static final String PUBLISH_ARTICLE = "publish_article";
    /**
     * REFRESH_CIRCLES and REFRESH_CIRCLES_TOP are separate actions. A receiver registered for one
     * does not get the other, even though one value is a prefix of the other.
     */
    public static final String REFRESH_CIRCLES = "refresh_circles";
    public static final String REFRESH_CIRCLES_TOP = "refresh_circles_top";
    public static final String ACTION_AUDIO_PLAY_REGULAR_TIME = "action.audio.play.regular.time";

    /**
     * 结束页面
     */
    public static final String ACTION_FINISH = "action_finish";
    /**
     * 当前快捷方式图标变化需要更新快捷方式
     */
    public static final String ACTION_UPDATE_SHORTCUT = "action_update_shortcut";
    /**
     * 当前栏目加入快捷方式，创建快捷方式
     */
    public static final String ACTION_CREATE_SHORTCUT = "action_create_shortcut";
    /**
     * 收藏服务
     */
    public static final String ACTION_COLLECT_SERVICE = "action_collect_service";
    /**
     * 账号迁移
     */
    public static final String ACTION_ACCOUNT_MIGRATE = "action_account_migrate";
    /**
     * 首页快捷方式提示框
     */
    public static final String ACTION_SHORTCUT_POP_WINDOW = "action.shortcut.pop.window";
    /**
     * 实名认证成功
     */
    public static final String REAL_AUTH_SUCCESS = "real_auth_success";
}
