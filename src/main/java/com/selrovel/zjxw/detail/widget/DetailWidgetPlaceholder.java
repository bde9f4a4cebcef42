package com.selrovel.zjxw.detail.widget;

/**
 * An empty final class that declares no members and no behavior.
 */
public final class DetailWidgetPlaceholder {
}
