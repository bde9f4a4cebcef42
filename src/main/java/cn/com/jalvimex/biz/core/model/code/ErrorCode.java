/*
 * Collects integer error codes as public static final constants. As compile-time constants they
 * are inlined into each class that reads them, so changing a value here needs every such class to
 * be recompiled.
 */
package cn.com.jalvimex.biz.core.model.code;

public class ErrorCode {
    /**
     * All nineteen values are distinct, so they can serve as case labels in one switch. Adding a
     * code equal to an existing one would make such a switch fail to compile with a duplicate case
     * label.
     */
    public static final int ERROR_ARTICLE_IS_NOT_EXIST = 10010;
    public static final int ERROR_ATTENTION_SELF = 53000;
    public static final int ERROR_CANCELLATION = 52004;
    public static final int ERROR_CIRCLES_NOT_EXIST = 58101;
    public static final int ERROR_DEVICE_LIMIT = 52005;
    public static final int ERROR_DEVICE_TIME = 9999;
    public static final int ERROR_FORBID_COMMENT = 10408;
    public static final int ERROR_FORBID_COMMENT_FOREVER = 10410;
    public static final int ERROR_FREQUENT_OPERATION = 10400;
    public static final int ERROR_NO_RED_PACKET = 55029;
    public static final int ERROR_PIC_INVALID = 11002;
    public static final int ERROR_PIC_INVALID_ALI = 52023;
    public static final int ERROR_REPEAT_FOLLOW_COLUMN = 56100;
    public static final int ERROR_REPEAT_LIKE = 52009;
    public static final int ERROR_REPLY_AUDITING = 10402;
    public static final int ERROR_REPLY_YOURSELF = 10407;
    public static final int ERROR_SYSTEM = 11000;
    public static final int ERROR_THEME_NOT_EXIST = 32001;
    public static final int ERROR_TOPIC_NOT_EXIST = 54001;
}
