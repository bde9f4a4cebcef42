/*
 * Groups search-hit data for one result. hit_content is a single string, while each other field is
 * a list of HighLightBean entries for one searched field, such as title or nick_name. All
 * accessors pass references through unchanged, so a list read from a getter is the stored list,
 * and any field never set stays null.
 */
package cn.com.jalvimex.biz.core.model;

import java.io.Serializable;
import java.util.List;

public class HighLightList implements Serializable {

    /**
     * content has no comment of its own but has the same list shape as title and name. Code
     * reading highlights can therefore treat all six list fields alike.
     */
    private List<HighLightBean> content;

    //	hit_content	搜索内容
    private String hit_content;

    //	hit_content_fields	搜索内容字段
    private List<HighLightBean> hit_content_fields;
    //	list_title	被命中的拆词
    private List<HighLightBean> list_title;
    //	name	被命中的拆词
    private List<HighLightBean> name;
    //	nick_name	被命中的拆词
    private List<HighLightBean> nick_name;
    //	title	被命中的拆词
    private List<HighLightBean> title;

    public List<HighLightBean> getContent() {
        return content;
    }

    public String getHit_content() {
        return hit_content;
    }

    public List<HighLightBean> getHit_content_fields() {
        return hit_content_fields;
    }

    public List<HighLightBean> getList_title() {
        return list_title;
    }

    public List<HighLightBean> getName() {
        return name;
    }

    public List<HighLightBean> getNick_name() {
        return nick_name;
    }

    public List<HighLightBean> getTitle() {
        return title;
    }

    public void setContent(List<HighLightBean> content) {
        this.content = content;
    }

    public void setHit_content(String hit_content) {
        this.hit_content = hit_content;
    }

    public void setHit_content_fields(List<HighLightBean> hit_content_fields) {
        this.hit_content_fields = hit_content_fields;
    }

    public void setList_title(List<HighLightBean> list_title) {
        this.list_title = list_title;
    }

    public void setName(List<HighLightBean> name) {
        this.name = name;
    }

    public void setNick_name(List<HighLightBean> nick_name) {
        this.nick_name = nick_name;
    }

    public void setTitle(List<HighLightBean> title) {
        this.title = title;
    }
}
