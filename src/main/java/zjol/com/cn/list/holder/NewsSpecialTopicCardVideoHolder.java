/*
 * Renders a topic card in a news list: a lead article shown as a video cover with a
 * related-article title, above a non-scrolling nested list of the topic's other articles. The
 * constructor binds the views and wires clicks, and bindView fills them from the current item. A
 * click on the cover, the related title or a nested row goes through openItem, which picks the
 * route, opens it and records an analytics event carrying the topic's id. Through
 * PlayVideoCallback the holder exposes the lead article and the cover container.
 */
package zjol.com.cn.list.holder;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.type.DocType;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.torvavel.news.analytics.Analytics;

import com.obribex.adapter.click.OnItemClickListener;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.click.ClickTracker;
import com.selrovel.daily.db.utils.ReadNewsHelper;

import java.util.regex.Pattern;

import zjol.com.cn.list.R;
import zjol.com.cn.list.adapter.TopicNewsItemAdapter;
import zjol.com.cn.list.databinding.ModuleListTopicCardVerticalVideoHolderBinding;
import zjol.com.cn.list.listeners.PlayVideoCallback;

public class NewsSpecialTopicCardVideoHolder extends SuperNewsHolder implements View.OnClickListener, PlayVideoCallback {
    private ModuleListTopicCardVerticalVideoHolderBinding binding;

    public NewsSpecialTopicCardVideoHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_list_topic_card_vertical_video_holder);
        binding = ModuleListTopicCardVerticalVideoHolderBinding.bind(itemView);
        // Nested scrolling is off and the layout manager refuses vertical scrolling, so the inner
        // list never scrolls by itself and scroll gestures stay with the enclosing list.
        binding.recycler.setNestedScrollingEnabled(false);
        binding.recycler.setLayoutManager(new LinearLayoutManager(parent.getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        binding.videoContainer.setOnClickListener(this);
        binding.subjectRelatedArticleTitle.setOnClickListener(this);
    }

    @Override
    public void bindView() {
        if (mData == null) {
            return;
        }
        // The title shows when list_title is non-empty and either the hidden flag is not 1 or a
        // non-empty highlighted list title exists. For example, hidden flag 1 with highlight "abc"
        // still shows the title, while hidden flag 1 with no highlight hides it.
        boolean showTitle = !TextUtils.isEmpty(mData.getList_title()) && (mData.getHidden_list_title() != 1 || (mData.getHighlight_fields() != null && mData.getHighlight_fields().getList_title() != null && !mData.getHighlight_fields().getList_title().isEmpty()));
        if (!showTitle) {
            binding.tvTitle.setVisibility(View.GONE);
        } else {
            binding.tvTitle.setVisibility(View.VISIBLE);
            setTitleWithTag(binding.tvTitle, true, 0);
        }
        if (mData.getSubject_show_article() != null) {
            final ArticleBean bean = mData.getSubject_show_article();
            String scale;
            // The scale must be two positive integers without leading zeros joined by a colon.
            // "4:3" is kept, while "0:1", "4/3" or an empty value fall back to "16:9".
            if ((!TextUtils.isEmpty(bean.getListPicCustomScale()))
                    && Pattern.matches("^[1-9]\\d*:[1-9]\\d*$", bean.getListPicCustomScale())) {
                scale = bean.getListPicCustomScale();
            } else {
                scale = "16:9";
            }
            setAspectRatio(binding.rootLayout, binding.videoContainer, scale);
            // The cover load is posted to the container's queue, so it runs after this bind
            // returns rather than inside it.
            binding.videoContainer.post(() -> loadCover(bean));

            String relatedTitle = bean.getList_title();
            if (!TextUtils.isEmpty(relatedTitle)) {
                binding.subjectRelatedArticleTitle.setVisibility(View.VISIBLE);
                binding.viewDivider.setVisibility(View.VISIBLE);
                binding.subjectRelatedArticleTitle.setText(relatedTitle);
                // The selected state mirrors whether the lead article is already recorded as read.
                binding.subjectRelatedArticleTitle.setSelected(ReadNewsHelper.getInstance().isRead(bean.getId()));
            } else {
                binding.subjectRelatedArticleTitle.setVisibility(View.GONE);
                binding.viewDivider.setVisibility(View.GONE);
            }
        }

        if (mData.getSubject_article_list() != null) {
            // A new adapter is built on every bind, and the click listener captures that adapter
            // to look up the tapped row's article.
            TopicNewsItemAdapter adapter = new TopicNewsItemAdapter(mData.getSubject_article_list());
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int position) {
                    if (ClickTracker.isFastClick()) {
                        return;
                    }
                    final ArticleBean bean = adapter.getData(position);
                    openItem(bean);
                }
            });
            binding.recycler.setAdapter(adapter);
        }
    }

    @Override
    public ArticleBean getArticle() {
        return mData.getSubject_show_article();
    }

    @Override
    public ViewGroup getVideoContainer() {
        return binding.videoContainer;
    }

    private void loadCover(ArticleBean bean) {
        // The Glide request is skipped when the view's context is not an Activity, or when that
        // Activity is finishing or destroyed; the cover then keeps whatever it showed before.
        if (binding.ivHeader.getContext() instanceof Activity &&
                !((Activity) binding.ivHeader.getContext()).isFinishing() &&
                !((Activity) binding.ivHeader.getContext()).isDestroyed()) {
            GlideApp.with(binding.ivHeader)
                    .load(bean.urlByIndex(0)).apply(AppGlideOptions.centerCropNoTransitionDefault()).into(binding.ivHeader);
        }
    }

    @Override
    public void onClick(View v) {
        if (mData == null) {
            return;
        }
        if (ClickTracker.isFastClick()) {
            return;
        }
        if ((v == binding.videoContainer || v == binding.subjectRelatedArticleTitle) && mData.getSubject_show_article() != null) {
            // The related title is marked selected at once, matching the read look that bindView
            // gives already-read articles.
            binding.subjectRelatedArticleTitle.setSelected(true);
            openItem(mData.getSubject_show_article());
        }
    }

    /**
     * Picks the route for an article, opens it, then logs the click. Channel id, channel name and
     * jump mode come from the hosting fragment's arguments when they exist; otherwise they come
     * from the article, and the jump mode is 0. A missing "video_jump_mode" key also reads as 0.
     */
    private void openItem(ArticleBean bean) {
        String extChannelId;
        String extChannelName;
        int enterMode;
        //从频道过来的，需要额外传入频道信息
        if (fragment != null && fragment.getArguments() != null) {
            Bundle bundle = fragment.getArguments();
            extChannelName = bundle.getString("channel_name");
            extChannelId = bundle.getString("channel_id");
            enterMode = bundle.getInt("video_jump_mode");
        } else {
            extChannelId = bean.getChannel_id();
            extChannelName = bean.getChannel_name();
            enterMode = 0;
        }
        // 稿件类型10，或类型9且为跳转模式1或竖视频时，进入单视频播放页
        if (bean.getDoc_type() == DocType.SHORT_VIDEO || ((bean.getDoc_type() == DocType.VIDEO) && (enterMode == 1 || NewsUtils.isVerticalVideo(bean.getUrl())))) {
            // Only the path of the article URL is replaced with the single-video route path; the
            // scheme, host and query are kept.
            String url = Uri.parse(bean.getUrl()).buildUpon().path(itemView.getContext().getString(R.string.router_path_play_single_video)).build().toString();
            Nav.with(itemView.getContext()).to(url);
        } else {
            NewsUtils.itemClick(itemView.getContext(), bean);
        }
        // The logged name prefers doc_title and falls back to list_title when doc_title is empty.
        String title = bean.getDoc_title();
        if (TextUtils.isEmpty(title)) {
            title = bean.getList_title();
        }
        // The extra JSON carries the id of the topic card itself, so the click can be tied to the
        // topic as well as to the tapped article.
        String exposureIds = new Analytics.AnalyticsExtBuilder()
                .setSubjectArticleId(mData.getId()).toJsonString();
        Analytics.createWithPageTypeAndEnd("200007", "", false)
                .setEventName("1+N专题下稿件点击").setObjectID(bean.getId())
                .setMlfId(bean.getMlf_id()).setObjectName(title).setUrl(bean.getUrl())
                .setChannelId(extChannelId).setChannelName(extChannelName).setExtraJson(exposureIds).build().reset();
    }
}
