/*
 * Bundles an AdInfo array with an error code, message and id.
 */
package cn.com.jalvimex.biz.core.model.ad;

import java.io.Serializable;

public class AdResultBean implements Serializable {
    public AdInfo[] ads;
    public int err_code;
    public String err_message;
    public String id;
}
