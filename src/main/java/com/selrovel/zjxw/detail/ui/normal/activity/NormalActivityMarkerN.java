/*
 * Declares an empty final class with no fields or methods.
 */
package com.selrovel.zjxw.detail.ui.normal.activity;

public final class NormalActivityMarkerN {}
