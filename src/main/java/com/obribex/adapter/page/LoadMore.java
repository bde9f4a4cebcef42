/*
 * Defines four load-more state codes, 0 to 3, plus a setter that takes one of them; HeaderRefresh
 * uses the codes to choose its status prefix.
 */
package com.obribex.adapter.page;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface LoadMore {

    int STATE_NORMAL = 0;
    int STATE_LOADING = 1;
    int STATE_ERROR = 2;
    int STATE_NO_MORE = 3;

    @Retention(RetentionPolicy.SOURCE)
    @interface StateMode {
    }

    void setState(@StateMode int mode);
}
