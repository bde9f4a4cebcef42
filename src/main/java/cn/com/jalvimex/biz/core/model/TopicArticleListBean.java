/*
 * Serializable holder for one has_more flag and a list of ArticleBean. The accessors are named
 * getArticles and setArticles while the field is article_list. JavaBeans introspection therefore
 * sees a property called articles, while field-based mapping sees article_list.
 */
package cn.com.jalvimex.biz.core.model;

import java.io.Serializable;
import java.util.List;

public class TopicArticleListBean implements Serializable {

    private boolean has_more;
    /**
     * Null until set; the getter returns this same reference.
     */
    private List<ArticleBean> article_list;

    public List<ArticleBean> getArticles() {
        return article_list;
    }

    public boolean isHas_more() {
        return has_more;
    }


    public void setArticles(List<ArticleBean> article_list) {
        this.article_list = article_list;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }

}
