/*
 * Bundles one area's id and name with its top items, recommended services, categories and common
 * links. ServiceCategoryTask's callback receives this type, and ServiceBanner shows its
 * TopListBean entries.
 */
package cn.torvavel.news.service.model;

import java.io.Serializable;
import java.util.List;

public class DataService implements Serializable {
    public List<TopListBean> top_list;
    public List<RecommendServiceBean> recommend_service_list;
    public int area_id;
    public String area_name;
    public List<CategoryBean> category_list;
    public List<WebLinkBean> common_list;

    public static class TopListBean implements Serializable {
        public int id;
        public String service_url;
        public String pic_url;
    }
}
