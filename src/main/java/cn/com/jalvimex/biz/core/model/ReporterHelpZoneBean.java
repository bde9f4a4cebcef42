/*
 * Serializable page of ReporterHelpDetailBean entries with a has_more flag, set and read through
 * plain accessors.
 */
package cn.com.jalvimex.biz.core.model;

import cn.com.jalvimex.biz.core.model.reporthelp.ReporterHelpDetailBean;

import java.io.Serializable;
import java.util.List;

public class ReporterHelpZoneBean implements Serializable {

    /**
     * Fixed so that serialized instances stay readable after compatible class changes.
     */
    private static final long serialVersionUID = -2298115245448612333L;
    private boolean has_more;
    private List<ReporterHelpDetailBean> report_list;

    public List<ReporterHelpDetailBean> getReport_list() {
        return report_list;
    }

    public boolean isHas_more() {
        return has_more;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }

    public void setReport_list(List<ReporterHelpDetailBean> report_list) {
        this.report_list = report_list;
    }
}
