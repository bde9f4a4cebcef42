/*
 * Wraps a single TokenEntity in a serializable holder; the getter returns null until
 * setUploadToken is called.
 */
package cn.com.jalvimex.biz.core.model;

import java.io.Serializable;

public class DataToken implements Serializable {
    private TokenEntity uploadToken;

    public TokenEntity getUploadToken() {
        return uploadToken;
    }

    public void setUploadToken(TokenEntity uploadToken) {
        this.uploadToken = uploadToken;
    }
}
