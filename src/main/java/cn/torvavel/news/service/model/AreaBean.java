/*
 * Holds one area record as a serializable bean of plain getters and setters, with no validation or
 * derived values. The fields and accessors keep their snake_case names. Boolean fields use
 * is-prefixed getters. Every field keeps its Java default of null, false or 0 until its setter
 * runs.
 */
package cn.torvavel.news.service.model;

import java.io.Serializable;

public class AreaBean implements Serializable {
    private String background_url;
    private String code;
    private boolean enabled;
    private int id;
    private boolean linkable;
    private String name;
    private String nav_parameter;
    private String nav_type;
    /**
     * sort_number is a long, so it can hold values beyond the int range used by id.
     */
    private long sort_number;

    public String getBackground_url() {
        return background_url;
    }

    public String getCode() {
        return code;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNav_parameter() {
        return nav_parameter;
    }

    public String getNav_type() {
        return nav_type;
    }

    public long getSort_number() {
        return sort_number;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isLinkable() {
        return linkable;
    }

    public void setBackground_url(String background_url) {
        this.background_url = background_url;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLinkable(boolean linkable) {
        this.linkable = linkable;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNav_parameter(String nav_parameter) {
        this.nav_parameter = nav_parameter;
    }

    public void setNav_type(String nav_type) {
        this.nav_type = nav_type;
    }

    public void setSort_number(long sort_number) {
        this.sort_number = sort_number;
    }

}
