/*
 * Binds one topic item into a horizontal list row: an avatar image or a one-character text badge,
 * a video tag, a title with optional inline icons, a description line and a counts line. bindView
 * sets both the shown and the hidden state of each view on every bind, so a recycled row keeps
 * nothing from its previous item. The title is built as a span string and passed to
 * setTitleWithIcons, which appends the new and hot icons. When a rank logo exists, that only
 * happens after Glide returns the bitmap, so the icons follow the rank image.
 */
package zjol.com.cn.topic.holder;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cn.com.jalvimex.biz.core.model.TopicElementsBean;
import cn.com.jalvimex.biz.core.ui.widget.span.CenterSpaceImageSpan;
import cn.com.jalvimex.biz.core.utils.FormatUtils;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.UIUtils;

import zjol.com.cn.topic.R;

/**
 * Description: 专题holder
 */

public class NewsHorizontalTopicHolder extends BaseRecyclerViewHolder<TopicElementsBean> {



    private TextView titleView;

    private ImageView avatarView;

    private TextView infoView;

    private TextView countView;

    /**
     * Text badge shown in place of the avatar when the item has no logo URL.
     */
    private TextView logoView;

    private TextView videoTagView;

    /**
     * Inflates the row layout and looks up each view once; bindView relies on these fields being
     * set.
     */
    public NewsHorizontalTopicHolder(ViewGroup parent) {
        super(parent, R.layout.module_topic_item_horizontal_topic);
        titleView = itemView.findViewById(R.id.tv_topic);
        avatarView = itemView.findViewById(R.id.module_topic_iv_avatar);
        infoView = itemView.findViewById(R.id.module_topic_tv_info);
        countView = itemView.findViewById(R.id.module_topic_tv_count);
        logoView = itemView.findViewById(R.id.module_topic_tv_logo);
        videoTagView = itemView.findViewById(R.id.module_topic_video_tag);
    }

    @Override
    public void bindView() {
        // With no item bound, the row is left exactly as it was.
        if (mData == null) {
            return;
        }
        // With a logo URL, the text badge is hidden and the image is loaded with rounded,
        // center-cropped placeholder options.
        if (!TextUtils.isEmpty(mData.getLogo_url())) {
            logoView.setVisibility(View.GONE);
            GlideApp.with(avatarView).load(mData.getLogo_url()).apply(AppGlideOptions.centerCropPlaceholderRoundedSix()).into(avatarView);
        } else {
            // Resource 0 clears any image left over from the item this row showed before.
            avatarView.setImageResource(0);
            logoView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(mData.getName()) && mData.getName().length() > 1) {
                // Shows only the second character of the name, for example "#ab" shows "a".
                logoView.setText(mData.getName().substring(1,2));
            } else {
                // Shorter names clear the text a recycled row may still show.
                logoView.setText("");
            }
        }
        // Type 1 marks a video topic; the same check picks the count suffix further down.
        if (mData.getType() == 1) {
            videoTagView.setVisibility(View.VISIBLE);
        } else {
            videoTagView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mData.getRank_logo())) {
            // The plain name is shown until this load succeeds or fails. The callbacks ignore a
            // result if the row has since been bound to another item.
            final TopicElementsBean data = mData;
            titleView.setText(data.getName());
            // Loads the rank logo as a raw bitmap so it can be scaled and placed as an inline span
            // instead of into a view.
            GlideApp.with(itemView).asBitmap().load(mData.getRank_logo()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    if (data != mData) {
                        return;
                    }
                    // On failure the title still gets the new and hot icons, only without the rank
                    // image.
                    SpannableStringBuilder stringBuilder = new SpannableStringBuilder(mData.getName());
                    setTitleWithIcons(stringBuilder);
                }

                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    if (data != mData) {
                        return;
                    }
                    SpannableStringBuilder stringBuilder = new SpannableStringBuilder(mData.getName());
                    // This trailing space is the character the image span covers.
                    stringBuilder.append(" ");
                    int width = resource.getWidth();
                    int height = resource.getHeight();
                    int wantSize = UIUtils.dp2px(18.0F);
                    float widthScale = wantSize/(float)width;
                    float heightScale = wantSize/(float)height;
                    // The smaller scale fits the bitmap inside a wantSize square and keeps its
                    // aspect ratio; for example, a 72x36 bitmap with wantSize 54 gives scales 0.75
                    // and 1.5, so the bounds become 54x27.
                    float scale = Math.min(widthScale,heightScale);

                    Drawable drawable = new BitmapDrawable(itemView.getContext().getResources(),resource);
                    drawable.setBounds(0,  0, (int)(width*scale), (int)(height*scale));
                    // The span covers only the space just appended after the name.
                    stringBuilder.setSpan(new CenterSpaceImageSpan(drawable, UIUtils.dp2px(6.0F)), stringBuilder.length() - 1, stringBuilder.length(), 1);
                    // The new and hot icons land after the rank image because they are appended to
                    // the same builder.
                    setTitleWithIcons(stringBuilder);
                }
            });
        } else {
            // Without a rank logo, the title and its icons are set at once.
            setTitleWithIcons(new SpannableStringBuilder(mData.getName()));
        }

        if (!TextUtils.isEmpty(mData.getDescription())) {
            infoView.setText(mData.getDescription());
            infoView.setVisibility(View.VISIBLE);
        } else {
            infoView.setVisibility(View.GONE);
        }

        // Each part is added only for a count above zero; with both counts at zero the string
        // stays empty and the view is hidden below.
        StringBuilder countStr = new StringBuilder();
        if (mData.getArticle_count() > 0) {
            countStr.append(FormatUtils.getCountGeneral(itemView.getContext(), mData.getArticle_count()));
            // Video topics label the article count as videos (视频), others as participants (参与).
            if (mData.getType() == 1) {
                countStr.append("视频");
            } else {
                countStr.append("参与");
            }
        }
        if (mData.getLike_count() > 0) {
            // A full-width bar is appended before the like count and its likes (点赞) label.
            countStr.append("｜");
            countStr.append(FormatUtils.getCountGeneral(itemView.getContext(), mData.getLike_count()));
            countStr.append("点赞");
        }
        String str = countStr.toString();
        if (!TextUtils.isEmpty(str)) {
            countView.setVisibility(View.VISIBLE);
            countView.setText(str);
        } else {
            countView.setVisibility(View.GONE);
        }

    }

    /**
     * Appends a space for each flagged icon and covers it with an 18 dp image span, new before
     * hot, then sets the title. It reads the flags from mData, so it needs a bound item; bindView
     * and both Glide callbacks check that before calling it.
     */
    private void setTitleWithIcons( SpannableStringBuilder builder){
        if (mData.isShow_new()){
            builder.append(" ");
            Drawable newDrawable = ContextCompat.getDrawable(itemView.getContext(), R.mipmap.module_biz_ic_topic_new);
            newDrawable.setBounds(0,  0, UIUtils.dp2px(18.0F), UIUtils.dp2px(18.0F));
            builder.setSpan(new CenterSpaceImageSpan(newDrawable, UIUtils.dp2px(6.0F)), builder.length() - 1, builder.length(), 1);
        }

        if (mData.isShow_hot()){
            builder.append(" ");
            Drawable hotDrawable = ContextCompat.getDrawable(itemView.getContext(), R.mipmap.module_biz_ic_topic_hot);
            hotDrawable.setBounds(0,  0, UIUtils.dp2px(18.0F), UIUtils.dp2px(18.0F));
            builder.setSpan(new CenterSpaceImageSpan(hotDrawable, UIUtils.dp2px(6.0F)), builder.length() - 1, builder.length(), 1);
        }
        // Overwrites the plain name that bindView set while a rank logo was loading.
        titleView.setText(builder);
    }
}
