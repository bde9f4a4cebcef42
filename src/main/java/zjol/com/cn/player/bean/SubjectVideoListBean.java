/*
 * Holds one page of a subject's videos as an article list with a has_more flag.
 */
package zjol.com.cn.player.bean;

import cn.com.jalvimex.biz.core.model.ArticleBean;

import java.io.Serializable;
import java.util.List;

public class SubjectVideoListBean implements Serializable {

    /**
     * The fixed serialVersionUID keeps serialized instances readable after compatible field
     * changes. Changing this number makes earlier serialized forms fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -4208158912844658664L;

    /**
     * has_more : true
     */
    private boolean has_more;

    private List<ArticleBean> article_list;

    public boolean isHas_more() {
        return has_more;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }

    public List<ArticleBean> getArticle_list() {
        return article_list;
    }

    public void setArticle_list(List<ArticleBean> article_list) {
        this.article_list = article_list;
    }
}
