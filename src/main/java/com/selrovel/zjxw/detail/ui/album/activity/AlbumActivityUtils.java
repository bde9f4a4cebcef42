/*
 * A final class with no members, holding no state or behavior.
 */
package com.selrovel.zjxw.detail.ui.album.activity;

public final class AlbumActivityUtils {
}
