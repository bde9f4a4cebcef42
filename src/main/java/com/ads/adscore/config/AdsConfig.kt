/*
 * Holds an ad id, a unit id and a retry count. Each setter writes one field and returns this same
 * instance, so calls can chain.
 */
package com.ads.adscore.config

class AdsConfig {

    var adId: String = ""
        private set

    var unitId: String = ""
        private set

    var retryCount: Int = 0
        private set

    fun setAdId(adId: String): AdsConfig {
        this.adId = adId
        return this
    }

    fun setUnitId(unitId: String): AdsConfig {
        this.unitId = unitId
        return this
    }

    fun setRetryCount(retryCount: Int): AdsConfig {
        this.retryCount = retryCount
        return this
    }

}
