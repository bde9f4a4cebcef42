/*
 * Final class with no fields, methods or declared constructors.
 */
package zjol.com.cn.player.ui.widget;

public final class EmptyWidget {
}
