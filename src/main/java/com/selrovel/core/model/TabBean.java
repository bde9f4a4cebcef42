/*
 * Holds the data of one tab entry as a mutable, serializable record, plus two derived checks. Tabs
 * can nest: children, child and validChildren are three separate lists of the same type, and
 * parentId refers back to a parent by id. The nested NavHeadBean holds header styling values and
 * is reached through getNav_head_set. Only isArea and canDrag compute anything; every other method
 * reads or writes a single field.
 */
package com.selrovel.core.model;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.List;

/**
 * Serialization succeeds only if the values stored at runtime in the List fields and in the
 * Object-typed fields are serializable too.
 */
public class TabBean implements Serializable {

    /**
     * A fixed serialization id, so a stream written by one build of this class can be read by
     * another as long as the fields stay compatible; changing it makes streams written earlier
     * unreadable.
     */
    private static final long serialVersionUID = -8789179529528058173L;

    private int nav_kind;
    /**
     * Starts as a non-null empty string, so getNav_type never returns null unless the setter is
     * given null.
     */
    private String nav_type = "";
    private String nav_parameter;
    private boolean nav_share_flag;
    private String nav_share_name;
    private String nav_share_url;

    private boolean collapsed;
    private String name;
    private String code;
    private String show_name;
    private String original_name;
    private String background_url;
    private boolean enabled;
    /**
     * Boxed, so null means no value was set, and unboxing it without a check throws
     * NullPointerException; id below behaves the same way.
     */
    private Long sort_number;
    /**
     * Typed as Object, so callers must check the runtime type before using it; data_list is held
     * the same way.
     */
    private Object logo_url;
    private String android_icon;
    private Long id;
    private Object data_list;
    private boolean selected;
    private boolean linkable;
    private String information;
    /**
     * Kept apart from child and validChildren; each list has its own accessor pair, and none is
     * derived from another here.
     */
    private List<TabBean> children;
    private List<TabBean> child;
    private boolean isProvince;
    private boolean defaultable;// 是否可设为默认频道
    /**
     * The -1 default lets an unset parent be told apart from any id of 0 or more. Note that this
     * is a primitive long, while id is a boxed Long.
     */
    private long parentId = -1L;//子频道的父Id
    private List<TabBean> validChildren;
    private String alias_name_one;
    private String alias_name_two;
    private String bg_rgb;
    private NavHeadBean nav_head_set_two;
    /**
     * Drives isArea: any value above 0 marks the tab as an area, while the default 0 and negative
     * values do not.
     */
    private int area_gov_id;
    private int account_set_default_status;
    private int sortCity;
    private int sortKey;

    /**
     * Nullable drawable resource ids, where null means no local image was given; they are stored
     * separately from the picture URL strings below.
     */
    @DrawableRes
    @Nullable
    private Integer unselected_pic_id;
    @DrawableRes
    @Nullable
    private Integer selected_pic_id;

    private String unselected_pic_url;

    private String selected_pic_url;

    public int getShow_status() {
        return show_status;
    }

    public void setShow_status(int show_status) {
        this.show_status = show_status;
    }

    /**
     * Defaults to 1, unlike the other int fields, which start at 0; Java allows the field to be
     * declared after the accessors that use it.
     */
    private int show_status=1;

    public boolean isProvince() {
        return isProvince;
    }

    public void setProvince(boolean province) {
        isProvince = province;
    }

    public List<TabBean> getChild() {
        return child;
    }

    public void setChild(List<TabBean> child) {
        this.child = child;
    }

    /**
     * For example, an area_gov_id of 12 gives true, and 0 or -3 gives false.
     */
    public boolean isArea() {
        return area_gov_id >0;
    }

    /**
     * Reads and writes nav_head_set_two, so the accessor name differs from the field name.
     * Anything that maps fields by name sees nav_head_set_two, while callers of these methods see
     * nav_head_set. The result may be null.
     */
    public NavHeadBean getNav_head_set() {
        return nav_head_set_two;
    }

    public void setNav_head_set(NavHeadBean nav_head_set) {
        this.nav_head_set_two = nav_head_set;
    }

    /**
     * Static nested type, so it needs no TabBean instance; it is Serializable because a TabBean
     * field holds it.
     */
    public static class NavHeadBean implements Serializable {

        private String channel_down_pic_url;
        private String channel_up_pic_url;
        private String channel_logo_color;
        private String channel_theme_value;
        private int other_font_style;
        private String search_bottom_color;
        private String search_icon_color;
        /**
         * These three are typed as Object, unlike the String colour fields, so callers must check
         * the runtime type before use.
         */
        private Object selected_pic_url;
        private Object unselected_high_pic_url;
        private Object unselected_low_pic_url;

        /**
         * Exposes channel_down_pic_url under a different accessor name; getBg_up_image_url does
         * the same for channel_up_pic_url.
         */
        public String getBg_down_image_url() {
            return channel_down_pic_url;
        }

        public void setBg_down_image_url(String bg_down_image_url) {
            this.channel_down_pic_url = bg_down_image_url;
        }

        public String getBg_up_image_url() {
            return channel_up_pic_url;
        }

        public void setBg_up_image_url(String bg_up_image_url) {
            this.channel_up_pic_url = bg_up_image_url;
        }

        public String getChannel_logo_color() {
            return channel_logo_color;
        }

        public void setChannel_logo_color(String channel_logo_color) {
            this.channel_logo_color = channel_logo_color;
        }

        public String getChannel_theme_value() {
            return channel_theme_value;
        }

        public void setChannel_theme_value(String channel_theme_value) {
            this.channel_theme_value = channel_theme_value;
        }

        public int getOther_font_style() {
            return other_font_style;
        }

        public void setOther_font_style(int other_font_style) {
            this.other_font_style = other_font_style;
        }

        public String getSearch_bottom_color() {
            return search_bottom_color;
        }

        public void setSearch_bottom_color(String search_bottom_color) {
            this.search_bottom_color = search_bottom_color;
        }

        public String getSearch_icon_color() {
            return search_icon_color;
        }

        public void setSearch_icon_color(String search_icon_color) {
            this.search_icon_color = search_icon_color;
        }

        public Object getSelected_pic_url() {
            return selected_pic_url;
        }

        public void setSelected_pic_url(Object selected_pic_url) {
            this.selected_pic_url = selected_pic_url;
        }

        public Object getUnselected_high_pic_url() {
            return unselected_high_pic_url;
        }

        public void setUnselected_high_pic_url(Object unselected_high_pic_url) {
            this.unselected_high_pic_url = unselected_high_pic_url;
        }

        public Object getUnselected_low_pic_url() {
            return unselected_low_pic_url;
        }

        public void setUnselected_low_pic_url(Object unselected_low_pic_url) {
            this.unselected_low_pic_url = unselected_low_pic_url;
        }
    }

    public boolean getCollapsed() {
        return collapsed;
    }

    public void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
    }

    /**
     * True only when the tab is selected and not collapsed. For example, selected true with
     * collapsed false gives true, selected true with collapsed true gives false, and selected
     * false gives false either way.
     */
    public boolean canDrag() {
        return getSelected() && !getCollapsed();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getShow_name() {
        return show_name;
    }

    public void setShow_name(String show_name) {
        this.show_name = show_name;
    }

    public String getOriginal_name() {
        return original_name;
    }

    public void setOriginal_name(String original_name) {
        this.original_name = original_name;
    }

    public String getBackground_url() {
        return background_url;
    }

    public void setBackground_url(String background_url) {
        this.background_url = background_url;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public Long getSort_number() {
        return sort_number;
    }

    public void setSort_number(Long sort_number) {
        this.sort_number = sort_number;
    }

    public Object getLogo_url() {
        return logo_url;
    }

    public void setLogo_url(Object logo_url) {
        this.logo_url = logo_url;
    }

    public String getAndroid_icon() {
        return android_icon;
    }

    public void setAndroid_icon(String android_icon) {
        this.android_icon = android_icon;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Object getData_list() {
        return data_list;
    }

    public void setData_list(Object data_list) {
        this.data_list = data_list;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean getLinkable() {
        return linkable;
    }

    public void setLinkable(boolean linkable) {
        this.linkable = linkable;
    }

    public String getInformation() {
        return information;
    }

    public void setInformation(String information) {
        this.information = information;
    }

    public List<TabBean> getChildren() {
        return children;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show
     * through getChildren; setChild and setValidChildren work the same way.
     */
    public void setChildren(List<TabBean> children) {
        this.children = children;
    }

    public int getNav_kind() {
        return nav_kind;
    }

    public void setNav_kind(int nav_kind) {
        this.nav_kind = nav_kind;
    }

    public String getNav_parameter() {
        return nav_parameter;
    }

    public void setNav_parameter(String nav_parameter) {
        this.nav_parameter = nav_parameter;
    }

    public boolean isNav_share_flag() {
        return nav_share_flag;
    }

    public void setNav_share_flag(boolean nav_share_flag) {
        this.nav_share_flag = nav_share_flag;
    }

    public String getNav_share_name() {
        return nav_share_name;
    }

    public void setNav_share_name(String nav_share_name) {
        this.nav_share_name = nav_share_name;
    }

    public String getNav_share_url() {
        return nav_share_url;
    }

    public void setNav_share_url(String nav_share_url) {
        this.nav_share_url = nav_share_url;
    }

    public String getUnselected_pic_url() {
        return unselected_pic_url;
    }

    public void setUnselected_pic_url(String unselected_pic_url) {
        this.unselected_pic_url = unselected_pic_url;
    }

    /**
     * Returns a String from this tab, whereas NavHeadBean's getter of the same name returns an
     * Object from the header set.
     */
    public String getSelected_pic_url() {
        return selected_pic_url;
    }

    public void setSelected_pic_url(String selected_pic_url) {
        this.selected_pic_url = selected_pic_url;
    }

    public String getNav_type() {
        return nav_type;
    }

    public void setNav_type(String nav_type) {
        this.nav_type = nav_type;
    }

    public boolean isDefaultable() {
        return defaultable;
    }

    public void setDefaultable(boolean defaultable) {
        this.defaultable = defaultable;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public List<TabBean> getValidChildren() {
        return validChildren;
    }

    public void setValidChildren(List<TabBean> validChildren) {
        this.validChildren = validChildren;
    }

    public String getAlias_name_one() {
        return alias_name_one;
    }

    public void setAlias_name_one(String alias_name_one) {
        this.alias_name_one = alias_name_one;
    }

    public String getAlias_name_two() {
        return alias_name_two;
    }

    public void setAlias_name_two(String alias_name_two) {
        this.alias_name_two = alias_name_two;
    }

    public String getBg_rgb() {
        return bg_rgb;
    }

    public void setBg_rgb(String bg_rgb) {
        this.bg_rgb = bg_rgb;
    }

    public int getArea_gov_id() {
        return area_gov_id;
    }

    public void setArea_gov_id(int area_gov_id) {
        this.area_gov_id = area_gov_id;
    }

    public int getAccount_set_default_status() {
        return account_set_default_status;
    }

    public void setAccount_set_default_status(int account_set_default_status) {
        this.account_set_default_status = account_set_default_status;
    }

    public int getSortCity() {
        return sortCity;
    }

    public void setSortCity(int sortCity) {
        this.sortCity = sortCity;
    }

    public int getSortKey() {
        return sortKey;
    }

    public void setSortKey(int sortKey) {
        this.sortKey = sortKey;
    }

    /**
     * May return null, and unboxing the result into an int without a check throws
     * NullPointerException; getSelected_pic_id behaves the same way.
     */
    @DrawableRes
    @Nullable
    public Integer getUnselected_pic_id() {
        return unselected_pic_id;
    }

    public void setUnselected_pic_id(@DrawableRes @Nullable Integer unselected_pic_id) {
        this.unselected_pic_id = unselected_pic_id;
    }

    @DrawableRes
    @Nullable
    public Integer getSelected_pic_id() {
        return selected_pic_id;
    }

    public void setSelected_pic_id(@DrawableRes @Nullable Integer selected_pic_id) {
        this.selected_pic_id = selected_pic_id;
    }
}
