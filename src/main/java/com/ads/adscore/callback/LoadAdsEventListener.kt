/*
 * Receives each AdsEvent through its single onAdsEvent method.
 */
package com.ads.adscore.callback

import androidx.annotation.Keep

import com.ads.adscore.model.AdsEvent

@Keep
interface LoadAdsEventListener {

    fun onAdsEvent(event: AdsEvent)

}
