package com.selrovel.zjxw.detail.request.bean;

import cn.com.jalvimex.biz.core.model.ArticleBean;

import java.io.Serializable;
import java.util.List;

/** A ranking list (/api/ranking/list); the page adds its ranking type and url before sharing it as a card. */
public class RankDetailBean implements Serializable {
    private List<ArticleBean> list;
    private String share_small_pic;
    private String template;
    private Integer rankingType;
    private String url;

    public List<ArticleBean> getList() {
        return list;
    }

    public String getShare_small_pic() {
        return share_small_pic;
    }

    public String getTemplate() {
        return template;
    }

    public Integer getRankingType() {
        return rankingType;
    }

    public void setRankingType(Integer rankingType) {
        this.rankingType = rankingType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
