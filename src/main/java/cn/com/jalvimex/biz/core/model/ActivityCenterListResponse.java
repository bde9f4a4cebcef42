/*
 * One page of activities: a has_more flag, the ActivityBean list and a list of KingKongBean
 * entries, each with a picture URL, a title and a URL.
 */
package cn.com.jalvimex.biz.core.model;

import java.io.Serializable;
import java.util.List;

public class ActivityCenterListResponse implements Serializable {
    private static final long serialVersionUID = -1013188174762314331L;

    public boolean has_more;
    public List<ActivityBean> list;
    public List<KingKongBean> king_kong_list;

    /**
     * Static nested, so it can be serialized without an outer instance.
     */
    public static class KingKongBean implements Serializable {
        public String pic_url;
        public String title;
        public String url;
    }
}
