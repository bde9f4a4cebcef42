/*
 * Restricts tag kinds to three int values; SOURCE retention makes this a lint check only, absent
 * at runtime.
 */
package cn.com.jalvimex.userhome.bean;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({UserTagType.TYPE_NORMAL, UserTagType.TYPE_ADD, UserTagType.TYPE_CUSTOM})
@Retention(RetentionPolicy.SOURCE)
public @interface UserTagType {

    int TYPE_NORMAL = 0;

    int TYPE_ADD = 1;

    int TYPE_CUSTOM = 2;
}
