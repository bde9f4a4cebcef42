package cn.com.jalvimex.biz.core.utils.download.bean;

/**
 * Final class with no members; it declares nothing to call.
 */
public final class BeanPlaceholder {
}
