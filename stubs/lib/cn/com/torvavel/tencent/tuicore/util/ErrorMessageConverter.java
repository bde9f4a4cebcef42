// Stand-in for the chat kit's (TUIKit, not served) error text helper: a few common IM codes get a
// readable message, the rest keep the SDK's own text.
package cn.com.torvavel.tencent.tuicore.util;

import android.text.TextUtils;

public class ErrorMessageConverter {
    public static String convertIMError(int code, String msg) {
        switch (code) {
            case 6013: return "IM 未初始化";
            case 6014: return "未登录";
            case 6012: case 7012: return "请求超时";
            case 9520: case 6200: return "网络不可用";
            case 10010: return "群组不存在";
            case 10007: return "没有操作权限";
            case 10013: return "已经是群成员";
            case 10014: return "群已满员";
            default: return TextUtils.isEmpty(msg) ? "错误码 " + code : msg;
        }
    }
}
