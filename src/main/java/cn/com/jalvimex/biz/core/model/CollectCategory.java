/*
 * Names int constants 0, 1, 2, 3 and 7, leaving 4 to 6 unused. With SOURCE retention the
 * annotation is dropped at compile time, so it cannot be read at runtime.
 */
package cn.com.jalvimex.biz.core.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface CollectCategory {
    int TYPE_NORMAL = 0;
    int TYPE_UGC = 1;
    int TYPE_TOPIC = 2;
    int TYPE_TM_NEWS = 3;
    int TYPE_AUDIO = 7;
}
