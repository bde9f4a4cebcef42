/*
 * Shows live-chat messages in a RecyclerView, one row per bean in the list handed in by the
 * caller. The list is kept by reference, so clearData also empties the caller's list before
 * redrawing. Each row is one text line: the sender name filled into a string resource, then the
 * message. The name part is colored by whether the sender is the host known to the LivePerson.
 */
package com.zenbefen.android.factory.tencentlive.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenbefen.android.factory.bean.Spot4LiveMessageBean;
import com.zenbefen.android.factory.modspotstyle6.R;
import com.zenbefen.android.factory.tencentlive.helper.LivePerson;
import com.zenbefen.android.factory.util.Util;

import java.util.List;

public class LiveChatAdapter extends RecyclerView.Adapter<ChatRVViewHolder_Normal> {

    private Context mContext;
    protected LivePerson mLivePerson;
    private List<Spot4LiveMessageBean> messageBeans;
    private OnclickListener mOnclickListener;

    public static final int ITEM_TYPE_NORMAL=0;
    public static final int ITEM_TYPE_NOTIFICATION=1;


    /**
     * Returns ITEM_TYPE_NORMAL for every position, so onCreateViewHolder always inflates the
     * normal layout and tv_userName is bound when onBindViewHolder runs.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    public LiveChatAdapter(Context mContext, LivePerson mLivePerson, List<Spot4LiveMessageBean> messageBeans) {
        this.messageBeans = messageBeans;
        this.mContext = mContext;
        this.mLivePerson = mLivePerson;
    }



    public void clearData(){
        messageBeans.clear();
        notifyDataSetChanged();
    }

    /**
     * Inflates with a null parent, so the row takes no layout params from the RecyclerView.
     * Unknown view types fall back to the notification layout.
     */
    @Override
    public ChatRVViewHolder_Normal onCreateViewHolder(ViewGroup parent, int viewType) {
        ChatRVViewHolder_Normal rvViewHolder = null;
        View view=null;
        switch (viewType){
            case ITEM_TYPE_NORMAL:
                view= LayoutInflater.from(parent.getContext()).inflate(R.layout.spot_live_item_rv_comment_normal,null);
                rvViewHolder = new ChatRVViewHolder_Normal(view,0);
                break;
            case  ITEM_TYPE_NOTIFICATION:
                view= LayoutInflater.from(parent.getContext()).inflate(R.layout.spot_live_item_rv_comment_notification,null);
                rvViewHolder = new ChatRVViewHolder_Normal(view,1);
                break;
            default:
                view= LayoutInflater.from(parent.getContext()).inflate(R.layout.spot_live_item_rv_comment_notification,null);
                rvViewHolder = new ChatRVViewHolder_Normal(view,1);
                break;
        }
        return rvViewHolder;
    }

    @Override
    public void onBindViewHolder(ChatRVViewHolder_Normal holder, int position) {
        Spot4LiveMessageBean spot4LiveMessageBean=messageBeans.get(position);
        String content = "";
        // A fixed fallback name replaces a null or empty user name, so the name span below always
        // covers some text.
        String user_name = "游客";
        if (!TextUtils.isEmpty(spot4LiveMessageBean.getUser_name())) {
            user_name = spot4LiveMessageBean.getUser_name();
        }
        content = mContext.getString(R.string.xx_live_chat, user_name);
        content += spot4LiveMessageBean.getContent();

        holder.tv_userName.setText(content);
        // Rebuilds a plain string from the text view so the spans are applied over exactly what is
        // displayed.
        SpannableStringBuilder style = new SpannableStringBuilder(holder.tv_userName.getText().toString());

        ForegroundColorSpan span;
        // The user id is checked for emptiness first, and equals is called on the host id, so a
        // message without a user id always gets the regular name color.
        if(!Util.isEmpty(spot4LiveMessageBean.getUser_id())&&mLivePerson.getHostId().equals(spot4LiveMessageBean.getUser_id())){
            //颜色高亮显示
            span = new ForegroundColorSpan(mContext.getResources().getColor(R.color.live_color_f6a623));
        }else{
            span = new ForegroundColorSpan(mContext.getResources().getColor(R.color.live_color_ffda81));
        }
        ForegroundColorSpan span2 = new ForegroundColorSpan(mContext.getResources().getColor(R.color.white));

        // The first user_name.length() + 1 characters, the name plus the one character after it,
        // get the name color, and the rest up to the full text length is white. For the name "Amy"
        // the colored range is 0 to 4. This relies on the string resource putting the name at the
        // very start.
        style.setSpan(span, 0, user_name.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        style.setSpan(span2, user_name.length() + 1, holder.tv_userName.getText().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        holder.tv_userName.setText(style);

    }



    @Override
    public int getItemCount() {
        return messageBeans.size();
    }


    public void setOnclickListener(OnclickListener onclickListener){
        this.mOnclickListener=onclickListener;
    }

    public interface OnclickListener{
        void onClick(View view, Spot4LiveMessageBean spot4LiveMessageBean);
    }
}
