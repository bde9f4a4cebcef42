/*
 * Serializable record of one category with its id, name and logo plus a check flag; check starts
 * false and changes only through setCheck, so a row reads as unselected until something marks it.
 */
package cn.com.jalvimex.im.bean;

import java.io.Serializable;

/**
 * One group category of /api/social_group/search_category; check is the row's selection.
 */
public class GroupTypeBean implements Serializable {
    private int id;
    private String name;
    private String logo;
    private boolean check;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
