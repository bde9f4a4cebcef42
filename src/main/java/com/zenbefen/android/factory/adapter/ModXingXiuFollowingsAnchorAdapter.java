/*
 * Binds a recycler list of followed users (XXUserBean items held by the base adapter) to rows that
 * show an avatar, a nickname, a sex icon, a live badge and a follow button. Each bind paints the
 * row from the bean and then wires the follow button. With no app login the button opens the
 * factory login, and with no second user id it calls loginM2o. Otherwise it asks XXApiUtil to
 * follow or unfollow by the user's id. On a successful callback, autoUpdateFollowStatus flips the
 * bean's flag and repaints the same holder through initFollowStatus, so the bean, not the view,
 * carries the follow state across rebinds.
 */
package com.zenbefen.android.factory.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenbefen.android.factory.bean.XXUserBean;
import com.zenbefen.android.factory.listeners.AttentionListener;
import com.zenbefen.android.factory.listeners.OnClickEffectiveListener;
import com.zenbefen.android.factory.modxingxiustyle2.R;
import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.factory.variable.Variable;
import com.zenbefen.android.factory.views.recyclerview.adapter.BaseSimpleRecycleAdapter;
import com.zenbefen.android.factory.views.recyclerview.adapter.RVBaseViewHolder;
import com.zenbefen.android.factory.xxutil.XXApiUtil;

public class ModXingXiuFollowingsAnchorAdapter extends BaseSimpleRecycleAdapter<RVBaseViewHolder> {

    private String sign;
    private Context mContext;
    private boolean isFollows;
    private int width;

    public ModXingXiuFollowingsAnchorAdapter(Context mContext, String sign) {
        super(mContext);
        this.mContext = mContext;
        this.sign = sign;
    }

    @Override
    public RVBaseViewHolder getViewHolder(View view) {
        return new RVBaseViewHolder(view);
    }

    @Override
    public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // Inflated without a parent, so the layout_ attributes on the item layout's root are not
        // applied and the RecyclerView supplies default item params.
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.mod_xx_my_followings_anchor_item, null);
        return new RVBaseViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(RVBaseViewHolder holder, final int position, boolean isItem) {
        super.onBindViewHolder(holder, position, isItem);
        // Positions at or beyond items.size() are left unfilled. With 3 items, position 3 gets no
        // row content.
        if (items != null && items.size() > position) {
            final RVBaseViewHolder finalHolder = holder;
            final XXUserBean userBean = (XXUserBean) items.get(position);

            // A null avatar is replaced by an empty string so the loader gets a non-null path
            // along with the xx_icon_anchor_40 placeholder.
            holder.setImageView(R.id.iv_host_icon, (userBean.getAvatar() != null ? userBean.getAvatar() : ""), width, width, R.mipmap.xx_icon_anchor_40);  //主播头像
            holder.setTextView(R.id.tv_host_name, userBean.getNick_name());

            //设置性别
            if (userBean.getSex() == 1) {
                holder.setVisibiity(R.id.iv_host_sex, true);
                holder.setImageResource(R.id.iv_host_sex, R.mipmap.icon_livelist_man);
            } else if (userBean.getSex() == 2) {
                holder.setVisibiity(R.id.iv_host_sex, true);
                holder.setImageResource(R.id.iv_host_sex, R.mipmap.icon_livelist_woman);
            } else {
                holder.setVisibiity(R.id.iv_host_sex, false);
            }

            // The live badge is shown only when live_status is exactly 0, and every other value
            // hides it. Both branches set visibility so a recycled row never keeps a stale badge.
            if (userBean.getLive_status() == 0) {
                holder.setVisibiity(R.id.ll_is_living, true);
            } else {
                holder.setVisibiity(R.id.ll_is_living, false);
            }

            initFollowStatus(finalHolder, userBean);

            // The listener and the bean it captures are replaced on every bind, so a recycled
            // holder always toggles the bean now at this position.
            holder.setOnClickListener(R.id.ll_is_following, new OnClickEffectiveListener() {
                @Override
                public void onClickEffective(View v) {
                    // The two login checks run in order. A missing app user id sends the user to
                    // the factory login first, and only after that does a missing second user id
                    // trigger loginM2o. Neither path follows or unfollows.
                    if (Util.isEmpty(Variable.SETTING_USER_ID)) {
                        XXApiUtil.getInstance(mContext).goToFactoryLogin(null);
                    } else if (Util.isEmpty(Variable.MOD_XX_USER_ID)) {
                        XXApiUtil.getInstance(mContext).loginM2o(null);
                    } else {
                        // The bean's current flag chooses the call: a followed user gets unFollow
                        // and any other gets follow, both keyed by the id converted to a string.
                        if (userBean.isFollowing()) {
                            XXApiUtil.getInstance(mContext).unFollow(String.valueOf(userBean.getId()), new AttentionListener() {
                                @Override
                                public void next(boolean success) {
                                    // On failure nothing changes, so the bean and the row keep
                                    // their previous state.
                                    if (success) {
                                        autoUpdateFollowStatus(finalHolder, userBean);
                                    }
                                }
                            });
                        } else {
                            XXApiUtil.getInstance(mContext).follow(String.valueOf(userBean.getId()), new AttentionListener() {
                                @Override
                                public void next(boolean success) {
                                    if (success) {
                                        autoUpdateFollowStatus(finalHolder, userBean);
                                    }

                                }
                            });
                        }

                    }
                }
            });

        }
    }

    /**
     * 自动更新关注状态
     *
     * @param rvBaseViewHolder
     * @param userBean
     */
    public void autoUpdateFollowStatus(RVBaseViewHolder rvBaseViewHolder, XXUserBean userBean) {
        // Flips the flag locally instead of reloading it, so true becomes false and the button is
        // repainted as follow. Call this only after the server has confirmed the change, or the
        // row will disagree with the server.
        userBean.setFollowing(!userBean.isFollowing());
        initFollowStatus(rvBaseViewHolder, userBean);
    }

    public void initFollowStatus(RVBaseViewHolder holder, XXUserBean userBean) {
        //设置关注状态
        if (userBean.isFollowing()) {
            isFollows = true;
            holder.setTextView(R.id.tv_follow, mContext.getResources().getString(R.string.live_btn_followed));
            holder.setTexColor(R.id.tv_follow, mContext.getResources().getColor(R.color.live_gray_follow));
            holder.setImageResource(R.id.iv_follow, R.mipmap.icon_livelist_following);
        } else {
            isFollows = false;
            holder.setTextView(R.id.tv_follow, mContext.getResources().getString(R.string.core_action_follow));
            holder.setTexColor(R.id.tv_follow, mContext.getResources().getColor(R.color.live_color_ffdd00));
            holder.setImageResource(R.id.iv_follow, R.mipmap.ic_livelist_follow);
        }
    }
}
