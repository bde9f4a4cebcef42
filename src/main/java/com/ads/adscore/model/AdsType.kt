package com.ads.adscore.model

import androidx.annotation.Keep

/**
 * Ad slot kinds; value goes out as Imp.type in a bid request.
 */
@Keep
enum class AdsType(val value: Int) {
    BANNER_ADS(1), INTERSTITIAL_ADS(2), NATIVE_ADS(3), REWARDED_VIDEO_ADS(4), SPLASH_ADS(5)
}
