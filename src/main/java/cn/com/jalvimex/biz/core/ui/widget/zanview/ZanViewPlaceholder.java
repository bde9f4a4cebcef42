/*
 * Empty final class with no members; nothing in it runs.
 */
package cn.com.jalvimex.biz.core.ui.widget.zanview;

public final class ZanViewPlaceholder {
}
