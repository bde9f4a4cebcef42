/*
 * Final class with no members, so it offers nothing to call.
 */
package cn.com.jalvimex.me.activity.common;

public final class ActivityCommonUtils {
}
