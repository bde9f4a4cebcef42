package cn.com.jalvimex.biz.core.model;

/**
 * An article in an article's related_news list.
 */
public class RelatedNewsBean extends ArticleBean {
    private static final long serialVersionUID = 1L;
}
