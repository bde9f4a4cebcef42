/*
 * Shared string constants: an app id, a relative path to an HTML file, and four distinct payload
 * key strings.
 */
package cn.com.jalvimex.biz.core.constant;

/**
* Description：定义一些常量
*/

public class Constants {

    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * Description：面部识别配置文件HTML路径
     */
    public static final String ASSETS_FACE_VERIFY_HTML = "html/face_verify_meta_info.html";

    public static final String PAYLOAD_UPDATE_COMMENT_COUNT = "payload_update_comment_count";

    public static final String PAYLOAD_HIGH_LIGHT_COMMENT = "payload_high_light_comment";

    public static final String PAYLOAD_UPDATE_PRAISE_COUNT = "payload_update_praise_count";

    public static final String PAYLOAD_UPDATE_FOLLOW_STATUS = "payload_update_follow_status";
}
