/*
 * Declares an empty final class with no fields or methods.
 */
package com.getui.gis.sdk.startup;

public final class GInsightInit {
}
