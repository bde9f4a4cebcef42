/*
 * A Throwable subclass that only passes its nullable message on to Throwable.
 */
package cn.com.jalvimex.biz.core.utils

class LocationException(s: String?) : Throwable(s)
