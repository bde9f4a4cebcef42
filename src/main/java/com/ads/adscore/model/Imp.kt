package com.ads.adscore.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** One ad slot of a bid request. */
@Keep
@Parcelize
data class Imp(
    val bidfloor: Int,
    val bidfloorcur: Int,
    val id: String,
    val pos: Int,
    val type: Int
) : Parcelable
