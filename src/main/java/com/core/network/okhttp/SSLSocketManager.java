/*
 * Builds a TLS socket factory backed by the platform's default trust store and exposes it together
 * with its X509 trust manager and the default hostname verifier, the pieces an OkHttp client
 * builder takes. The factory and trust manager are created once in the constructor and then
 * returned unchanged by their getters.
 */
package com.core.network.okhttp;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * The platform's default trust store and hostname check, for OkHttp clients.
 */
public class SSLSocketManager {

    private final X509TrustManager trustManager;
    private final SSLSocketFactory sslSocketFactory;

    public SSLSocketManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the system's default trusted certificates.
            factory.init((KeyStore) null);
            X509TrustManager x509 = null;
            // Takes the first X509TrustManager, because OkHttp needs that type alongside the
            // socket factory.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    x509 = (X509TrustManager) manager;
                    break;
                }
            }
            if (x509 == null) {
                throw new IllegalStateException("no X509TrustManager");
            }
            SSLContext context = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is offered; a null random source uses
            // the default one.
            context.init(null, new TrustManager[]{x509}, null);
            trustManager = x509;
            sslSocketFactory = context.getSocketFactory();
        } catch (GeneralSecurityException e) {
            // Wraps checked errors as unchecked ones, so a missing algorithm fails construction
            // instead of leaving the fields unset.
            throw new IllegalStateException(e);
        }
    }

    public HostnameVerifier getHostnameVerifier() {
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }

    public SSLSocketFactory getSslSocketFactory() {
        return sslSocketFactory;
    }

    public X509TrustManager getTrustManager() {
        return trustManager;
    }
}
