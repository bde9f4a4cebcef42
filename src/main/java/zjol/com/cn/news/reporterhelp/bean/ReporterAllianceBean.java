/*
 * Groups alliance group names with a page of alliance experts and a flag saying whether more
 * experts exist beyond that page. The three fields are independent and are set and read only
 * through plain accessors.
 */
package zjol.com.cn.news.reporterhelp.bean;

import cn.com.jalvimex.biz.core.model.UserInfoBean;

import java.io.Serializable;
import java.util.List;

public class ReporterAllianceBean implements Serializable {
    private static final long serialVersionUID = -374469454420028507L;
    /**
     * 联盟专家分组
     */
    private List<String> alliance_list;
    /**
     * 是否有更多联盟专家
     */
    private boolean user_has_more;
    /**
     * 联盟专家列表
     */
    private List<UserInfoBean> user_list;

    /**
     * Returns the stored list itself, not a copy, so a caller that modifies it changes this bean;
     * null when never set.
     */
    public List<String> getAlliance_list() {
        return alliance_list;
    }

    public List<UserInfoBean> getUser_list() {
        return user_list;
    }

    public boolean isUser_has_more() {
        return user_has_more;
    }

    public void setAlliance_list(List<String> alliance_list) {
        this.alliance_list = alliance_list;
    }

    public void setUser_has_more(boolean user_has_more) {
        this.user_has_more = user_has_more;
    }

    public void setUser_list(List<UserInfoBean> user_list) {
        this.user_list = user_list;
    }
}
