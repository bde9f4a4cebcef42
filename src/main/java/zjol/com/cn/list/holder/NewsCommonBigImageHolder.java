/*
 * Binds a feed item as a large-picture row with a title, author, meta text, tags, an optional
 * audio button and search-hit content. bindView lets the superclass bind mData, stops when it is
 * null, sizes the picture by aspect ratio, and loads it once the view has been laid out. The
 * holder listens for clicks on the audio view. A click records an analytics event when nothing is
 * playing, then hands the adapter's item list and this item to the audio player. The bottom row is
 * shown only when the title is not hidden and at least one bottom element is visible, so every
 * bottom element is bound before that check.
 */
package zjol.com.cn.list.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.utils.SettingBiz;
import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.listen.utils.AudioPlayer;
import cn.torvavel.news.listen.utils.AudioPlayerCompat;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.click.ClickTracker;

import java.util.regex.Pattern;

import zjol.com.cn.list.R;
import zjol.com.cn.list.widget.CustomFlexboxLayout;

/**
 * 大图
 */
public class NewsCommonBigImageHolder extends SuperNewsHolder implements View.OnClickListener {

    private ImageView picture;
    private TextView titleText;
    private ViewStub authorStub;
    private TextView otherText;
    private ImageView tagIcon;
    private CustomFlexboxLayout tagLayout;
    private TextView tagText;
    private FrameLayout tagContainer;
    private RelativeLayout bottomLayout;
    protected ConstraintLayout rootLayout;

    protected ImageView audioIcon;
    private View audioView;
    private ViewStub searchContentStub;

    public NewsCommonBigImageHolder(ViewGroup parent) {
        super(parent, R.layout.module_list_news_common_big_image_holder);
        initView();
    }

    /**
     * The icon and its click area are shown or hidden together, and they show only when list audio
     * is enabled in settings and the item has a non-empty audio URL. This reads mData, so it must
     * run after the null check in bindView.
     */
    private void updateAudioVisibility() {
        boolean isAudio = SettingBiz.get().isListAudioEnable() && !TextUtils.isEmpty(mData.getAudio_url()) ;
        if (isAudio) {
            audioIcon.setVisibility(View.VISIBLE);
            audioView.setVisibility(View.VISIBLE);
        } else {
            audioIcon.setVisibility(View.GONE);
            audioView.setVisibility(View.GONE);
        }
    }

    private void initView() {
        rootLayout = itemView.findViewById(R.id.root);
        picture = itemView.findViewById(R.id.iv_picture);
        titleText = itemView.findViewById(R.id.tv_title);
        authorStub = itemView.findViewById(R.id.rl_author);
        otherText = itemView.findViewById(R.id.tv_other);
        tagLayout = itemView.findViewById(R.id.tag_layout);
        bottomLayout = itemView.findViewById(R.id.rl_bottom);
        tagContainer = itemView.findViewById(R.id.tag_container);
        tagText = itemView.findViewById(R.id.tv_tag);
        tagIcon = itemView.findViewById(R.id.iv_tag);
        audioIcon = itemView.findViewById(R.id.module_list_iv_audio);
        audioView = itemView.findViewById(R.id.module_list_view_audio);
        searchContentStub = itemView.findViewById(R.id.module_list_tv_search_content);
        // Registered once here; onClick reacts only to this view.
        audioView.setOnClickListener(this);
    }

    @Override
    @CallSuper
    public void bindView() {
        super.bindView();
        if (mData == null) return;

        updateBackground();
        String listAspectRatio;
        // A custom scale is used only when it is two positive integers without leading zeros, such
        // as "4:3". Values like "0:1", "4:3.5" or " 4:3" fall back to 16:9.
        if (!TextUtils.isEmpty(mData.getListPicCustomScale()) && Pattern.matches("^[1-9]\\d*:[1-9]\\d*$", mData.getListPicCustomScale())) {
            listAspectRatio = mData.getListPicCustomScale();
        } else {
            listAspectRatio = "16:9";
        }
        setAspectRatio(rootLayout, picture, listAspectRatio);
        // Loading is posted so it runs after the ratio change is laid out. It is skipped when the
        // context is not an Activity, or the Activity is finishing or destroyed. mData is read
        // when the task runs, not when it is posted.
        picture.post(() -> {
            if (picture == null) return;
            if (!(picture.getContext() instanceof Activity)
                    || ((Activity) picture.getContext()).isFinishing()
                    || ((Activity) picture.getContext()).isDestroyed()) return;
            GlideApp.with(picture)
                    .load(mData.urlByIndex(0))
                    .apply(AppGlideOptions.centerCropPlaceholderRoundedSix())
                    .into(picture);
        });

        // A non-empty highlighted list title overrides the hide flag. With hidden_list_title 1 and
        // no highlight the title is hidden; with a highlight it shows.
        boolean isHiddenTitle = mData.getHidden_list_title() == 1 && !(mData.getHighlight_fields() != null && mData.getHighlight_fields().getList_title() != null && !mData.getHighlight_fields().getList_title().isEmpty());
        //标题
        if (TextUtils.isEmpty(mData.getList_title())) {
            // An empty or null list title hides the title whatever the hide flag says.
            titleText.setVisibility(View.GONE);
        } else {
            if (isHiddenTitle) {
                titleText.setVisibility(View.GONE);
            } else {
                titleText.setVisibility(View.VISIBLE);
                setTitleOnly(titleText);
            }
        }
        bindAuthor(authorStub);
        updateAudioVisibility();
        //底部
        bindMetaInfo(otherText);
        bindListTag(tagContainer, tagText, tagIcon);
        tagLayout.setTopicTag(mData);
        // A hidden title also hides the whole bottom row, even if tags or meta text are visible.
        if (!isHiddenTitle
                && (otherText.getVisibility() == View.VISIBLE
                || tagLayout.getVisibility() == View.VISIBLE
                || tagText.getVisibility() == View.VISIBLE
                || audioIcon.getVisibility() == View.VISIBLE)) {
            bottomLayout.setVisibility(View.VISIBLE);
        } else {
            bottomLayout.setVisibility(View.GONE);
        }

        bindHitContent(searchContentStub);
    }

    @Override
    public void onClick(View v) {
        if (mData == null) return;
        // Repeated taps within the tracker's interval are ignored, so playback is not restarted
        // twice.
        if (ClickTracker.isFastClick()) return;

        if (v == audioView) {
            // The click only works when the row is attached to a RecyclerView with a
            // BaseRecyclerAdapter, since the adapter's data list is handed to the player.
            if (itemView.getParent() instanceof RecyclerView) {
                RecyclerView.Adapter adapter = ((RecyclerView) itemView.getParent()).getAdapter();
                if (adapter instanceof BaseRecyclerAdapter) {
                    // The event is sent only when nothing is playing; a tap during playback still
                    // reaches setPending and play.
                    if (!AudioPlayer.get().isPlaying()) {
                        Analytics.createWithPageTypeAndEnd("A0041", "", false)
                                .setEventName("音频播放事件")
                                .setPageType("稿件")
                                .setObjectId(mData.getMlf_id())
                                .setArticleId(mData.getId())
                                .setObjectName(mData.getDoc_title())
                                .setUrl(mData.getUrl())
                                .setChannelId(mData.getChannel_id())
                                .setChannelName(mData.getChannel_name())
                                .build()
                                .sendEvent();
                    }
                    // The adapter's list and this item are handed over before play is called for
                    // this item.
                    AudioPlayerCompat.setPending(((BaseRecyclerAdapter) adapter).getData(), mData);
                    AudioPlayerCompat.play(mData);
                }
            }
        }
    }
}
