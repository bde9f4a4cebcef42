/*
 * Integer codes for a face-authentication status, with values running from 0 to 3.
 */
package cn.com.jalvimex.biz.core.type;

public class FaceType {
    // 0未认证 1进行中 2认证通过 3带证书
    public static final int NONE = 0;
    public static final int IS_AUTHING = 1;
    public static final int AUTH_SUCCESS = 2;
    public static final int AUTH_WITH_LISCENCE = 3;
}
