package com.ads.adscore.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** Advertiser logo of a bid. */
@Keep
@Parcelize
data class Logo(val url: String?, val text: String?) : Parcelable
