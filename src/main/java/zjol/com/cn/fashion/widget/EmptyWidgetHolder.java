/*
 * Declares an empty final class with no fields or methods.
 */
package zjol.com.cn.fashion.widget;

public final class EmptyWidgetHolder {
}
