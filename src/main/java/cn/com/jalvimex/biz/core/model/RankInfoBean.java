/*
 * Serializable holder of three public URL strings, read and written directly.
 */
package cn.com.jalvimex.biz.core.model;

import java.io.Serializable;

public class RankInfoBean implements Serializable {
    public String cmh_url;
    public String chaoke_url;
    public String chao_mall_url;
}
