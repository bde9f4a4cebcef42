/*
 * Binds a topic card with a header image, a title or a tag, and a ViewFlipper that holds one title
 * row per sub-article. Auto-flipping runs only while four flags hold together with more than one
 * sub-article: visible to the user, attached to the window, and host lifecycle at least RESUMED.
 * Every callback that changes a flag (bind, attach, detach, pause, resume, setUserVisibleHint)
 * updates it and calls setFlipping(shouldFlip()). The holder observes the host lifecycle only
 * while it has several sub-articles and is not detached. Tapping a row marks it read, opens it
 * either in the single-video player or as a normal article, and sends an analytics event.
 */
package zjol.com.cn.list.holder;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.type.DocType;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.torvavel.news.analytics.Analytics;

import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.click.ClickTracker;
import com.selrovel.daily.db.utils.ReadNewsHelper;

import java.util.regex.Pattern;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import zjol.com.cn.list.R;
import zjol.com.cn.list.databinding.ModuleListTopicCardVerticalFlipHolderBinding;

public class NewsSpecialTopicCardFlipHolder extends SuperNewsHolder implements DefaultLifecycleObserver, View.OnAttachStateChangeListener {
    private ModuleListTopicCardVerticalFlipHolderBinding binding;
    private LayoutInflater inflater;
    private Lifecycle lifecycle;
    private boolean resumed = false;
    private boolean attached = false;
    private boolean visibleToUser = false;

    public NewsSpecialTopicCardFlipHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_list_topic_card_vertical_flip_holder);
        binding = ModuleListTopicCardVerticalFlipHolderBinding.bind(itemView);
        inflater = LayoutInflater.from(itemView.getContext());
        // The lifecycle comes from the holder's fragment when there is one, else from a
        // FragmentActivity parent context. Otherwise it stays null, and the host then counts as
        // always resumed.
        if (fragment != null) {
            lifecycle = fragment.getLifecycle();
        } else if (parent.getContext() instanceof FragmentActivity) {
            lifecycle = ((FragmentActivity) parent.getContext()).getLifecycle();
        }
        // Attach and detach events keep the attached flag current and start or stop lifecycle
        // observation.
        itemView.addOnAttachStateChangeListener(this);
    }

    @Override
    public void bindView() {
        if (mData == null) {
            return;
        }
        // Binding assumes the card is visible and attached, and reads whether the host is resumed.
        // Later visibility, detach and pause callbacks clear these flags.
        visibleToUser = true;
        attached = true;
        resumed = lifecycle == null || lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
        // A title is shown unless it is empty, or hidden_list_title is 1 with no non-empty
        // highlighted title. With no title, a tag equal to the literal on the next line shows the
        // tag icon, any other non-empty tag shows as text, and an empty tag shows neither. With a
        // title, both tags are hidden.
        if (TextUtils.isEmpty(mData.getList_title()) || (mData.getHidden_list_title() == 1 && (mData.getHighlight_fields() == null || mData.getHighlight_fields().getList_title() == null || mData.getHighlight_fields().getList_title().isEmpty()))) {
            binding.tvTitle.setVisibility(View.GONE);
            if (TextUtils.equals(mData.getList_tag(), "专题")) {
                binding.ivTag.setVisibility(View.VISIBLE);
                binding.tvTag.setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(mData.getList_tag())) {
                    binding.ivTag.setVisibility(View.GONE);
                    binding.tvTag.setVisibility(View.VISIBLE);
                    binding.tvTag.setText(mData.getList_tag());
                } else {
                    binding.ivTag.setVisibility(View.GONE);
                    binding.tvTag.setVisibility(View.GONE);
                }
            }
        } else {
            binding.tvTitle.setVisibility(View.VISIBLE);
            setTitleWithTag(binding.tvTitle, true, 0);
            binding.ivTag.setVisibility(View.GONE);
            binding.tvTag.setVisibility(View.GONE);
        }
        String scale = "16:9";
        // Only a scale of two positive integers without leading zeros joined by a colon, such as
        // "3:2", replaces the 16:9 default.
        if (!TextUtils.isEmpty(mData.getListPicCustomScale()) && Pattern.matches("^[1-9]\\d*:[1-9]\\d*$", mData.getListPicCustomScale())) {
            scale = mData.getListPicCustomScale();
        }
        setAspectRatio(binding.layout, binding.ivHeader, scale);
        // The posted load runs after the ratio change, reads mData at run time, and is skipped for
        // a finishing or destroyed Activity or a non-Activity context.
        binding.ivHeader.post(new Runnable() {
            @Override
            public void run() {
                if (binding.ivHeader.getContext() instanceof Activity && !((Activity) binding.ivHeader.getContext()).isFinishing() && !((Activity) binding.ivHeader.getContext()).isDestroyed()) {
                    GlideApp.with(binding.ivHeader).load(mData.urlByIndex(0)).apply(AppGlideOptions.centerCropCornersDefault(RoundedCornersTransformation.CornerType.TOP)).into(binding.ivHeader);
                }
            }
        });
        // Clearing first keeps a rebind from appending rows to the old ones; with a single
        // sub-article one row is added, but it never flips.
        binding.viewFlipper.removeAllViews();
        if (mData.getSubject_article_list() != null && !mData.getSubject_article_list().isEmpty()) {
            for (ArticleBean subArticle : mData.getSubject_article_list()) {
                // Inflated without a parent, so the row's root layout attributes are dropped and
                // the flipper's default layout params apply when it is added.
                View item = inflater.inflate(R.layout.module_list_topic_card_flipper_item, null);
                TextView tvTitle = item.findViewById(R.id.tv_title);
                tvTitle.setText(subArticle.getList_title());
                // Selected marks titles the read-news store already lists by article id; a tap
                // sets it as well.
                tvTitle.setSelected(ReadNewsHelper.getInstance().isRead(subArticle.getId()));
                binding.viewFlipper.addView(item);

                item.setOnClickListener(view -> {
                    onFlipItemClick(tvTitle, subArticle, view);
                });
            }
        }
        // The observer is registered only while the card has more than one sub-article, so a card
        // that cannot flip gets no resume callbacks.
        if (mData.getSubject_article_list() != null && mData.getSubject_article_list().size() > 1) {
            observeLifecycle();
        } else {
            unobserveLifecycle();
        }
        setFlipping(shouldFlip());
    }

    /**
     * Removing before adding means a resumed host replays onResume to the newly added observer,
     * which sets resumed and recomputes flipping at once.
     */
    private void observeLifecycle() {
        unobserveLifecycle();
        if (lifecycle != null) {
            lifecycle.addObserver(this);
        }
    }

    private void onFlipItemClick(TextView tvTitle, ArticleBean articleBean, View view) {
        if (ClickTracker.isFastClick()) {
            return;
        }
        tvTitle.setSelected(true);

        handleItemAnalytics(articleBean);
    }

    /**
     * Channel id and name start as the article's own. When the fragment has arguments, those
     * values replace them even if the keys are absent, giving null strings and a jump mode of 0.
     */
    private void handleItemAnalytics(ArticleBean articleBean) {
        String nav_down = articleBean.getChannel_id();
        String nav_up = articleBean.getChannel_name();
        int videoJumpMode = 0;
        if (fragment != null && fragment.getArguments() != null) {
            Bundle bundle = fragment.getArguments();
            nav_up = bundle.getString("channel_name");
            nav_down = bundle.getString("channel_id");
            videoJumpMode = bundle.getInt("video_jump_mode");
        }
        // Short videos always open in the single-video player. Videos open there when the jump
        // mode is 1 or the URL counts as vertical. The link keeps the article URL's scheme, host
        // and query, and only the path is swapped for the router path. All other types go through
        // the normal item click.
        if (articleBean.getDoc_type() == DocType.SHORT_VIDEO || (articleBean.getDoc_type() == DocType.VIDEO && (videoJumpMode == 1 || NewsUtils.isVerticalVideo(articleBean.getUrl())))) {
            //播放视频
            String link = Uri.parse(articleBean.getUrl()).buildUpon().path(itemView.getContext().getString(R.string.router_path_play_single_video)).build().toString();
            Nav.with(itemView.getContext()).to(link);
        } else {
            NewsUtils.itemClick(itemView.getContext(), articleBean);
        }
        // The analytics title prefers doc_title and falls back to list_title when that is empty.
        String tit = articleBean.getDoc_title();
        if (TextUtils.isEmpty(tit)) {
            tit = articleBean.getList_title();
        }

        // The exposure ids carry the parent card's article id, tying the sub-article click to its
        // topic card.
        String exposureIds = new Analytics.AnalyticsExtBuilder().setSubjectArticleId(mData.getId()).toJsonString();
        Analytics.createWithPageTypeAndEnd("200007", "", false).setLoc("1+N专题下稿件点击").setStyle(articleBean.getId()).setNavDown(articleBean.getMlf_id()).setNavUp(tit).setId(articleBean.getUrl()).setDataSource(nav_down).setDate(nav_up).setExposureIds(exposureIds).build().reset();
    }

    private void unobserveLifecycle() {
        if (lifecycle != null) {
            lifecycle.removeObserver(this);
        }
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
        resumed = false;
        setFlipping(false);
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
        resumed = true;
        setFlipping(shouldFlip());
    }

    private void setFlipping(boolean flipping) {
        if (flipping) {
            binding.viewFlipper.startFlipping();
        } else {
            binding.viewFlipper.stopFlipping();
        }
    }

    private boolean shouldFlip() {
        // For example, with two sub-articles while attached and visible but with the host paused,
        // the result is false and the flipper stays still.
        return mData != null && mData.getSubject_article_list() != null && mData.getSubject_article_list().size() > 1 && visibleToUser && attached && resumed;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        attached = true;
        // Observation stops on detach, so pause and resume events may have been missed; resumed is
        // re-read from the lifecycle's current state before observing again.
        if (mData != null && mData.getSubject_article_list() != null && mData.getSubject_article_list().size() > 1) {
            resumed = lifecycle == null || lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
            observeLifecycle();
        }
        setFlipping(shouldFlip());
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // Detaching drops observation and stops flipping; the next attach restores both when there
        // are several sub-articles.
        attached = false;
        unobserveLifecycle();
        setFlipping(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The hint is stored so the next shouldFlip check, here and in later callbacks, sees it.
        super.setUserVisibleHint(isVisibleToUser);
        this.visibleToUser = isVisibleToUser;
        setFlipping(shouldFlip());
    }
}
