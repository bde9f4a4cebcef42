/*
 * Response of the search recommend API. Repository reads hot_word_list from it, and on an API
 * error it builds an instance whose lists are all null.
 */
package com.selrovel.daily.search.home.model;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.TopicLabelBean;

import java.io.Serializable;
import java.util.List;

public class SearchRecommendResponse implements Serializable  {
    public List<HotWordListBean> hot_word_list;
    public List<TopicLabelBean> topic_rank;//热门话题
    public List<ArticleBean> tmh_recommend_list;
}
