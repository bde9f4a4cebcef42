/*
 * Serializable result of a basic user info update: an int audit flag and a tip text. Each field is
 * read and written only through plain getters and setters.
 */
package cn.com.jalvimex.biz.core.model.user;

import java.io.Serializable;

/**
 * 更新用户基本信息返回值
 */
public class UpdateUserInfoBean implements Serializable{

    /**
     * 是否需要审核
     * 0：不需要  1需要
     */
    private int need_audit;

    /**
     * 提示语
     */
    private String tips;

    public int getNeed_audit() {
        return need_audit;
    }

    public String getTips() {
        return tips;
    }

    public void setNeed_audit(int need_audit) {
        this.need_audit = need_audit;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
