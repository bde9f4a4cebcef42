/*
 * Defines recommend-card style codes as int constants in a source-retention annotation.
 */
package cn.com.jalvimex.biz.core.model.type;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface RecommendStyle {
    /**
     * The codes are neither contiguous nor in numeric order. They cluster by tens (12-14, 21-22,
     * 31-34, 61-63, 71-73, 81-82) with single values such as 42, 51, 91, 101 and 111, so check
     * that a number is unused before adding a style.
     */
    int STYLE_NORMAL = 0;
    int STYLE_NEWS_TEXT = 12;
    int STYLE_NEWS_IMAGE = 13;
    int STYLE_NEWS_ALERTS = 14;
    int STYLE_HOT_NEWS_TEXT = 21;
    int STYLE_HOT_NEWS_NORMAL = 22;
    int STYLE_COLUMN_NAME = 31;
    int STYLE_COLUMN_NAME_AVATAR = 32;
    int STYLE_COLUMN_NAME_AVATAR_INTRODUCTION = 33;
    int STYLE_COLUMN_NAME_AVATAR_FOLLOW = 34;
    int STYLE_PIC_SECOND = 61;
    int STYLE_PIC_THIRD = 62;
    int STYLE_PIC_FORTH = 63;
    int STYLE_TOPIC_RECOMMEND_ASIAN_GAMES = 51;
    int STYLE_USER_CONTENT_RECOMMEND_BIG_CARD = 42;
    int STYLE_CIRCLE_TWO = 111;
    int STYLE_COMMON_TEXT = 71;
    int STYLE_COMMON_TEXT_IMAGE = 72;

    int STYLE_COMMON_TEXT_ON_IMAGE = 73;

    int STYLE_VIDEO_RECOMMEND_GALLERY = 81;
    int STYLE_VIDEO_RECOMMEND_HORIZONTAL_RECT = 82;

    int STYLE_VERTICAL_LIVE = 101;
    int STYLE_USER_RECOMMEND_WITH_IMAGE_COLOR = 91;
}
