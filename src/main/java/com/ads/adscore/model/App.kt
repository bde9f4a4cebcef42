/*
 * Mutable Parcelable app details whose fields default to empty strings, so App() can be built and
 * filled later.
 */
package com.ads.adscore.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class App(
    var bundle: String = "",
    var id: String = "",
    var name: String = "",
    var ver: String = ""
) : Parcelable
