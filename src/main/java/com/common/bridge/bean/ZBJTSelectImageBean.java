package com.common.bridge.bean;

import java.io.Serializable;

/**
 * Page request to pick or take an image: sourceType "camera", "video" or the album; dataType
 * "base64"/"base64data" asks for the content instead of a path. uriStr carries a taken photo.
 */
public class ZBJTSelectImageBean implements Serializable {

    private String sourceType;
    private String dataType;
    private String uriStr;

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getUriStr() {
        return uriStr;
    }

    public void setUriStr(String uriStr) {
        this.uriStr = uriStr;
    }
}
