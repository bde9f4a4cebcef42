/*
 * Carries one public url string from an upload result, null until assigned.
 */
package cn.com.jalvimex.im.bean;

import java.io.Serializable;

public class UploadPortraitResponse implements Serializable {
    public String url;
}
