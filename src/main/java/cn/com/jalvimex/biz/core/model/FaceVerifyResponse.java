/*
 * Holds, in public fields, a nested result with certify_id and certify_url strings; result is null
 * until assigned.
 */
package cn.com.jalvimex.biz.core.model;

import java.io.Serializable;

public class FaceVerifyResponse implements Serializable {
    public ResultBean result;

    public static class ResultBean implements Serializable {
        public String certify_id;
        public String certify_url;
    }
}
