/*
 * Builds one card of a live-stream list. The card shows a square cover, host avatar, nickname, sex
 * icon, title, audience count and a follow button, all inflated from a layout into this
 * LinearLayout. The constructor inflates the layout, finds the child views, sizes the cover and
 * attaches click handlers, so setData can then fill them from an XXContentBean. The bean is kept
 * as shared state: a cover tap hands it to the live play screen, and the follow button reads its
 * is_following text and flips it after a successful follow or unfollow call. Follow styling is
 * left alone when the stream belongs to the signed-in module user.
 */
package com.zenbefen.android.factory.views;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbefen.android.factory.bean.XXContentBean;
import com.zenbefen.android.factory.listeners.AttentionListener;
import com.zenbefen.android.factory.modxingxiustyle2.R;
import com.zenbefen.android.factory.ui.views.imageview.RoundImageView;
import com.zenbefen.android.factory.util.Go2Util;
import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.factory.util.ui.ImageLoaderUtil;
import com.zenbefen.android.factory.variable.Variable;
import com.zenbefen.android.factory.views.emojicon.EmojiconTextView;
import com.zenbefen.android.factory.xxutil.XXApiUtil;

public class XXLivingItemView extends LinearLayout {

    private ImageView mIvImage;
    private LinearLayout mLlNum;
    private View mViewLiveTag;
    private TextView mTvRecordDuration;
    private TextView mTvNum;
    private RoundImageView mIvAvatar;
    private TextView mTvFollow;
    private TextView mTvTitle;
    private EmojiconTextView mTvName;
    private ImageView mIvSex;

    /**
     * Bean shown by the card, set by setData and read again by both click handlers at the moment
     * of the tap.
     */
    protected XXContentBean contentBean;
    private String userId;
    private boolean isFollows;
    /**
     * Passed unchanged to Go2Util.startDetailActivity when the cover is tapped.
     */
    private String sign;
    /**
     * True when the host id matches Variable.MOD_XX_USER_ID; while true the follow button is
     * hidden and initFollowStatus leaves it untouched.
     */
    private boolean isMine = false;
    protected Context mContext;
    protected View itemView;

    /**
     * Cover size in pixels, filled by setImageSize and then written into the cover's layout params
     * in initView.
     */
    protected int imgWidth;
    protected int imgHeight;

    public XXLivingItemView(Context context, String sign) {
        super(context);
        this.mContext = context;
        this.sign = sign;
        initView();
    }

    private void assignViews() {

        mIvImage = itemView.findViewById(R.id.iv_image);
        mLlNum = itemView.findViewById(R.id.ll_num);
        mViewLiveTag = itemView.findViewById(R.id.view_live_tag);
        mTvRecordDuration = itemView.findViewById(R.id.tv_record_duration);
        mTvNum = itemView.findViewById(R.id.tv_num);
        mIvAvatar = itemView.findViewById(R.id.iv_avatar);
        mTvFollow = itemView.findViewById(R.id.tv_follow);
        mTvTitle = itemView.findViewById(R.id.tv_title);
        mTvName = itemView.findViewById(R.id.tv_name);
        mIvSex = itemView.findViewById(R.id.iv_sex);
    }

    /**
     * Steps run in this order: inflate and attach the layout, look up the children, compute the
     * size, apply it, and bind listeners last because setListener dereferences the looked-up
     * views.
     */
    public void initView() {
        itemView = LayoutInflater.from(mContext).inflate(R.layout.mod_xx_live_living_item_layout, null);
        addView(itemView);

        assignViews();
        setImageSize();

        // The size is applied only when the cover exists and already carries layout params from
        // the inflated layout; otherwise the layout's own size stays.
        if (mIvImage != null && mIvImage.getLayoutParams() != null) {
            mIvImage.getLayoutParams().width = imgWidth;
            mIvImage.getLayoutParams().height = imgHeight;
        }
        setListener();
    }

    /**
     * Fills every child from the bean and resets empty fields (name and title to blank, audience
     * count to "0"), so nothing from an earlier bean remains in those views. A null bean returns
     * with no change.
     */
    public void setData(XXContentBean bean) {

        if (!(bean instanceof XXContentBean) || bean == null)
            return;

        contentBean = bean;
        String avatar = contentBean.getUser().getAvatar();
        // The avatar loads at 40dp square only when a URL is present; with no URL the avatar view
        // is not touched.
        if (!Util.isEmpty(avatar)) {
            ImageLoaderUtil.loadingImg(mContext, avatar, mIvAvatar, R.mipmap.xx_host_icon_anchor_40, Util.toDip(40), Util.toDip(40));
        }
        if (!TextUtils.isEmpty(contentBean.getUser().getNick_name())) {
            mTvName.setText(contentBean.getUser().getNick_name());
        } else {
            mTvName.setText("");
        }

        if (!TextUtils.isEmpty(contentBean.getTitle())) {
            mTvTitle.setText(contentBean.getTitle());
        } else {
            mTvTitle.setText("");
        }

        mTvNum.setText(!TextUtils.isEmpty(contentBean.getAudience_num()) ? contentBean.getAudience_num() : "0");

        // Sex code 1 shows the man icon, 2 the woman icon, and any other value hides the icon.
        int sex = contentBean.getUser().getSex();
        Log.i("dev", "sex==" + sex);
        if (sex == 1) {
            mIvSex.setVisibility(View.VISIBLE);
            mIvSex.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_livelist_man));
        } else if (sex == 2) {
            mIvSex.setVisibility(View.VISIBLE);
            mIvSex.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_livelist_woman));
        } else {
            mIvSex.setVisibility(View.GONE);
        }

        // Ownership compares the host id as text with the module user id, e.g. id 42 becomes "42";
        // isMine must be set before initFollowStatus reads it.
        userId = Variable.MOD_XX_USER_ID;
        if (String.valueOf(contentBean.getUser().getId()).equals(userId)) {
            isMine = true;
            mTvFollow.setVisibility(View.GONE);
        } else {
            isMine = false;
            mTvFollow.setVisibility(View.VISIBLE);
        }
        initFollowStatus();

        String cover = contentBean.getCover();
        // The old bitmap is cleared and the cover URL stored under the loader tag key before
        // loading, so an empty cover leaves a blank image instead of a previous one.
        mIvImage.setImageBitmap(null);
        mIvImage.setTag(R.id.tag_image_loader, cover);
        if (!Util.isEmpty(cover)) {
            ImageLoaderUtil.loadingImg(mContext, cover, mIvImage, R.mipmap.xx_host_icon_anchor_375, Variable.WIDTH, Variable.WIDTH);
        }

    }

    /**
     * Makes the cover square, with height equal to Variable.WIDTH. It runs inside initView during
     * construction, so an override in a subclass changes the size applied there.
     */
    protected void setImageSize() {
        imgWidth = Variable.WIDTH;
        imgHeight = imgWidth;
    }

    public void setListener() {
        // A cover tap opens the live play screen with live_type "live" and the current bean as a
        // Serializable.
        mIvImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("live_type", "live");
                bundle.putSerializable("live_content", contentBean);
                Go2Util.startDetailActivity(mContext, sign, "ModXingXiuLivePlay",
                        null, bundle);
            }
        });
        // A follow tap first requires a factory login, then a module login. Only then does it
        // unfollow when is_following is exactly "true", or follow otherwise. The local state flips
        // only when the call reports success.
        mTvFollow.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (Util.isEmpty(Variable.SETTING_USER_ID)) {
                    XXApiUtil.getInstance(mContext).goToFactoryLogin(null);
                } else if (Util.isEmpty(Variable.MOD_XX_USER_ID)) {
                    XXApiUtil.getInstance(mContext).loginM2o(null);
                } else if (!TextUtils.isEmpty(contentBean.getIs_following()) && contentBean.getIs_following().equals("true")) {
                    XXApiUtil.getInstance(mContext).unFollow(String.valueOf(contentBean.getUser().getId()),
                            new AttentionListener() {
                                @Override
                                public void next(boolean followSuccess) {
                                    if (followSuccess) {
                                        autoUpdateFollowStatus();
                                    }
                                }
                            });
                } else {
                    XXApiUtil.getInstance(mContext).follow(String.valueOf(contentBean.getUser().getId()),
                            new AttentionListener() {
                                @Override
                                public void next(boolean followSuccess) {
                                    if (followSuccess) {
                                        autoUpdateFollowStatus();
                                    }
                                }
                            });
                }
            }
        });
    }

    /**
     * Toggles the bean's is_following text: "true" becomes "false", and any other value, including
     * null, becomes "true". It then redraws the button.
     */
    public void autoUpdateFollowStatus() {
        if ("true".equals(contentBean.getIs_following())) {
            contentBean.setIs_following("false");
        } else {
            contentBean.setIs_following("true");
        }
        initFollowStatus();
    }


    /**
     * Draws the followed style (gray text, followed background) or the unfollowed style from the
     * bean and updates isFollows; it does nothing for the user's own stream.
     */
    public void initFollowStatus() {
        if (!isMine) {
            if (!TextUtils.isEmpty(contentBean.getIs_following()) && contentBean.getIs_following().equals("true")) {
                isFollows = true;
                mTvFollow.setText(R.string.live_btn_followed);
                mTvFollow.setTextColor(mContext.getResources().getColor(R.color.color_gray_909499));
                mTvFollow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.xx_followinged_bg));
            } else {
                isFollows = false;
                mTvFollow.setText(R.string.core_action_follow);
                mTvFollow.setTextColor(mContext.getResources().getColor(R.color.color_gray_1d1d1d));
                mTvFollow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.xx_unfollowing_bg));
            }
        }
    }
}
