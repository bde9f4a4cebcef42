/*
 * Serializable resource bundle whose public fields hold URLs, string lists, feature flags, version
 * data and nested config objects. They are read and written directly, with no accessors or checks.
 * Nested static classes group related values, and NewsPaperInfo is also used by ResCacheBean.
 * Every list or object field stays null until assigned.
 */
package cn.com.jalvimex.biz.core.model;

import java.io.Serializable;
import java.util.List;

/**
 * 资源包实体类
 */
public class ResourceBiz implements Serializable {
    private static final long serialVersionUID = -4012867399491693855L;
    public String hongze_ad_id;
    public String torch_url;
    public String custom_url;
    public String custom_icon_url;
    public String gpt_common_url;
    public List<NewsPaperInfo> paper_list;
    public List<String> js;
    public List<String> css;
    /**
     * Boxed Integer elements, so individual entries may be null.
     */
    public List<Integer> comment_pic_doc_types;
    public List<String> black_uri_list;
    public String ai_avatar_url;
    public String recommend_yayun_right_pic;
    public List<FeatureListBean> feature_list;
    public LatestVersionBean latest_version;
    public RankInfoBean community_rank_info;
    public long start_page_delay_time;
    public RedPacketReadDurationBean activity_config;
    public HeaderStyleBean global_headstyle_config;
    public ReportResourceConfigBean report_resource_config;//记者帮
    public CommonResourceInfo common_resource_info;

    public AllFeatureBean all_feature;

    /**
     * Each nested class that declares its own serialVersionUID keeps its serialized form stable
     * independently of the outer class.
     */
    public static class NewsPaperInfo implements Serializable{
        private static final long serialVersionUID = -5300916339578629342L;
        public String name; //报纸名称
        public String logo; //缩略图
        public String url; //链接
    }

    public static class CommonResourceInfo implements Serializable{
        private static final long serialVersionUID = -7587779911121373906L;
        public String score_mall_url;
        public String my_coupon_url;
        public String win_record_url;
        public String my_order_url;
        public String my_wallet_url;
    }

    public static class FeatureListBean implements Serializable {
        private static final long serialVersionUID = -1740820096896926621L;
        public boolean enabled;
        public String desc;
        public String name;
    }
    /**
     * Carries both a version string and an int version_code, plus a force_upgraded flag; nothing
     * here compares them.
     */
    public static class LatestVersionBean implements Serializable {
        private static final long serialVersionUID = -5165330454830239498L;
        public String version;
        public boolean force_upgraded;
        public String remark;
        public String pkg_url;
        public int version_code;
        public long publish_time;
        public int id;
        public int device_type;
    }

    public static class HeaderStyleBean implements Serializable {
        public String logo_color;
        public String search_icon_color;
        public String search_kuang_color;
        public String bg_pic_url;
    }

}
