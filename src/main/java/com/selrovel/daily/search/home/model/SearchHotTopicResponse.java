/*
 * Carries the topic rank list that the hot-topic holder shows in its grid.
 */
package com.selrovel.daily.search.home.model;

import cn.com.jalvimex.biz.core.model.TopicLabelBean;

import java.io.Serializable;
import java.util.List;

public class SearchHotTopicResponse implements Serializable  {
    public boolean has_more;// 是否有查看更多
    public List<TopicLabelBean> rank;
}
