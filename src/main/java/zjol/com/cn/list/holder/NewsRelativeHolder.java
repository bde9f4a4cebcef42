/*
 * Binds a news card that shows a header image with a title, a meta line and an optional audio
 * button, above a nested list of related news that does not scroll on its own. bindView sizes the
 * image container to the article's aspect ratio, loads the image after layout, rebuilds the
 * related-list adapter, sets which of the play, title and audio views show, and then sets the
 * title's bottom margin from what is shown below it. The holder returns its article and video
 * container to a PlayVideoCallback. Tapping the audio icon queues the whole list's articles, plays
 * this one and sends an analytics event.
 */
package zjol.com.cn.list.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.RelatedNewsBean;
import cn.com.jalvimex.biz.core.utils.SettingBiz;
import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.listen.utils.AudioPlayerCompat;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;

import java.util.List;
import java.util.regex.Pattern;

import zjol.com.cn.list.R;
import zjol.com.cn.list.adapter.RelativeNewsItemAdapter;
import zjol.com.cn.list.databinding.ModuleListNewsRelativeHolderBinding;
import zjol.com.cn.list.listeners.PlayVideoCallback;

public class NewsRelativeHolder extends SuperNewsHolder implements View.OnClickListener, PlayVideoCallback {
    private ModuleListNewsRelativeHolderBinding binding;
    private RelativeNewsItemAdapter relativeAdapter;


    public NewsRelativeHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_list_news_relative_holder);
        binding = ModuleListNewsRelativeHolderBinding.bind(itemView);
        binding.relativeList.setNestedScrollingEnabled(false);
        // The layout manager refuses vertical scrolling, so the nested list lays out every related
        // row inside the card and the outer list does all scrolling; nested scrolling is turned
        // off above for the same reason.
        binding.relativeList.setLayoutManager(new LinearLayoutManager(parent.getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        binding.imageAudioIcon.setOnClickListener(this);
    }

    @Override
    public void bindView() {
        if (mData == null) {
            return;
        }
        // The default of 16:9 is replaced only by a custom scale made of two positive integers
        // without leading zeros joined by a colon: "4:3" is used, while "0:1", "4:3.5" or "4/3"
        // fall back to 16:9.
        String scale = "16:9";
        if (!TextUtils.isEmpty(mData.getListPicCustomScale()) && Pattern.matches("^[1-9]\\d*:[1-9]\\d*$", mData.getListPicCustomScale())) {
            scale = mData.getListPicCustomScale();
        }
        setAspectRatio(binding.relativeNewsContainer, binding.relativeVideoContainer, scale);
        // The image load is posted so it runs after the aspect ratio change. It is skipped unless
        // the context is an Activity that is neither finishing nor destroyed. mData is read when
        // the runnable runs, not when it is posted.
        binding.relativeVideoContainer.post(() -> {
            if (binding != null && binding.specialPictureImage.getContext() instanceof Activity && !((Activity) binding.specialPictureImage.getContext()).isFinishing() && !((Activity) binding.specialPictureImage.getContext()).isDestroyed()) {
                GlideApp.with(binding.specialPictureImage).load(mData.urlByIndex(0)).apply(AppGlideOptions.centerCropPlaceholderRoundedSix()).into(binding.specialPictureImage);
            }
        });

        // A new adapter is built on every bind. When the related list is null, the list view's
        // adapter is cleared.
        if (mData.getRelated_news() != null) {
            List<RelatedNewsBean> dataList = mData.getRelated_news();
            relativeAdapter = new RelativeNewsItemAdapter(dataList);
            binding.relativeList.setAdapter(relativeAdapter);
        } else {
            relativeAdapter = null;
            binding.relativeList.setAdapter(null);
        }
        // The play icon shows only for a positive video duration; zero or a negative value hides
        // it.
        binding.videoPlayIcon.setVisibility(mData.getVideo_duration() > 0 ? View.VISIBLE : View.GONE);

        if (TextUtils.isEmpty(mData.getList_title())) {
            binding.imageTitleText.setVisibility(View.GONE);
        } else if (mData.getHidden_list_title() == 1 && (mData.getHighlight_fields() == null || mData.getHighlight_fields().getList_title() == null || mData.getHighlight_fields().getList_title().isEmpty())) {
            binding.imageTitleText.setVisibility(View.GONE);
        } else {
            binding.imageTitleText.setVisibility(View.VISIBLE);
            setTitleOnly(binding.imageTitleText);
        }

        // The margin step below reads the subtitle's and audio icon's visibility, so this call and
        // the audio step must come before it.
        bindMetaInfoDetail(binding.imageSubtitleText, false);

        // The audio icon needs both the global list-audio setting and a non-empty audio URL.
        boolean showAudioIcon = SettingBiz.get().isListAudioEnable() && !TextUtils.isEmpty(mData.getAudio_url());
        if (showAudioIcon) {
            binding.imageAudioIcon.setVisibility(View.VISIBLE);
        } else {
            binding.imageAudioIcon.setVisibility(View.GONE);
        }

        // The title's bottom margin is 6dp when the subtitle or audio icon is visible, else 10dp.
        // Cloning the container's current constraints and applying them back changes only that
        // margin.
        ConstraintSet set = new ConstraintSet();
        set.clone(binding.relativeNewsContainer);
        if (binding.imageSubtitleText.getVisibility() == View.VISIBLE || binding.imageAudioIcon.getVisibility() == View.VISIBLE) {
            set.setMargin(binding.imageTitleText.getId(), ConstraintSet.BOTTOM, UIUtils.dp2px(6f));
        } else {
            set.setMargin(binding.imageTitleText.getId(), ConstraintSet.BOTTOM, UIUtils.dp2px(10f));
        }
        set.applyTo(binding.relativeNewsContainer);

    }

    @Override
    public ArticleBean getArticle() {
        return mData;
    }

    @Override
    public ViewGroup getVideoContainer() {
        return binding.relativeVideoContainer;
    }

    @Override
    public void onClick(View view) {
        // Nothing happens while the holder is unbound or when ClickTracker reports a too-fast
        // repeat click.
        if (mData != null&&!ClickTracker.isFastClick()){
            if (view == binding.imageAudioIcon){
                // Playback queues the enclosing list's data. If the item's direct parent is not a
                // RecyclerView with a BaseRecyclerAdapter, the tap does nothing.
                if (itemView.getParent() instanceof RecyclerView) {
                    RecyclerView recyclerView = (RecyclerView) itemView.getParent();
                    RecyclerView.Adapter adapter = recyclerView.getAdapter();
                    if (adapter instanceof BaseRecyclerAdapter) {
                        // The adapter's full article list and this article are handed over as
                        // pending before play starts this article.
                        AudioPlayerCompat.setPending(((BaseRecyclerAdapter<ArticleBean>) adapter).getData(),mData);
                        AudioPlayerCompat.play(mData);
                        Analytics.createWithPageTypeAndEnd("A0041","",false)
                                .setLoc("音频播放事件")
                                .setCommentId("稿件")
                                .setNavDown(mData.getMlf_id())
                                .setStyle(mData.getId())
                                .setNavUp(mData.getDoc_title())
                                .setId(mData.getUrl())
                                .setDataSource(mData.getChannel_id())
                                .setDate(mData.getChannel_name())
                                .build()
                                .sendEvent();
                    }
                }
            }
        }
    }

}
