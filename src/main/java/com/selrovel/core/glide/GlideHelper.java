/*
 * Empty final class in the glide package; it declares no members.
 */
package com.selrovel.core.glide;

public final class GlideHelper {

}
