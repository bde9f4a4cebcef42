/*
 * Binds one page of recommended articles to two side-by-side text containers, giving each the
 * shared recommendation bean. The first article goes to the left container. When there is a
 * second, it fills the right container and the divider is shown; otherwise both are hidden. A null
 * or empty page returns early and leaves the views as they were.
 */
package zjol.com.cn.list.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.ProposalRecommendBean;

import com.obribex.adapter.BaseRecyclerViewHolder;

import java.util.List;

import zjol.com.cn.list.R;
import zjol.com.cn.list.widget.RecommendNewsTextContainer;

/**
 * 推荐 新闻列表
 */
public class RecommendNewsTextItemHolder extends BaseRecyclerViewHolder<List<ArticleBean>> {
    private RecommendNewsTextContainer leftContainer;
    private RecommendNewsTextContainer rightContainer;
    private View divider;
    private ProposalRecommendBean recommendBean;

    public RecommendNewsTextItemHolder(@NonNull ViewGroup container, ProposalRecommendBean recommendBean) {
        super(container, R.layout.module_list_recommend_news_text_item);
        // Every article bound by this holder is shown with this same bean.
        this.recommendBean = recommendBean;
        initView();
    }

    private void initView() {
        leftContainer = itemView.findViewById(R.id.custom_view0);
        rightContainer = itemView.findViewById(R.id.custom_view1);
        divider = itemView.findViewById(R.id.divider);
    }

    @Override
    public void bindView() {
        if (mData == null || mData.isEmpty()) {
            return;
        }
        leftContainer.bindData(mData.get(0),recommendBean);
        // Articles past the second are not shown.
        if(mData.size() > 1){
            divider.setVisibility(View.VISIBLE);
            rightContainer.setVisibility(View.VISIBLE);
            rightContainer.bindData(mData.get(1),recommendBean);
        }else{
            rightContainer.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }
    }
}
