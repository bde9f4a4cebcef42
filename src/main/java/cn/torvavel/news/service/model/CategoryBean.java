/*
 * Groups a category's id, name and sort key with its web links.
 */
package cn.torvavel.news.service.model;

import java.io.Serializable;
import java.util.List;

public class CategoryBean implements Serializable {
    public int category_id;
    public String category_name;
    public long category_sort_number;
    /**
     * Both transient flags are left out of Java serialization and read back as false after
     * deserialization.
     */
    public transient boolean isShowAll;
    public transient boolean is_Selected;
    public List<WebLinkBean> web_link_list;
}
