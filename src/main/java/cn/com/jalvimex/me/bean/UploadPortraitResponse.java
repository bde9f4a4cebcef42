/*
 * Holds the URL returned for an upload, which starts null.
 */
package cn.com.jalvimex.me.bean;

import java.io.Serializable;

/**
 * 上传
 */
public class UploadPortraitResponse implements Serializable {
    public String url;

    public UploadPortraitResponse() {
    }
}
