/*
 * Answers network questions for the ads core using Android system services and Java network
 * interfaces, all reached through AdsManager.adsContext. getNetType classifies the active
 * connection. It reports Wi-Fi directly, and for any other connection it reads the telephony data
 * type and maps that integer through mapNetType. getMacAddress picks one of three private MAC
 * readers by SDK level, and all three return the same constant string when lookup fails.
 * checkActiveNetwork only logs, handing off to logMobileIpAddress or logWifiIpAddress. No state is
 * kept apart from the TAG used in log calls.
 */
package com.ads.adscore.utils

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.annotation.RequiresPermission
import com.ads.adscore.manager.AdsManager
import com.ads.adscore.model.NetType
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.net.NetworkInterface
import java.util.Collections
import java.util.Locale

/**
 * 网络工具类，提供有关设备网络连接的实用方法。
 */
object NetUtil {
    private val TAG = NetUtil::class.java.simpleName

    /**
     * Maps the raw integer from the telephony service onto NetType. 0 means no network, both 13
     * and 19 give TYPE_4G, and any value not listed, such as 16, falls to TYPE_OTHER_G.
     */
    private fun mapNetType(networkType: Int): NetType {
        return when (networkType) {
            0 -> NetType.TYPE_NONE
            4, 1, 2, 11, 7 -> NetType.TYPE_2G
            5, 6, 8, 9, 10, 12, 14, 15, 3 -> NetType.TYPE_3G
            13 -> NetType.TYPE_4G
            19 -> NetType.TYPE_4G
            20 -> NetType.TYPE_5G
            else -> NetType.TYPE_OTHER_G
        }
    }

    /**
     * 从系统文件中获取 WLAN 的 MAC 地址。
     */
    private fun readWlanAddressFromSys(): String? {
        return try {
            val file = File("/sys/class/net/wlan0/address")
            // Only the first line of the wlan0 sysfs file is read. An empty file makes readLine
            // return null, which is passed through. A missing or unreadable file throws
            // IOException and returns the constant string instead.
            BufferedReader(FileReader(file)).use { reader -> reader.readLine() }
        } catch (e: IOException) {
            e.printStackTrace()
            "00:00:00:00:00:00"
        }
    }

    /**
     * 获取 WifiManager 中的 MAC 地址。
     */
    private fun getWifiManagerMac(): String {
        val context = AdsManager.adsContext.applicationContext
        // A missing WifiManager returns the same constant string that the other MAC readers use on
        // failure.
        val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as? WifiManager ?: return "00:00:00:00:00:00"
        var wifiInfo: WifiInfo? = null
        // connectionInfo is read inside try, so a thrown exception is logged and then handled like
        // a null result below.
        try {
            wifiInfo = wifiManager.connectionInfo
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (wifiInfo == null) return "00:00:00:00:00:00"
        var macAddress = wifiInfo.macAddress
        // Only non-empty values are uppercased, so a null or empty address is returned unchanged.
        if (!TextUtils.isEmpty(macAddress)) {
            macAddress = macAddress.uppercase()
        }
        return macAddress
    }

    /**
     * 从网络接口中获取 MAC 地址。
     */
    private fun getMacFromNetworkInterface(): String {
        try {
            // Scans the interfaces and stops at the first one named wlan0, ignoring case. If no
            // such interface exists or any exception is thrown, control falls through to the
            // constant return.
            val networkInterfaces = Collections.list(NetworkInterface.getNetworkInterfaces())
            networkInterfaces.forEach { networkInterface ->
                if (networkInterface.name.equals("wlan0", ignoreCase = true)) {
                    val mac = networkInterface.hardwareAddress
                    val buf = StringBuilder()
                    // Each byte is written as two uppercase hex digits plus a colon. For example,
                    // bytes 0x0A and 0xBC give "0A:BC:" before the trailing colon is removed.
                    mac.forEach { b ->
                        buf.append(String.format("%02X:", b))
                    }
                    // The emptiness check keeps deleteCharAt from running when the address has no
                    // bytes; in that case an empty string is returned.
                    if (buf.isNotEmpty()) {
                        buf.deleteCharAt(buf.length - 1)
                    }
                    return buf.toString()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return "00:00:00:00:00:00"
    }

    /**
     * 获取设备当前的网络类型。
     */
    @RequiresPermission(Manifest.permission.READ_PHONE_STATE)
    private fun getCurrentNetType(): NetType {
        val context = AdsManager.adsContext
        // Without a TelephonyManager the result is TYPE_NONE rather than an exception.
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            ?: return NetType.TYPE_NONE

        // From N onward dataNetworkType is read, and older versions read networkType. Either value
        // goes through mapNetType.
        val networkType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            telephonyManager.dataNetworkType
        } else {
            telephonyManager.networkType
        }

        return mapNetType(networkType)
    }

    /**
     * 判断是否使用手机网络
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun hasMobileTransport(networkCapabilities: NetworkCapabilities): Boolean {
        val hasCellularTransport = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
        Log.d(TAG, "连接到的是移动数据网络：$hasCellularTransport")
        return hasCellularTransport
    }

    /**
     * 判断是否已连接到互联网
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun hasInternetCapability(networkCapabilities: NetworkCapabilities): Boolean {
        // getNetType uses this as its first gate: without the INTERNET capability it returns
        // TYPE_NONE before any transport is checked.
        val hasInternet = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        Log.d(TAG, "是否已经连接到网络：$hasInternet")
        return hasInternet
    }

    /**
     * 判断网络是否已通过验证
     */
    @TargetApi(Build.VERSION_CODES.M)
    private fun hasValidatedCapability(networkCapabilities: NetworkCapabilities): Boolean {
       return networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }

    /**
     * 判断是否使用 WiFi 网络
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun hasWifiTransport(networkCapabilities: NetworkCapabilities): Boolean {
        // When this is true, getNetType returns TYPE_WIFI without consulting the telephony
        // service.
        val hasWifiTransport = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
        Log.d(TAG, "连接到 Wifi网络：$hasWifiTransport| -------------------------")
        return hasWifiTransport
    }

    /**
     * 检查当前的网络连接状态
     * 此方法在 SDK 低于 23 时使用过时方法获取网络信息，并在 SDK 23 及以上时使用现代方法。
     */
    fun checkActiveNetwork() {
        val context = AdsManager.adsContext.applicationContext
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // Below M the legacy NetworkInfo type decides. Any other type, or no active network at
        // all, logs nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // 使用过时的方法判断网络类型
            val networkInfo = connectivityManager.activeNetworkInfo
            when (networkInfo?.type) {
                ConnectivityManager.TYPE_MOBILE -> {
                    // 处理移动数据网络
                    logMobileIpAddress()
                }
                ConnectivityManager.TYPE_WIFI -> {
                    // 处理WiFi网络
                    logWifiIpAddress()
                }
            }
        } else {
            // 使用推荐的方法判断网络类型
            val activeNetwork = connectivityManager.activeNetwork
            // If there is no active network or no capabilities, nothing is logged.
            val networkCapabilities = activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }
            networkCapabilities?.let {
                // Only validated networks are logged. Cellular is tested before Wi-Fi, so a
                // network reporting both transports is logged as mobile.
                if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                    when {
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                            // 处理移动数据网络
                            logMobileIpAddress()
                        }
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                            // 处理WiFi网络
                            logWifiIpAddress()
                        }
                    }
                }
            }
        }
    }

    /**
     * 获取本地 IP 地址。
     */
    fun getLocalIpAddress(usePreferIPv4: Boolean = true): String {
        try {
            val networkInterfaces = Collections.list(NetworkInterface.getNetworkInterfaces())
            for (intf in networkInterfaces) {
                val inetAddresses = Collections.list(intf.inetAddresses)
                for (inetAddress in inetAddresses) {
                    // Loopback addresses are skipped, and the first matching address in
                    // enumeration order wins. Link-local addresses are not excluded here.
                    if (!inetAddress.isLoopbackAddress) {
                        val sAddr = inetAddress.hostAddress
                        if (sAddr != null) {
                            val isIPv4 = sAddr.indexOf(':') < 0
                            if (usePreferIPv4) {
                                if (isIPv4) return sAddr
                            } else {
                                if (!isIPv4) {
                                    // For IPv6 the zone suffix after '%' is dropped and letters
                                    // are uppercased with the default locale, so "fe80::1%wlan0"
                                    // becomes "FE80::1".
                                    val delim = sAddr.indexOf('%')
                                    return if (delim < 0) sAddr.uppercase(Locale.getDefault()) else sAddr.substring(0, delim).uppercase(Locale.getDefault())
                                }
                            }
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // Reached when no address matches the requested family or when enumeration throws.
        return "0.0.0.0"
    }

    /**
     * 获取设备的 MAC 地址。
     */
    fun getMacAddress(): String? {
        // Below M the WifiManager value is used, on M only the sysfs file is read, and from N the
        // wlan0 NetworkInterface is read. Only the sysfs path can produce null.
        val mac = when {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.M -> getWifiManagerMac()
            Build.VERSION.SDK_INT < Build.VERSION_CODES.N -> readWlanAddressFromSys()
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> getMacFromNetworkInterface()
            else -> "00:00:00:00:00:00"
        }
        return mac
    }

    /**
     * 获取设备当前的网络类型（涉及到动态权限，使用时机注意）。
     * 此方法在 SDK 低于 23 时使用过时方法获取网络信息，并在 SDK 23 及以上时使用现代方法。
     *
     * @return 当前网络类型，如果没有网络连接则返回 TYPE_NONE。
     */
    @SuppressLint("MissingPermission")
    @RequiresPermission(Manifest.permission.READ_PHONE_STATE)
    fun getNetType(): NetType? {
        // 获取 ConnectivityManager 实例
        val context = AdsManager.adsContext
        // A missing ConnectivityManager does not throw. On the legacy path it returns TYPE_NONE,
        // and on the newer path it leads to null capabilities and TYPE_NONE.
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

        // 判断 SDK 版本，选择不同的获取网络信息方法
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // 使用过时的方法获取网络信息
            val networkInfo = connectivityManager?.activeNetworkInfo ?: return NetType.TYPE_NONE
            // Any non-Wi-Fi legacy network, mobile or otherwise, falls through to the telephony
            // lookup at the end.
            if (ConnectivityManager.TYPE_WIFI == networkInfo.type) {
                return NetType.TYPE_WIFI
            }
        } else {
            // 使用推荐的方法获取网络信息
            val nw: Network? = connectivityManager?.activeNetwork
            val actNw: NetworkCapabilities? = connectivityManager?.getNetworkCapabilities(nw)
            // Internet capability is checked before transport, so a Wi-Fi network lacking it
            // reports TYPE_NONE. Non-Wi-Fi networks that pass, cellular or not, get the telephony
            // type.
            if (actNw == null || !hasInternetCapability(actNw)) return NetType.TYPE_NONE
            if (hasWifiTransport(actNw)) {
                return NetType.TYPE_WIFI
            }
        }

        // 如果是移动网络，返回当前的网络类型
        return getCurrentNetType()
    }


    /**
     * 打印移动数据网络的 IP 地址。
     * 遍历所有网络接口，找到非回环地址并输出其 IP 地址。
     */
    fun logMobileIpAddress() {
        val networkInterfaces = Collections.list(NetworkInterface.getNetworkInterfaces())
        outer@ for (networkInterface in networkInterfaces) {
            val inetAddresses = Collections.list(networkInterface.inetAddresses)
            for (inetAddress in inetAddresses) {
                // Unlike getLocalIpAddress, this also skips link-local addresses. The labeled
                // break ends both loops after the first match is logged, and nothing is logged if
                // no address qualifies.
                if (!inetAddress.isLoopbackAddress && !inetAddress.isLinkLocalAddress) {
                    // 找到第一个非回环、非链路本地的地址后输出并退出循环
                    val mobileIp = inetAddress.hostAddress
                    Log.d(TAG, "checkCurrentNetworkType: mobileIp=$mobileIp")
                    break@outer
                }
            }
        }
    }

    /**
     * 打印 WiFi 网络的 IP 地址。
     * 适用于不同 SDK 版本获取 WiFi IP 地址的方式。
     */
    fun logWifiIpAddress() {
        // Below Q the WifiManager's connectionInfo supplies the address, and the log can show null
        // if either is missing. The value logged is the raw ipAddress integer, not dotted text.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val context = AdsManager.adsContext.applicationContext
            val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as? WifiManager
            val wifiInfo = wifiManager?.connectionInfo
            val wifiIp = wifiInfo?.ipAddress
            Log.d(TAG, "checkCurrentNetworkType: wifiIp=$wifiIp")
        } else {
            val context = AdsManager.adsContext.applicationContext
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            val activeNetwork = connectivityManager?.activeNetwork
            val networkCapabilities = activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }

            // 获取 TransportInfo
            val transportInfo = networkCapabilities?.transportInfo

            // 检查 TransportInfo 是否为 WifiInfo
            val wifiInfo = transportInfo as? WifiInfo
            // From Q the WifiInfo comes from the active network's transportInfo. Nothing is logged
            // when that is absent or is not a WifiInfo.
            wifiInfo?.let {
                val wifiIp = it.ipAddress
                Log.d(TAG, "checkCurrentNetworkType: wifiIp=$wifiIp")
            }
        }
    }

    /**
     * 获取本地设备的 WiFi IP 地址。
     *
     * @return 返回 WiFi 连接的 IP 地址，如果没有连接则返回 null。
     */
    @SuppressLint("HardwareIds")
    fun getWifiIpAddress(): Int? {
        val context = AdsManager.adsContext.applicationContext
        val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as? WifiManager
        // Returns the raw ipAddress integer. It is null only when the WifiManager or its
        // connectionInfo is missing.
        return wifiManager?.connectionInfo?.ipAddress
    }

    /**
     * 获取 Wi-Fi 连接的 MAC 地址。
     *
     * @return 返回 Wi-Fi 连接的 MAC 地址，如果没有连接则返回 null。
     */
    @SuppressLint("HardwareIds")
    fun getWifiMacAddress(): String? {
        val context = AdsManager.adsContext.applicationContext
        val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as? WifiManager
        // Passes the system value through unchanged: unlike getWifiManagerMac, it is not
        // uppercased and has no constant fallback.
        return wifiManager?.connectionInfo?.macAddress
    }

    /**
     * 获取 Wi-Fi 连接的 SSID。
     *
     * @return 返回 Wi-Fi 连接的 SSID，如果没有连接则返回 null。
     */
    fun getWifiSsid(): String? {
        val context = AdsManager.adsContext.applicationContext
        val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as? WifiManager
        // The SSID is returned exactly as connectionInfo reports it, with no further processing.
        return wifiManager?.connectionInfo?.ssid
    }
}
