package com.selrovel.zjxw.detail.ui.reporterhelp.bean;

import cn.com.jalvimex.biz.core.model.reporthelp.ReporterHelpDetailBean;

import java.io.Serializable;

/** Source row of a report page (author, time, follow, status). */
public class ReporterHelpSourceBean implements Serializable {
    private ReporterHelpDetailBean detail;

    public ReporterHelpSourceBean(ReporterHelpDetailBean detail) {
        this.detail = detail;
    }

    public ReporterHelpDetailBean getDetail() {
        return detail;
    }
}
