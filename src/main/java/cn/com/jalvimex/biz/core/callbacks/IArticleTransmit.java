package cn.com.jalvimex.biz.core.callbacks;

import cn.com.jalvimex.biz.core.model.ArticleBean;

/**
 * A screen that hands on the article it shows.
 */
public interface IArticleTransmit {
    ArticleBean getArticle();
}
