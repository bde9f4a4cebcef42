/*
 * Public url and certify_id strings for an authorization response.
 */
package cn.com.jalvimex.biz.core.model;

import java.io.Serializable;

public class AuthUrlResponse implements Serializable {
    public String url;
    public String certify_id;
}
