/*
 * Reads details of the host app, and of the device vendor's app store, from the PackageManager.
 * The version, package name and label come from the host app's own PackageInfo. getStoreVersion
 * picks a store package from the RomUtils vendor checks and returns its versionName, falling back
 * to an empty string.
 */
package com.ads.adscore.utils

import android.util.Log
import com.ads.adscore.manager.AdsManager

/**
 * Every member reads AdsManager.adsContext, so AdsManager must be set up before any call.
 */
object AppUtils {

    private var TAG = "AppUtils"

    /**
     * get APP version name
     */
    fun getLocalVersion(): String {
        // Flags of 0 request no extra PackageInfo data. Looking up the calling package itself
        // cannot fail with NameNotFoundException.
        val pi = AdsManager.adsContext.packageManager.getPackageInfo(
            AdsManager.adsContext.packageName, 0
        )

        return pi.versionName
    }

    /**
     * get APP package name
     */
    val packageName: String
        get() {
            val pi = AdsManager.adsContext.packageManager.getPackageInfo(
                AdsManager.adsContext.packageName, 0
            )

            // This is the same value as adsContext.packageName, read back through PackageInfo.
            return pi.packageName
        }

    /**
     * get APP name
     */
    fun getAppName(): String =
        AdsManager.adsContext
            .packageManager.getApplicationLabel(
                AdsManager.adsContext.packageManager.getPackageInfo(
                    AdsManager.adsContext.packageName, 0
                ).applicationInfo
            ).toString()

    /**
     * Get behavior market app version
     */
    fun getStoreVersion(): String {

        return try {
            val result: String

            // Vendors are tested in this order and the first match wins. For example, a device
            // where both isOnePlus and isOppo are true reads com.heytap.market.
            if (RomUtils.isHuawei) {
                result = AdsManager.adsContext.packageManager.getPackageInfo(
                    "com.huawei.hwid", 0
                ).versionName
            } else if (RomUtils.isOnePlus) {
                result = AdsManager.adsContext.packageManager.getPackageInfo(
                    "com.heytap.market", 0
                ).versionName
            } else if (RomUtils.isVivo) {
                result = AdsManager.adsContext.packageManager.getPackageInfo(
                    "com.bbk.appstore", 0
                ).versionName
            } else if (RomUtils.isOppo) {
                result = AdsManager.adsContext.packageManager.getPackageInfo(
                    "com.oppo.market", 0
                ).versionName
            } else if (RomUtils.isXiaomi) {
                result = AdsManager.adsContext.packageManager.getPackageInfo(
                    "com.xiaomi.market", 0
                ).versionName
            } else if (RomUtils.isSamsung) {
                result = AdsManager.adsContext.packageManager.getPackageInfo(
                    "com.sec.android.app.samsungapps", 0
                ).versionName
            } else if (RomUtils.isMeizu) {
                result = AdsManager.adsContext.packageManager.getPackageInfo(
                    "com.meizu.mstore", 0
                ).versionName
            } else {
                // For an unknown vendor, the result is logged and returned as an empty string
                // without any package lookup.
                result = ""
            }
            Log.i(TAG, "Current store APK version: $result")
            result
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }


    fun init() {

    }
}
