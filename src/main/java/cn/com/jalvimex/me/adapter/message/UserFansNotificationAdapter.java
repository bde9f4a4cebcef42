/*
 * Shows follower notifications as UserInfoBean rows from a FansNotifyResponse, each bound through
 * FansNotifyViewHolder.
 */
package cn.com.jalvimex.me.adapter.message;

import android.view.ViewGroup;

import cn.com.jalvimex.biz.core.model.UserInfoBean;
import cn.com.jalvimex.me.bean.FansNotifyResponse;
import cn.com.jalvimex.me.holder.FansNotifyViewHolder;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;

/**
 * Description: 粉丝关注消息适配器
 */
public class UserFansNotificationAdapter extends BaseRecyclerAdapter<UserInfoBean> {
    public UserFansNotificationAdapter(FansNotifyResponse data) {
        // Guards a null response by passing null rather than calling getElements on it.
        super(data != null ? data.getElements() : null);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        return new FansNotifyViewHolder(parent);
    }
}
