package cn.com.jalvimex.me.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The days of the sign-in week and whether the signing runs on without a gap.
 */
public class AccountSignBean implements Serializable {
    private List<SignListBean> sign_list;
    private boolean continue_sign_flag;

    public List<SignListBean> getSign_list() {
        return sign_list;
    }

    public boolean isContinue_sign_flag() {
        return continue_sign_flag;
    }
}
