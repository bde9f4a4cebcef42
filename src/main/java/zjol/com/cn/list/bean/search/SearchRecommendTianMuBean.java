/*
 * Same shape as SearchRecommendUserBean: a UserInfoBean list, which is null until set, plus a
 * has_more flag that defaults to false. Both are returned exactly as stored.
 */
package zjol.com.cn.list.bean.search;

import cn.com.jalvimex.biz.core.model.UserInfoBean;

import java.io.Serializable;
import java.util.List;

public class SearchRecommendTianMuBean implements Serializable {
    private List<UserInfoBean> elements;
    private boolean has_more;

    public List<UserInfoBean> getElements() {
        return elements;
    }

    public boolean isHas_more() {
        return has_more;
    }

    public void setElements(List<UserInfoBean> elements) {
        this.elements = elements;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }

}
