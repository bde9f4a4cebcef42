@file:JvmName("StringExtKt")

package com.selrovel.core.utils

fun joinStrings(key:List<String>?, stringFormat: String): String? {
    // A null list and an empty list both give null, never an empty string.
    return if (key.isNullOrEmpty()) {
        null
    } else {
        key.joinToString(stringFormat)
    }
}

fun String?.isNotBlank(): Boolean {
    return !this?.trim().isNullOrEmpty()
}

/**
 * Not null, not blank and not the text "null".
 */
fun String?.isValid(): Boolean {
    return !this.isNullOrBlank() && this != "null"
}
