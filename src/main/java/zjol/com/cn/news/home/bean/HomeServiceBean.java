/*
 * Models the home service-channel data as a tree of serializable holders. The top level holds an
 * activity entry, a head_list, a RecommendBean and a category_list of MoreServiceBean groups.
 * RecommendBean splits its content into a left_list and a RightAreaBean, which carries a picture
 * URL, a link and its own service list. Each MoreServiceBean names a category and lists its links.
 * Nothing is computed, every reference starts null, and all getters return stored lists by
 * reference rather than copies.
 */
package zjol.com.cn.news.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页-服务频道数据实体
 */
public class HomeServiceBean implements Serializable {

    /**
     * Single activity entry shown alongside head_list. Either field may be null independently of
     * the other.
     */
    private ServiceBean activity;
    private List<ServiceBean> head_list;
    /**
     * Nested recommendation block. Callers must null-check it before reading its lists.
     */
    private RecommendBean recommend;
    /**
     * Each entry is one named group of links. Order is kept as received.
     */
    private List<MoreServiceBean> category_list;

    public ServiceBean getActivity() {
        return activity;
    }

    public List<ServiceBean> getHead_list() {
        return head_list;
    }

    public RecommendBean getRecommend() {
        return recommend;
    }

    public List<MoreServiceBean> getCategory_list() {
        return category_list;
    }


    public void setActivity(ServiceBean activity) {
        this.activity = activity;
    }

    public void setHead_list(List<ServiceBean> head_list) {
        this.head_list = head_list;
    }

    public void setRecommend(RecommendBean recommend) {
        this.recommend = recommend;
    }

    public void setCategory_list(List<MoreServiceBean> category_list) {
        this.category_list = category_list;
    }


    /**
     * Pairs an activity entry with a list of key services. It follows the same null and
     * by-reference rules as the top level.
     */
    public static class HeaderBean implements Serializable {
        private ServiceBean activity;
        private List<ServiceBean> key_services;

        public ServiceBean getActivity() {
            return activity;
        }

        public List<ServiceBean> getKey_services() {
            return key_services;
        }

        public void setActivity(ServiceBean activity) {
            this.activity = activity;
        }

        public void setKey_services(List<ServiceBean> key_services) {
            this.key_services = key_services;
        }
    }

    /**
     * Recommendation section: a display name plus a left_list and a right area, each of which may
     * be null on its own.
     */
    public static class RecommendBean implements Serializable {
        private String name;
        private List<ServiceBean> left_list;
        private RightAreaBean right;

        public String getName() {
            return name;
        }

        public List<ServiceBean> getLeft_list() {
            return left_list;
        }

        public RightAreaBean getRight() {
            return right;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setLeft_list(List<ServiceBean> left_list) {
            this.left_list = left_list;
        }

        public void setRight(RightAreaBean right) {
            this.right = right;
        }

    }

    /**
     * pic_url and service_url are plain strings with no format check. Callers validate them before
     * loading or opening them.
     */
    public static class RightAreaBean implements Serializable {
        private String pic_url;
        private String service_url;
        private List<ServiceBean> service_list;

        public String getPic_url() {
            return pic_url;
        }

        public String getService_url() {
            return service_url;
        }

        public List<ServiceBean> getService_list() {
            return service_list;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public void setService_url(String service_url) {
            this.service_url = service_url;
        }

        public void setService_list(List<ServiceBean> service_list) {
            this.service_list = service_list;
        }

    }


    /**
     * One category of links. category_id is an int that is not checked for uniqueness across
     * category_list, so duplicate ids are kept as given.
     */
    public static class MoreServiceBean implements Serializable {
        private int category_id;
        private String category_name;
        private List<ServiceBean> web_link_list;

        public int getCategory_id() {
            return category_id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public List<ServiceBean> getWeb_link_list() {
            return web_link_list;
        }

        public void setCategory_id(int category_id) {
            this.category_id = category_id;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public void setWeb_link_list(List<ServiceBean> web_link_list) {
            this.web_link_list = web_link_list;
        }
    }
}
