/*
 * Groups an article and its topic labels into a single list row. The constructor stores the given
 * references without copying, so later changes to the passed list show in the row. paddingTop is
 * kept in pixels, as given.
 */
package com.selrovel.zjxw.detail.request.bean;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.TopicLabelBean;

import java.io.Serializable;
import java.util.List;

/** The article's topic labels, shown as one row with its top padding in px. */
public class TopicLabelListWrapper implements Serializable {
    private ArticleBean articleBean;
    private List<TopicLabelBean> topic_labels;
    private int paddingTop;

    public TopicLabelListWrapper(ArticleBean articleBean, List<TopicLabelBean> topic_labels, int paddingTop) {
        this.articleBean = articleBean;
        this.topic_labels = topic_labels;
        this.paddingTop = paddingTop;
    }

    public ArticleBean getArticleBean() {
        return articleBean;
    }

    public List<TopicLabelBean> getTopic_labels() {
        return topic_labels;
    }

    public int getPaddingTop() {
        return paddingTop;
    }
}
