/*
 * An empty final class; it declares no members at all.
 */
package com.common.bridge.widget;

public final class WebViewConstants {
}
