/*
 * Final class with no members, holding no state or behaviour.
 */
package cn.com.jalvimex.biz.core.ui.carousel;

public final class CarouselEmptyHolder {
}
