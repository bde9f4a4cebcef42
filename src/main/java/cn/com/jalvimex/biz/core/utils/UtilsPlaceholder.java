/*
 * Empty final class with no members, fields or behavior of its own.
 */
package cn.com.jalvimex.biz.core.utils;

public final class UtilsPlaceholder {
}
