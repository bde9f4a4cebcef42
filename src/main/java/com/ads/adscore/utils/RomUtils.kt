package com.ads.adscore.utils

import android.os.Build

/**
 * ROM 工具类，用于判断设备的制造商。
 */
object RomUtils {

    /**
     * 判断设备是否为 Realme（真我）手机。
     *
     * @return 是否为 Realme 手机。
     */
    val isRealme: Boolean
        get() = Build.MANUFACTURER.equals("realme", ignoreCase = true)

    /**
     * 判断设备是否为 Huawei（华为）手机。
     *
     * @return 是否为 Huawei 手机。
     */
    val isHuawei: Boolean
        get() = Build.MANUFACTURER.equals("HUAWEI", ignoreCase = true)

    /**
     * 判断设备是否为 Xiaomi（小米）手机。
     *
     * @return 是否为 Xiaomi 手机。
     */
    val isXiaomi: Boolean
        get() = Build.MANUFACTURER.equals("Xiaomi", ignoreCase = true)

    /**
     * 判断设备是否为 Honor（荣耀）手机。
     *
     * @return 是否为 Honor 手机。
     */
    val isHonor: Boolean
        get() = Build.MANUFACTURER.equals("HONOR", ignoreCase = true)

    /**
     * 判断设备是否为 OPPO  手机。
     *
     * @return 是否为 OPPO 手机。
     */
    val isOppo: Boolean
        get() = Build.MANUFACTURER.equals("OPPO", ignoreCase = true)

    /**
     * 判断设备是否为 VIVO 手机。
     *
     * @return 是否为 VIVO 手机。
     */
    val isVivo: Boolean
        get() = Build.MANUFACTURER.equals("vivo", ignoreCase = true)


    /**
     * 判断设备是否为 Meizu（魅族）手机。
     *
     * @return 是否为 Meizu 手机。
     */
    val isMeizu: Boolean
        get() = Build.MANUFACTURER.equals("meizu", ignoreCase = true)

    /**
     * 判断设备是否为 OnePlus（一加）手机。
     *
     * @return 是否为 OnePlus 手机。
     */
    val isOnePlus: Boolean
        get() = Build.MANUFACTURER.equals("OnePlus", ignoreCase = true)

    /**
     * 判断设备是否为 Samsung（三星）手机。
     *
     * @return 是否为 Samsung 手机。
     */
    val isSamsung: Boolean
        get() = Build.MANUFACTURER.equals("Samsung", ignoreCase = true)
}
