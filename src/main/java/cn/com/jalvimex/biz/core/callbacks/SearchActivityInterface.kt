/*
 * Declares no members, so implementing it only marks a type.
 */
package cn.com.jalvimex.biz.core.callbacks

interface SearchActivityInterface
