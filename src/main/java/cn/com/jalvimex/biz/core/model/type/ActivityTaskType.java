/*
 * Defines task type codes as String constants inside a source-retention annotation. The annotation
 * itself is dropped at compile time, but the constants stay usable as compile-time constants.
 */
package cn.com.jalvimex.biz.core.model.type;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The codes are the numeric strings "1" to "22" with no gaps. Compare them with equals, not ==,
 * because they are strings.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ActivityTaskType {

    String TYPE_NAV_FOLLOW_BATCH_FOLLOW = "1";
    String TYPE_OPEN_NOTICE = "2";
    String TYPE_READ_CONTACTS = "3";
    String TYPE_MODIFY_NICKNAME = "4";
    String TYPE_MODIFY_AVATAR = "5";
    String TYPE_SIGN_IN = "6";
    String TYPE_PUBLISH_VIDEO = "7";
    String TYPE_CLICK_ACTIVITY = "8";
    String TYPE_NAV_RECOMMEND_VIDEO = "9";
    String TYPE_NAV_RECOMMEND_COMMENT = "10";
    String TYPE_NAV_RECOMMEND_SHARE = "11";
    String TYPE_NAV_CHAOKE_VIDEO = "12";
    String TYPE_NAV_CHAOKE_COMMENT = "13";
    String TYPE_NAV_TIANMU_VIDEO = "14";
    String TYPE_NAV_TIANMU_COMMENT = "15";

    String TYPE_SCAN_AR = "16";
    String TYPE_ARTICLE_READ = "17";
    String TYPE_ARTICLE_PRAISE = "18";
    String TYPE_ARTICLE_COMMENT = "19";
    String TYPE_VIDEO_READ = "20";
    String TYPE_DAILY_PRAISE = "21";
    String TYPE_DAILY_COMMENT = "22";
}
