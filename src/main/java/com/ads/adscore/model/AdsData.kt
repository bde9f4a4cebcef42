/*
 * Parcelable ad payload that carries display text, image and video URLs, click and deeplink
 * targets, integer flags and optional tracking entries.
 */
package com.ads.adscore.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

/**
 * adType defaults to 2 when videoUrl is null or empty and to 4 otherwise, unless a value is
 * passed.
 */
@Parcelize
@Keep
data class AdsData(
    val id: String,
    val title: String,
    val desc: String,
    val adId: String?,
    val logo: Logo,
    val imageUrl: String?,
    val clickUrl: String,
    val nUrl: String,
    val deeplink: String?,
    val mini_program_id: String,
    val mini_program_path: String,
    val isDown: Int,
    val isMin: Int,
    val isDeep: Int,
    val bidId: String,
    val crId: String?,
    val impId: String,
    val videoUrl: String?,
    val adType: Int = if (videoUrl.isNullOrEmpty()) 2 else 4,
    val tracking: List<Tracking>?
):Parcelable {

    /**
     * Builds an empty ad with blank strings, zero flags, null tracking and adType 2, which matches
     * the default for an empty videoUrl.
     */
    constructor() : this("", "", "", "", Logo("",""), "", "", "", "", "", "", 0, 0, 0, "", "", "", "", 2, null)
}
