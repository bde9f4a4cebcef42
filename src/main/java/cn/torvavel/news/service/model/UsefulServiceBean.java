/*
 * A CategoryBean preset with a fixed name, the given links and isShowAll set to true; category_id
 * stays 0.
 */
package cn.torvavel.news.service.model;

import java.util.List;

public class UsefulServiceBean extends CategoryBean {
     public UsefulServiceBean(List<WebLinkBean> web_link_list) {
         this.category_name = "常用服务";
         this.web_link_list = web_link_list;
         this.isShowAll = true;
    }
}
