/*
 * Carries one page of reporters with a has_more flag telling whether more reporters exist beyond
 * this page.
 */
package zjol.com.cn.news.reporterhelp.bean;

import cn.com.jalvimex.biz.core.model.UserInfoBean;

import java.io.Serializable;
import java.util.List;

public class ReporterListBean implements Serializable {
    private static final long serialVersionUID = -6415442290894549488L;
    /**
     * 是否还有更多记者
     */
    private boolean has_more;
    /**
     * 记者列表
     */
    private List<UserInfoBean> user_list;

    public List<UserInfoBean> getUser_list() {
        return user_list;
    }

    /**
     * Named has_more here rather than user_has_more as in the section beans; false when unset.
     */
    public boolean isHas_more() {
        return has_more;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }

    public void setUser_list(List<UserInfoBean> user_list) {
        this.user_list = user_list;
    }
}
