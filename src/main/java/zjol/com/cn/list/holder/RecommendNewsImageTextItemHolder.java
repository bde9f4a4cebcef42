/*
 * Binds one article into a card of the horizontal recommendation list: a rounded container, a
 * sharp image over a blurred copy of the same picture, the title, an optional list tag and, for
 * items with a business tag, an ad tag and close button. The compact flag, taken from the rely
 * view, hides the list tag and is passed to the ad-tag mapping. The close button's id is the one
 * the row holder registers for child clicks, so its removal logic runs there.
 */
package zjol.com.cn.list.holder;

import android.content.Context;
import android.graphics.Outline;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.utils.NewsUtils;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.ContextUtils;
import com.selrovel.core.utils.UIUtils;

import zjol.com.cn.list.R;
import zjol.com.cn.list.utils.SetAdBeanUtil;

public class RecommendNewsImageTextItemHolder extends BaseRecyclerViewHolder<ArticleBean> {

    private ConstraintLayout container;
    protected TextView tagView;
    protected TextView titleView;
    protected ImageView pictureView;
    protected ImageView blurPictureView;

    protected boolean useCompactLayout;

    private Context context;

    protected TextView adTagView;
    protected ImageView adCloseView;

    /**
     * The rely view, not the inflation parent, decides compact mode and supplies the context used
     * for tag backgrounds.
     */
    public RecommendNewsImageTextItemHolder(@NonNull ViewGroup parent,ViewGroup relyView) {
        super(parent, R.layout.module_list_recommend_news_horizontal_item);
        //是否紧凑布局
        useCompactLayout = ContextUtils.isEnglishView(relyView);
        context = relyView.getContext();
        initView();
    }

    private void initView() {
        container = itemView.findViewById(R.id.container);
        tagView = itemView.findViewById(R.id.tv_tag);
        pictureView = itemView.findViewById(R.id.iv_picture);
        blurPictureView = itemView.findViewById(R.id.iv_picture_blur);
        titleView = itemView.findViewById(R.id.tv_title);

        adTagView = itemView.findViewById(R.id.module_list_tv_news_business_ad_tag);
        adCloseView = itemView.findViewById(R.id.module_list_iv_news_business_ad_close);

        //圆角
        container.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                int width = view.getWidth();
                int height = view.getHeight();
                outline.setRoundRect(0, 0, width, height, UIUtils.dp2px(6.0F));
            }
        });
        container.setClipToOutline(true);

    }

    @Override
    public void bindView() {
        if (mData == null) {
            return;
        }

        //图片
        int[] size = NewsUtils.getPictureSize(mData.urlByIndex(0));
        // A known size with a width-to-height ratio below 1.4, or any ad item, shows only the
        // center-cropped image in the blur view. For example, 1000x800 gives 1.25, while 1600x900
        // gives about 1.78 and shows a sharp image over a blurred copy. An unknown size of 0 takes
        // the second branch unless the item is an ad.
        if ((size[0] > 0 && size[1] > 0 && (1.0 * size[0] / size[1]) < 1.4) || !TextUtils.isEmpty(mData.getBusinessTag())) {
            // Clearing cancels any pending load left from a recycled bind, so an old image cannot
            // arrive later. Setting resource 0 empties the view.
            GlideApp.with(pictureView).clear(pictureView);
            pictureView.setImageResource(0);
            GlideApp.with(blurPictureView).load(mData.urlByIndex(0)).apply(AppGlideOptions.centerCropNoTransitionDefault()).into(blurPictureView);
        } else {
            GlideApp.with(pictureView).load(mData.urlByIndex(0)).apply(AppGlideOptions.centerCropNoTransitionDefault()).into(pictureView);
            GlideApp.with(blurPictureView).load(mData.urlByIndex(0)).apply(AppGlideOptions.blurCenterCrop()).into(blurPictureView);
        }

        //标题
        titleView.setText(mData.getList_title());

        // 标签
        if (useCompactLayout) {
            tagView.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(mData.getList_tag())) {
                tagView.setVisibility(View.GONE);
            } else {
                tagView.setVisibility(View.VISIBLE);
                tagView.setText(mData.getList_tag());
                tagView.setBackground(NewsUtils.getTagBackground(context, mData.getList_tag()));
            }
        }

        //Ad标签
        if (!TextUtils.isEmpty(mData.getBusinessTag())) {
            adTagView.setVisibility(View.VISIBLE);
            adTagView.setText(SetAdBeanUtil.mapAdTag(mData.getBusinessTag(), useCompactLayout));
            adCloseView.setVisibility(View.VISIBLE);
        } else {
            adTagView.setVisibility(View.GONE);
            adCloseView.setVisibility(View.GONE);
        }

    }
}
