/*
 * Holds the message list as MessageData rows, each shown by a MessageViewHolder. New messages are
 * gated by the static GroupNotifyManager.enabled flag, and unread counters can be reset for all
 * rows or for a single row.
 */
package cn.com.jalvimex.im.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import cn.com.jalvimex.im.bean.MessageData;
import cn.com.jalvimex.im.holder.MessageViewHolder;
import cn.com.jalvimex.im.utils.GroupNotifyManager;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;

import java.util.List;

@SuppressLint("NotifyDataSetChanged")
public class MessageAdapter extends BaseRecyclerAdapter<MessageData> {

    public MessageAdapter(List<MessageData> data) {
        super(data);
    }

    @Override
    public int getAbsItemViewType(int position) {
        return super.getAbsItemViewType(position);
    }

    /**
     * 添加消息，末尾为model 10的消息时替换它
     * @param messageData
     */
    public void addMessage(MessageData messageData){
        // While the flag is off the message is dropped entirely, not queued for later.
        if(!GroupNotifyManager.enabled){
            return;
        }
        // A trailing model 10 entry is overwritten instead of followed; e.g. [A(3), B(10)] plus C
        // gives [A(3), C], while [A(3)] plus C gives [A(3), C] by appending.
        if(getDataSize()>0){
            if(getData().get(getDataSize()-1).model!=10){
                getData().add(messageData);
            }else {
                getData().set(getDataSize()-1,messageData);
            }
        }else {
            getData().add(messageData);
        }
        notifyDataSetChanged();
    }

    /**
     * 清除所有未读
     */
    public void clearAllUnread() {
        // A null or empty list skips the refresh as well.
        if (datas!=null&&!datas.isEmpty()) {
            for (MessageData data : datas) {
                data.unReadNum=0;
            }
            notifyDataSetChanged();
        }
    }

    /**
     * 清除某条消息的未读
     */
    public void clearUnreadAt(int at) {
        // Indexes at or past the end are ignored; only the changed row is redrawn.
        if (datas!=null&&datas.size()>at) {
            datas.get(at).unReadNum=0;
            notifyItemChanged(at);
        }
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        return new MessageViewHolder(parent);
    }
}
