/*
 * Declares an empty final utility class that has no members.
 */
package cn.com.jalvimex.biz.core.share;

public final class ShareUtils {
}
