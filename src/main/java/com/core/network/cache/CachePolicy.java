package com.core.network.cache;

/**
 * Per-request cache mode ("cache_only", "no_cache", "cache_no_network"), sent to
 * CacheInterceptor in request headers, with an optional cache time in seconds.
 */
public class CachePolicy {

    private static final String POLICY_HEADER = "Api-Cache-Policy";
    private static final String TIME_HEADER = "Api-Cache-Time";
    /**
     * Requests without a policy header use the cache only while there is no network.
     */
    private static final String DEFAULT_POLICY = "cache_no_network";

    public String cacheMode;
    /**
     * Seconds; -1 leaves the configured time.
     */
    public int cacheTime = -1;

    public CachePolicy(String cacheMode) {
        this.cacheMode = cacheMode;
    }

    public static String getHeaderKey() {
        return POLICY_HEADER;
    }

    public static String getCacheTimeHeader() {
        return TIME_HEADER;
    }

    public static String getDefaultPolicy() {
        return DEFAULT_POLICY;
    }
}
