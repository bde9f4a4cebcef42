package com.ads.adscore.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** One seat of a bid response with its bids; AdsHelper uses the first bid of the first seat. */
@Keep
@Parcelize
data class Seatbid(val bid: List<Bid>?) : Parcelable

@Keep
@Parcelize
data class Bid(
    val impid: String?,
    val adid: String?,
    val crid: String?,
    val title: String?,
    val desc: String?,
    val logo: Logo?,
    val images: List<Image>?,
    val video: Video?,
    val clickurl: String?,
    val nurl: String?,
    val deeplink: String?,
    val mini_program_id: String?,
    val mini_program_path: String?,
    val isdown: Int?,
    val ismin: Int?,
    val isdeep: Int?,
    val tracking: List<Tracking>
) : Parcelable

@Keep
@Parcelize
data class Image(val url: String?) : Parcelable

@Keep
@Parcelize
data class Video(val url: String?) : Parcelable
