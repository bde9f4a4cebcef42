/*
 * Face-verification result with a code, a reason, a subCode and an ExtInfo that holds a certifyId.
 */
package cn.com.jalvimex.biz.core.model;

import java.io.Serializable;

public class AliFaceVerifyResponseBean implements Serializable{

    public int code;
    public ExtInfo extInfo;
    public String reason;
    public String subCode;

    /**
     * A non-static inner class, so each instance keeps a hidden reference to its outer bean, and
     * serializing it writes that bean too.
     */
    public class ExtInfo implements Serializable{
        public String certifyId;
    }
}
