/*
 * Integer request codes, 500 and 501, kept distinct so returned results can be told apart.
 */
package cn.com.jalvimex.biz.core.constant;

public class RequestCode {
    public static final int BIND_ALIPAY = 501;

    public static final int REQUEST_CODE_LAND_FULLSCREEN_ACTIVITY = 500;
}
