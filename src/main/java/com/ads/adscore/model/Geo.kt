package com.ads.adscore.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** Device location of a bid request; left empty unless set. */
@Keep
@Parcelize
data class Geo(var lat: Double = 0.0, var lon: Double = 0.0) : Parcelable
