/*
 * Describes one link entry with its display fields, jump target, alert settings, parent category
 * and a checked flag. CategoryBean and DataService hold lists of it.
 */
package cn.torvavel.news.service.model;

import java.io.Serializable;

public class WebLinkBean implements Serializable {
    /**
     * 排序字段
     */
    public long sort_number;
    /**
     * 名称
     */
    public String name;
    /**
     * 链接地址
     */
    public String service_url;
    /**
     * 跳转类型
     */
    public int type;
    /**
     * 微信原始id
     */
    public String wechat_id;
    /**
     * 主键
     */
    public int id;
    /**
     * 图标
     */
    public String pic_url;
    /**
     * show_hot sits beside show_new as a second display flag.
     */
    public boolean show_hot;
    /**
     * 小程序appid
     */
    public String wechat_appid;
    /**
     * 是否要显示new标签
     */
    public boolean show_new;
    /**
     * 是否在跳转时弹窗
     */
    public boolean alert;
    /**
     * 弹窗显示内容
     */
    public String alert_text;
    /**
     * 父级分类id
     */
    public int category_id;
    /**
     * Pairs with category_id above and names the same parent category.
     */
    public String category_name;
    /**
     * 服务页已选择
     */
    public boolean checked;
}
