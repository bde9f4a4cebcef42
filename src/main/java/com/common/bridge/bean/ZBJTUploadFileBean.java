package com.common.bridge.bean;

import java.io.Serializable;

/** Page request to upload a local file to serverUrl under form field inputName; extend is JSON of extra form fields. */
public class ZBJTUploadFileBean implements Serializable {

    private String localUrl;
    private String serverUrl;
    private String inputName;
    private String extend;

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public String getInputName() {
        return inputName;
    }

    public void setInputName(String inputName) {
        this.inputName = inputName;
    }

    public String getExtend() {
        return extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }
}
