/*
 * Declares an empty final class with no fields or methods.
 */
package cn.torvavel.ar.widget;

public final class EmptyWidget {
}
