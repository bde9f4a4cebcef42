/*
 * Binds a list of users to horizontal recommendation cells, creating a
 * SearchRecommendUserItemHolder whatever the viewType; both user strip rows share this adapter.
 */
package zjol.com.cn.list.search;

import android.view.ViewGroup;

import cn.com.jalvimex.biz.core.model.UserInfoBean;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;

import java.util.List;

public class SearchRecommendUserAdapter extends BaseRecyclerAdapter<UserInfoBean> {

    public SearchRecommendUserAdapter(List<UserInfoBean> data) {
        super(data);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchRecommendUserItemHolder(parent);
    }
}
