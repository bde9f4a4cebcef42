/*
 * Empty final class with no members, fields or behavior.
 */
package zjol.com.cn.fashion.fragment;

public final class FragmentPlaceholder {
}
