package com.selrovel.zjxw.detail.request.bean;

import cn.com.jalvimex.biz.core.model.ArticleBean;

import java.io.Serializable;

/** Detail list row that carries its article; the holder reads the article. */
public class NewsTitleBean implements Serializable {
    private ArticleBean article;
    /** A title row with a top margin gets its own view type. */
    private boolean topMargin;

    public NewsTitleBean(ArticleBean article, boolean topMargin) {
        this(article);
        this.topMargin = topMargin;
    }

    public boolean isTopMargin() {
        return topMargin;
    }

    public NewsTitleBean(ArticleBean article) {
        this.article = article;
    }

    public ArticleBean getArticle() {
        return article;
    }
}
