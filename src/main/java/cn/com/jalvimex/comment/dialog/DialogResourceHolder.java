/*
 * Declares an empty final class with no members.
 */
package cn.com.jalvimex.comment.dialog;

public final class DialogResourceHolder {
}
