/*
 * Shows one live notice fetched by the id passed in the launch bundle, in one of two modes chosen
 * by the "notice_host" flag. The host sees a more menu to edit or revoke the notice and a button
 * to start broadcasting; any other viewer sees a reserve or cancel-reservation button. onCreate
 * builds the views and shows a loading layout, initData reads the id and starts
 * reqForNoticeDetail, and on success setData fills the views and swaps the loader for the content.
 * Reservation changes adjust the cached bean's count and flip the reserver flag locally instead of
 * fetching again, and a finished edit fetches the notice again by the returned id.
 */
package com.zenbefen.android.factory;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenbefen.android.factory.base.BaseSimpleActivity;
import com.zenbefen.android.factory.bean.XXNoticesBean;
import com.zenbefen.android.factory.dialog.XXNoticeDeleteDialog;
import com.zenbefen.android.factory.interfaces.ResultCallback;
import com.zenbefen.android.factory.listeners.ReverserCallbackListener;
import com.zenbefen.android.factory.popupwindow.XXNoticeDetailsMoreWindowModXX;
import com.zenbefen.android.factory.util.ConfigureUtils;
import com.zenbefen.android.factory.util.Go2Util;
import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.factory.util.json.JsonUtil;
import com.zenbefen.android.factory.util.ui.ImageLoaderUtil;
import com.zenbefen.android.factory.variable.Variable;
import com.zenbefen.android.factory.widget.CustomToast;
import com.zenbefen.android.factory.xxlivebase.R;
import com.zenbefen.android.factory.xxutil.XXApiUtil;
import com.zenbefen.android.factory.xxutil.XXUtil;

/**
 * 活动通告
 */
public class ModXingXiuNoticeDetailsActivity extends BaseSimpleActivity implements View.OnClickListener, XXNoticeDetailsMoreWindowModXX.OnEventClickListener {
    /**
     * Request code for the edit screen; onActivityResult acts only on results carrying this code.
     */
    private static final int REQCODE_FOR_EDIT = 4133;
    private RelativeLayout mXx_core_activity_notice_details;
    private RelativeLayout mRl_notice_details_header;
    private ImageView mIv_notice_details_header;
    private ImageView tv_notice_details_play_sign;
    private TextView mTv_notice_details_name;
    private TextView mTv_notice_details_sign;
    private TextView mTv_notice_details_time;
    private TextView mTv_notice_details_coin;
    private TextView mTv_notice_details_person_num;
    private TextView mTv_notice_details_begin;
    private TextView mTv_notice_details_person_book_num;
    private ImageButton mIbn_notice_details_back;
    private ImageButton mIbn_notice_details_more;
    /**
     * Set only when a detail response parses into a bean; setData, the click handlers and the
     * reservation callbacks all read and update this one instance.
     */
    private XXNoticesBean mNoticesBean;
    /**
     * Header size in pixels, computed in initView and also passed to the image loader as the
     * target size of the cover.
     */
    private int width;
    private int height;
    /**
     * A new popup is built on each tap of the more button; onEdit and onCancel dismiss whichever
     * one was built last.
     */
    private XXNoticeDetailsMoreWindowModXX noticeMoreWindow;
    /**
     * True when the host views their own notice; it decides which mode setData renders and what
     * the bottom button does.
     */
    private boolean noticeHost;
    private String mNoticesId;
    private XXNoticeDeleteDialog mNoticeDeleteDialog;
    private LinearLayout mRequestLayout;
    /**
     * Whether the current user has reserved this notice; seeded from the bean in setData and then
     * toggled locally after each successful reserve or cancel.
     */
    private boolean reserver;
    /**
     * True when the notice's publisher is the logged-in user; the reserve button is then hidden
     * and initReserveStatus leaves it untouched.
     */
    private boolean isMine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout supplies its own back and more buttons, so the base activity's action bar is
        // hidden.
        actionBar.setVisibility(View.GONE);
        setContentView(R.layout.mod_xx_notice_details_layout);
        if (tintManager != null) {
            tintManager.setStatusBarTintColor(mContext.getResources().getColor(R.color.transparent));
        }
        // Views must be bound before initData, because a fast response reaches setData, which
        // writes to them.
        initView();
        initData();
        initListener();
    }

    private void initView() {
        mXx_core_activity_notice_details = (RelativeLayout) findViewById(R.id.xx_core_activity_notice_details);
        mRl_notice_details_header = (RelativeLayout) findViewById(R.id.rl_notice_details_header);
        mIv_notice_details_header = (ImageView) findViewById(R.id.iv_notice_details_header);
        tv_notice_details_play_sign = (ImageView) findViewById(R.id.tv_notice_details_play_sign);
        mTv_notice_details_name = (TextView) findViewById(R.id.tv_notice_details_name);
        mTv_notice_details_sign = (TextView) findViewById(R.id.tv_notice_details_sign);
        mTv_notice_details_time = (TextView) findViewById(R.id.tv_notice_details_time);
        mTv_notice_details_coin = (TextView) findViewById(R.id.tv_notice_details_coin);
        mTv_notice_details_person_num = (TextView) findViewById(R.id.tv_notice_details_person_num);
        mTv_notice_details_begin = (TextView) findViewById(R.id.tv_notice_details_begin);
        mTv_notice_details_person_book_num = (TextView) findViewById(R.id.tv_notice_details_person_book_num);
        mIbn_notice_details_back = (ImageButton) findViewById(R.id.ibn_notice_details_back);
        mIbn_notice_details_more = (ImageButton) findViewById(R.id.ibn_notice_details_more);

        mRequestLayout = (LinearLayout) findViewById(R.id.request_layout);
        mRequestLayout.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
        ConfigureUtils.getLoadingGifView(mContext, mRequestLayout);


        // The content stays hidden behind the loading layout until setData swaps them; on an empty
        // id, a failed request or an unparsable response the loader stays up.
        mXx_core_activity_notice_details.setVisibility(View.GONE);
        mRequestLayout.setVisibility(View.VISIBLE);
        //适配
        width = Variable.WIDTH;
        // Header height is 80% of the screen width, e.g. a width of 1080 gives a height of 864.
        height = (int) (width * 0.8);
        XXUtil.setViewLength(mRl_notice_details_header, width, height);//设置头部背景的宽高。
        XXUtil.setViewLength(mIv_notice_details_header, width, height);//设置头部图片的宽高。
    }

    private void initData() {
        // A missing "notice_id" yields no id, and reqForNoticeDetail then sends no request.
        mNoticesId = bundle.getString("notice_id");
        noticeHost = bundle.getBoolean("notice_host", false);
        reqForNoticeDetail();
    }

    private void reqForNoticeDetail() {
        // Also called again from onActivityResult after an edit, so setData can run more than once
        // on the same views.
        if (!Util.isEmpty(mNoticesId)) {//获取了id之后，判断是否需要发送网络请求
            XXApiUtil.getInstance(mContext).getAnchorNoticeDetail(mNoticesId, new ResultCallback<String>() {
                @Override
                public void onSuccess(String response) {
                    // A null parse result is ignored without a message; only onError shows the
                    // failure toast.
                    final XXNoticesBean noticesBean = JsonUtil.getJsonBean(response, XXNoticesBean.class);
                    if (noticesBean != null) {
                        mNoticesBean = noticesBean;
                        setData();
                    }
                }

                @Override
                public void onError(String s) {
                    CustomToast.showToast(mContext, mContext.getResources().getString(R.string.obtain_data_failure), 0);
                }
            });
        }

    }

    private void setData() {
        mRequestLayout.setVisibility(View.GONE);
        mXx_core_activity_notice_details.setVisibility(View.VISIBLE);
        // The server's reservation state is read only here; afterwards autoUpdateReserveStatus
        // flips it without asking the server.
        reserver = mNoticesBean.isReserver();
        if (!noticeHost) {//非主播查看通告，可预约或取消预约
            mIbn_notice_details_more.setVisibility(View.GONE);
            // Viewer mode formats the count with core_text_notice_details_person_book_num; after a
            // reserve or cancel the callbacks rewrite it with xx_live_living_bespeak_num.
            mTv_notice_details_person_book_num.setText(mContext.getString(R.string.core_text_notice_details_person_book_num, String.valueOf(mNoticesBean.getReservation())));
            mTv_notice_details_begin.setText(mContext.getResources().getString(R.string.xx_live_living_bespeak_bt_off));
            //自己发布的通告不显示预约按钮
            if (mNoticesBean.getUser() != null && String.valueOf(mNoticesBean.getUser().getId()).equals(Variable.MOD_XX_USER_ID)) {
                isMine = true;
                mTv_notice_details_begin.setVisibility(View.GONE);
            } else {
                isMine = false;
                mTv_notice_details_begin.setVisibility(View.VISIBLE);
            }
            // Styles the button from reserver; for the user's own notice it does nothing because
            // the button is hidden.
            initReserveStatus();

        } else {//主播查看自己发布的通告详情，可以编辑或撤销通告
            // Host mode shows the more menu and relabels the bottom button as the start action
            // handled in goPublishOrBook.
            mIbn_notice_details_more.setVisibility(View.VISIBLE);
            mTv_notice_details_begin.setVisibility(View.VISIBLE);
            mTv_notice_details_begin.setText(mContext.getResources().getString(R.string.core_text_notice_details_begin));
            mTv_notice_details_person_book_num.setText(mContext.getString(R.string.live_notice_person_num, String.valueOf(mNoticesBean.getReservation())));
        }

        if (!Util.isEmpty(mNoticesBean.getCover())) {
            // Loads the cover at header size with a placeholder image; with no cover the header
            // keeps whatever it already shows.
            ImageLoaderUtil.loadingImg(mContext, mNoticesBean.getCover(), mIv_notice_details_header, R.mipmap.xx_host_icon_anchor_375, width, height);
        }
        mTv_notice_details_name.setText(mNoticesBean.getTitle());
        // A null or empty description is shown as empty text.
        mTv_notice_details_sign.setText(!Util.isEmpty(mNoticesBean.getDescription()) ? mNoticesBean.getDescription() : "");
        String times = XXUtil.fromISOTimeOne(mNoticesBean.getTime());
        mTv_notice_details_time.setText(mContext.getString(R.string.core_text_notice_details_time, times));
        // A negative reservation count is shown as 0, e.g. -2 becomes "0", while 5 stays "5".
        mTv_notice_details_person_num.setText(mContext.getString(R.string.core_text_notice_details_person_num, String.valueOf(mNoticesBean.getReservation() >= 0 ? mNoticesBean.getReservation() : 0)));
        // The play sign appears only when a cover video exists, the same check that lets a header
        // tap open the player.
        if (Util.isEmpty(mNoticesBean.getCover_video())) {
            tv_notice_details_play_sign.setVisibility(View.GONE);
        } else {
            tv_notice_details_play_sign.setVisibility(View.VISIBLE);
        }
    }


    private void initListener() {
        mIv_notice_details_header.setOnClickListener(this);//有视频时跳转播放
        mIbn_notice_details_back.setOnClickListener(this);//返回按钮
        mIbn_notice_details_more.setOnClickListener(this);//弹出pop，进行编辑或撤销通告
        mTv_notice_details_begin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.iv_notice_details_header) {//有视频查看视频，没有视频则不执行点击事件
            if (!Util.isEmpty(mNoticesBean.getCover_video())) {
                Bundle bundle = new Bundle();
                // The player screen receives the whole notice bean and the host flag through the
                // bundle.
                bundle.putString("live_type", "live_notice");
                bundle.putSerializable("notice_content", mNoticesBean);
                bundle.putBoolean("notice_host", noticeHost);
                Go2Util.startDetailActivity(mContext, sign, "ModXingXiuLivePlay", null, bundle);
            }
        } else if (viewId == R.id.ibn_notice_details_back) {
            finish();
        } else if (viewId == R.id.ibn_notice_details_more) {//多功能菜单
            //执行弹出popupwindow操作
            int[] location = new int[2];
            // The more button's screen position is handed to the popup so it can place itself next
            // to the button.
            mIbn_notice_details_more.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];
            noticeMoreWindow = new XXNoticeDetailsMoreWindowModXX(mContext, x, y);
            noticeMoreWindow.setOnEventClickListener(this);
            noticeMoreWindow.show(mIbn_notice_details_more);
        } else if (viewId == R.id.tv_notice_details_begin) {//开播或者预约直播
            goPublishOrBook();
        }
    }

    private void goPublishOrBook() {
        // The host's button checks permission and publishes using this notice, then closes this
        // screen.
        if (noticeHost) {
            if (mNoticesBean != null) {
                XXApiUtil.getInstance(mContext).checkPermissionAndPublish(sign, mNoticesBean);
                finish();
            }
        } else {
            // A viewer needs two logins: a missing SETTING_USER_ID starts the factory login, and a
            // missing MOD_XX_USER_ID starts the m2o login; either case stops here without
            // reserving.
            if (Util.isEmpty(Variable.SETTING_USER_ID)) {
                XXApiUtil.getInstance(mContext).goToFactoryLogin(null);
            } else {
                if (Util.isEmpty(Variable.MOD_XX_USER_ID)) {
                    XXApiUtil.getInstance(mContext).loginM2o(null);
                } else {
                    // The current reserver flag picks the request: cancel if already reserved,
                    // reserve otherwise.
                    if (reserver) {
                        XXApiUtil.getInstance(mContext).cancelliveReserver(mNoticesBean.getId(), new ReverserCallbackListener() {
                            @Override
                            public void onResult(boolean success) {
                                if (success) {
                                    // The count never goes below zero: 5 becomes 4, while 0 stays
                                    // 0.
                                    if (mNoticesBean.getReservation() - 1 >= 0) {
                                        mNoticesBean.setReservation(mNoticesBean.getReservation() - 1);
                                    } else {
                                        mNoticesBean.setReservation(0);
                                    }
                                    mTv_notice_details_person_num.setText(mContext.getString(R.string.core_text_notice_details_person_num, String.valueOf(mNoticesBean.getReservation())));
                                    mTv_notice_details_person_book_num.setText(mContext.getString(R.string.xx_live_living_bespeak_num, String.valueOf(mNoticesBean.getReservation())));
                                    // Both count labels are updated before the flag is toggled,
                                    // and only after the server reports success.
                                    autoUpdateReserveStatus();
                                }
                            }
                        });
                    } else {
                        XXApiUtil.getInstance(mContext).liveReserver(mNoticesBean.getId(), new ReverserCallbackListener() {
                            @Override
                            public void onResult(boolean success) {
                                if (success) {
                                    // A successful reservation adds one to the cached count, e.g.
                                    // 4 becomes 5.
                                    mNoticesBean.setReservation(mNoticesBean.getReservation() + 1);
                                    mTv_notice_details_person_num.setText(mContext.getString(R.string.core_text_notice_details_person_num, String.valueOf(mNoticesBean.getReservation())));
                                    mTv_notice_details_person_book_num.setText(mContext.getString(R.string.xx_live_living_bespeak_num, String.valueOf(mNoticesBean.getReservation())));

                                    autoUpdateReserveStatus();
                                }
                            }
                        });
                    }

                }
            }
        }
    }

    @Override
    public void onEdit() {//编辑通告发布信息
        Bundle bundle = new Bundle();
        bundle.putSerializable("notice_details", mNoticesBean);
        // Sends the current bean to the edit screen and waits for a result under REQCODE_FOR_EDIT,
        // then dismisses the menu.
        Go2Util.startDetailActivityForResult(mContext, sign, "ModXingXiuHostStyle1ReleaseNotice", null, bundle, REQCODE_FOR_EDIT);
        noticeMoreWindow.dismiss();
    }

    @Override
    public void onCancel() {//撤销通告，删除通告
        // Each revoke tap builds and shows a fresh confirmation dialog.
        XXNoticeDeleteDialog dialog = getNoticeDeleteDialog();
        if (null != dialog) {
            dialog.show();
            noticeMoreWindow.dismiss();
        }
    }

    private XXNoticeDeleteDialog getNoticeDeleteDialog() {
        // Each call replaces mNoticeDeleteDialog, which the inner handlers reference to dismiss
        // it.
        mNoticeDeleteDialog = new XXNoticeDeleteDialog(this, R.style.ObjectInformationActivityDialog);
        mNoticeDeleteDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The dialog's confirm and cancel handlers are attached each time it is shown.
                mNoticeDeleteDialog.initCloseDialog(new XXNoticeDeleteDialog.DialogEventClickListener() {
                    @Override
                    public void onSubmit() {
                        XXApiUtil.getInstance(mContext).cancelAnchorNotice(mNoticesBean.getId(), new ResultCallback<String>() {
                            @Override
                            public void onSuccess(String s) {
                                Toast.makeText(ModXingXiuNoticeDetailsActivity.this, R.string.notice_details_revoke_success, Toast.LENGTH_SHORT).show();
                                // A successful revoke closes the screen, because the notice no
                                // longer exists.
                                finish();
                            }

                            @Override
                            public void onError(String s) {
                                // Shows the server's error text when there is some, otherwise the
                                // generic failure string.
                                Toast.makeText(ModXingXiuNoticeDetailsActivity.this, Util.isEmpty(s) ? mContext.getString(R.string.obtain_data_failure) : s, Toast.LENGTH_SHORT).show();
                            }
                        });
                        // The dialog closes right after the revoke request is sent. The screen
                        // closes only when the revoke succeeds.
                        mNoticeDeleteDialog.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        mNoticeDeleteDialog.dismiss();
                    }
                });
            }
        });
        return mNoticeDeleteDialog;
    }

    /**
     * 模拟更新预约状态
     */
    public void autoUpdateReserveStatus() {
        // Mirrors a server change that already succeeded, without fetching the notice again.
        reserver = !reserver;
        initReserveStatus();
    }

    public void initReserveStatus() {
        if (!isMine) {
            // Reserved shows the "on" label with the un_bg background; not reserved shows the
            // "off" label with the normal background.
            if (reserver) {
                mTv_notice_details_begin.setText(mContext.getString(R.string.xx_live_living_bespeak_bt_on));
                mTv_notice_details_begin.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.xx_core_corners_2_un_bg));
            } else {
                mTv_notice_details_begin.setText(mContext.getString(R.string.xx_live_living_bespeak_bt_off));
                mTv_notice_details_begin.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.xx_core_corners_2_bg));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQCODE_FOR_EDIT:
                // Acts only on a successful edit that returns data; the returned "notice_id"
                // replaces the stored id and the notice is fetched again, which redraws the screen
                // through setData.
                if (resultCode == RESULT_OK && null != data) {
                    mNoticesId = data.getStringExtra("notice_id");
                    reqForNoticeDetail();
                }
                break;
        }
    }
}
