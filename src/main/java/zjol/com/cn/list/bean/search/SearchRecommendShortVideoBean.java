/*
 * Holds a page of ArticleBean results and a has_more flag. Until their setters run, the list is
 * null and the flag is false, and both are stored and returned without copying.
 */
package zjol.com.cn.list.bean.search;

import cn.com.jalvimex.biz.core.model.ArticleBean;

import java.io.Serializable;
import java.util.List;

public class SearchRecommendShortVideoBean implements Serializable {
    private List<ArticleBean> elements;
    private boolean has_more;

    public List<ArticleBean> getElements() {
        return elements;
    }

    public boolean isHas_more() {
        return has_more;
    }

    public void setElements(List<ArticleBean> elements) {
        this.elements = elements;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }

}
