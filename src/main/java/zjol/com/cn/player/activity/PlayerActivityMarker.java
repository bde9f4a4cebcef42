/*
 * Declares an empty final class with no members in the player activity package.
 */
package zjol.com.cn.player.activity;

public final class PlayerActivityMarker {
}
