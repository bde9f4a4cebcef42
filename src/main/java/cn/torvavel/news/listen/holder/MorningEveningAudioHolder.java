/*
 * Shows a morning or evening audio card with a date and title, and keeps its play icon in step
 * with the shared AudioPlayer. playerCallbacks is registered on bind and when the view attaches,
 * and removed on detach, so only cards on screen respond to player changes. The attached flag
 * stops the attach handler from registering again after bindView has already done so. Tapping the
 * play icon starts or resumes playback of this item and opens the article. Tapping elsewhere on
 * the card opens the item's URL.
 */
package cn.torvavel.news.listen.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import cn.com.torvavel.tts.PlayerCallbacks;
import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.listen.R;
import cn.torvavel.news.listen.callback.AbsPlayerCallbacks;
import cn.torvavel.news.listen.utils.AudioPlayer;
import cn.torvavel.news.listen.utils.AudioPlayerCompat;
import cn.torvavel.news.listen.utils.AudioUtils;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.click.ClickTracker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * @describe 早晚间ViewHolder
 */
public class MorningEveningAudioHolder extends BaseRecyclerViewHolder<ArticleBean> implements View.OnClickListener, View.OnAttachStateChangeListener {

    private CardView card;
    private ImageView timeType;
    private TextView day;
    private TextView month;
    private TextView listTitle;
    private ImageView playIcon;

    // 是否已注册播放回调
    private boolean attached;

    public MorningEveningAudioHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_listen_audio_square_morning_evening_holder);
        initView(parent.getContext());
    }

    private void initView(Context context) {
        card = itemView.findViewById(R.id.module_listen_zwb_cv_audio);
        timeType = itemView.findViewById(R.id.module_listen_zwb_time_type);
        day = itemView.findViewById(R.id.module_listen_zwb_day);
        month = itemView.findViewById(R.id.module_listen_zwb_month);
        listTitle = itemView.findViewById(R.id.module_listen_zwb_list_title);
        playIcon = itemView.findViewById(R.id.module_listen_zwb_play);

        // setOutlineSpotShadowColor exists only from API 28, so older devices keep the default
        // shadow color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            card.setOutlineSpotShadowColor(ContextCompat.getColor(context, R.color.color_p4000000));
        }

        itemView.setOnClickListener(this);
        playIcon.setOnClickListener(this);
        // Attach and detach events drive the callback registration below.
        itemView.addOnAttachStateChangeListener(this);
    }

    private void updatePlayState() {
        ArticleBean playNowBean = AudioPlayer.getInstance().getArticle(AudioPlayer.getInstance().getCurrentIndex());

        // The icon counts as playing only if the player is playing and the current article has a
        // non-empty audio_play_id equal to this item's. Two items that both lack an id therefore
        // never show as playing.
        playIcon.setSelected(AudioPlayer.getInstance().isPlaying()
                && playNowBean != null
                && !TextUtils.isEmpty(playNowBean.getAudio_play_id())
                && TextUtils.equals(playNowBean.getAudio_play_id(), mData.getAudio_play_id()));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindView() {
        // attached is set before the null check, so a later attach event will not register the
        // callback again.
        attached = true;

        if (mData == null) {
            return;
        }

        updatePlayState();

        // A time_type of exactly 1 takes the morning image and color. Any other value, 0 included,
        // falls to the evening branch.
        if (mData.getTime_type() == 1) {
            GlideApp.with(timeType)
                    .load(R.mipmap.module_biz_ic_image_text_morning_news)
                    .apply(AppGlideOptions.centerCropNoTransitionDefault())
                    .into(timeType);
            day.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.color_dc680f));
            month.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.color_dc680f));
        } else {
            GlideApp.with(timeType)
                    .load(R.mipmap.module_biz_ic_image_text_evening_news)
                    .apply(AppGlideOptions.centerCropNoTransitionDefault())
                    .into(timeType);
            day.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.color_2972d7));
            month.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.color_2972d7));
        }

        listTitle.setText(mData.getList_title());
        // pub_date holds a yyyyMMdd integer. Day is shown as two digits and month as "/" plus the
        // English short month name. Non-positive values and parse failures leave the date texts
        // empty.
        day.setText("");
        // Both texts are cleared first because the view is reused, and an item without a valid
        // pub_date would otherwise show the previous item's date.
        month.setText("");
        if (mData.getPub_date() > 0) {
            try {
                Date date = new SimpleDateFormat("yyyyMMdd", Locale.CHINESE).parse(String.valueOf(mData.getPub_date()));
                if (date != null) {
                    // 日
                    SimpleDateFormat dayFormat = new SimpleDateFormat("dd", Locale.CHINESE);
                    // "dd" pads the day to two digits, so day 5 shows as "05".
                    day.setText(dayFormat.format(date));
                    // 月
                    SimpleDateFormat monthFormat = new SimpleDateFormat("MMM", Locale.ENGLISH);
                    month.setText("/" + monthFormat.format(date));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Removing before adding keeps repeated binds of the same holder from registering
        // playerCallbacks twice.
        AudioPlayer.getInstance().removeCallback(playerCallbacks);
        AudioPlayer.getInstance().addCallback(playerCallbacks);
    }

    @Override
    public void onClick(View v) {
        // 快速点击
        if (ClickTracker.isFastClick()) return;

        // Any click that is not on the play icon falls to the else branch, which handles the card
        // body.
        if (v.getId() == R.id.module_listen_zwb_play) {
            // The icon is selected at once for feedback. The player's state callback later
            // corrects it through updatePlayState.
            playIcon.setSelected(true);

            // A different current article, or one with no audio_play_id, replaces the queue with a
            // single-item list and plays this item.
            ArticleBean playNowBean = AudioPlayer.getInstance().getCurrentArticle();
            // 去配置再播放
            if (playNowBean == null
                    || TextUtils.isEmpty(playNowBean.getAudio_play_id())
                    || !TextUtils.equals(playNowBean.getAudio_play_id(), mData.getAudio_play_id())) {

                // 仅以当前条目作为播放列表
                List<ArticleBean> list = new ArrayList<>();
                list.add(mData);
                AudioPlayerCompat.setPending(list, mData);
                AudioPlayerCompat.play(mData);
            } else {
                // If this item is already current, a paused player resumes. A click while it is
                // playing does not pause it.
                if (!AudioPlayer.getInstance().isPlaying()) {
                    AudioPlayer.getInstance().resume();
                }
            }

            // The article opens after either playback path.
            AudioUtils.openArticle(itemView.getContext(), mData);

            // 统计
            Analytics.createWithPageTypeAndEnd("A0041", "听潮页面", false)
                    .setEventName("点击播放")
                    .setUrl(mData.getUrl())
                    .setTitle(mData.getList_title())
                    .setSectionCode("C51")
                    .build()
                    .sendEvent();

        } else {
            // A card tap with an empty URL does nothing, including sending no analytics event.
            if (!TextUtils.isEmpty(mData.getUrl())) {
                // 统计
                Analytics.createWithPageTypeAndEnd("695001", "听潮页面", false)
                        .setEventName("点击早晚报区文字")
                        .setUrl(mData.getUrl())
                        .setTitle(mData.getList_title())
                        .build()
                        .sendEvent();

                // 跳转详情
                Nav.with(itemView.getContext()).to(mData.getUrl());
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // Skips the case where bindView already registered the callback and the view then
        // attaches. Only a re-attach after a detach passes.
        if (attached) return;

        attached = true;

        AudioPlayer.getInstance().removeCallback(playerCallbacks);
        AudioPlayer.getInstance().addCallback(playerCallbacks);

        // The state is refreshed on re-attach because playback may have changed while the callback
        // was removed.
        updatePlayState();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // Clearing the flag lets the next attach register again.
        attached = false;
        AudioPlayer.getInstance().removeCallback(playerCallbacks);
    }

    /**
     * The field is initialized before the constructor body runs, so it is set by the time initView
     * and bindView use it.
     */
    private PlayerCallbacks playerCallbacks = new AbsPlayerCallbacks() {
        @Override
        public void onPlayStateChanged(boolean fromPlayNow) {
            updatePlayState();
        }
    };
}
