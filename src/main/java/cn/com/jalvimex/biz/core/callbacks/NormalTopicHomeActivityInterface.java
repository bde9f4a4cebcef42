package cn.com.jalvimex.biz.core.callbacks;

/**
 * Marker type: callers only test instanceof.
 */
public interface NormalTopicHomeActivityInterface {
}
