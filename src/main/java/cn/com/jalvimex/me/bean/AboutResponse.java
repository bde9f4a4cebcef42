/*
 * Holds a response with a status code and a nested data object, which wraps the about block of
 * three URL and code strings.
 */
package cn.com.jalvimex.me.bean;

import java.io.Serializable;

public class AboutResponse implements Serializable {

    public int code;
    public DataBean data;

    public static class DataBean implements Serializable {

        public AboutBean about;

        public static class AboutBean implements Serializable {

            public String qr_code_url;
            public String wei_bo_code;
            public String official_web_url;
        }
    }
}
