/*
 * Holds a score shop response: status code, message, and a data block carrying one URL.
 */
package cn.com.jalvimex.me.bean;

import java.io.Serializable;

public class ScoreShopResponse implements Serializable {

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean implements Serializable {

        public String url;
    }
}
