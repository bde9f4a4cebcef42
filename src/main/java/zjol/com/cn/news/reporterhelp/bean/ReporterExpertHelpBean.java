/*
 * Carries the expert platform section: a list of detail entries, a list of expert users and a flag
 * for whether more experts remain. The flag is a primitive, so it reads false when never set,
 * while both lists read null.
 */
package zjol.com.cn.news.reporterhelp.bean;

import cn.com.jalvimex.biz.core.model.UserInfoBean;
import cn.com.jalvimex.biz.core.model.reporthelp.ReporterHelpDetailBean;

import java.io.Serializable;
import java.util.List;

public class ReporterExpertHelpBean implements Serializable {
    private static final long serialVersionUID = -3163677701309618640L;

    /**
     * 专家平台详情列表
     */
    private List<ReporterHelpDetailBean> report_list;
    /**
     * 是否有更多专家平台
     */
    private boolean user_has_more;
    /**
     * 专家平台专家列表
     */
    private List<UserInfoBean> user_list;

    public List<ReporterHelpDetailBean> getReport_list() {
        return report_list;
    }

    public List<UserInfoBean> getUser_list() {
        return user_list;
    }

    /**
     * The has-more flag describes user_list only; report_list has no flag of its own.
     */
    public boolean isUser_has_more() {
        return user_has_more;
    }

    public void setReport_list(List<ReporterHelpDetailBean> report_list) {
        this.report_list = report_list;
    }

    public void setUser_has_more(boolean user_has_more) {
        this.user_has_more = user_has_more;
    }

    public void setUser_list(List<UserInfoBean> user_list) {
        this.user_list = user_list;
    }
}
