/*
 * Holds a display text and a URL as two strings. The class does not check that they are set
 * together.
 */
package cn.com.jalvimex.biz.core.model;

import java.io.Serializable;

public class ChannelRecommendData implements Serializable {
    /**
     * "ugc_retrieved_to_article_text": "根据您的兴趣推荐"
     */
    private String ugc_retrieved_to_article_text;
    /**
     * Independent of the text field, so either one may be null while the other is set.
     */
    private String ugc_retrieved_to_article_url;

    public String getUgc_retrieved_to_article_text() {
        return ugc_retrieved_to_article_text;
    }

    public String getUgc_retrieved_to_article_url() {
        return ugc_retrieved_to_article_url;
    }

    public void setUgc_retrieved_to_article_text(String ugc_retrieved_to_article_text) {
        this.ugc_retrieved_to_article_text = ugc_retrieved_to_article_text;
    }

    public void setUgc_retrieved_to_article_url(String ugc_retrieved_to_article_url) {
        this.ugc_retrieved_to_article_url = ugc_retrieved_to_article_url;
    }
}
