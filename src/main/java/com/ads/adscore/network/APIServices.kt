/*
 * Declares the Retrofit bid endpoint, which posts a raw JSON string and returns the response body
 * unparsed.
 */
package com.ads.adscore.network

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface APIServices {
    @Headers("Content-Type: application/json")
    @POST("sdk/bid")
    fun sendBid(@Body body: String?): Call<ResponseBody>?
}
