/*
 * Shows one audio item with a play toggle and a duration label, and keeps the toggle in step with
 * the shared AudioPlayer singleton. A tap resumes the player if its current article has the same
 * audio play id; otherwise it queues this item alone and plays it. A callback is registered while
 * the row is bound or attached and removed on detach. Each player state change recomputes the
 * toggle from the player, not from local state.
 */
package com.selrovel.zjxw.detail.ui.morningevening.holder;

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
import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.listen.callback.AbsPlayerCallbacks;
import cn.torvavel.news.listen.utils.AudioPlayer;
import cn.torvavel.news.listen.utils.AudioPlayerCompat;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.zjxw.detail.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 单个音频（带平铺播放按钮与时间）
 */
public class FlatAudioHolder extends BaseRecyclerViewHolder<ArticleBean> implements View.OnAttachStateChangeListener {

    /**
     * True from a bind or attach until the next detach. It stops onViewAttachedToWindow from
     * registering again right after bindView has already done so.
     */
    private boolean bound;
    private final PlayerCallbacks playerCallbacks = new AbsPlayerCallbacks() {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady) {
            updatePlayState();
        }
    };

    private CardView audioCard;
    private ImageView playButton;
    private TextView durationView;

    public FlatAudioHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_detail_item_news_paper_flat_audio_holder);
        audioCard = itemView.findViewById(R.id.module_detail_zwb_cv_audio);
        playButton = itemView.findViewById(R.id.module_detail_zwb_flat_play);
        durationView = itemView.findViewById(R.id.module_detail_zwb_audio_duration);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            audioCard.setOutlineSpotShadowColor(ContextCompat.getColor(parent.getContext(), R.color.color_p4000000));
        }
        itemView.addOnAttachStateChangeListener(this);
        itemView.setOnClickListener(v -> {
            // The toggle flips at once as feedback; the next player state callback overwrites it
            // with the real state.
            playButton.setSelected(!playButton.isSelected());
            int index = AudioPlayer.getInstance().getCurrentIndex();
            ArticleBean article = AudioPlayer.getInstance().getArticle(index);
            // Only a non-empty, matching audio play id counts as the same item, so two items with
            // empty ids never resume each other.
            if (article != null && !TextUtils.isEmpty(article.getAudio_play_id()) && TextUtils.equals(article.getAudio_play_id(), mData.getAudio_play_id())) {
                AudioPlayer.getInstance().resume();
            } else {
                // The pending list holds only this item, and this item is also the one to play.
                List<ArticleBean> list = new ArrayList<>();
                list.add(mData);
                AudioPlayerCompat.setPending(list, mData);
                AudioPlayerCompat.play(mData);
            }

            Analytics.createWithPageTypeAndEnd("A0041", "早晚报详情页", false)
                    .setAction("点击播放")
                    .setUrl(mData.getUrl())
                    .setTitle(mData.getList_title())
                    .setPageCode("C51")
                    .build()
                    .reset();
        });
    }


    private void updatePlayState() {
        ArticleBean article = AudioPlayer.getInstance().getArticle(AudioPlayer.getInstance().getCurrentIndex());
        // Selected means the player is playing and its current article has this row's non-empty
        // audio play id. When paused, on another item, or with an empty id, the toggle shows
        // unselected.
        playButton.setSelected(AudioPlayer.getInstance().isPlaying() && article != null && !TextUtils.isEmpty(article.getAudio_play_id()) && TextUtils.equals(article.getAudio_play_id(), mData.getAudio_play_id()));
    }

    @Override
    public void bindView() {
        // This is set even when mData is null, so a later attach returns early and registers no
        // callback.
        bound = true;
        if (mData == null){
            return;
        }

        updatePlayState();
        durationView.setText(mData.getPaper_audio_duration_text());
        // Remove-then-add lets a rebind of the same holder register again without stacking a
        // second copy, as long as removeCallback matches this same instance.
        AudioPlayer.getInstance().removeCallback(playerCallbacks);
        AudioPlayer.getInstance().addCallback(playerCallbacks);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // After a detach, re-attaching registers again and refreshes the button, because state
        // changes during the detach were not delivered.
        if (bound) {
            return;
        }
        bound = true;
        AudioPlayer.getInstance().removeCallback(playerCallbacks);
        AudioPlayer.getInstance().addCallback(playerCallbacks);
        updatePlayState();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // Clearing bound lets the next attach register the callback again.
        bound = false;
        AudioPlayer.getInstance().removeCallback(playerCallbacks);
    }
}
