/*
 * Single callback asking the implementer to run the comment query again.
 */
package cn.com.jalvimex.biz.core.callbacks;

public interface NewsDetailActivityInterface {

    void retryQueryComment();
}
