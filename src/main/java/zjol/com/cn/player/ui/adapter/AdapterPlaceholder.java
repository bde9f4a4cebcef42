/*
 * Declares an empty final class with no members or behaviour.
 */
package zjol.com.cn.player.ui.adapter;

public final class AdapterPlaceholder {
}
