/*
 * Declares an empty final class with no members or behavior.
 */
package zjol.com.cn.news.tianmu.fragment;

public final class TianMuFragmentHelper {
}
