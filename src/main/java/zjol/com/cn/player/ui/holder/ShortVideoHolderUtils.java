/*
 * Declares an empty final class with no members declared in it.
 */
package zjol.com.cn.player.ui.holder;

public final class ShortVideoHolderUtils {
}
