/*
 * A picture and link pair with an id. Its equality looks only at the two URLs, so sets and maps
 * treat elements with the same URLs as duplicates.
 */
package cn.com.jalvimex.biz.core.model;

import android.text.TextUtils;

import java.io.Serializable;

public class AdElementsBean implements Serializable {

    private long id;
    private String pic_url;
    private String url;

    /**
     * Compares pic_url and url with TextUtils.equals, which treats two nulls as equal. The id is
     * ignored, so elements 1 and 2 that share both URLs are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;

        if (!(obj instanceof AdElementsBean)) return false;

        AdElementsBean adElementsBean = (AdElementsBean) obj;

        return TextUtils.equals(pic_url, adElementsBean.pic_url) && TextUtils.equals(url, adElementsBean.url);
    }

    /**
     * Uses the same two fields as equals, which keeps the hash contract. A null field adds 0, so
     * with both fields null the result is 31*0+0 = 0.
     */
    @Override
    public int hashCode() {
        int result = pic_url != null ? pic_url.hashCode() : 0;
        result = 31 * result + (url != null ? url.hashCode() : 0);
        return result;
    }

    public long getId() {
        return id;
    }

    public String getPic_url() {
        return pic_url;
    }

    public String getUrl() {
        return url;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
