/*
 * Shows one row of the audio play list for an ArticleBean: its title, a play-status icon that
 * appears only on the highlighted row, and a duration read from the audio URL. The constructor
 * finds the views once and bindView fills them for the current mData. Each branch sets visibility
 * both ways, so a reused row does not keep state from the item it showed before.
 */
package cn.torvavel.news.listen.holder;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.utils.FormatUtils;
import cn.torvavel.news.listen.R;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.glide.GlideApp;

/**
 * @describe 播放列表条目ViewHolder
 */
public class AudioPlayItemHolder extends BaseRecyclerViewHolder<ArticleBean> {

    private ImageView playStatus;
    private TextView title;

    private ImageView pic;
    private TextView duration;

    public AudioPlayItemHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_listen_audio_play_item);
        playStatus = itemView.findViewById(R.id.module_listen_audio_play_status);
        title = itemView.findViewById(R.id.module_listen_audio_play_item_article_title);
        pic = itemView.findViewById(R.id.module_listen_audio_play_item_pic);
        duration = itemView.findViewById(R.id.module_listen_audio_play_item_duration);
    }

    @Override
    public void bindView() {
        if (mData == null) {
            return;
        }
        // The title's selected state follows the highlight flag, so any state-based styling marks
        // the current entry apart from the others.
        title.setSelected(mData.isNeedHighLightTitle());
        title.setText(mData.getList_title());

        if (mData.isNeedHighLightTitle()) {
            playStatus.setVisibility(View.VISIBLE);
            // The tint is set before either image loads, so both the animated and the pause image
            // take it.
            playStatus.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.color_main));
            if (mData.isAudioPlay()) {
                GlideApp.with(playStatus)
                        .asGif()
                        .load(R.mipmap.module_biz_audio_player_playing_gif)
                        .into(playStatus);
            } else {
                GlideApp.with(playStatus)
                        .load(R.mipmap.module_listen_audio_play_pause)
                        .into(playStatus);
            }
        } else {
            playStatus.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mData.getAudio_url())) {
            Uri uri = Uri.parse(mData.getAudio_url());
            // The duration comes from a "duration" query parameter in the audio URL, in seconds.
            // If the URL or the parameter is empty, the duration views are hidden.
            String d = uri.getQueryParameter("duration");
            if (!TextUtils.isEmpty(d)) {
                //时长参数可能解析失败，需要进行异常捕获
                try {
                    // The views are made visible before parsing, so the catch block has to hide
                    // them again.
                    pic.setVisibility(View.VISIBLE);
                    duration.setVisibility(View.VISIBLE);

                    // The seconds value becomes milliseconds and the fraction is dropped: "12.5"
                    // gives 12500 and "3.0007" gives 3000.
                    long time = (long) (Float.parseFloat(d) * 1000);
                    duration.setText(FormatUtils.formatDuration(time));
                } catch (Exception e) {
                    // A value that is not a number, such as "abc", makes parseFloat throw. The row
                    // then hides the duration instead of failing to bind.
                    e.printStackTrace();
                    pic.setVisibility(View.GONE);
                    duration.setVisibility(View.GONE);
                }
            } else {
                pic.setVisibility(View.GONE);
                duration.setVisibility(View.GONE);
            }
        } else {
            pic.setVisibility(View.GONE);
            duration.setVisibility(View.GONE);
        }
    }
}
