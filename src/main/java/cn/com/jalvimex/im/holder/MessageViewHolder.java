package cn.com.jalvimex.im.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.com.jalvimex.im.R;
import cn.com.jalvimex.im.bean.MessageData;

import com.obribex.adapter.BaseRecyclerViewHolder;

/**
 * 消息列表
 */
public class MessageViewHolder extends BaseRecyclerViewHolder<MessageData> {
    private ImageView portrait;
    private TextView modelText;
    private TextView nicknameText;
    private TextView optDesText;
    private TextView timeText;
    private TextView unreadNumText;
    private View unreadHotPushView;
    private ImageView arrowRightView;
    private TextView officialText;
    private View contentLayout;

    public MessageViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_im_item_message_layout);
        initViews();
    }

    /**
     * Maps model to its label, portrait icon and official tag. Only 3 (系统通知) and 4 (热点推送) show the
     * tag. Any other model leaves resourceId at 0, which clears the portrait image.
     */
    private void applyModel(int model){
        int resourceId = 0;
        switch (model)
        {
            case 1:
                modelText.setText("评论");
                officialText.setVisibility(View.GONE);
                resourceId = R.mipmap.module_im_ic_comment;
                break;
            case 2:
                modelText.setText("粉丝");
                officialText.setVisibility(View.GONE);
                resourceId = R.mipmap.module_im_ic_fans;
                break;
            case 3:
                modelText.setText("系统通知");
                officialText.setVisibility(View.VISIBLE);
                resourceId = R.mipmap.module_im_ic_system_notice;
                break;
            case 4:
                modelText.setText("热点推送");
                officialText.setVisibility(View.VISIBLE);
                resourceId = R.mipmap.module_im_ic_hot_push;
                break;
            case 5:
                modelText.setText("点赞");
                officialText.setVisibility(View.GONE);
                resourceId = R.mipmap.module_im_ic_praise;
                break;
            case 6:
                modelText.setText("@");
                officialText.setVisibility(View.GONE);
                resourceId = R.mipmap.module_im_ic_mention;
                break;
            case 10:
                modelText.setText("群通知");
                officialText.setVisibility(View.GONE);
                resourceId = R.mipmap.module_im_ic_group_notify;
                break;
        }
        portrait.setImageResource(resourceId);
    }

    /**
     * Sets the action line for type. Every branch sets visibility one way or the other because the
     * holder is reused for other rows. bindView reads optDesText visibility afterwards, so every
     * path must settle it.
     */
    private void applyType(int type){
        switch (type){
            case 1:
                optDesText.setVisibility(View.VISIBLE);
                optDesText.setText("评论了你的作品");
                break;
            case 2:
                optDesText.setVisibility(View.VISIBLE);
                optDesText.setText("点赞了你的评论");
                break;
            case 3:
                optDesText.setVisibility(View.VISIBLE);
                optDesText.setText("回复了你的评论");
                break;
            case 4:
                optDesText.setVisibility(View.VISIBLE);
                optDesText.setText("点赞了你的作品");
                break;
            case 5:
                optDesText.setVisibility(View.VISIBLE);
                optDesText.setText("点赞了你的报料");
                break;
            case 6:
                optDesText.setVisibility(View.VISIBLE);
                optDesText.setText("评论了你的报料");
                break;
            case 7:
            case 8:
            case 9:
                optDesText.setVisibility(View.VISIBLE);
                optDesText.setText("@了你");
                break;
            default:
                // When no type matches, a fans row (model 2) with a name reads 关注了你. Otherwise the
                // action line hides.
                if (mData.model == 2 && !TextUtils.isEmpty(mData.name)) {
                    optDesText.setVisibility(View.VISIBLE);
                    optDesText.setText("关注了你");
                }else {
                    optDesText.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * 查找列表项中的子View
     */
    private void initViews() {
        portrait = itemView.findViewById(R.id.iv_portrait);
        modelText = itemView.findViewById(R.id.tv_model);
        nicknameText = itemView.findViewById(R.id.tv_nickname);
        optDesText = itemView.findViewById(R.id.tv_opt_des);
        timeText = itemView.findViewById(R.id.tv_time);
        unreadNumText = itemView.findViewById(R.id.tv_unread_num);
        unreadHotPushView = itemView.findViewById(R.id.unread_hot_push);
        arrowRightView = itemView.findViewById(R.id.iv_arrow_right);
        officialText = itemView.findViewById(R.id.tv_official);
        contentLayout = itemView.findViewById(R.id.module_im_cl_content);
    }

    @Override
    public void bindView() {
        // A count of 0 or less means nothing is unread, and the arrow shows instead of a badge.
        if(mData.unReadNum > 0){
            arrowRightView.setVisibility(View.GONE);

            // Hot push rows show a plain marker, never a number.
            if(mData.model == 4){
                unreadNumText.setVisibility(View.GONE);
                unreadHotPushView.setVisibility(View.VISIBLE);
            } else {
                unreadNumText.setVisibility(View.VISIBLE);
                unreadHotPushView.setVisibility(View.GONE);

                // Counts are capped to keep the badge short: 150 shows 99+, while 99 shows 99.
                if(mData.unReadNum > 99){
                    unreadNumText.setText("99+");
                } else {
                    unreadNumText.setText(String.valueOf(mData.unReadNum));
                }
            }
        } else {
            unreadNumText.setVisibility(View.GONE);
            unreadHotPushView.setVisibility(View.GONE);
            arrowRightView.setVisibility(View.VISIBLE);
        }

        applyModel(mData.model);

        if(!TextUtils.isEmpty(mData.name)){
            nicknameText.setVisibility(View.VISIBLE);
            nicknameText.setText(mData.name);
        } else {
            nicknameText.setVisibility(View.GONE);
        }

        // Must run before the time block below, which reads optDesText visibility to pick its
        // format.
        applyType(mData.type);

        if(!TextUtils.isEmpty(mData.time_line)){
            timeText.setVisibility(View.VISIBLE);

            // The · separator is only needed when a name or action text comes before the time.
            // With a name and time 10:20 the text is ·10:20; with neither it is 10:20.
            if(TextUtils.isEmpty(mData.name) && optDesText.getVisibility() == View.GONE){
                timeText.setText(mData.time_line);
            } else {
                timeText.setText("·" + mData.time_line);
            }
        } else {
            timeText.setVisibility(View.GONE);
        }

        // The content row hides only when all three texts are hidden, so an empty row takes no
        // space.
        if(nicknameText.getVisibility() == View.VISIBLE
                || optDesText.getVisibility() == View.VISIBLE
                || timeText.getVisibility() == View.VISIBLE) {
            contentLayout.setVisibility(View.VISIBLE);
        } else {
            contentLayout.setVisibility(View.GONE);
        }
    }
}
