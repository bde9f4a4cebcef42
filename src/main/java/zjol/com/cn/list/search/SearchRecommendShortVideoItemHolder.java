/*
 * Shows one recommended short-video card. The constructor inflates the layout, caches the image
 * and title views, then fixes the card width from the activity width. bindView fills those views
 * from the bound article, loading the first picture centre-cropped with rounded corners, and does
 * nothing when no article is set.
 */
package zjol.com.cn.list.search;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.com.jalvimex.biz.core.model.ArticleBean;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.ContextUtils;
import com.selrovel.core.utils.UIUtils;

import zjol.com.cn.list.R;

public class SearchRecommendShortVideoItemHolder extends BaseRecyclerViewHolder<ArticleBean> {

    private ImageView pictureView;
    private TextView titleView;

    public SearchRecommendShortVideoItemHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_list_search_item_video_recommend);
        initView();

        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        // Example: a 1080px activity at density 3 gives (1080 - 45 * 2) * 180 / 345 = 516px after
        // integer division; multiplying before dividing keeps the ratio from truncating to zero.
        int width = UIUtils.getActivityWidth(ContextUtils.getActivity(parent
                .getContext()));
        // 按 180/345 的比例计算条目宽度
        params.width = (width - UIUtils.dp2px(15.0F) * 2) * 180 / 345;
        // Needed because the width is changed on the existing layout params after inflation.
        itemView.requestLayout();
    }

    private void initView() {
        pictureView = itemView.findViewById(R.id.iv_picture);
        titleView = itemView.findViewById(R.id.tv_title);
    }

    @Override
    public void bindView() {
        if (mData == null) {
            return;
        }

        GlideApp.with(pictureView)
                .load(mData.getFirstPic())
                .apply(AppGlideOptions.centerCropPlaceholderRoundedSix())
                .into(pictureView);

        titleView.setText(mData.getList_title());
    }
}
