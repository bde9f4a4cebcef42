package cn.com.jalvimex.biz.core.share;

/**
 * 空实现
 */
public final class EmptyShareHolder {
}
