/*
 * Carries one page of community list data: the articles, the carousel ad elements, whether more
 * pages follow, a recommendation switch and a custom scale string for list pictures. It only
 * stores values. No getter or setter checks or copies anything, so the lists are shared with the
 * caller and stay null until set. Being Serializable lets the whole page travel through Java
 * serialization as one object.
 */
package zjol.com.cn.fashion.bean;

import cn.com.jalvimex.biz.core.model.AdElementsBean;
import cn.com.jalvimex.biz.core.model.ArticleBean;

import java.io.Serializable;
import java.util.List;

public class CommunityListDataBean implements Serializable {

    /**
     * Both booleans read false until their setters run.
     */
    private boolean has_more;
    private boolean shequ_recommend_switch;
    private String list_pic_custom_scale;
    private java.util.List<ArticleBean> article_list;
    private List<AdElementsBean> carousel_list;

    public boolean isHas_more() {
        return has_more;
    }

    public java.util.List<ArticleBean> getArticle_list() {
        return article_list;
    }

    public String getList_pic_custom_scale() {
        return list_pic_custom_scale;
    }

    public List<AdElementsBean> getCarousel_list() {
        return carousel_list;
    }

    public boolean isShequ_recommend_switch() {
        return shequ_recommend_switch;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }

    public void setArticle_list(List<ArticleBean> article_list) {
        this.article_list = article_list;
    }

    public void setList_pic_custom_scale(String list_pic_custom_scale) {
        this.list_pic_custom_scale = list_pic_custom_scale;
    }

    public void setCarousel_list(List<AdElementsBean> carousel_list) {
        this.carousel_list = carousel_list;
    }

    public void setShequ_recommend_switch(boolean shequ_recommend_switch) {
        this.shequ_recommend_switch = shequ_recommend_switch;
    }
}
