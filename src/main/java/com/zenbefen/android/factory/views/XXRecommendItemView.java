/*
 * A list item view for a recorded live entry. The constructor inflates the layout, looks up the
 * child views, sizes the cover image and installs click listeners. setData then binds an
 * XXContentBean to the avatar, name, title, audience count, sex icon, follow button and cover.
 * Both click listeners read contentBean, so setData must run before the user taps. A successful
 * follow or unfollow flips the bean's is_following string locally through autoUpdateFollowStatus,
 * and initFollowStatus redraws the button from that string.
 */
package com.zenbefen.android.factory.views;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.zenbefen.android.factory.xxutil.XXApiUtil;

public class XXRecommendItemView extends LinearLayout {
    /**
     * Passed unchanged to Go2Util.startDetailActivity when the item is clicked.
     */
    private String sign;
    protected Context mContext;
    protected XXContentBean contentBean;
    protected View itemView;
    /**
     * Filled by setImageSize and copied into the cover image's layout params in initView; a
     * subclass can override setImageSize to change them.
     */
    protected int imgWidth, imgHeight;
    /**
     * True when the bound user's id matches Variable.MOD_XX_USER_ID; the follow button is then
     * hidden and initFollowStatus leaves it untouched.
     */
    private boolean isMine = false;
    private boolean isFollows;
    private String userId;

    private ImageView mIvImage;
    private LinearLayout mLlNum;
    private View mViewLiveTag;
    private TextView mTvRecordDuration;

    private TextView mTvNum;
    private RoundImageView mIvAvatar;
    private TextView mTvFollow;
    private TextView mTvTitle,mTvName;
    private ImageView mIvSex;


    /**
     * The whole view tree and its listeners are built here, before any data is bound.
     */
    public XXRecommendItemView(Context context, String sign) {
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
     * 初始化View
     */
    public void initView() {
        // Inflated with a null root, so addView gives the item LinearLayout's default params, not
        // the XML root's layout attributes.
        itemView = LayoutInflater.from(mContext).inflate(
                R.layout.mod_xx_live_record_item_layout, null);
        addView(itemView);
        assignViews();

        // Must run before the params block below, which copies imgWidth and imgHeight; otherwise
        // both would still be 0.
        setImageSize();

        // Guarded so a layout without iv_image, or without params on it, is skipped instead of
        // throwing.
        if (mIvImage != null && mIvImage.getLayoutParams() != null) {
            mIvImage.getLayoutParams().width = imgWidth;
            mIvImage.getLayoutParams().height = imgHeight;
        }
        setListener();
    }

    /**
     * 绑定数据
     *
     * @param bean
     */
    public void setData(XXContentBean bean) {
        if (!(bean instanceof XXContentBean))
            return;
        this.contentBean = bean;
        if (contentBean != null) {
            String avatar = contentBean.getUser().getAvatar();
            // When the avatar is empty no load starts, so the view keeps whatever image it already
            // shows.
            if (!Util.isEmpty(avatar)) {
                ImageLoaderUtil.loadingImg(mContext, avatar, mIvAvatar, R.mipmap.xx_host_icon_anchor_40, Util.toDip(40.0f), Util.toDip(40.0f));
            }
            // Empty name and title are set to "" explicitly, so a reused item does not keep the
            // previous entry's text.
            if (!TextUtils.isEmpty(contentBean.getUser().getNick_name())){
                mTvName.setText(contentBean.getUser().getNick_name());
            }else {
                mTvName.setText("");
            }
            if (!TextUtils.isEmpty(contentBean.getTitle())){
                mTvTitle.setText(contentBean.getTitle());
            }else {
                mTvTitle.setText("");
            }
            // A missing audience count shows as "0".
            mTvNum.setText(!TextUtils.isEmpty(contentBean.getAudience_num()) ? contentBean.getAudience_num() : "0");
            // Sex 1 shows the man icon, 2 shows the woman icon, and any other value hides the
            // icon.
            int sex = contentBean.getUser().getSex();
            if (sex == 1) {
                mIvSex.setVisibility(View.VISIBLE);
                mIvSex.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_livelist_man));
            } else if (sex == 2) {
                mIvSex.setVisibility(View.VISIBLE);
                mIvSex.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_livelist_woman));
            } else {
                mIvSex.setVisibility(View.GONE);
            }
            // The current user id is read at bind time, so a login after binding takes effect only
            // on the next setData.
            userId = Variable.MOD_XX_USER_ID;

            // The numeric id is compared as text, e.g. id 42 matches "42".
            if (String.valueOf(contentBean.getUser().getId()).equals(userId)) {
                isMine = true;
                mTvFollow.setVisibility(View.GONE);
            } else {
                isMine = false;
                mTvFollow.setVisibility(View.VISIBLE);
            }
            // Must come after isMine is set, because initFollowStatus does nothing for the user's
            // own item.
            initFollowStatus();
            String cover = contentBean.getCover();
            // Clearing the bitmap first stops a reused view from showing the old cover while the
            // new one loads. The cover URL is stored on the view under tag_image_loader.
            mIvImage.setImageBitmap(null);
            mIvImage.setTag(R.id.tag_image_loader, cover);
            if (!Util.isEmpty(cover)) {
                // Loaded as a Variable.WIDTH square, the same size setImageSize gives the view.
                ImageLoaderUtil.loadingImg(mContext, cover, mIvImage,
                        R.mipmap.xx_host_icon_anchor_375, Variable.WIDTH, Variable.WIDTH);
            }
        }
    }

    /**
     * 设置图片尺寸
     */
    protected void setImageSize() {
        // The cover is square, as wide as Variable.WIDTH.
        imgWidth = Variable.WIDTH;
        imgHeight = Variable.WIDTH;
    }

    public void setListener() {
        // Tapping the item opens the player with live_type "live_record" and the bean, serialized
        // under "live_content".
        itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("live_type", "live_record");
                bundle.putSerializable("live_content", contentBean);
                Go2Util.startDetailActivity(mContext, sign, "ModXingXiuLivePlay", null, bundle);
            }
        });

        mTvFollow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap passes up to three checks: with no SETTING_USER_ID it opens the factory
                // login; with that id but no MOD_XX_USER_ID it calls loginM2o; with both ids it
                // follows or unfollows.
                if (Util.isEmpty(Variable.SETTING_USER_ID)) {
                    XXApiUtil.getInstance(mContext).goToFactoryLogin(null);
                } else {
                    if (Util.isEmpty(Variable.MOD_XX_USER_ID)) {
                        XXApiUtil.getInstance(mContext).loginM2o(null);
                    } else {
                        // Only the exact string "true" counts as following; null, "" or "false"
                        // leads to a follow call.
                        if (!TextUtils.isEmpty(contentBean.getIs_following()) && contentBean.getIs_following().equals("true")) {
                            XXApiUtil.getInstance(mContext).unFollow(String.valueOf(contentBean.getUser().getId()), new AttentionListener() {
                                @Override
                                public void next(boolean success) {
                                    if (success) {
                                        // The local state changes only on success; after a failure
                                        // the button stays as it was.
                                        autoUpdateFollowStatus();
                                    }
                                }
                            });
                        } else {
                            XXApiUtil.getInstance(mContext).follow(String.valueOf(contentBean.getUser().getId()), new AttentionListener() {
                                @Override
                                public void next(boolean success) {
                                    if (success) {
                                        autoUpdateFollowStatus();
                                    }
                                }
                            });
                        }
                    }
                }
            }
        });
    }

    /**
     * Any is_following value other than "true" becomes "true", and "true" becomes "false". The
     * button is then redrawn.
     */
    public void autoUpdateFollowStatus() {
        if (TextUtils.equals("true", contentBean.getIs_following())) {
            contentBean.setIs_following("false");
        } else {
            contentBean.setIs_following("true");
        }
        initFollowStatus();
    }

    public void initFollowStatus() {
        if (!isMine) {
            // A followed user gets the followed label, gray text and the followed background.
            // Anyone else gets the follow label with dark text.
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
