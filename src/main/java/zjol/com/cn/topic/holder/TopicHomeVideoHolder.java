/*
 * Binds one article as a video cover tile in a topic home list: the cover image, a top label, and
 * a rank badge for the first three places. The rank comes from the topic flag. Each of 1, 2 and 3
 * picks its own badge image and cover foreground, and any other value hides the badge and clears
 * the foreground. Every branch sets both the visible and the hidden state, so a recycled tile
 * keeps nothing from before.
 */
package zjol.com.cn.topic.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cn.com.jalvimex.biz.core.model.ArticleBean;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.UIUtils;

import zjol.com.cn.topic.R;

/**
 * Describe: 专题视频
 */

public class TopicHomeVideoHolder extends BaseRecyclerViewHolder<ArticleBean> {

    private ImageView picView;

    private ImageView tagView;

    private TextView topView;

    public TopicHomeVideoHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_topic_holder_topic_home_video);
        picView = itemView.findViewById(R.id.module_topic_iv_pic);
        tagView = itemView.findViewById(R.id.module_topic_iv_tag);
        topView = itemView.findViewById(R.id.module_topic_tv_top);
    }

    @Override
    public void bindView() {
        // Loads the first picture with the rounded center-crop options, replacing whatever a
        // recycled tile showed.
        GlideApp.with(itemView.getContext())
                .load(mData.getFirstPic())
                .apply(AppGlideOptions.centerCropPlaceholderRoundedSix())
                .into(picView);
        if (mData.isTopped()){
            topView.setVisibility(View.VISIBLE);
        }else {
            topView.setVisibility(View.GONE);
        }
        if (mData.getTopic_flag() == 1) {
            tagView.setVisibility(View.VISIBLE);
            tagView.setImageResource(R.mipmap.module_list_ic_video_no_1);
            // The foreground drawable is drawn over the cover picture and is loaded through the
            // application context.
            picView.setForeground(ContextCompat.getDrawable(UIUtils.getApplication(),R.drawable.module_topic_bg_home_video_no_1));
        } else if (mData.getTopic_flag() == 2) {
            tagView.setVisibility(View.VISIBLE);
            tagView.setImageResource(R.mipmap.module_list_ic_video_no_2);
            picView.setForeground(ContextCompat.getDrawable(UIUtils.getApplication(),R.drawable.module_topic_bg_home_video_no_2));
        } else if (mData.getTopic_flag() == 3) {
            tagView.setVisibility(View.VISIBLE);
            tagView.setImageResource(R.mipmap.module_list_ic_video_no_3);
            picView.setForeground(ContextCompat.getDrawable(UIUtils.getApplication(),R.drawable.module_topic_bg_home_video_no_3));
        } else {
            tagView.setVisibility(View.GONE);
            picView.setForeground(null);
        }
    }
}
