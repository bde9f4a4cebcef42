/*
 * Describes app and device information as a string code plus a nested DataBean. Both classes are
 * plain getter and setter holders with no validation or conversion. Each class declares its own
 * serialVersionUID, so Java serialization checks the outer class and DataBean separately, and
 * compatible field changes do not break reading older serialized forms.
 */
package com.common.bridge.bean;

import java.io.Serializable;

/**
 * @description: 传给H5的信息
 */
public class ZBJTGetAppInfoRspBean implements Serializable {
    /**
     * Fixed explicitly so that Java serialization does not derive an id from the class shape,
     * which would change whenever members are added.
     */
    private static final long serialVersionUID = -3129870860580016327L;
    /**
     * code
     */
    private String code;
    /**
     * Null until setData is called, so readers of getData must check it.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so it can be created and filled on its own and attached afterwards with setData.
     */
    public static class DataBean implements Serializable {
        private static final long serialVersionUID = 8478352643245846714L;
        /**
         * app
         */
        private String app;
        /**
         * appLogo
         */
        private String appLogo;
        /**
         * appName
         */
        private String appName;
        private String app_code;
        /**
         * device
         */
        private String device;
        /**
         * networkType
         */
        private String networkType;
        /**
         * signature
         */
        private String signature;
        /**
         * statusBarHeight
         */
        private int statusBarHeight;
        /**
         * system
         */
        private String system;
        /**
         * systemVersion
         */
        private String systemVersion;

        private String version;

        /**
         * Stored separately from version; nothing here keeps the two consistent.
         */
        private String versionName;
        /**
         * timestamp
         */
        private String timestamp;
        /**
         * uuid
         */
        private String uuid;

        public String getApp() {
            return app;
        }

        public String getAppLogo() {
            return appLogo;
        }

        public String getAppName() {
            return appName;
        }

        public String getApp_code() {
            return app_code;
        }

        public String getDevice() {
            return device;
        }

        public String getNetworkType() {
            return networkType;
        }

        public String getSignature() {
            return signature;
        }

        /**
         * statusBarHeight is the only primitive field in DataBean, so an unset value reads as 0.
         * Every other getter here returns null in that case.
         */
        public int getStatusBarHeight() {
            return statusBarHeight;
        }

        public String getSystem() {
            return system;
        }

        public String getSystemVersion() {
            return systemVersion;
        }

        /**
         * Kept as a string; no format or unit is enforced here.
         */
        public String getTimestamp() {
            return timestamp;
        }

        public String getUuid() {
            return uuid;
        }

        public String getVersion() {
            return version;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setApp(String app) {
            this.app = app;
        }

        public void setAppLogo(String appLogo) {
            this.appLogo = appLogo;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public void setApp_code(String app_code) {
            this.app_code = app_code;
        }

        public void setDevice(String device) {
            this.device = device;
        }

        public void setNetworkType(String networkType) {
            this.networkType = networkType;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public void setStatusBarHeight(int statusBarHeight) {
            this.statusBarHeight = statusBarHeight;
        }

        public void setSystem(String system) {
            this.system = system;
        }

        public void setSystemVersion(String systemVersion) {
            this.systemVersion = systemVersion;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }
    }
}
