/*
 * Declares an empty final class with no fields or methods.
 */
package cn.com.jalvimex.comment.fragment;

public final class FragmentPlaceholder {

}
