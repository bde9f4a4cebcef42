/*
 * Lists int codes 0 to 3 for tab kinds as a source-retained annotation, so it exists only at
 * compile time and the codes are plain ints at run time.
 */
package cn.com.jalvimex.biz.core.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface FashionRecommendType {

    int TYPE_NORMAL = 0;//主Tab(正常Tab)

    int TYPE_SC = 1;//冲推Tab

    int TYPE_HS = 2;//换手Tab

    int TYPE_COMMUNITY = 3;//社区
}
