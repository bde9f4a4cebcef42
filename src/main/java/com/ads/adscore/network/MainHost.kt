/*
 * Builds the bid service on first access, so HttpLoader.init and DebugUtils.init must run first.
 */
package com.ads.adscore.network

import com.ads.adscore.utils.DebugUtils

object MainHost {

    private var baseUrl = if (DebugUtils.isDebug) "https://api-test.example/" else "https://api.example/"

    var services: APIServices = HttpLoader.createService(baseUrl, APIServices::class.java)
}
