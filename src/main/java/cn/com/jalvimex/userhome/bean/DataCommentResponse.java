package cn.com.jalvimex.userhome.bean;

import java.util.List;

/**
 * One page of a user's activity list.
 */
public class DataCommentResponse {
    public List<UserDynamicsBean> account_dynamic_list;
    private boolean has_more;

    public boolean isHas_more() {
        return has_more;
    }
}
