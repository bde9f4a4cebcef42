/*
 * Binds one recommended topic to a row: its name, hot and new tag icons shown by the bean's flags,
 * and a rank logo loaded through Glide when the bean has one.
 */
package zjol.com.cn.list.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jalvimex.biz.core.model.TopicLabelBean;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.glide.GlideApp;

import zjol.com.cn.list.R;

/**
 * 推荐话题
 */
public class RecommendTopicItemHolder extends BaseRecyclerViewHolder<TopicLabelBean> {
    /**
     * These initializers run after the super constructor has inflated the layout, so itemView is
     * already set when the views are looked up.
     */
    TextView topicNameView = itemView.findViewById(R.id.search_hot_topic_name);
    ImageView hotTagView = itemView.findViewById(R.id.iv_tag_hot);
    ImageView newTagView = itemView.findViewById(R.id.iv_tag_new);
    ImageView rankTagView = itemView.findViewById(R.id.iv_tag_rank);

    public RecommendTopicItemHolder(ViewGroup container) {
        super(container, R.layout.module_list_item_recommend_topic);
    }

    @Override
    public void bindView() {
        if (mData == null) {
            return;
        }
        topicNameView.setText(mData.getName());
        // The hot and new tags are independent; both, one or neither can show.
        hotTagView.setVisibility(mData.isShow_hot() ? View.VISIBLE : View.GONE);
        newTagView.setVisibility(mData.isShow_new() ? View.VISIBLE : View.GONE);
        if(!TextUtils.isEmpty(mData.getRank_logo())){
            rankTagView.setVisibility(View.VISIBLE);
            // The logo is scaled with fitCenter to fit inside the tag view; with no logo URL the
            // view is hidden, so a recycled row does not keep an old logo visible.
            GlideApp.with(rankTagView)
                    .load(mData.getRank_logo())
                    .fitCenter()
                    .into(rankTagView);
        }else{
            rankTagView.setVisibility(View.GONE);
        }
    }
}
