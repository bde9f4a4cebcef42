/*
 * Renders a news row with text and one picture. It adds an optional video-duration badge, a
 * live-status badge, an audio button and a community-circles widget. The duration and live badges
 * sit in ViewStubs that are inflated the first time an item needs them; their views are cached in
 * fields, and later binds only toggle visibility. Tapping the audio area queues the list's items
 * in the audio player and plays this one.
 */
package zjol.com.cn.list.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.type.DocType;
import cn.com.jalvimex.biz.core.utils.FormatUtils;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.com.jalvimex.biz.core.utils.SettingBiz;
import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.listen.utils.AudioPlayer;
import cn.torvavel.news.listen.utils.AudioPlayerCompat;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.click.ClickTracker;

import zjol.com.cn.list.R;
import zjol.com.cn.list.widget.CommunityCirclesWidget;
import zjol.com.cn.list.widget.CustomFlexboxLayout;

public class NewsTextImageHolder extends SuperNewsHolder implements View.OnClickListener {
    private ImageView coverImage;
    private ImageView blurImage;
    protected TextView titleView3;
    private ViewStub authorStub;
    private TextView otherView;
    private FrameLayout tagContainer;
    private TextView tagView;
    private ImageView tagIcon;
    private CommunityCirclesWidget circlesWidget;
    private ViewStub durationStub;
    private RelativeLayout durationSmallLayout;
    private TextView durationSmallText;
    private RelativeLayout liveLayout;
    private LinearLayout livePreviewLayout;
    private LinearLayout livingLayout;
    private TextView livePlaybackText;
    private TextView livingText;
    private TextView livePreviewText;
    private ImageView livingIcon;
    private ViewStub liveStub;
    private CustomFlexboxLayout tagLayout; //话题标签类
    private RelativeLayout bottomLayout;
    private ImageView audioIcon;
    private View audioView;
    private ViewStub searchStub;

    public NewsTextImageHolder(ViewGroup parent) {
        super(parent, R.layout.module_list_news_text_image_holder);

        initView();
    }

    /**
     * Lets other layouts reuse this binding. The given layout must contain the ids initView looks
     * up; only the circles widget may be absent, because bindView checks it for null.
     */
    public NewsTextImageHolder(ViewGroup parent, @LayoutRes int layoutRes) {
        super(parent, layoutRes);

        initView();
    }

    private void initView() {
        coverImage = itemView.findViewById(R.id.iv_picture);
        blurImage = itemView.findViewById(R.id.iv_picture_blur);
        titleView3 = itemView.findViewById(R.id.tv_title);
        authorStub = itemView.findViewById(R.id.rl_author);
        otherView = itemView.findViewById(R.id.tv_other);
        tagContainer = itemView.findViewById(R.id.tag_container);
        tagView = itemView.findViewById(R.id.tv_tag);
        tagIcon = itemView.findViewById(R.id.iv_tag);
        circlesWidget = itemView.findViewById(R.id.module_list_cl_circles_name);
        durationStub = itemView.findViewById(R.id.module_list_view_stub_video_duration_small);
        liveStub = itemView.findViewById(R.id.module_list_view_stub_live_status);
        tagLayout = itemView.findViewById(R.id.tag_layout);
        bottomLayout = itemView.findViewById(R.id.rl_bottom);
        audioIcon = itemView.findViewById(R.id.module_list_iv_audio);
        audioView = itemView.findViewById(R.id.module_list_view_audio);
        searchStub = itemView.findViewById(R.id.module_list_tv_search_content);
        audioView.setOnClickListener(this);
    }

    @Override
    public void bindView() {
        super.bindView();
        if (mData == null) {
            return;
        }
        updateBackground();
        // The picture size comes from its URL, and a width-to-height ratio below 1.5 picks blur
        // mode. For example, 1000×800 gives 1.25, so the sharp cover is cleared and only the blur
        // view receives the image. 1600×900 gives about 1.78, so the cover gets the sharp image
        // and the blur view a blurred copy. An unknown size of 0 also takes the second path.
        int[] wh = NewsUtils.getPictureSize(mData.urlByIndex(0));
        boolean showBlur = wh[0] > 0 && wh[1] > 0 && (1.0d * wh[0] / wh[1]) < 1.5;
        if (showBlur) {
            coverImage.setImageResource(0);
            GlideApp.with(blurImage)
                    .load(mData.urlByIndex(0)).apply(AppGlideOptions.centerCropNoTransitionDefault()).into(blurImage);
        } else {
            GlideApp.with(coverImage)
                    .load(mData.urlByIndex(0)).apply(AppGlideOptions.centerCropNoTransitionDefault()).into(coverImage);
            GlideApp.with(blurImage)
                    .load(mData.urlByIndex(0)).apply(AppGlideOptions.blurCenterCrop()).into(blurImage);
        }
        boolean hasDuration = mData.getVideo_duration() > 0;
        // These flags are true only once the stubs were inflated by an earlier bind of this
        // recycled holder.
        boolean showDurationWidget = durationSmallLayout != null;

        boolean isLive = mData.getDoc_type() == DocType.LIVE;
        boolean showLiveWidget = liveLayout != null;
        if (hasDuration) {
            if (showDurationWidget) {
                durationSmallLayout.setVisibility(View.VISIBLE);
            } else {
                // A ViewStub can be inflated only once, so the inflated views are cached here and
                // later binds go through the visibility branch.
                View durationLayout = durationStub.inflate();
                durationSmallLayout = durationLayout.findViewById(R.id.module_list_rl_video_duration_small);
                durationSmallText = durationLayout.findViewById(R.id.module_list_tv_video_duration_small);
            }
            // The duration is given in seconds and converted to milliseconds for formatting; 95
            // becomes 95000.
            durationSmallText.setText(FormatUtils.formatDuration(mData.getVideo_duration() * 1000L));
        } else {
            if (showDurationWidget) {
                durationSmallLayout.setVisibility(View.GONE);
            }
        }
        //当属于直播稿件时
        if (isLive) {
            if (showLiveWidget) {
                liveLayout.setVisibility(View.VISIBLE);
            } else {
                View liveStatusLayout = liveStub.inflate();
                liveLayout = liveStatusLayout.findViewById(R.id.module_player_rl_live_status);
                livePreviewLayout = liveStatusLayout.findViewById(R.id.module_player_ll_live_preview);
                livingLayout = liveStatusLayout.findViewById(R.id.module_player_ll_living);
                livePlaybackText = liveStatusLayout.findViewById(R.id.module_player_tv_live_playback);
                livingText = liveStatusLayout.findViewById(R.id.module_player_tv_living);
                livePreviewText = liveStatusLayout.findViewById(R.id.module_player_tv_live_preview);
                livingIcon = liveStatusLayout.findViewById(R.id.module_player_iv_living);
            }
            // Live status 1 shows the live badge, 0 shows the replay label, and any other value
            // shows the upcoming badge. In simple mode the labels are English.
            if (mData.getLive_status() == 1) {
                livePreviewLayout.setVisibility(View.GONE);
                livePlaybackText.setVisibility(View.GONE);
                livingIcon.setVisibility(View.GONE);
                livingLayout.setVisibility(View.VISIBLE);
                livingText.setText(simpleMode ? "Live Now" : "直播中");
            } else if (mData.getLive_status() == 0) {
                livePreviewLayout.setVisibility(View.GONE);
                livingLayout.setVisibility(View.GONE);
                livePlaybackText.setVisibility(View.VISIBLE);
                livePlaybackText.setText(simpleMode ? "Replay" : "回放");
            } else {
                livingLayout.setVisibility(View.GONE);
                livePlaybackText.setVisibility(View.GONE);
                livePreviewLayout.setVisibility(View.VISIBLE);
                // Integer.MIN_VALUE marks an unset main color, and the preview label then keeps
                // its layout background.
                if (mainColor != Integer.MIN_VALUE) {
                    livePreviewText.setBackgroundColor(mainColor);
                }
                livePreviewText.setText(simpleMode ? "Upcoming Events" : "预告");
            }
        } else {
            if (showLiveWidget) {
                liveLayout.setVisibility(View.GONE);
            }
        }

        setTitleOnly(titleView3);
        bindAuthor(authorStub);
        // Audio visibility must be set before the bottom-row check, because the audio icon is one
        // of the views it reads.
        updateAudioVisibility();
        bindMetaInfo(otherView);
        bindListTag(tagContainer, tagView, tagIcon);
        tagLayout.setTopicTag(mData);
        // The bottom row hides only when the list tag, meta line, topic tags and audio icon are
        // all not visible.
        if (tagView.getVisibility() != View.VISIBLE &&
                otherView.getVisibility() != View.VISIBLE &&
                tagLayout.getVisibility() != View.VISIBLE &&
                audioIcon.getVisibility() != View.VISIBLE) {
            bottomLayout.setVisibility(View.GONE);
        } else {
            bottomLayout.setVisibility(View.VISIBLE);
        }
        if (circlesWidget != null) {
            circlesWidget.setData(mData);
        }
        bindHitContent(searchStub);
    }

    /**
     * Audio shows only when list audio is enabled in settings and the item has a non-empty audio
     * URL. The icon and its tap area are toggled together.
     */
    private void updateAudioVisibility() {
        boolean canShowAudio = SettingBiz.get().isListAudioEnable() &&
                !TextUtils.isEmpty(mData.getAudio_url());
        if (canShowAudio) {
            audioIcon.setVisibility(View.VISIBLE);
            audioView.setVisibility(View.VISIBLE);
        } else {
            audioIcon.setVisibility(View.GONE);
            audioView.setVisibility(View.GONE);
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
        // The audio tap works only when the row's direct parent is a RecyclerView whose adapter is
        // a BaseRecyclerAdapter. The play event is logged only when nothing is playing yet.
        if (v == audioView) {
            if (itemView.getParent() instanceof RecyclerView) {
                RecyclerView recyclerView = (RecyclerView) itemView.getParent();
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                if (adapter instanceof BaseRecyclerAdapter) {
                    //播放音频
                    if (!AudioPlayer.getInstance().isPlaying()) {
                        Analytics.createWithPageTypeAndEnd("A0041", "", false)
                                .setEventName("音频播放事件").setObjectTypeName("稿件").setMlfId(mData.getMlf_id())
                                .setObjectID(mData.getId()).setObjectName(mData.getDoc_title())
                                .setUrl(mData.getUrl())
                                .setChannelId(mData.getChannel_id()).setChannelName(mData.getChannel_name())
                                .build().sendEvent();
                    }
                    // The adapter's full item list is set as pending before this item is played,
                    // so playback starts from this item within the list.
                    AudioPlayerCompat.setPending(((BaseRecyclerAdapter) adapter).getData(), mData);
                    AudioPlayerCompat.play(mData);
                }
            }
        }
    }
}
