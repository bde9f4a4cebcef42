/*
 * Serializable holder that reuses ResourceBiz.NewsPaperInfo for its paper list, plus three URL
 * strings.
 */
package cn.com.jalvimex.biz.core.model;

import java.io.Serializable;
import java.util.List;

public class ResCacheBean implements Serializable {
    public List<ResourceBiz.NewsPaperInfo> paper_list;
    public String custom_url;
    public String custom_icon_url;
    public String gtp_common_url;
}
