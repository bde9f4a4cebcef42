/*
 * Recycler item for a recommended user. It finds its avatar, name and reason views once, then
 * fills them from the bound RecommendPersonBean each time bindView runs.
 */
package cn.com.jalvimex.biz.core.ui.widget;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.recommend.model.RecommendPersonBean;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;

/**
 * 点击关注后推荐用户-item
 */
public class FollowNavRecommendHolder extends BaseRecyclerViewHolder<RecommendPersonBean> {
    private ImageView mIvAvatar;
    private TextView mTvName;
    private TextView mTvReason;

    public FollowNavRecommendHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_biz_layout_follw_nav_recommend_item);
        initView();
    }

    private void initView(){
        mIvAvatar = itemView.findViewById(R.id.module_biz_iv_recommend_user_avatar);
        mTvName = itemView.findViewById(R.id.module_biz_tv_recommend_user_name);
        mTvReason = itemView.findViewById(R.id.module_biz_tv_recommend_user_reason);
    }

    @Override
    public void bindView() {
        // With no bound data the previous contents of the recycled views are left as they are.
        if(mData == null){
            return;
        }
        // Loads the head URL into the avatar with the app's circular-border options, bound to the
        // ImageView's lifecycle.
        GlideApp.with(mIvAvatar)
                .load(mData.getHead_url())
                .apply(AppGlideOptions.defaultCircleBorder())
                .into(mIvAvatar);

        mTvName.setText(mData.getNick_name());
        mTvReason.setText(mData.getReason());
    }
}
