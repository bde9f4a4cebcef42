/*
 * Collects device, screen, locale and telephony attributes for the ads code, reading most of them
 * through AdsManager.adsContext, so that context must be set before any such method is called.
 * Telephony values come from the TelephonyManager service, and per-slot subscriber IDs are fetched
 * by reflection. Public getters return plain values or numeric codes, and most failures end in
 * null, an empty string or 0 rather than an exception. getUniqueId mixes Build field lengths with
 * the serial or Android ID into a UUID string.
 */
package com.ads.adscore.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import com.ads.adscore.manager.AdsManager
import java.util.Locale
import java.util.UUID

object DeviceUtils {

    private val TAG = DeviceUtils::class.java.simpleName

    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getAndroidId(): String {
        return Settings.System.getString(
            AdsManager.adsContext.contentResolver, Settings.Secure.ANDROID_ID
        )
    }

    private fun getTelephonyManager(): TelephonyManager? {
        return AdsManager.adsContext.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    }

    @SuppressLint("MissingPermission", "QueryPermissionsNeeded")
    private fun isEmulator(): Int {
        // Any single fingerprint, model, manufacturer or product match flags an emulator; because
        // && binds tighter than ||, brand and device must both start with "generic" to count.
        val buildFlag = Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.lowercase(Locale.getDefault())
            .contains("vbox") || Build.FINGERPRINT.lowercase(Locale.getDefault())
            .contains("test-keys") || Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator") || Build.MODEL.contains(
            "Android SDK built for x86"
        ) || Build.MANUFACTURER.contains("Genymotion") || Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith(
            "generic"
        ) || "google_sdk" == Build.PRODUCT
        if (buildFlag) {
            return 1
        }
        val telephonyManager = AdsManager.adsContext.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        val operatorName = telephonyManager?.networkOperatorName ?: ""
        // A missing telephony manager leaves operatorName empty, which fails this comparison and
        // falls through to the dial test.
        if (operatorName.lowercase(Locale.getDefault()) == "android") {
            return 1
        }
        val intent = Intent().apply {
            data = Uri.parse("tel:123456")
            action = Intent.ACTION_DIAL
        }
        // When no activity can handle a dial intent the device is treated as an emulator and 1 is
        // returned; otherwise 0.
        return if (intent.resolveActivity(AdsManager.adsContext.packageManager) == null) 1 else 0
    }

    private fun hasPhoneService(): Boolean {
        val mgr = AdsManager.adsContext.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        return mgr != null && mgr.phoneType != TelephonyManager.PHONE_TYPE_NONE
    }

    private fun isLargeScreen(): Int {
        // Masking keeps only the size bits, so LARGE and XLARGE both give 1, while SMALL, NORMAL
        // or undefined give 0.
        val size = AdsManager.adsContext.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        return if (size >= Configuration.SCREENLAYOUT_SIZE_LARGE) 1 else 0
    }

    fun getSdkVersion(): Int = Build.VERSION.SDK_INT

    fun getBrand(): String = Build.BRAND

    /**
     * A reported phone radio wins over screen size, so a large tablet with a phone radio returns
     * 1, not 2.
     */
    fun getDeviceType(): Int {
        if (hasPhoneService()) {
            return 1
        }
        return if (isLargeScreen() == 1) 2 else 0
    }

    @SuppressLint("MissingPermission", "HardwareIds")
    fun getDeviceId(): String? {
        // Up to and including Q the device ID is read; later levels return null without touching
        // the telephony manager. Any exception from the call, such as a denied permission, is
        // printed and also yields null.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            val tm = getTelephonyManager()
            if (tm != null) {
                try {
                    return tm.deviceId
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return null
    }

    @SuppressLint("MissingPermission", "HardwareIds")
    fun getSubscriberId(): String? {
        // From Q on, slots 0 and 1 are both queried and slot 0 wins when both are non-empty;
        // earlier levels read the default subscriber ID directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val imsi0 = getSubscriberIdForSlot(0)
            val imsi1 = getSubscriberIdForSlot(1)
            return when {
                // getSubscriberIdForSlot returns an empty string on failure, so isNullOrEmpty
                // treats a failed slot like an absent one.
                imsi0.isNullOrEmpty() && imsi1.isNullOrEmpty() -> null
                imsi0.isNullOrEmpty() -> imsi1
                imsi1.isNullOrEmpty() -> imsi0
                else -> imsi0
            }
        }
        val tm = getTelephonyManager()
        return tm?.subscriberId
    }

    fun getSubscriberIdForSlot(slotId: Int): String? {
        var imsi: String? = null
        val tm = getTelephonyManager()
        try {
            val mPhoneClz = Class.forName("android.telephony.TelephonyManager")
            // The per-slot overload takes an int above Lollipop and a long on Lollipop itself;
            // below Lollipop neither branch runs and the result stays empty.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                val method = mPhoneClz.getMethod("getSubscriberId", Int::class.javaPrimitiveType)
                // A null manager makes invoke throw, which the catch below absorbs, leaving an
                // empty string as the result.
                val result = method.invoke(tm, slotId)
                if (result is String) imsi = result
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
                val method = mPhoneClz.getMethod("getSubscriberId", Long::class.javaPrimitiveType)
                val result = method.invoke(tm, slotId.toLong())
                if (result is String) imsi = result
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return imsi ?: ""
    }

    fun getOrientation(): Int {

        return when {
            AdsManager.adsContext.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT -> 1
            AdsManager.adsContext.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE -> 2
            else -> 0
        }
    }

    fun getDensity(): Float = AdsManager.adsContext.resources.displayMetrics.density

    fun getDensityDpi(): Int = AdsManager.adsContext.resources.displayMetrics.densityDpi

    fun getScreenHeight(): Int = AdsManager.adsContext.resources.displayMetrics.heightPixels

    fun getScreenWidth(): Int = AdsManager.adsContext.resources.displayMetrics.widthPixels

    fun getSimOperatorCode(): Int {
        val telephonyManager = AdsManager.adsContext.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        // A missing telephony manager returns 0 straight from the elvis; any operator string not
        // listed also maps to 0.
        return when (telephonyManager?.simOperator ?: return 0) {
            "46000" -> 46000
            "46001" -> 46001
            "46002" -> 46002
            "46003" -> 46003
            "46007" -> 46007
            else -> 0
        }
    }

    fun getLanguage(): String = Locale.getDefault().language

    fun getAvailableLocales(): Array<Locale> = Locale.getAvailableLocales()

    fun getModel(): String = Build.MODEL

    fun getOsVersion(): String = Build.VERSION.RELEASE

    fun generateUuid(): String = UUID.randomUUID().toString()

    @SuppressLint("HardwareIds")
    fun getUniqueId(): String? {
        // Builds "35" followed by thirteen digits, each the last digit of a Build field's length;
        // for example a BRAND of "google" (length 6) contributes 6.
        val m_szDevIDShort = "35" + (Build.BOARD.length % 10) + (Build.BRAND.length % 10) + (Build.CPU_ABI.length % 10) + (Build.DEVICE.length % 10) + (Build.DISPLAY.length % 10) + (Build.HOST.length % 10) + (Build.ID.length % 10) + (Build.MANUFACTURER.length % 10) + (Build.MODEL.length % 10) + (Build.PRODUCT.length % 10) + (Build.TAGS.length % 10) + (Build.TYPE.length % 10) + (Build.USER.length % 10)
        return try {
            val serial = Build::class.java.getField("SERIAL").get(null)
            val serialStr = (serial?.toString()).toString()
            if (serialStr == Build.UNKNOWN) throw IllegalStateException(serialStr)
            // Each string's 32-bit hashCode, widened to a Long, becomes one half of the UUID, so
            // the same fields and serial always give the same ID.
            UUID(m_szDevIDShort.hashCode().toString().toLong(), serialStr.hashCode().toString().toLong()).toString()
        } catch (e: Exception) {
            // Reached when SERIAL cannot be read or equals UNKNOWN; the Android ID takes its
            // place, and an empty one is replaced by the literal "serial".
            var serialStr = getAndroidId()
            if (TextUtils.isEmpty(serialStr)) serialStr = "serial"
            UUID(m_szDevIDShort.hashCode().toString().toLong(), serialStr.hashCode().toString().toLong()).toString()
        }
    }

    /**
     * Reads the JVM's http.agent system property, giving an empty string when it is unset.
     */
    fun getUserAgent(): String = System.getProperty("http.agent") ?: ""

}
