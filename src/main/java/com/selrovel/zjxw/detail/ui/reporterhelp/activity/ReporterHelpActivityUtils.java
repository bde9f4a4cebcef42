/*
 * Declares a final class with no members, so it adds no behavior.
 */
package com.selrovel.zjxw.detail.ui.reporterhelp.activity;

public final class ReporterHelpActivityUtils {
}
