/*
 * Declares an empty final class with no members.
 */
package com.selrovel.zjxw.detail.ui.normal.holder;

public final class UnusedHolder {
}
