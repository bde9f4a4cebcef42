package cn.com.jalvimex.biz.core.model;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable page of ArticleBean results, with a flag saying whether more pages follow.
 */
public class EncourageArticleListBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * null until set, so check it before iterating.
     */
    private List<ArticleBean> list;
    /**
     * Defaults to false, so an unset flag reads as the last page.
     */
    private boolean has_more;

    public List<ArticleBean> getList() {
        return list;
    }

    public void setList(List<ArticleBean> list) {
        this.list = list;
    }

    public boolean isHas_more() {
        return has_more;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }
}
