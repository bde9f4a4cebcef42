/*
 * Serializable pair of public string fields, url and id, with no behavior.
 */
package cn.com.jalvimex.biz.core.model;

import java.io.Serializable;

public class UploadBean implements Serializable {
    public String url;
    public String id;

}
