/*
 * Wraps the government platform's list of detail entries as one serializable section of the home
 * page bean.
 */
package zjol.com.cn.news.reporterhelp.bean;

import cn.com.jalvimex.biz.core.model.reporthelp.ReporterHelpDetailBean;

import java.io.Serializable;
import java.util.List;

public class ReporterGovernmentBean implements Serializable {
    private static final long serialVersionUID = 5546918392018118510L;

    /**
     * 政府平台详情列表
     */
    private List<ReporterHelpDetailBean> report_list;

    /**
     * Returns the stored list reference, or null if it was never set.
     */
    public List<ReporterHelpDetailBean> getReport_list() {
        return report_list;
    }

    public void setReport_list(List<ReporterHelpDetailBean> report_list) {
        this.report_list = report_list;
    }
}
