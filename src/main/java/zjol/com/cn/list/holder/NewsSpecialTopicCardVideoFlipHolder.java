/*
 * Binds a topic card with a header article (cover and related title) and a ViewFlipper that cycles
 * through the titles of the card's subject article list. Flipping runs only while isFlipReady
 * holds: the card is visible, attached, its host is resumed and the list has more than one
 * article. bindView reads these flags from the holder and host; lifecycle, attach and visibility
 * callbacks then update them and call setFlipping again. The lifecycle observer is added on bind
 * and attach and removed on detach, and every click goes through handleItemClick for navigation
 * and analytics.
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

import zjol.com.cn.list.R;
import zjol.com.cn.list.databinding.ModuleListTopicCardVerticalVideoFlipHolderBinding;
import zjol.com.cn.list.listeners.PlayVideoCallback;

public class NewsSpecialTopicCardVideoFlipHolder extends SuperNewsHolder implements View.OnClickListener, DefaultLifecycleObserver, PlayVideoCallback, View.OnAttachStateChangeListener {

    /**
     * Used to inflate one flipper row per subject article.
     */
    private LayoutInflater inflater;
    /**
     * Host lifecycle from the fragment, else from a FragmentActivity context; it stays null when
     * neither exists, and the host then counts as resumed.
     */
    private Lifecycle lifecycle;
    private boolean isResumed = false;
    private boolean isAttached = false;
    private boolean isUserVisible = false;

    private ModuleListTopicCardVerticalVideoFlipHolderBinding binding;

    public NewsSpecialTopicCardVideoFlipHolder(@NonNull ViewGroup container) {
        super(container, R.layout.module_list_topic_card_vertical_video_flip_holder);
        binding = ModuleListTopicCardVerticalVideoFlipHolderBinding.bind(itemView);
        inflater = LayoutInflater.from(container.getContext());
        if (fragment != null) {
            lifecycle = fragment.getLifecycle();
        } else if (container.getContext() instanceof FragmentActivity) {
            lifecycle = ((FragmentActivity) container.getContext()).getLifecycle();
        }
        binding.videoContainer.setOnClickListener(this);
        binding.subjectRelatedArticleTitle.setOnClickListener(this);
        itemView.addOnAttachStateChangeListener(this);
    }

    private void startObserving() {
        stopObserving();
        if (lifecycle != null) {
            lifecycle.addObserver(this);
        }
    }

    /**
     * A list with a single article gives false, so the flipper keeps showing that one title
     * without cycling.
     */
    private boolean isFlipReady() {
        return mData != null && mData.getSubject_article_list() != null && mData.getSubject_article_list().size() > 1 && isUserVisible && isAttached && isResumed;
    }

    /**
     * Channel data comes from fragment arguments when present, else from the article. SHORT_VIDEO
     * items, and VIDEO items with jump mode 1 or a vertical URL, go to the single-video route; the
     * rest open through NewsUtils.itemClick. The analytics event then records mData's id as the
     * subject.
     */
    private void handleItemClick(ArticleBean data) {
        int video_jump_mode = 0;
        String channel_name;
        String channel_id;
        if (fragment != null && fragment.getArguments() != null) {
            Bundle arguments = fragment.getArguments();
            channel_name = arguments.getString("channel_name");
            channel_id = arguments.getString("channel_id");
            video_jump_mode = arguments.getInt("video_jump_mode");
        } else {
            channel_id = data.getChannel_id();
            channel_name = data.getChannel_name();
        }
        if (data.getDoc_type() == DocType.SHORT_VIDEO || (data.getDoc_type() == DocType.VIDEO && (video_jump_mode == 1 || NewsUtils.isVerticalVideo(data.getUrl())))) {
            // Only the URL path is replaced by the single-video route; the query is kept.
            String uri = Uri.parse(data.getUrl()).buildUpon().path(itemView.getContext().getString(R.string.router_path_play_single_video)).build().toString();
            Nav.with(itemView.getContext()).to(uri);
        } else {
            NewsUtils.itemClick(itemView.getContext(), data);
        }
        String doc_title = data.getDoc_title();
        String current_title = TextUtils.isEmpty(doc_title) ? data.getList_title() : doc_title;
        String extJson = new Analytics.AnalyticsExtBuilder().setSubjectArticleId(mData.getId()).toJsonString();
        Analytics.createWithPageTypeAndEnd("200007", "", false).setEventName("1+N专题下稿件点击").setObjectId(data.getId()).setMlfId(data.getMlf_id()).setObjectName(current_title).setUrl(data.getUrl()).setChannelId(channel_id).setChannelName(channel_name).setExtra(extJson).build().reset();
    }

    /**
     * Loads the first image only when the view's context is an Activity that is neither finishing
     * nor destroyed.
     */
    private void loadCover(ArticleBean article) {
        if (binding.ivHeader.getContext() instanceof Activity && !( ((Activity) binding.ivHeader.getContext()).isFinishing() || ((Activity) binding.ivHeader.getContext()).isDestroyed())) {
            GlideApp.with(binding.ivHeader)
                    .load(article.urlByIndex(0))
                    .apply(AppGlideOptions.centerCropNoTransitionDefault())
                    .into(binding.ivHeader);
        }
    }

    /**
     * Reads visibility from the fragment's hint (true with no fragment), attachment from the real
     * window state and resumed state from the lifecycle. The title rules are the same as the card
     * title: hidden when empty, or when hidden_list_title is 1 with no non-empty highlighted
     * title.
     */
    @Override
    public void bindView() {
        if (mData == null) return;

        // Read visibility, attachment and resumed state from the item and its host on bind
        isUserVisible = fragment == null || fragment.getUserVisibleHint();
        isAttached = itemView.isAttachedToWindow();
        isResumed = lifecycle == null || lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
        boolean isListTitleEmpty = TextUtils.isEmpty(mData.getList_title())
                || (mData.getHidden_list_title() == 1 && !(mData.getHighlight_fields() != null && mData.getHighlight_fields().getList_title() != null && !mData.getHighlight_fields().getList_title().isEmpty()));
        if (isListTitleEmpty) {
            binding.tvTitle.setVisibility(View.GONE);
        } else {
            binding.tvTitle.setVisibility(View.VISIBLE);
            setTitleWithTag(binding.tvTitle, true, 0);
        }
        if (mData.getSubject_show_article() != null) {
            ArticleBean article = mData.getSubject_show_article();
            // Only "W:H" with positive integers and no leading zero is used, otherwise "16:9".
            String customScale = !TextUtils.isEmpty(article.getListPicCustomScale()) && Pattern.matches("^[1-9]\\d*:[1-9]\\d*$",article.getListPicCustomScale()) ? article.getListPicCustomScale() : "16:9";
            setAspectRatio(binding.getRoot(),binding.videoContainer, customScale);
            // The cover loads on a later main-thread turn, after the aspect ratio is applied.
            binding.videoContainer.post(() -> loadCover(article));
            String relatedTitle = article.getList_title();
            if (!TextUtils.isEmpty(relatedTitle)) {
                binding.subjectRelatedArticleTitle.setVisibility(View.VISIBLE);
                binding.viewDivider.setVisibility(View.VISIBLE);
                binding.subjectRelatedArticleTitle.setText(relatedTitle);
                binding.subjectRelatedArticleTitle.setSelected(ReadNewsHelper.getInstance().isRead(article.getId()));
            } else {
                binding.subjectRelatedArticleTitle.setVisibility(View.GONE);
                binding.viewDivider.setVisibility(View.GONE);
            }
        }
        // Old rows are cleared first, so rebinding a recycled holder does not add duplicate
        // titles.
        binding.viewFlipperSubject.removeAllViews();
        // 1+N模块数据
        if (mData.getSubject_article_list() != null && !mData.getSubject_article_list().isEmpty()) {
            for (ArticleBean article : mData.getSubject_article_list()) {
                // Each row is inflated with no parent and then added to the flipper.
                View view = inflater.inflate(R.layout.module_list_topic_card_flipper_item, null);
                TextView title = view.findViewById(R.id.tv_title);
                title.setText(article.getList_title());
                title.setSelected(ReadNewsHelper.getInstance().isRead(article.getId()));
                binding.viewFlipperSubject.addView(view);
                // Each listener holds its own title view and article, so a click marks and opens
                // exactly that row.
                view.setOnClickListener(v -> onFlipItemClick(title, article, v));
            }
        }
        // Lifecycle events are observed on every bind so a later resume can restart flipping.
        // Adding to a resumed lifecycle replays onResume, which sets flipping again from the same
        // flags.
        if (isFlipReady()) {
            setFlipping(true);
            startObserving();
        } else {
            setFlipping(false);
            startObserving();
        }
    }

    @Override
    public ArticleBean getArticle() {
        // Needs a bound mData; it returns the show article, which may be null, with no type
        // checks.
        return mData.getSubject_show_article();
    }

    @Override
    public ViewGroup getVideoContainer() {
        return binding.videoContainer;
    }

    /**
     * Fast repeat clicks are dropped; the row title is marked as read before navigation starts.
     */
    private void onFlipItemClick(TextView title, ArticleBean article, View view) {
        if (ClickTracker.isFastClick()) {
            return;
        }
        title.setSelected(true);
        handleItemClick(article);
    }

    @Override
    public void onClick(View v) {
        if (mData == null || ClickTracker.isFastClick()) {
            return;
        }
        if ((v == binding.videoContainer || v == binding.subjectRelatedArticleTitle) && mData.getSubject_show_article() != null) {
            binding.subjectRelatedArticleTitle.setSelected(true);
            handleItemClick(mData.getSubject_show_article());
        }
    }

    private void stopObserving() {
        if (lifecycle != null) {
            lifecycle.removeObserver(this);
        }
    }

    /**
     * Every state change funnels through here, so callers pass either false or the result of
     * isFlipReady.
     */
    private void setFlipping(boolean isFlip) {
        if (isFlip) {
            binding.viewFlipperSubject.startFlipping();
        } else {
            binding.viewFlipperSubject.stopFlipping();
        }
    }

    /**
     * Flipping stops on pause whatever the other flags are.
     */
    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
        isResumed = false;
        setFlipping(false);
    }

    /**
     * Flipping restarts only if visibility, attachment and list size also allow it.
     */
    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
        isResumed = true;
        setFlipping(isFlipReady());
    }

    /**
     * The resumed state is read again before the observer is added, so flipping follows the host's
     * current state.
     */
    @Override
    public void onViewAttachedToWindow(View view) {
        isAttached = true;
        isResumed = lifecycle == null || lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
        startObserving();
        setFlipping(isFlipReady());
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        // Detaching stops both lifecycle callbacks and flipping until the next attach.
        isAttached = false;
        stopObserving();
        setFlipping(false);
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        // Hiding the card stops flipping; showing it restarts flipping only when the other
        // conditions hold.
        super.setUserVisibleHint(visible);
        isUserVisible = visible;
        setFlipping(isFlipReady());
    }

}
