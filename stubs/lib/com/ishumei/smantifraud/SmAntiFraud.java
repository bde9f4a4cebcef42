// Stand-in for the Shumei anti-fraud SDK (com.ishumei.smantifraud, a vendor AAR that no registry serves;
// only its .uaid and .storage parts are in the tree): the device-fingerprint service is the vendor's,
// so no device id is ever issued.
package com.ishumei.smantifraud;

import android.content.Context;
import android.util.Log;

public final class SmAntiFraud {
    /** The code IServerSmidCallback.onError gets here: the service cannot be reached. */
    public static final int ERROR_UNAVAILABLE = -1;
    private static IServerSmidCallback serverIdCallback;

    private SmAntiFraud() {
    }

    public static synchronized void registerServerIdCallback(IServerSmidCallback callback) {
        serverIdCallback = callback;
    }

    public static void create(Context context, SmOption option) {
        Log.i("SmAntiFraud", "device-id service not available for " + option.getOrganization());
        IServerSmidCallback callback;
        synchronized (SmAntiFraud.class) {
            callback = serverIdCallback;
        }
        if (callback != null) {
            callback.onError(ERROR_UNAVAILABLE);
        }
    }

    public interface IServerSmidCallback {
        void onSuccess(String deviceId);

        void onError(int code);
    }

    public static class SmOption {
        private String organization;
        private String appId;
        private String publicKey;
        private String url;
        private final SmUAIDOption uaidOption = new SmUAIDOption();

        public void setOrganization(String organization) {
            this.organization = organization;
        }

        public String getOrganization() {
            return organization;
        }

        public void setAppId(String appId) {
            this.appId = appId;
            uaidOption.setAppId(appId);
        }

        public String getAppId() {
            return appId;
        }

        public void setPublicKey(String publicKey) {
            this.publicKey = publicKey;
        }

        public String getPublicKey() {
            return publicKey;
        }

        /** The uaid server; none is set by the app. */
        public String getUrl() {
            return url;
        }

        public SmUAIDOption getUaidOption() {
            return uaidOption;
        }
    }
}
