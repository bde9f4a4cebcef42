/*
 * Declares an empty final class with no fields or methods.
 */
package zjol.com.cn.launcher;

public final class LauncherReservedO {
}
