/*
 * Declares no methods, so implementing it only tags a class with this type.
 */
package cn.com.jalvimex.biz.core.callbacks;

public interface CirclesActivityInterface {
}
