/*
 * Carries the reporter help section: detail entries, a page of reporters and a flag saying whether
 * more reporters follow. Nothing here links the two lists, so their sizes and order are
 * independent.
 */
package zjol.com.cn.news.reporterhelp.bean;

import cn.com.jalvimex.biz.core.model.UserInfoBean;
import cn.com.jalvimex.biz.core.model.reporthelp.ReporterHelpDetailBean;

import java.io.Serializable;
import java.util.List;

public class ReporterHelpBean implements Serializable {
    private static final long serialVersionUID = -8093925905792503157L;

    /**
     * 记者帮详情列表
     */
    private List<ReporterHelpDetailBean> report_list;
    /**
     * 是否有更多记者
     */
    private boolean user_has_more;
    /**
     * 记者列表
     */
    private List<UserInfoBean> user_list;

    public List<ReporterHelpDetailBean> getReport_list() {
        return report_list;
    }

    public List<UserInfoBean> getUser_list() {
        return user_list;
    }

    /**
     * False by default, so a bean whose flag was never set reads as having no more reporters.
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
