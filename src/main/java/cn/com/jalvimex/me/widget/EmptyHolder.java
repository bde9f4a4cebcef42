/*
 * Declares an empty final class that has no fields, no methods and no behavior.
 */
package cn.com.jalvimex.me.widget;

public final class EmptyHolder {
}
