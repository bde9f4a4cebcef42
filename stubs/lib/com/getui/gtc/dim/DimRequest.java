// Stand-in for the Getui base SDK (com.getui.gtc, served only from the vendor's own repository),
// which the in-tree GInsight code (com.getui.gis.sdk) calls.
package com.getui.gtc.dim;

public final class DimRequest {
    private final String key;
    private final boolean useExpiredCacheForReserve;
    private final long storageCacheValidTime;

    private DimRequest(Builder b) {
        key = b.key;
        useExpiredCacheForReserve = b.useExpiredCacheForReserve;
        storageCacheValidTime = b.storageCacheValidTime;
    }

    public String getKey() {
        return key;
    }

    public static final class Builder {
        private String key;
        private boolean useExpiredCacheForReserve;
        private long storageCacheValidTime = -1;

        public Builder key(String key) {
            this.key = key;
            return this;
        }

        public Builder useExpiredCacheForReserve(boolean use) {
            useExpiredCacheForReserve = use;
            return this;
        }

        public Builder storageCacheValidTime(long millis) {
            storageCacheValidTime = millis;
            return this;
        }

        public DimRequest build() {
            return new DimRequest(this);
        }
    }
}
