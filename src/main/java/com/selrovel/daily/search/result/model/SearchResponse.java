/*
 * Data holder for one search result, used as the response type of the ApiCallback<SearchResponse>
 * passed to SearchArticleTask and SearchOuterArticleTask. It groups recommended common and
 * government accounts, short videos, related services and articles, along with a time_stamp and a
 * has_more flag. Being Serializable lets it go wherever Java serialization is required.
 */
package com.selrovel.daily.search.result.model;

import cn.com.jalvimex.biz.core.model.ArticleBean;

import java.io.Serializable;
import java.util.List;

import zjol.com.cn.list.bean.search.SearchRecommendShortVideoBean;
import zjol.com.cn.list.bean.search.SearchRecommendTianMuBean;
import zjol.com.cn.list.bean.search.SearchRecommendUserBean;

public class SearchResponse implements Serializable {
    public SearchRecommendUserBean common_account_list;
    public SearchRecommendTianMuBean gov_account_list;
    public SearchRecommendShortVideoBean short_video_list;
    public List<ServicesBean> related_service_list;
    /**
     * article_list, time_stamp and has_more have no getters or setters here, so code reads and
     * writes these public fields directly.
     */
    public List<ArticleBean> article_list;
    /**
     * SearchArticleTask can send a query parameter with this same name, time_stamp, as its fifth
     * argument.
     */
    public long time_stamp;
    public boolean has_more;

    public SearchRecommendUserBean getCommon_account_list() {
        return common_account_list;
    }

    public SearchRecommendTianMuBean getGov_account_list() {
        return gov_account_list;
    }

    public List<ServicesBean> getRelated_service_list() {
        return related_service_list;
    }

    public SearchRecommendShortVideoBean getShort_video_list() {
        return short_video_list;
    }

    public void setCommon_account_list(SearchRecommendUserBean common_account_list) {
        this.common_account_list = common_account_list;
    }

    public void setGov_account_list(SearchRecommendTianMuBean gov_account_list) {
        this.gov_account_list = gov_account_list;
    }

    public void setRelated_service_list(List<ServicesBean> related_service_list) {
        this.related_service_list = related_service_list;
    }

    public void setShort_video_list(SearchRecommendShortVideoBean short_video_list) {
        this.short_video_list = short_video_list;
    }
}
