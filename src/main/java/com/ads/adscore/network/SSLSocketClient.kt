/*
 * Supplies TLS pieces built on the platform defaults: a socket factory whose SSLContext uses the
 * default trust managers, the matching X509TrustManager, and a hostname verifier that delegates to
 * HttpsURLConnection's default one. HttpLoader and AdsRepository install these three together on
 * their OkHttp builders.
 */
package com.ads.adscore.network

import java.security.KeyStore
import java.security.SecureRandom
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

object SSLSocketClient {

    // platform default trust managers, so server certificates are still validated
    private fun createTrustManagers(): Array<TrustManager> {
        val trustManagerFactory = TrustManagerFactory.getInstance(
            TrustManagerFactory.getDefaultAlgorithm()
        )
        // Passing a null KeyStore makes the factory load the system's default trusted
        // certificates.
        trustManagerFactory.init(null as KeyStore?)
        return trustManagerFactory.trustManagers
    }

    fun createSocketFactory(): SSLSocketFactory {
        return try {
            val sslContext = SSLContext.getInstance("SSL")
            sslContext.init(null, createTrustManagers(), SecureRandom())
            sslContext.socketFactory
        } catch (e: Exception) {
            // Any failure in the lookup or in init reaches the caller as a RuntimeException that
            // wraps the cause.
            throw RuntimeException(e)
        }
    }

    fun getTrustManager(): X509TrustManager? {
        var trustManager: X509TrustManager? = null
        try {
            val trustManagerFactory = TrustManagerFactory.getInstance(
                TrustManagerFactory.getDefaultAlgorithm()
            )
            trustManagerFactory.init(null as KeyStore?)
            val trustManagers = trustManagerFactory.trustManagers
            // OkHttp needs exactly one X509TrustManager. Any other shape throws here, the
            // exception is caught below, and the method returns null.
            check(!(trustManagers.size != 1 || trustManagers[0] !is X509TrustManager)) { "Unexpected default trust managers:" + trustManagers.contentToString() }
            trustManager = trustManagers[0] as X509TrustManager
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return trustManager
    }

    fun getHostnameVerifier(): HostnameVerifier {
        return HostnameVerifier { hostname: String?, session: SSLSession? -> verify(hostname, session) }
    }

    /**
     * Delegating to the default verifier keeps the standard check that the certificate matches the
     * requested host.
     */
    private fun verify(hostname: String?, session: SSLSession?): Boolean {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
    }
}
