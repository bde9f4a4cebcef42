package com.ads.adscore.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/** Tracker URLs to call when the named event happens. */
@Keep
@Parcelize
data class Tracking(val event: String, val urls: List<String>) : Parcelable, Serializable
