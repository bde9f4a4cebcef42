/*
 * Picks one of three holders for each notice, based on which fields the item fills in.
 * getAbsItemViewType sorts each notice by its reply and image fields into one of two local types
 * or the base type, and onAbsCreateViewHolder turns that type into a holder.
 */
package cn.com.jalvimex.me.adapter.message;

import android.text.TextUtils;
import android.view.ViewGroup;

import cn.com.jalvimex.me.bean.UserMsgNoticeBean;
import cn.com.jalvimex.me.holder.MsgNoticeNoImageViewHolder;
import cn.com.jalvimex.me.holder.MsgNoticeViewHolder;
import cn.com.jalvimex.me.holder.MsgUserViewHolder;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;

import java.util.List;

/**
 * Description: 用户评论回复信息
 */

public class UserMsgNoticeAdapter extends BaseRecyclerAdapter<UserMsgNoticeBean> {

    /**
     * Values are local to this adapter and compared only within it.
     */
    private static final int TYPE_IMAGE = 101;
    private static final int TYPE_NO_IMAGE = 102;

    public UserMsgNoticeAdapter(List<UserMsgNoticeBean> noticeBeans) {
        super(noticeBeans);
    }

    @Override
    public int getAbsItemViewType(int position) {
        // The item is read without a null check, so every position must hold a non-null bean.
        UserMsgNoticeBean userMsgNoticeBean = getData(position);
        // TextUtils.isEmpty treats both null and "" as empty, so a missing reply counts the same
        // as a blank one.
        if (TextUtils.isEmpty(userMsgNoticeBean.reply_content)) {
            // Without a reply, an image_url decides the layout: empty gives TYPE_NO_IMAGE, set
            // gives TYPE_IMAGE.
            if (TextUtils.isEmpty(userMsgNoticeBean.image_url)) {
                return TYPE_NO_IMAGE;
            } else {
                return TYPE_IMAGE;
            }
        } else {
            // Notices with reply content keep the base class's type.
            return super.getAbsItemViewType(position);
        }
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        // A reply-less notice with an image maps to MsgNoticeViewHolder.
        if (viewType == TYPE_IMAGE) {
            return new MsgNoticeViewHolder(parent);
        }
        if (viewType == TYPE_NO_IMAGE) {
            return new MsgNoticeNoImageViewHolder(parent);
        }
        // Any type other than 101 or 102, including the base type for replied notices when it
        // differs from both, gets MsgUserViewHolder.
        return new MsgUserViewHolder(parent);
    }

}
