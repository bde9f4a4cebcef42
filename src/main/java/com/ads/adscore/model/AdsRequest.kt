/*
 * Bundles an ad request's app, device and impressions into a Parcelable whose parcel code
 * @Parcelize generates.
 */
package com.ads.adscore.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AdsRequest(
    val app: App,
    val device: Device,
    val id: String,
    val imp: List<Imp>,
    val test: Int,
    val tmax: Int,
    val version: String
) : Parcelable
