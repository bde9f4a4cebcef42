package com.common.bridge.constant;

/**
 * Layout algorithms a CommonWebView can be set to; each maps to WebSettings.LayoutAlgorithm.
 */
public enum CommonLayoutAlgorithm {
    NORMAL, SINGLE_COLUMN, NARROW_COLUMNS, TEXT_AUTOSIZING
}
