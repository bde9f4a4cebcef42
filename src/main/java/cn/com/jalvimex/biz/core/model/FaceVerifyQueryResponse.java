/*
 * Exposes its data through public fields with no accessors. cert_info holds a name and number, and
 * result holds passed plus two info strings. passed is a String, so callers compare text rather
 * than a boolean, and either nested object stays null unless assigned.
 */
package cn.com.jalvimex.biz.core.model;

import java.io.Serializable;

public class FaceVerifyQueryResponse implements Serializable {
    public CertInfo cert_info;

    public Result result;

    public static class CertInfo implements Serializable {
        public String cert_name;
        public String cert_no;
    }


    public static class Result implements Serializable {
        public String passed;
        public String identity_info;
        public String material_info;
    }

}
