/*
 * Declares an empty final class with no members.
 */
package cn.com.jalvimex.me.activity.shop;

public final class ShopStub {
}
