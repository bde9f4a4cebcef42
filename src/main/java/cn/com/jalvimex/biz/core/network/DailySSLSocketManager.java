/*
 * Builds the TLS pieces handed to the OkHttp client. The trust manager passes every check to the
 * platform's default X509 trust manager. The socket factory narrows each new SSL socket to TLSv1.2
 * and TLSv1.3 where the device supports them, and the hostname verifier defers to the platform
 * default. The constructor creates the trust manager first and builds the factory's SSLContext
 * from it, so the getters return a matched pair.
 */
package cn.com.jalvimex.biz.core.network;

import android.os.Build;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class DailySSLSocketManager {

    /**
     * The factory and the trust manager are created together in the constructor and are passed to
     * OkHttp as a pair.
     */
    private SSLSocketFactory sslSocketFactory;
    private X509TrustManager trustManager;


    public DailySSLSocketManager() {
        trustManager = new InternalX509TrustManager();
        sslSocketFactory = createSSLSocketFactory(trustManager);
    }

    private static SSLSocketFactory createSSLSocketFactory(TrustManager trustManager) {
        return new TLSSocketFactory(trustManager);
    }

    /**
     * Returns a new verifier on each call; the verifier holds no state.
     */
    public HostnameVerifier getHostnameVerifier() {
        return new InternalHostnameVerifier();
    }

    public SSLSocketFactory getSSLSocketFactory() {
        return sslSocketFactory;
    }

    public X509TrustManager getX509TrustManager() {
        return trustManager;
    }

    /**
     * A null KeyStore loads the platform's default CA store, and the first X509TrustManager found
     * is returned. A security exception becomes an AssertionError; if none is found,
     * IllegalStateException is thrown.
     */
    private static X509TrustManager systemDefaultTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new AssertionError(e);
        }
        throw new IllegalStateException("No default X509TrustManager");
    }


    private static class InternalHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            // The default verifier is looked up on every call, so it matches whatever
            // HttpsURLConnection holds at that moment.
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }

    /**
     * 使用系统默认的证书校验
     */
    private static class InternalX509TrustManager implements X509TrustManager {
        /**
         * Resolved when this trust manager is constructed, so a missing default trust manager
         * makes the DailySSLSocketManager constructor fail.
         */
        private final X509TrustManager systemTrustManager = systemDefaultTrustManager();

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            systemTrustManager.checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            systemTrustManager.checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return systemTrustManager.getAcceptedIssuers();
        }
    }


    /**
     * 为创建的SSLSocket指定启用的协议版本，仅启用TLSv1.2及以上
     */
    private static class TLSSocketFactory extends SSLSocketFactory {

        /**
         * Protocols allowed on new sockets; only the ones the socket also supports are enabled.
         */
        private static String[] PROTOCOL_ARRAY = new String[]{"TLSv1.2", "TLSv1.3"};

        /**
         * Factory that actually creates the sockets. Every createSocket overload delegates to it
         * and then restricts the protocols.
         */
        private SSLSocketFactory delegate;

        public TLSSocketFactory(TrustManager trustManager) {
            try {
                SSLContext sc = SSLContext.getInstance("TLS");
                // Null key managers mean no client certificate is offered; the new SecureRandom
                // seeds the handshake.
                sc.init(null, new TrustManager[]{trustManager}, new SecureRandom());
                delegate = sc.getSocketFactory();
            } catch (GeneralSecurityException e) {
                // The security exception is dropped, so the AssertionError carries no cause.
                throw new AssertionError();
            }
        }

        /**
         * Wraps an existing factory as it is, without building a new SSLContext.
         */
        public TLSSocketFactory(SSLSocketFactory sslSocketFactory) {
            delegate = sslSocketFactory;
        }

        @Override
        public Socket createSocket() throws IOException {
            // Unconnected socket; its protocols are set before the caller connects it.
            Socket socket = delegate.createSocket();
            setSupportProtocolAndCipherSuites(socket);
            return socket;
        }

        @Override
        public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
            // Layers TLS over the already connected socket s; autoClose decides whether closing
            // the SSL socket also closes s.
            Socket socket = delegate.createSocket(s, host, port, autoClose);
            setSupportProtocolAndCipherSuites(socket);
            return socket;
        }

        @Override
        public String[] getDefaultCipherSuites() {
            return delegate.getDefaultCipherSuites();
        }

        @Override
        public String[] getSupportedCipherSuites() {
            return delegate.getSupportedCipherSuites();
        }

        @Override
        public Socket createSocket(String host, int port) throws IOException {
            Socket socket = delegate.createSocket(host, port);
            setSupportProtocolAndCipherSuites(socket);
            return socket;
        }

        @Override
        public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
            Socket socket = delegate.createSocket(host, port, localHost, localPort);
            setSupportProtocolAndCipherSuites(socket);
            return socket;
        }

        @Override
        public Socket createSocket(InetAddress host, int port) throws IOException {
            Socket socket = delegate.createSocket(host, port);
            setSupportProtocolAndCipherSuites(socket);
            return socket;
        }

        @Override
        public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
            Socket socket = delegate.createSocket(address, port, localAddress, localPort);
            setSupportProtocolAndCipherSuites(socket);
            return socket;
        }

        /**
         * Keeps only the wanted protocols that the socket supports, e.g. supported [TLSv1,
         * TLSv1.1, TLSv1.2] leaves [TLSv1.2]. If none match, the socket keeps its defaults.
         * Non-SSL sockets are left untouched.
         */
        private static void setSupportProtocolAndCipherSuites(Socket socket) {
            if (socket instanceof SSLSocket) {
                SSLSocket sslSocket = (SSLSocket) socket;
                List<String> wanted = Arrays.asList(PROTOCOL_ARRAY);
                List<String> enabled = new ArrayList<>();
                for (String protocol : sslSocket.getSupportedProtocols()) {
                    if (wanted.contains(protocol)) {
                        enabled.add(protocol);
                    }
                }
                if (!enabled.isEmpty()) {
                    sslSocket.setEnabledProtocols(enabled.toArray(new String[0]));
                }
            }
        }
    }
}
