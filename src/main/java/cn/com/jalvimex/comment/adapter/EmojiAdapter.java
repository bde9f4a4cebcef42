/*
 * Shows a mixed emoji grid: CustomEmojiBean items become image-and-name cells, and all other items
 * become standard emoji text cells. Taps are passed on as local broadcasts. A standard emoji sends
 * action "emoji" with its unicode, and a custom emoji sends "custom_emoji" with the bean under
 * "data" after an analytics event. Receivers registered with LocalBroadcastManager in the same
 * process get them.
 */
package cn.com.jalvimex.comment.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.com.jalvimex.comment.R;
import cn.com.jalvimex.comment.model.CommentCustomEmojiListBean;
import cn.com.jalvimex.comment.model.Emoji;
import cn.torvavel.news.analytics.Analytics;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;

import java.util.List;

public class EmojiAdapter extends BaseRecyclerAdapter {
    private static final int TYPE_CUSTOM_EMOJI = 1;
    public EmojiAdapter(List data) {
        super(data);
    }

    @Override
    public int getAbsItemViewType(int position) {
        Object o = getData(position);
        // Any other item falls back to the base type, which onAbsCreateViewHolder maps to
        // EmojiViewHolder.
        if (o instanceof CommentCustomEmojiListBean.CustomEmojiBean) {
            return TYPE_CUSTOM_EMOJI;
        }
        return super.getAbsItemViewType(position);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == TYPE_CUSTOM_EMOJI){
            return new CustomEmojiViewHolder(parent);
        }
        return new EmojiViewHolder(parent);
    }

    static class EmojiViewHolder extends BaseRecyclerViewHolder<Emoji> {

        private EmojiAppCompatTextView emojiView;

        public EmojiViewHolder(ViewGroup parent) {
            super(parent, R.layout.module_comment_item_emoji);
        }

        @Override
        public void bindView() {
            // Null data is skipped. The view lookup and click listener are redone on each bind, so
            // the listener always uses the current mData.
            if (mData == null) {
                return;
            }
            emojiView = itemView.findViewById(R.id.module_comment_emoji_text);

            emojiView.setText(mData.getUnicode());

            emojiView.setOnClickListener(v -> onEmojiClick(v));
        }

        private void onEmojiClick(View v) {
            // An emoji with an empty name sends no broadcast.
            if (!TextUtils.isEmpty(mData.getName())) {
                Intent intent = new Intent("emoji");
                intent.putExtra("emoji_unicode", mData.getUnicode());
                LocalBroadcastManager.getInstance(v.getContext()).sendBroadcast(intent);
            }

        }
    }

    static class CustomEmojiViewHolder extends BaseRecyclerViewHolder<CommentCustomEmojiListBean.CustomEmojiBean>{

        private ImageView picView;
        private TextView textView;

        public CustomEmojiViewHolder(ViewGroup parent) {
            super(parent, R.layout.module_comment_item_custom_emoji);
            // Set once in the constructor; it reads mData when tapped, so it uses the item bound
            // most recently.
            itemView.setOnClickListener(v -> {
                Analytics.createWithPageTypeAndEnd("580004", "", false)
                        .setEventName("点击图片表情")
                        .setExtraJson(new Analytics.AnalyticsExtBuilder()
                                .setEmojiId(mData.getId())
                                .toJsonString())
                        .build()
                        .sendEvent();

                Intent intent = new Intent("custom_emoji");
                // The bean itself goes in the extra, which needs it to be Parcelable or
                // Serializable for putExtra to accept it.
                intent.putExtra("data", mData);
                LocalBroadcastManager.getInstance(v.getContext()).sendBroadcast(intent);
            });
        }

        @Override
        public void bindView() {
            if(mData == null){
                return;
            }
            picView = itemView.findViewById(R.id.module_comment_custom_emoji_pic);
            textView = itemView.findViewById(R.id.module_comment_custom_emoji_text);

            // Loads the image from the bean's URL with center crop and no transition.
            GlideApp.with(picView)
                    .load(mData.getUrl())
                    .apply(AppGlideOptions.centerCropNoTransitionDefault())
                    .into(picView);

            textView.setText(mData.getName());
        }
    }

}
