/*
 * Annotation holding four int constants, 1 to 4; SOURCE retention drops it after compilation.
 */
package cn.com.jalvimex.biz.core.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface RedPacketStatus {
    int START = 1;
    int RESUME = 2;
    int PAUSE = 3;
    int STOP = 4;
}
