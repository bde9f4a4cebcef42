/*
 * Shows a list of user cards, each with an avatar, a name, a gender icon, a live badge, a follower
 * count and a follow toggle. Every position reports VIEWTYPE_NORMAL, so onBindViewHolder casts the
 * item to XXUserBean and passes it to FollowViewHolder.setUserBean, which fills all the views. A
 * click on the follow button first checks two login ids in Variable, then calls XXApiUtil follow
 * or unFollow; on success it updates the bean and, if the holder still shows that bean, the views.
 * A click elsewhere on the row opens a detail screen with the bean in a Bundle, passing sign
 * along.
 */
package com.zenbefen.android.factory.adapter;

import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenbefen.android.factory.bean.XXUserBean;
import com.zenbefen.android.factory.listeners.AttentionListener;
import com.zenbefen.android.factory.modxingxiustyle2.R;
import com.zenbefen.android.factory.util.Go2Util;
import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.factory.util.ui.ImageLoaderUtil;
import com.zenbefen.android.factory.variable.Variable;
import com.zenbefen.android.factory.views.recyclerview.adapter.BaseSimpleRecycleAdapter;
import com.zenbefen.android.factory.views.recyclerview.adapter.RVBaseViewHolder;
import com.zenbefen.android.factory.xxutil.XXApiUtil;
import com.makeramen.roundedimageview.RoundedImageView;

public class OrderHostAdaper extends BaseSimpleRecycleAdapter {
    /**
     * Returned for every position by getAdapterItemViewType, so the type check in onBindViewHolder
     * passes for every item.
     */
    public final int VIEWTYPE_NORMAL = 112;
    /**
     * Kept only so a row click can pass it to Go2Util.startDetailActivity.
     */
    private String sign;
    public OrderHostAdaper(Context context,String sign) {
        super(context);
        this.sign = sign;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // Inflated with a null parent, so the root's own layout_ attributes are not applied; the
        // avatar's params read in initView belong to a child view, so they are still present.
        return new FollowViewHolder(View.inflate(parent.getContext(), R.layout.mod_xx_core_item_order_host,
                null));
    }
    @Override
    public RecyclerView.ViewHolder getViewHolder(View v) {
        // Wraps the given view with no binding; onBindViewHolder's instanceof check skips holders
        // of this type.
        return new HeaderViewHolder(v);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, boolean isItem) {
        if (getAdapterItemViewType(position) == VIEWTYPE_NORMAL) {
            // The cast assumes items holds an XXUserBean at every position.
            XXUserBean userBean = (XXUserBean) items.get(position);
            if (holder instanceof FollowViewHolder) {
                ((FollowViewHolder) holder).setUserBean(userBean);
            }
        }
    }

    @Override
    public int getAdapterItemViewType(int position) {
        return VIEWTYPE_NORMAL;
    }

    @Override
    public int getAdapterItemCount() {
        return items.size();
    }

   private class FollowViewHolder extends RVBaseViewHolder implements View.OnClickListener {
        private RoundedImageView iv_follow_avatar;
        private TextView btn_follow_follow;
        private TextView rl_follow_attention_num;
        private ImageView rl_follow_gender;
        private LinearLayout rl_follow_living;
        /**
         * The bean currently bound to this holder; it is replaced on each bind, and the follow
         * callbacks compare against it before touching views.
         */
        private XXUserBean userBean;
        private TextView tv_follow_name;
        private RelativeLayout rl_follow_follow;
        /**
         * Also used by setAvatar as the decode size for the image loader.
         */
        private RelativeLayout.LayoutParams params;
        public FollowViewHolder(View itemView) {
            super(itemView);
            initView(itemView);
            // initView must run first because initData and initListener dereference the views it
            // looks up.
            initData();
            initListener();
        }

        protected void initView(View view) {
            iv_follow_avatar = (RoundedImageView) view.findViewById(R.id.iv_follow_avatar);
            btn_follow_follow = (TextView) view.findViewById(R.id.btn_follow_follow);
            tv_follow_name = (TextView) view.findViewById(R.id.tv_follow_name);
            rl_follow_follow = (RelativeLayout) view.findViewById(R.id.rl_follow_follow);
            rl_follow_attention_num = (TextView) view.findViewById(R.id.rl_follow_attention_num);
            rl_follow_gender = (ImageView) view.findViewById(R.id.rl_follow_gender);
            rl_follow_living = (LinearLayout) view.findViewById(R.id.rl_follow_living);
            params = (RelativeLayout.LayoutParams)iv_follow_avatar.getLayoutParams();
            // Makes the avatar square at half the width value minus 10, using integer division;
            // for example, a width of 1080 gives (1080-10)/2 = 535 for both sides.
            params.width = (Variable.WIDTH-10)/2;
            params.height = params.width;
            iv_follow_avatar.setLayoutParams(params);
        }

        protected void initData() {
            initAvatar();
        }

        private void initAvatar() {
            if (iv_follow_avatar != null) {
                // A placeholder until setAvatar loads the real image.
                iv_follow_avatar.setImageResource(R.mipmap.xx_icon_anchor_3750);
            }
        }

        protected void initListener() {
            // The button and the whole row share one listener; onClick tells them apart by view
            // id.
            btn_follow_follow.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clicks that arrive before the first bind do nothing.
            if(userBean == null) return;
            int resId= v.getId();
            if (resId == btn_follow_follow.getId()) {
                //如果还没有登录
                if (Util.isEmpty(Variable.SETTING_USER_ID)) {
                    XXApiUtil.getInstance(mContext).goToFactoryLogin(null);
                    return;
                }
                if (Util.isEmpty(Variable.MOD_XX_USER_ID)) {
                    XXApiUtil.getInstance(mContext).loginM2o(null);
                    return;
                }

                // The bean is captured so the callback updates the bean that was clicked, even if
                // the holder has been rebound by the time the response arrives.
                final String user_id = String.valueOf(userBean.getId());
                final XXUserBean bean = userBean;
                // The selected state is set by updateButtonStatus and by the callbacks to match
                // the following state, so a selected button means unfollow.
                if (btn_follow_follow.isSelected()) {
                    XXApiUtil.getInstance(mContext).unFollow(user_id, new AttentionListener() {
                        @Override
                        public void next(boolean isAttention) {
                            if (isAttention) {
                                bean.setFollowing(false);
                                // Keeps the count from going negative: 5 becomes 4, and 0 stays 0.
                                if (bean.getFollowers() - 1 >= 0) {
                                    bean.setFollowers(bean.getFollowers() - 1);
                                } else {
                                    bean.setFollowers(0);
                                }
                                // An identity check: if the holder was recycled onto another user,
                                // only the bean is updated and the views are left alone.
                                if (bean == userBean) {
                                    btn_follow_follow.setText(mContext.getResources().getString(R.string.core_action_follow));
                                    btn_follow_follow.setTextColor(mContext.getResources().getColor(R.color.color_gray_1d1d1d));
                                    rl_follow_follow.setBackgroundResource(R.drawable.xx_unfollowing_bg);
                                    btn_follow_follow.setSelected(false);
                                    rl_follow_attention_num.setText(String.valueOf(bean.getFollowers()));
                                }
                            }
                        }
                    });
                } else {
                    XXApiUtil.getInstance(mContext).follow(user_id, new AttentionListener() {
                        @Override
                        public void next(boolean isAttention) {
                            if (isAttention) {
                                bean.setFollowing(true);
                                // Unlike unfollow, the increment has no bound.
                                bean.setFollowers(bean.getFollowers() + 1);
                                if (bean == userBean) {
                                    btn_follow_follow.setText(mContext.getResources().getString(R.string.core_action_followed));
                                    btn_follow_follow.setTextColor(mContext.getResources().getColor(R.color.color_gray_909499));
                                    rl_follow_follow.setBackgroundResource(R.drawable.xx_followinged_bg);
                                    btn_follow_follow.setSelected(true);
                                    rl_follow_attention_num.setText(String.valueOf(bean.getFollowers()));
                                }
                            }
                        }
                    });
                }

            } else if (resId == itemView.getId()) {
                // The detail screen receives the whole bean, serialized under the key "userinfo".
                Bundle bundle = new Bundle();
                bundle.putSerializable("userinfo", userBean);
                Go2Util.startDetailActivity(mContext, sign,"ModXingXiuStyle2AnchorHome", null, bundle);
            }
        }

        public void setUserBean(XXUserBean userBean) {
            this.userBean = userBean;
            // The follow area is hidden when MOD_XX_USER_ID is empty or equals this card's id; for
            // example, id 42 with MOD_XX_USER_ID "42" hides it.
            if (Util.isEmpty(Variable.MOD_XX_USER_ID)) {
                setViewVisibility(rl_follow_follow, View.GONE);
            }else if (String.valueOf(userBean.getId()).equals(Variable.MOD_XX_USER_ID)) {
                setViewVisibility(rl_follow_follow, View.GONE);
            } else {
                setViewVisibility(rl_follow_follow, View.VISIBLE);
            }
            //昵称
            tv_follow_name.setText(String.valueOf(userBean.getNick_name()));
            //直播
            if (userBean.getLive_status()==0) {
                // The live badge shows when getLive_status() is 0 and is hidden for any other
                // value.
                setViewVisibility(rl_follow_living, View.VISIBLE);
            } else {
                setViewVisibility(rl_follow_living, View.GONE);
            }
            //头像
            setAvatar();

            //关注
            updateButtonStatus();

            //获取性别
            if (userBean.getSex() == 0) {
                // Sex 0 hides the icon, 1 shows the man icon, and any other value shows the woman
                // icon.
                setViewVisibility(rl_follow_gender, View.GONE);
            } else {
                setViewVisibility(rl_follow_gender, View.VISIBLE);
                if (1 == userBean.getSex()) {
                    rl_follow_gender.setImageResource(R.mipmap.icon_livelist_man);
                } else {
                    rl_follow_gender.setImageResource(R.mipmap.icon_livelist_woman);
                }
            }
            //关注人数
            rl_follow_attention_num.setText(userBean.getFollowers() + "");
        }

        /**
         * Null views are ignored, and setVisibility is called only when the visibility actually
         * changes.
         */
        private void setViewVisibility(View view, int visibility) {
            if (view != null) {
                if (view.getVisibility() != visibility) {
                    view.setVisibility(visibility);
                }
            }
        }


        /**
         * Uses the same text, colour, selected state and background as the follow callbacks, so a
         * freshly bound card matches one that was just toggled.
         */
        private void updateButtonStatus() {
            if (userBean != null && userBean.isFollowing()) {
                btn_follow_follow.setText(mContext.getResources().getString(R.string.core_action_followed));
                btn_follow_follow.setTextColor(mContext.getResources().getColor(R.color.color_gray_909499));
                btn_follow_follow.setSelected(true);
                rl_follow_follow.setBackgroundResource(R.drawable.xx_followinged_bg);
            } else {
                btn_follow_follow.setText(mContext.getString(R.string.core_action_follow));
                btn_follow_follow.setTextColor(mContext.getResources().getColor(R.color.color_gray_1d1d1d));
                btn_follow_follow.setSelected(false);
                rl_follow_follow.setBackgroundResource(R.drawable.xx_unfollowing_bg);
            }
        }

        /**
         * Loads only when the URL is non-empty, tagging the view with it and decoding at the
         * square size from initView; an empty URL leaves whatever image the view already holds.
         */
        private void setAvatar(){
            String imgUrl = userBean.getAvatar();
            if (!TextUtils.isEmpty(imgUrl)) {
                iv_follow_avatar.setTag(imgUrl);
                ImageLoaderUtil.loadingImg(mContext, imgUrl, iv_follow_avatar, R.mipmap.xx_icon_anchor_3750,params.width,params.height);
            }
        }
    }

    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }
}
