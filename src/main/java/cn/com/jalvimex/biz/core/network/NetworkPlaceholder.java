/*
 * Declares an empty final class with no fields or methods.
 */
package cn.com.jalvimex.biz.core.network;

public final class NetworkPlaceholder {
}
