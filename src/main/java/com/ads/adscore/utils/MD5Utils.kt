/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the 16-byte digest as 32 lowercase hex
 * characters, or an empty string if no MD5 digest is available.
 */
package com.ads.adscore.utils

import java.security.MessageDigest

object MD5Utils {
    fun md5(inStr: String): String? {
        val md5: MessageDigest
        try {
            md5 = MessageDigest.getInstance("MD5")
        } catch (e: Exception) {
            println(e.toString())
            e.printStackTrace()
            return ""
        }
        val byteArray = inStr.toByteArray(Charsets.UTF_8)
        val md5Bytes: ByteArray = md5.digest(byteArray)
        val hexValue = StringBuffer()
        for (i in md5Bytes.indices) {
            // Masking with 0xff turns a negative byte such as -1 into 255, so toHexString gives
            // "ff" instead of "ffffffff".
            val value = md5Bytes[i].toInt() and 0xff
            if (value < 16) {
                //如果是一位的话，补0
                hexValue.append("0")
            }
            hexValue.append(Integer.toHexString(value))
        }
        return hexValue.toString()
    }
}
