/*
 * A header bar for a single live broadcast. It shows either a finished recording or an upcoming
 * notice, filling in the anchor's name, avatar, earnings and audience or booking count. The
 * five-argument constructor stores the beans and calls init(); the overridden hooks then inflate
 * the layout, bind views, pick the recording or notice mode, fetch the anchor's profile and attach
 * click handlers. The notice bean is shared state: reserve and cancel actions change its count and
 * reserved flag in place and redraw the button from it. Close and profile-dialog events go out
 * through the listener set by setRecordTopViewListener.
 */
package com.zenbefen.android.factory.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbefen.android.factory.bean.XXContentBean;
import com.zenbefen.android.factory.bean.XXNoticesBean;
import com.zenbefen.android.factory.bean.XXUserBean;
import com.zenbefen.android.factory.interfaces.ResultCallback;
import com.zenbefen.android.factory.listeners.AttentionListener;
import com.zenbefen.android.factory.listeners.ReverserCallbackListener;
import com.zenbefen.android.factory.listeners.XXTopInformationListener;
import com.zenbefen.android.factory.ui.views.imageview.RoundImageView;
import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.factory.util.ValidateHelper;
import com.zenbefen.android.factory.util.json.JsonUtil;
import com.zenbefen.android.factory.util.ui.ImageLoaderUtil;
import com.zenbefen.android.factory.variable.Variable;
import com.zenbefen.android.factory.xxlivebase.R;
import com.zenbefen.android.factory.xxutil.XXApiUtil;

public class ModXingXiuLiveRecordTopView extends ModXingXiuBaseView {
    protected RoundImageView iv_anchor_avatar;
    public TextView tv_anchor_name;
    public TextView tv_anchor_follow;
    public View paly_tag;
    public TextView tv_live_type;
    public TextView tv_anchor_person_num;
    public TextView tv_live_earnings;
    protected ImageView iv_live_close;
    /**
     * Handed unchanged to the publish call when the notice's own host taps the start button.
     */
    private String sign;
    private LinearLayout ll_notice_info;
    private TextView tv_notice_person_num;
    private TextView tv_notice_start_live;
    private XXContentBean mXXRecordBean;
    private XXNoticesBean mXXnoticesBean;
    /**
     * Anchor id taken from whichever bean is present; stays null if both beans are null, and is
     * then passed as-is to the profile fetch.
     */
    private String mUserId;
    private XXTopInformationListener listener;
    /**
     * True when the viewer is the host of the notice, which turns the notice button into a
     * start-broadcast button instead of a reserve toggle.
     */
    private boolean noticeHost;
    public TextView live_view_times;
    /**
     * Set only on the non-host notice path, when the notice's anchor id equals the current user
     * id; while true, initReserveStatus leaves the button untouched.
     */
    private boolean isMine;

    /**
     * Only this constructor stores the beans and calls init(); the AttributeSet constructors set
     * none of these fields.
     */
    public ModXingXiuLiveRecordTopView(Context context, String sign, boolean noticeHost, XXContentBean recordBean, XXNoticesBean noticesBean) {
        super(context);
        this.sign = sign;
        this.noticeHost = noticeHost;
        this.mXXRecordBean = recordBean;
        this.mXXnoticesBean = noticesBean;
        init();
    }

    public ModXingXiuLiveRecordTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ModXingXiuLiveRecordTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initFirst() {

    }

    @Override
    protected int setContentView() {
        return R.layout.mod_xx_live_record_top_view_layout;
    }

    @Override
    protected void initView() {
        iv_anchor_avatar = root_view.findViewById(R.id.iv_anchor_avatar);
        tv_anchor_name = root_view.findViewById(R.id.tv_anchor_name);
        tv_anchor_follow = root_view.findViewById(R.id.tv_anchor_follow);
        paly_tag = root_view.findViewById(R.id.paly_tag);
        tv_live_type = root_view.findViewById(R.id.tv_live_type);
        tv_live_type.setVisibility(View.VISIBLE);

        tv_live_earnings = root_view.findViewById(R.id.tv_live_earnings);
        tv_anchor_person_num = root_view.findViewById(R.id.tv_live_person_num);
        iv_live_close = root_view.findViewById(R.id.xx_live_iv_view_close);
        ll_notice_info = root_view.findViewById(R.id.ll_notice_info);
        tv_notice_person_num = root_view.findViewById(R.id.tv_notice_person_num);
        tv_notice_start_live = root_view.findViewById(R.id.tv_notice_start_live);
        //回看
        if (mXXRecordBean != null) {
            mUserId = String.valueOf(mXXRecordBean.getUser().getId());
            paly_tag.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.xx_review_oavl_gray));
            tv_live_type.setText("回看");
            tv_live_earnings.setVisibility(View.VISIBLE);
            ll_notice_info.setVisibility(View.GONE);
        } else {
            //预告
            if (mXXnoticesBean != null) {
                mUserId = String.valueOf(mXXnoticesBean.getUser().getId());
                paly_tag.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.xx_preview_oavl_gray));
                tv_live_type.setText("预告");
                tv_live_earnings.setVisibility(View.GONE);
                ll_notice_info.setVisibility(View.VISIBLE);
                // A negative booking count is shown as zero, e.g. a reservation of -2 displays
                // "0".
                tv_notice_person_num.setText(mContext.getString(R.string.core_text_notice_details_person_book_num, String.valueOf(mXXnoticesBean.getReservation() >= 0 ? mXXnoticesBean.getReservation() : 0)));
                if (noticeHost) {
                    tv_anchor_follow.setVisibility(View.GONE);
                    tv_notice_start_live.setVisibility(View.VISIBLE);
                    tv_notice_start_live.setText(mContext.getString(R.string.core_text_notice_details_begin));
                    tv_notice_start_live.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.xx_core_corners_2_bg));
                } else {
                    if (mXXnoticesBean != null && mXXnoticesBean.getUser() != null && String.valueOf(mXXnoticesBean.getUser().getId()).equals(Variable.MOD_XX_USER_ID)) {
                        isMine = true;
                        tv_notice_start_live.setVisibility(View.GONE);
                        tv_anchor_follow.setVisibility(View.GONE);
                    } else {
                        isMine = false;
                        tv_notice_start_live.setVisibility(View.VISIBLE);
                        tv_anchor_follow.setVisibility(View.VISIBLE);
                    }
                    // Must run after isMine is assigned above, because it skips drawing when
                    // isMine is true.
                    initReserveStatus();
                }
            }
        }
    }

    @Override
    protected void initData() {
        // Passing true makes the response fill the header through setUserData rather than open a
        // dialog.
        watchUserData(mUserId, true);
    }

    @Override
    protected void initListener() {
        tv_notice_start_live.setOnClickListener(this);
        iv_live_close.setOnClickListener(this);
        tv_anchor_follow.setOnClickListener(this);
        iv_anchor_avatar.setOnClickListener(this);
    }

    @Override
    protected void initOther() {

    }

    @Override
    public void onClick(View v) {
        // Clicks are dispatched by comparing the view reference, so each bound view needs its own
        // branch here.
        if (v == iv_live_close) {
            if (listener != null) {
                listener.closeVideo();
            }
        } else if (v == tv_anchor_follow) {
            goFollow();
        } else if (v == iv_anchor_avatar) {
            watchUserData(mUserId, false);
        } else if (v == tv_notice_start_live) {
            onNoticeClick();
        }
    }

    private void onNoticeClick() {
        // The host publishes the notice and this screen closes right after the call returns.
        if (noticeHost) {
            XXApiUtil.getInstance(mContext).checkPermissionAndPublish(sign, mXXnoticesBean);
            mActivity.finish();
        } else {
            // Two login levels are checked in turn: with no platform user id the platform login
            // opens, and with no live-module user id the module login opens; a reservation is
            // attempted only when both are set.
            if (Util.isEmpty(Variable.SETTING_USER_ID)) {
                XXApiUtil.getInstance(mContext).goToFactoryLogin(null);
            } else if (Util.isEmpty(Variable.MOD_XX_USER_ID)) {
                XXApiUtil.getInstance(mContext).loginM2o(null);
            } else {
                if (mXXnoticesBean.isReserver()) {
                    XXApiUtil.getInstance(mContext).cancelliveReserver(mXXnoticesBean.getId(), new ReverserCallbackListener() {
                        @Override
                        public void onResult(boolean result) {
                            if (result) {
                                // Decrements but never goes below zero: a count of 0 becomes 0,
                                // not -1.
                                if ((mXXnoticesBean.getReservation() - 1) >= 0) {
                                    mXXnoticesBean.setReservation(mXXnoticesBean.getReservation() - 1);
                                } else {
                                    mXXnoticesBean.setReservation(0);
                                }
                                tv_notice_person_num.setText(mContext.getString(R.string.xx_live_living_bespeak_num, String.valueOf(mXXnoticesBean.getReservation())));
                                // Flips the local reserved flag only after the server call reports
                                // success, so flag and count change together.
                                autoUpdateReserveStatus();
                            }
                        }
                    });
                } else {
                    XXApiUtil.getInstance(mContext).liveReserver(mXXnoticesBean.getId(), new ReverserCallbackListener() {
                        @Override
                        public void onResult(boolean result) {
                            if (result) {
                                // The label is rebuilt from the updated count, e.g. 4 becomes 5
                                // after a successful reservation.
                                mXXnoticesBean.setReservation(mXXnoticesBean.getReservation() + 1);

                                tv_notice_person_num.setText(mContext.getString(R.string.xx_live_living_bespeak_num, String.valueOf(mXXnoticesBean.getReservation())));
                                autoUpdateReserveStatus();
                            }
                        }
                    });
                }

            }
        }
    }

    //更新预约状态
    public void autoUpdateReserveStatus() {
        // Toggles rather than reading the server state, so it must be called exactly once per
        // successful reserve or cancel, or the button shows the opposite state.
        mXXnoticesBean.setReserver(!mXXnoticesBean.isReserver());
        initReserveStatus();
    }

    //初始化预约状态
    public void initReserveStatus() {
        // Reads mXXnoticesBean directly, so it expects a notice bean to be present.
        if (!isMine) {
            // A reserved notice shows the "on" text with the un_bg background; otherwise it shows
            // the "off" text with the normal background.
            if (mXXnoticesBean.isReserver()) {
                tv_notice_start_live.setText(mContext.getString(R.string.xx_live_living_bespeak_bt_on));
                tv_notice_start_live.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.xx_core_corners_2_un_bg));
            } else {
                tv_notice_start_live.setText(mContext.getString(R.string.xx_live_living_bespeak_bt_off));
                tv_notice_start_live.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.xx_core_corners_2_bg));
            }
        }
    }

    private void goFollow() {
        // Uses the same two-level login gate as the reserve toggle.
        if (Util.isEmpty(Variable.SETTING_USER_ID)) {
            XXApiUtil.getInstance(mContext).goToFactoryLogin(null);
        } else if (Util.isEmpty(Variable.MOD_XX_USER_ID)) {
            XXApiUtil.getInstance(mContext).loginM2o(null);
        } else {
            XXApiUtil.getInstance(mContext).follow(mUserId, new AttentionListener() {
                @Override
                public void next(boolean isFollowing) {
                    // The button is hidden only when the callback reports following; otherwise it
                    // stays visible and can be tapped again.
                    if (isFollowing)
                        tv_anchor_follow.setVisibility(View.GONE);
                }
            });
        }

    }

    public void setRecordTopViewListener(XXTopInformationListener listener) {
        this.listener = listener;
    }

    /**
     * The same fetch serves two purposes: with isInitHostInfo true it fills this header, and with
     * false it hands the parsed user to the listener to show a profile dialog.
     */
    public void watchUserData(String userId, boolean isInitHostInfo) {
        XXApiUtil.getInstance(mContext).getWatcherData(userId, new ResultCallback<String>() {
            @Override
            public void onSuccess(String content) {
                // Invalid host data closes the whole screen; invalid data for a tapped profile is
                // ignored. A request error is ignored and leaves the header unfilled.
                if (!ValidateHelper.isValidData(mActivity, content, false)) {
                    if (isInitHostInfo)
                        mActivity.finish();
                } else {
                    XXUserBean mXXUserBean = JsonUtil.getJsonBean(content, XXUserBean.class);
                    if (isInitHostInfo)
                        setUserData(mXXUserBean);
                    else {
                        // Without a listener the tapped profile is silently dropped.
                        if (listener != null)
                            listener.showObjectInfoDialog(mXXUserBean);
                    }
                }
            }

            @Override
            public void onError(String exception) {
            }
        });
    }

    private void setUserData(XXUserBean mXXUserBean) {
        tv_anchor_name.setText(mXXUserBean.getNick_name());
        // The avatar is requested at 32dp square, with the anchor icon as its placeholder.
        ImageLoaderUtil.loadingImg(mContext, mXXUserBean.getAvatar(), iv_anchor_avatar, R.mipmap.xx_host_icon_anchor_40, Util.dip2px(32.0F), Util.dip2px(32.0F));
        tv_live_earnings.setText(mContext.getString(R.string.live_title_earnings, String.valueOf(mXXUserBean.getReceive_coin())));
        // Notices show their booking count and recordings their audience count, so exactly one
        // bean must be non-null here.
        if (mXXnoticesBean != null){
            tv_anchor_person_num.setText(mContext.getString(R.string.live_title_person_num, String.valueOf(mXXnoticesBean.getReservation())));}
        else {
            tv_anchor_person_num.setText(mContext.getString(R.string.live_title_person_num, String.valueOf(mXXRecordBean.getAudience_num())));
        }
        // Runs after initView and decides the follow button's visibility again, replacing whatever
        // initView set for the host or own-notice cases.
        if (Util.isEmpty(Variable.MOD_XX_USER_ID))
            tv_anchor_follow.setVisibility(View.VISIBLE);
        else {
            // Hides the button when the viewer already follows the anchor or when the profile is
            // the viewer's own, comparing ids as integers after parsing the stored user id.
            if (mXXUserBean != null && (mXXUserBean.isFollowing() || (mXXUserBean.getId() == Integer.parseInt("" + Variable.MOD_XX_USER_ID))))
                tv_anchor_follow.setVisibility(View.GONE);
            else {
                tv_anchor_follow.setVisibility(View.VISIBLE);
            }
        }
    }

}
