package com.selrovel.zjxw.detail.request.bean;

import cn.com.jalvimex.biz.core.model.ArticleBean;

import java.io.Serializable;

/** Detail list row that carries its article; the holder reads the article. */
public class ShortNewsMultiImageBean implements Serializable {
    private ArticleBean article;
    /** Display style picked on the post page (grid or linear). */
    private int style;

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public ShortNewsMultiImageBean(ArticleBean article) {
        this.article = article;
    }

    public ArticleBean getArticle() {
        return article;
    }
}
