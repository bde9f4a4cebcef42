package cn.com.jalvimex.biz.core.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @Description: 错误页面的返回样式
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ErrorBackStyle {
    /* 不需要返回样式 */
    int TYPE_NONE = 0;
    /* 黑色返回样式 */
    int TYPE_DARK = 1;
    /* 白色返回样式 */
    int TYPE_LIGHT = 2;
    /* 黑色关闭样式 */
    int TYPE_DARK_CLOSE = 3;
    /* 白色关闭样式 */
    int TYPE_LIGHT_CLOSE = 4;
}
