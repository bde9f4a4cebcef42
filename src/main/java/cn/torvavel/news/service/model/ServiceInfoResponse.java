/*
 * Result type of ServiceInfoTask, carrying a link's collected flag, name, numeric type and URL.
 */
package cn.torvavel.news.service.model;

import java.io.Serializable;

public class ServiceInfoResponse implements Serializable {

    /**
     * 是否已收藏该web_link
     */
    public boolean collect;
    /**
     * web_link名称
     */
    public String name;
    /**
     * web_link类型
     */
    public int service_type;
    /**
     * web_link链接地址
     */
    public String url;
}
