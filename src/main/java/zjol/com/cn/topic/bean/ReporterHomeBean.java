/*
 * Holds one reporter page response: account info, a page of articles, a total and a has_more flag.
 * ReporterHomeAdapter reads article_list and has_more to choose the footer state, and replaces
 * article_list with its filtered list before appending.
 */
package zjol.com.cn.topic.bean;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.UserInfoBean;

import java.io.Serializable;
import java.util.List;

public class ReporterHomeBean implements Serializable {
    private UserInfoBean account_info;
    private List<ArticleBean> article_list;
    private int article_total;
    /**
     * When false, the adapter treats the page as the last one even if articles are present.
     */
    private boolean has_more;

    public UserInfoBean getAccount_info() {
        return account_info;
    }

    public void setAccount_info(UserInfoBean data) {
        this.account_info = data;
    }

    public List<ArticleBean> getArticle_list() {
        return article_list;
    }

    public void setArticle_list(List<ArticleBean> article_list) {
        this.article_list = article_list;
    }

    public int getArticle_total() {
        return article_total;
    }

    public void setArticle_total(int n) {
        this.article_total = n;
    }

    public boolean isHas_more() {
        return has_more;
    }

    public void setHas_more(boolean h) {
        this.has_more = h;
    }
}
