/*
 * String identifiers for channel types, with Chinese Javadoc labelling most of them. They are
 * plain Strings, not an @IntDef or enum, so nothing checks that a passed value is one of these,
 * and comparisons must use equals.
 */
package com.selrovel.core.constants;

/**
 * 频道类型
 */
public class NavType {

    /**
     * 推荐
     */
    public static final String RECOMMEND = "recommend";
    /**
     * 关注
     */
    public static final String FOLLOWED = "followed";
    /**
     * 提案
     */
    public static final String PROPOSAL = "proposal";

    public static final String TIANMU = "tianmu";

    /**
     * 直播
     */
    public static final String LIVE = "live";

    /**
     * 大观
     */
    public static final String DAGUAN = "daguan";

    /**
     * 周边
     */
    public static final String AREA = "area";

    /**
     * 短视频
     */
    public static final String SHIPIN = "shipin";

    public static final String MATRIX = "matrix";

    /**
     * 记者帮
     */
    public static final String JIZHEBANG = "jizhebang";

    /**
     * ai
     */
    public static final String AI = "ai";

    /**
     * english 频道
     */
    public static final String ENGLISH = "english";
}
