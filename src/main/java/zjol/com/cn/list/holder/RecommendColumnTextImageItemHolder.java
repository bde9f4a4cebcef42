/*
 * Binds one column item in the avatar style: a circular logo and a name. The constructor fixes
 * each cell's width so that four cells fill the screen.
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
import com.selrovel.core.utils.ContextUtils;
import com.selrovel.core.utils.UIUtils;

import zjol.com.cn.list.R;

public class RecommendColumnTextImageItemHolder extends BaseRecyclerViewHolder<TopicLabelBean> {
    private ImageView avatarView;
    private TextView nameView;
    public RecommendColumnTextImageItemHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_list_recommend_common_text_image_item);

        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        // Four cells share the activity width after 15dp side padding on each side and three 20dp
        // gaps, e.g. 1080px at density 3 gives (1080 - 90 - 180) / 4 = 202px. This relies on the
        // inflated layout already having LayoutParams.
        lp.width = (UIUtils.getActivityWidth(ContextUtils.getActivity(parent.getContext())) - 2 * UIUtils.dp2px(15) - 3 * UIUtils.dp2px(20))/4 ;
        itemView.requestLayout();

        avatarView = itemView.findViewById(R.id.module_list_iv_column_avatar);
        nameView =  itemView.findViewById(R.id.module_list_tv_column_name);
    }

    @Override
    public void bindView() {
        if(mData == null){
            return;
        }
        // Only the logo and name change per bind; the width was set once when the holder was
        // created.
        GlideApp.with(itemView.getContext()).load(mData.getLogo_url()).apply(AppGlideOptions.defaultCircleBorder()).into(avatarView);
        nameView.setText(mData.getName());
    }
}
