/*
 * Renders a live room's chat stream from the list of XXIMMessage given at construction.
 * getItemViewType sends text messages to the normal comment layout and every other type to the
 * notification layout. onBindViewHolder then casts the message content to match its type. For text
 * it builds a colored line from the sender name and the body, using a separate name color when the
 * sender's id equals the host id. Notifications are shown as yellow text, and unknown messages are
 * shown with a fixed prefix. Taps on text and notification rows are forwarded, with their message,
 * to an optional OnclickListener.
 */
package com.zenbefen.android.factory.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenbefen.android.factory.bean.XXUserInfo;
import com.zenbefen.android.factory.im.XXIMMessage;
import com.zenbefen.android.factory.im.XXIMMessageContent;
import com.zenbefen.android.factory.im.XXIMMessageType;
import com.zenbefen.android.factory.im.XXIMNotifyMessage;
import com.zenbefen.android.factory.im.XXIMTextMessage;
import com.zenbefen.android.factory.im.XXIMUnknownMessage;
import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.factory.xxlivebase.R;

import java.util.List;

public class ModXingXiuLiveChatAdapter extends RecyclerView.Adapter<ModXingXiuChatRVViewHolder> {


    public static final int ITEM_TYPE_NORMAL = 0;
    public static final int ITEM_TYPE_NOTIFICATION = 1;
    /**
     * The list is kept as passed and not copied, so messages the caller adds appear here once the
     * adapter is notified of the change.
     */
    private List<XXIMMessage> messageBeans;
    private Context mContext;
    /**
     * Compared with each sender's id to give the host's own messages a different name color.
     */
    protected String mLiveHostId;
    private OnclickListener mOnclickListener;

    public ModXingXiuLiveChatAdapter(Context context, String liveHostId, List<XXIMMessage> msgId) {
        super();
        this.messageBeans = msgId;
        this.mContext = context;
        mLiveHostId = liveHostId;
    }

    public int getItemViewType(int position) {

        // TEXT maps to 0. NOTIFY and every other type, including UNKNOW, map to 1, so all of them
        // share the notification layout that holds tv_notification.
        XXIMMessageType type = messageBeans.get(position).getContent().getType();
        if (type == XXIMMessageType.TEXT) {
            return ITEM_TYPE_NORMAL;
        } else if (type == XXIMMessageType.NOTIFY) {
            return ITEM_TYPE_NOTIFICATION;
        }
        return ITEM_TYPE_NOTIFICATION;
    }

    @Override
    public ModXingXiuChatRVViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ModXingXiuChatRVViewHolder holder = null;

        View view = null;
        // The default case repeats the notification branch, so an unexpected view type still gets
        // a holder instead of null.
        switch (viewType) {
            case ITEM_TYPE_NORMAL:
                // Inflated with no parent, so the root's layout_ attributes are ignored and
                // default item params are used.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mod_xx_host_live_item_rv_comment_normal, null);
                holder = new ModXingXiuChatRVViewHolder(view, 0);
                break;
            case ITEM_TYPE_NOTIFICATION:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mod_xx_host_live_item_rv_comment_notification, null);
                holder = new ModXingXiuChatRVViewHolder(view, 1);
                break;
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mod_xx_host_live_item_rv_comment_notification, null);
                holder = new ModXingXiuChatRVViewHolder(view, 1);
                break;

        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final ModXingXiuChatRVViewHolder holder, int position) {

        final XXIMMessage message = messageBeans.get(position);
        XXIMMessageContent messageContentBase = message.getContent();
        XXUserInfo userInfo = messageContentBase.getUserInfo();
        XXIMMessageType type = messageBeans.get(position).getContent().getType();
        if (type == XXIMMessageType.TEXT) {
            XXIMTextMessage messageContentNormal = (XXIMTextMessage) messageContentBase;
            // Shown when the sender's name is null or empty.
            String userName = "游客";
            if (!TextUtils.isEmpty(userInfo.getName())) {
                userName = userInfo.getName();
            }
            // The formatted prefix from the xx_live_chat string is followed directly by the
            // message body.
            String contentS = mContext.getString(R.string.xx_live_chat, userName) + messageContentNormal.getContent();

            //设置颜色
            holder.tv_userName.setText(contentS);
            // The spans are applied to a plain copy of the text just set, and the result replaces
            // it.
            SpannableStringBuilder style = new SpannableStringBuilder(holder.tv_userName.getText().toString());
            ForegroundColorSpan foregroundColorSpan_name;
            // The host color is used only when the sender id is non-empty and equal to
            // mLiveHostId. An empty sender id never counts as the host, even if mLiveHostId is
            // empty too.
            if (!Util.isEmpty(userInfo.getId()) && TextUtils.equals(mLiveHostId, userInfo.getId())) {
                foregroundColorSpan_name = new ForegroundColorSpan(mContext.getResources().getColor(R.color.live_color_f6a623));
            } else {
                foregroundColorSpan_name = new ForegroundColorSpan(mContext.getResources().getColor(R.color.live_color_ffda81));
            }
            ForegroundColorSpan foregroundColorSpan_content;
            // Chat messages get a white body, and other text messages get the yellow body color.
            if (messageContentNormal.isChat()) {
                foregroundColorSpan_content = new ForegroundColorSpan(mContext.getResources().getColor(R.color.white));
            } else {
                foregroundColorSpan_content = new ForegroundColorSpan(mContext.getResources().getColor(R.color.live_color_ffdd00));
            }

            // The name span covers the first userName.length()+1 characters. For the name "Ann" it
            // spans 0 to 4, and the body span runs from 4 to the end. The colors line up only
            // while the formatted prefix starts with the name followed by one character.
            style.setSpan(foregroundColorSpan_name, 0, userName.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            style.setSpan(foregroundColorSpan_content, userName.length() + 1, holder.tv_userName.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            holder.tv_userName.setText(style);

            // mOnclickListener is read at tap time, so a listener set after binding still receives
            // taps. While it is null, taps are ignored.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnclickListener != null) {
                        mOnclickListener.onClick(holder.itemView, message);

                    }
                }
            });

        } else if (type == XXIMMessageType.NOTIFY) {

            XXIMNotifyMessage messageContentNofity = (XXIMNotifyMessage) messageContentBase;
            holder.tv_notification.setText(messageContentNofity.getMessage());
            holder.tv_notification.setTextColor(mContext.getResources().getColor(R.color.live_color_ffdd00));
            holder.tv_notification.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnclickListener != null) {
                        mOnclickListener.onClick(holder.itemView, message);
                    }
                }
            });
        } else if (type == XXIMMessageType.UNKNOW) {
            // The click listener is cleared because a recycled holder may still carry one from an
            // earlier notification bind.
            holder.itemView.setOnClickListener(null);
            XXIMUnknownMessage messageContentEntity = (XXIMUnknownMessage) messageContentBase;
            holder.tv_notification.setText("直播消息:" + messageContentEntity.getMessage());
            SpannableStringBuilder style = new SpannableStringBuilder(holder.tv_notification.getText().toString());
            ForegroundColorSpan foregroundColorSpan_name;

            foregroundColorSpan_name = new ForegroundColorSpan(mContext.getResources().getColor(R.color.live_color_ffdd00));

            ForegroundColorSpan foregroundColorSpan_content;
            foregroundColorSpan_content = new ForegroundColorSpan(mContext.getResources().getColor(R.color.live_color_ffdd00));


            // 5 is the length of the prefix "直播消息:" (four characters plus the colon). Both spans
            // use the same color, so the whole line shows in yellow.
            style.setSpan(foregroundColorSpan_name, 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            style.setSpan(foregroundColorSpan_content, 5, holder.tv_notification.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            holder.tv_notification.setText(style);
            holder.tv_notification.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        // The count comes straight from the shared list, so the caller must notify the adapter
        // after changing it.
        return messageBeans.size();
    }

    public void setOnclickListener(OnclickListener onclickListener) {
        mOnclickListener = onclickListener;
    }


    public interface OnclickListener {
        void onClick(View v, XXIMMessage userInfo);
    }

}
