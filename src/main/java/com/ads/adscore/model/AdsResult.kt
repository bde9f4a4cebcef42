/*
 * Parcelable response where every field is nullable, so callers must handle missing ids or seatbid
 * lists.
 */
package com.ads.adscore.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AdsResult(
    val bidid: String?,
    val id: String?,
    val seatbid: List<Seatbid>?
) : Parcelable
