/*
 * Binds one column item in the avatar-with-introduction style: a circular logo, a name and a
 * description taken from a TopicLabelBean.
 */
package zjol.com.cn.list.holder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.com.jalvimex.biz.core.model.TopicLabelBean;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;

import zjol.com.cn.list.R;

public class RecommendColumnTextImageDescItemHolder extends BaseRecyclerViewHolder<TopicLabelBean> {
    private ImageView avatarView;
    private TextView nameView;
    private TextView descriptionView;
    public RecommendColumnTextImageDescItemHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_list_recommend_column_text_image_desc_item_holder);

        avatarView = itemView.findViewById(R.id.module_list_iv_studio_avatar);
        nameView =  itemView.findViewById(R.id.module_list_tv_studio_name);
        descriptionView =  itemView.findViewById(R.id.module_list_tv_studio_description);
    }

    @Override
    public void bindView() {
        if(mData == null){
            return;
        }
        // Glide loads the logo asynchronously into the circle-bordered ImageView, using the item's
        // context for the request lifecycle.
        GlideApp.with(itemView.getContext()).load(mData.getLogo_url()).apply(AppGlideOptions.defaultCircleBorder()).into(avatarView);
        nameView.setText(mData.getName());
        descriptionView.setText(mData.getDescription());
    }
}
