/*
 * Reports either a loaded ad with its event listener, or none.
 */
package com.ads.adscore.callback

import androidx.annotation.Keep

import com.ads.adscore.model.AdsData

@Keep
interface AdsCallBack {

    fun onAdLoaded(adsData: AdsData, listener: LoadAdsEventListener)

    fun onAdNo()

}
