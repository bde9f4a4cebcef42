/*
 * Describes one recommended service with its ids, name, URL and link code.
 */
package cn.torvavel.news.service.model;

import java.io.Serializable;

public class RecommendServiceBean implements Serializable {
    public int id;
    public long recommend_id;
    public String name;
    public String service_url;
    public String web_link_code;
}
