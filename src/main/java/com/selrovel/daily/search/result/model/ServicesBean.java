/*
 * One element of SearchResponse.related_service_list: a WebLinkBean extended with an area id and
 * name, a HighLightList of highlight fields and a start_version string, each with a plain getter
 * and setter.
 */
package com.selrovel.daily.search.result.model;

import cn.com.jalvimex.biz.core.model.HighLightList;
import cn.torvavel.news.service.model.WebLinkBean;

import java.io.Serializable;

public class ServicesBean extends WebLinkBean implements Serializable {

    /**
     * A primitive int, so it reads 0 until a setter or deserialization assigns it.
     */
    private int area_id;
    private String area_name;
    private HighLightList highlight_fields;
    private String start_version;

    public int getArea_id() {
        return area_id;
    }

    public String getArea_name() {
        return area_name;
    }

    public HighLightList getHighlight_fields() {
        return highlight_fields;
    }

    public String getStart_version() {
        return start_version;
    }

    public void setArea_id(int area_id) {
        this.area_id = area_id;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public void setHighlight_fields(HighLightList highlight_fields) {
        this.highlight_fields = highlight_fields;
    }

    public void setStart_version(String start_version) {
        this.start_version = start_version;
    }
}
