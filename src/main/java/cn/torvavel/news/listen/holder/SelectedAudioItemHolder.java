/*
 * Shows one featured-audio item: a rounded, cropped image, the title, and a play icon with a
 * matching label. Both the icon and the label come from the bean's isAudioPlay flag, so they
 * always agree.
 */
package cn.torvavel.news.listen.holder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.torvavel.news.listen.R;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;

/**
 * @describe 精选音频item
 */
public class SelectedAudioItemHolder extends BaseRecyclerViewHolder<ArticleBean> {

    private ImageView pic;
    private TextView title;
    private ImageView playStatus;
    private TextView playStatusText;

    public SelectedAudioItemHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_listen_article_audio_item);

        pic = itemView.findViewById(R.id.module_listen_article_pic);
        title = itemView.findViewById(R.id.module_listen_article_title);
        playStatus = itemView.findViewById(R.id.module_listen_article_play_status);
        playStatusText = itemView.findViewById(R.id.module_listen_article_play_status_text);
    }

    @Override
    public void bindView() {
        if (mData == null) {
            return;
        }

        // The image URL is whatever urlByIndex(0) returns.
        GlideApp.with(pic)
                .load(mData.urlByIndex(0))
                .apply(AppGlideOptions.centerCropRoundedDefault(16f))
                .into(pic);

        title.setText(mData.getList_title());

        playStatus.setSelected(mData.isAudioPlay());
        // The label switches between "正在收听" (now listening) and "立即收听" (listen now), following the
        // same flag as the icon's selected state.
        playStatusText.setText(mData.isAudioPlay()?"正在收听":"立即收听");
    }
}
