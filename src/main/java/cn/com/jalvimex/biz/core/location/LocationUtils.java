/*
 * Empty final class with no members.
 */
package cn.com.jalvimex.biz.core.location;

public final class LocationUtils {
}
