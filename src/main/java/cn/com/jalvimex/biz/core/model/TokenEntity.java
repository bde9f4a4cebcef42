/*
 * Serializable holder for upload-related values: a callback, an access id, an expiry, a key, a
 * token, a directory, a policy, a cloud type number, an OSSConfigBean kept as sts, and upload and
 * cover URLs. Every value is a plain field with a getter and setter and no checks. expire is kept
 * as a String, so any parsing or comparison of it happens elsewhere.
 */
package cn.com.jalvimex.biz.core.model;

import java.io.Serializable;

/**
 * token bean
 */
public class TokenEntity implements Serializable {

    /**
     * Primitive long, so an unset id reads as 0, not null.
     */
    private long id;

    private String callback;
    private String accessid;
    private String expire;
    private String key;
    private String token;
    private String dir;
    private String policy;
    /**
     * Int that defaults to 0 when never set; this class gives the number no meaning of its own.
     */
    private int cloudType;
    /**
     * Nested object that stays null until set; it is stored by reference, not copied.
     */
    private OSSConfigBean sts;
    private String uploadUrl;
    /**
     * Independent of uploadUrl; neither is derived from the other.
     */
    private String coverUrl;

    public String getAccessid() {
        return accessid;
    }

    public String getCallback() {
        return callback;
    }

    public int getCloudType() {
        return cloudType;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getDir() {
        return dir;
    }

    public String getExpire() {
        return expire;
    }

    public long getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getPolicy() {
        return policy;
    }

    public OSSConfigBean getSts() {
        return sts;
    }

    public String getToken() {
        return token;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public void setAccessid(String accessid) {
        this.accessid = accessid;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    public void setCloudType(int cloudType) {
        this.cloudType = cloudType;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    public void setSts(OSSConfigBean sts) {
        this.sts = sts;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }
}
