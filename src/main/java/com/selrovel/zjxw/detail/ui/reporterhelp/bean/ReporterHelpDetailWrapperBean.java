/*
 * Holds the report detail returned by the API. The class has no setter and no constructor for
 * detail, so only deserialization fills the field.
 */
package com.selrovel.zjxw.detail.ui.reporterhelp.bean;

import cn.com.jalvimex.biz.core.model.reporthelp.ReporterHelpDetailBean;

import java.io.Serializable;

/** Response of /api/report/report_detail: the report under `detail`. */
public class ReporterHelpDetailWrapperBean implements Serializable {
    private ReporterHelpDetailBean detail;

    public ReporterHelpDetailBean getDetail() {
        return detail;
    }
}
