package cn.com.jalvimex.me.bean;

import java.io.Serializable;

/**
 * An uploaded file (/api/secretFile/upload).
 */
public class FileUploadBean implements Serializable {
    public String id;
    public String url;
}
