/*
 * Final class with no members; it holds no state and does nothing.
 */
package cn.torvavel.news.service.fragment;

public final class PlaceholderFragmentHolder {
}
