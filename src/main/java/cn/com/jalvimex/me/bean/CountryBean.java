/*
 * Holds one country entry with a name, a code, a selection flag and a tag. The empty constructor
 * leaves all three strings null, and the two-argument constructor leaves the tag null.
 */
package cn.com.jalvimex.me.bean;

import java.io.Serializable;

public class CountryBean implements Serializable {

    private String countryCode;//国家代码
    private String countryName; // 国家名称
    /**
     * Selection flag, false until setSelected is called.
     */
    private boolean isSelected;
    private String tag;//悬停

    public CountryBean() {
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getTag() {
        return tag;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public CountryBean(String countryName, String countryCode, String tag) {
        this.countryName = countryName;
        this.countryCode = countryCode;
        this.tag = tag;
    }

    /**
     * Takes the name before the code, which is the reverse of the field order, so swapped
     * arguments still compile without any warning.
     */
    public CountryBean(String countryName, String countryCode) {
        this.countryName = countryName;
        this.countryCode = countryCode;
    }
}
