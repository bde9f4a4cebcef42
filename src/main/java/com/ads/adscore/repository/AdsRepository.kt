/*
 * Sends ad bid requests and fires tracking URLs with blocking OkHttp calls. requestAds serialises
 * the request with Gson and posts the text through MainHost's bid service. It then passes the raw
 * response body to the callback, or null on any failure. track issues a GET with the device user
 * agent and only logs the reply.
 */
package com.ads.adscore.repository

import android.util.Log
import com.ads.adscore.model.AdsRequest
import com.ads.adscore.network.HttpLoader
import com.ads.adscore.network.MainHost
import com.ads.adscore.network.SSLSocketClient
import com.ads.adscore.utils.DeviceUtils
import com.google.gson.Gson
import okhttp3.OkHttpClient
import okhttp3.Request

open class AdsRepository {

    private val TAG = AdsRepository::class.java.simpleName

    suspend fun requestAds(request: AdsRequest, function: (dataStr: String?) -> Unit) {
        Log.d(TAG, "requestAds: adsRequest=${request}")
        val reqJson = Gson().toJson(request, AdsRequest::class.java)
        Log.d(TAG, "requestAds: reqJson=$reqJson")
        val body = reqJson.toString()
        try {
            // A null body, from a null call or a non-2xx response, reaches the callback as null,
            // the same as when an exception is thrown.
            val execute = MainHost.services.sendBid(body)?.execute()
            val string = execute?.body()?.string()
            function.invoke(string)
            Log.d(TAG, "requestAds: data=${string}")
        } catch (e: Exception) {
            e.printStackTrace()
            function.invoke(null)
        }
    }

    fun track(url: String){
        try {
            val client =
                if (HttpLoader.config.logEnabled) {
                    // As in HttpLoader, the SSLSocketClient trio is installed only when the
                    // config's logEnabled flag is set.
                    OkHttpClient().newBuilder().sslSocketFactory(SSLSocketClient.createSocketFactory() ,SSLSocketClient.getTrustManager()!!)
                        .hostnameVerifier(SSLSocketClient.getHostnameVerifier())
                        .build()
                } else {
                    OkHttpClient().newBuilder().build()
                }
            val execute = client.newCall(
                Request.Builder()
                    .removeHeader("User-Agent")
                    .addHeader("User-Agent", DeviceUtils.getUserAgent())
                    .url(url).build()
            ).execute()
            // The body of a non-200 reply is never read. The response is closed in either case
            // unless reading the body throws first.
            if (execute.code == 200) {
                val string = execute?.body?.string()
                Log.d(TAG, "tacking: data=${string}")
            }
            execute.close()
        }catch (e:Exception){
            e.printStackTrace()
        }

    }


}
