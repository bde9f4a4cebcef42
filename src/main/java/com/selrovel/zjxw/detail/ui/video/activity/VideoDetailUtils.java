/*
 * Declares an empty final utility class with no fields or methods.
 */
package com.selrovel.zjxw.detail.ui.video.activity;

public final class VideoDetailUtils {
}
