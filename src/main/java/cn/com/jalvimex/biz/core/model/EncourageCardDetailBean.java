/*
 * Wraps a single EncourageCardBean named detail; getDetail returns null until setDetail is called.
 */
package cn.com.jalvimex.biz.core.model;

import java.io.Serializable;

public class EncourageCardDetailBean implements Serializable {
    private EncourageCardBean detail;

    public EncourageCardBean getDetail() {
        return detail;
    }

    public void setDetail(EncourageCardBean detail) {
        this.detail = detail;
    }
}
