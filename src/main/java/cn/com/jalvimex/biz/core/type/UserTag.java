/*
 * Integer codes for a user tag value, compared against plain int fields.
 */
package cn.com.jalvimex.biz.core.type;

public class UserTag {
    public static final int NORMAL = 0; // 默认
    public static final int SF_MAN = 1;
}
