package cn.com.jalvimex.biz.core.network;

/**
 * Marker for tasks that get the raw response body as a String, without the envelope handling of
 * DailyParseResponse.
 */
public interface IgnoreParseResult {
}
