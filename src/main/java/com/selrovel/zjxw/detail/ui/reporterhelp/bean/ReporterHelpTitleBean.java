/*
 * Wraps the report detail for the title row. The row reads the report fields it needs from the
 * detail through getDetail.
 */
package com.selrovel.zjxw.detail.ui.reporterhelp.bean;

import cn.com.jalvimex.biz.core.model.reporthelp.ReporterHelpDetailBean;

import java.io.Serializable;

/** Title row of a report page. */
public class ReporterHelpTitleBean implements Serializable {
    private ReporterHelpDetailBean detail;

    public ReporterHelpTitleBean(ReporterHelpDetailBean detail) {
        this.detail = detail;
    }

    public ReporterHelpDetailBean getDetail() {
        return detail;
    }
}
