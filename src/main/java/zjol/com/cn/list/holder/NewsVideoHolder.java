/*
 * Renders a news row for a video: the video area takes an aspect ratio from the item's custom
 * scale, the cover loads after a post, and the title, author, meta, tags, duration badge and
 * search-hit content are bound below it. Through PlayVideoCallback it exposes the bound item and
 * the video area.
 */
package zjol.com.cn.list.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.utils.FormatUtils;

import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;

import java.util.regex.Pattern;

import zjol.com.cn.list.R;
import zjol.com.cn.list.listeners.PlayVideoCallback;
import zjol.com.cn.list.widget.CustomFlexboxLayout;

public class NewsVideoHolder extends SuperNewsHolder implements PlayVideoCallback {
    private RelativeLayout videoContainer;
    private ImageView coverImage;
    private TextView titleView10;
    private ViewStub authorStub;
    private TextView otherView;
    private CustomFlexboxLayout tagLayout; //话题标签类
    private LinearLayout bottomLayout;
    private FrameLayout tagContainer;
    private TextView tagView;
    private ImageView tagIcon;
    private ConstraintLayout container;
    private TextView durationText;
    private RelativeLayout durationLayout;
    private ViewStub searchStub;

    public NewsVideoHolder(ViewGroup parent) {
        super(parent, R.layout.module_list_news_video_holder);
        initView();
    }

    private void initView() {
        container = itemView.findViewById(R.id.module_list_cl_video_container);
        coverImage = itemView.findViewById(R.id.iv_picture);
        videoContainer = itemView.findViewById(R.id.video_container);
        titleView10 = itemView.findViewById(R.id.tv_title);
        authorStub = itemView.findViewById(R.id.rl_author);
        otherView = itemView.findViewById(R.id.tv_other);
        tagLayout = itemView.findViewById(R.id.tag_layout);
        bottomLayout = itemView.findViewById(R.id.module_list_ll_video_bottom);
        tagContainer = itemView.findViewById(R.id.tag_container);
        tagView = itemView.findViewById(R.id.tv_tag);
        tagIcon = itemView.findViewById(R.id.iv_tag);
        durationText = itemView.findViewById(R.id.module_list_tv_video_duration);
        durationLayout = itemView.findViewById(R.id.module_list_rl_video_duration);
        searchStub = itemView.findViewById(R.id.module_list_tv_search_content);
    }

    @Override
    public void bindView() {
        super.bindView();
        if (mData == null) {
            return;
        }
        updateBackground();
        String scale;
        if ((!TextUtils.isEmpty(mData.getListPicCustomScale()))
                && Pattern.matches("^[1-9]\\d*:[1-9]\\d*$", mData.getListPicCustomScale())) {
            scale = mData.getListPicCustomScale();
        } else {
            scale = "16:9";
        }
        setAspectRatio(container, videoContainer, scale);
        // The posted task reads mData when it runs, not when it is posted. It loads only while the
        // cover's context is an Activity that is neither finishing nor destroyed.
        videoContainer.post(() -> {
            if (coverImage!=null && (coverImage.getContext() instanceof Activity &&
                    !((Activity) coverImage.getContext()).isFinishing() &&
                    !((Activity) coverImage.getContext()).isDestroyed())) {
                GlideApp.with(coverImage)
                        .load(mData.urlByIndex(0)).apply(AppGlideOptions.centerCropPlaceholderRoundedSix()).into(coverImage);
            }
        });
        // An empty list title always hides the title. When the hidden flag is 1, the title hides
        // unless a non-empty highlighted list title exists. For example, flag 1 with highlight
        // "abc" shows it.
        if (TextUtils.isEmpty(mData.getList_title())) {
            titleView10.setVisibility(View.GONE);
        } else if (mData.getHidden_list_title() == 1 && (mData.getHighlight_fields() == null ||
                mData.getHighlight_fields().getList_title() == null ||
                mData.getHighlight_fields().getList_title().isEmpty())) {
            titleView10.setVisibility(View.GONE);
        } else {
            titleView10.setVisibility(View.VISIBLE);
            setTitleOnly(titleView10);

        }
        bindAuthor(authorStub);
        bindMetaInfo(otherView);
        tagLayout.setTopicTag(mData);
        bindListTag(tagContainer, tagView, tagIcon);
        // Unlike the list tag and topic tags, the meta line counts as absent by its trimmed text,
        // not by visibility; text of only spaces counts as empty.
        boolean noMeta = TextUtils.isEmpty(otherView.getText().toString().trim());
        boolean noTopic = tagLayout.getVisibility() != View.VISIBLE;
        boolean noTag = tagView.getVisibility() != View.VISIBLE;
        // The bottom row hides only when all three are absent.
        if (noMeta && noTopic & noTag) {
            bottomLayout.setVisibility(View.GONE);
        } else {
            bottomLayout.setVisibility(View.VISIBLE);
        }
        // The badge appears only for a positive duration, which is given in seconds and multiplied
        // by 1000 for formatting.
        if (mData.getVideo_duration() > 0) {
            durationLayout.setVisibility(View.VISIBLE);
            durationText.setText(FormatUtils.formatDuration(mData.getVideo_duration() * 1000L));
        } else {
            durationLayout.setVisibility(View.GONE);
        }
        bindHitContent(searchStub);
    }

    @Override
    public ArticleBean getArticle() {
        return mData;
    }

    @Override
    public ViewGroup getVideoContainer() {
        return videoContainer;
    }
}
