package com.selrovel.zjxw.detail.request.bean;

import cn.com.jalvimex.biz.core.model.ArticleBean;

import java.io.Serializable;

/** Detail list row that carries its article; the holder reads the article. */
public class ShortNewsIPBean implements Serializable {
    private ArticleBean article;

    public ShortNewsIPBean(ArticleBean article) {
        this.article = article;
    }

    public ArticleBean getArticle() {
        return article;
    }
}
