package com.ads.adscore.model

import androidx.annotation.Keep

/**
 * Ad events reported to trackers; a Tracking entry is fired when its event equals the enum name.
 */
@Keep
enum class AdsEvent {
    IMP, CLICK, VIDEO_CLICK, CLOSE
}
