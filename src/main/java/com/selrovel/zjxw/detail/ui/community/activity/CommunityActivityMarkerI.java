/*
 * Empty final class with no fields, methods or behavior.
 */
package com.selrovel.zjxw.detail.ui.community.activity;

public final class CommunityActivityMarkerI {
}
