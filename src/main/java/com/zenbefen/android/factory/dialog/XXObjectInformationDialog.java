/*
 * Shows a fixed-width dialog with another user's profile: avatar, name, sign, ID, sex icon and two
 * counters whose meaning depends on whether that user is a host. The overridden hooks set the
 * window width, bind the views and attach one shared click listener. setData then stores the bean
 * and fills the views through initData. Flags such as infoIsHost must be set before setData,
 * because initData reads them only when it runs. A report click closes the dialog and hands the
 * stored bean to an OnObjectInfoDialogListener.
 */
package com.zenbefen.android.factory.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbefen.android.factory.bean.XXUserBean;
import com.zenbefen.android.factory.listeners.XXOnLazyClickListener;
import com.zenbefen.android.factory.ui.views.imageview.RoundImageView;
import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.factory.util.ui.ImageLoaderUtil;
import com.zenbefen.android.factory.xxlivebase.R;

public class XXObjectInformationDialog extends ModXXBaseDialog{
    private Button btn_object_response, btn_object_gag,btn_object_follow;
    private RoundImageView iv_icon;
    private ImageView iv_sex,iv_close;
    private TextView mTv_sign,mTv_userId,mTv_income,mTv_fansCount,mTv_report,tv_name;
    /**
     * Receives report clicks. It may stay null, in which case a report click only closes the
     * dialog.
     */
    private OnObjectInfoDialogListener mOnObjectInfoDialogListener;
    /**
     * Holds the bean last passed to setData. initData reads its text fields from here, and report
     * clicks forward it, which may be null if setData was never called.
     */
    private XXUserBean mUserBean;
    private TextView tv_income_sign,tv_fans_sign;
    Context mContext;
    private boolean isLivingRoom = true ;
    private boolean isHost = false;
    /**
     * Chooses which counters initData shows: host income and followers when true, followings and
     * present coins when false.
     */
    private boolean infoIsHost = false;

    public XXObjectInformationDialog(Context context) {
        super(context, R.style.XXUserObjectInformationActivityDialog);
        mContext = context;
    }

    public void setLivingRoom(boolean livingRoom) {
        isLivingRoom = livingRoom;
    }

    public void setIsHost(boolean isHost) {
        this.isHost = isHost;
    }

    /**
     * Takes effect only on the next initData call, and data already shown is not refreshed.
     */
    public void setInfoIsHost(boolean infoIsHost) {
        this.infoIsHost = infoIsHost;
    }

    public void setOnObjectInfoDialogListener(OnObjectInfoDialogListener objectInfoDialogListener) {
        mOnObjectInfoDialogListener = objectInfoDialogListener;
    }

    @Override
    protected void initFirst() {
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Only the width is replaced, with 290 dp converted to pixels by Util.dip2px. The height
        // and the other layout params keep their current values.
        lp.width = Util.dip2px(290);
        dialogWindow.setAttributes(lp);
    }

    @Override
    protected int setContentView() {
        return R.layout.mod_xx_user_dialog_object_infomation;
    }

    @Override
    protected void initView() {
        iv_icon = (RoundImageView)findViewById(R.id.iv_icon);
        tv_name = (TextView) findViewById(R.id.tv_name);
        mTv_sign = (TextView) findViewById(R.id.tv_sign);
        mTv_report = (TextView) findViewById(R.id.tv_report);
        mTv_userId = (TextView) findViewById(R.id.tv_userId);
        mTv_income = (TextView) findViewById(R.id.tv_income);
        mTv_fansCount = (TextView) findViewById(R.id.tv_fans_count);
        btn_object_response  = (Button)findViewById(R.id.btn_object_response );
        btn_object_gag  = (Button)findViewById(R.id.btn_object_gag );
        btn_object_follow  = (Button)findViewById(R.id.btn_object_follow );
        iv_sex  = (ImageView)findViewById(R.id.iv_sex );
        iv_close  = (ImageView)findViewById(R.id.iv_close );
        tv_income_sign  = (TextView)findViewById(R.id.tv_income_sign );
        tv_fans_sign  = (TextView)findViewById(R.id.tv_fans_sign );
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // One listener instance serves all five views, and onClickView tells them apart by
        // identity.
        XXObjectLazyClickListener mXXObjectLazyClickListener = new XXObjectLazyClickListener();
        iv_close.setOnClickListener(mXXObjectLazyClickListener);
        btn_object_follow.setOnClickListener(mXXObjectLazyClickListener);
        btn_object_response.setOnClickListener(mXXObjectLazyClickListener);
        btn_object_gag.setOnClickListener(mXXObjectLazyClickListener);
        mTv_report.setOnClickListener(mXXObjectLazyClickListener);
        iv_close.setClickable(true);
    }

    @Override
    protected void initOther() {

    }

    private class XXObjectLazyClickListener extends XXOnLazyClickListener {

        @Override
        public void onClickView(View v) {
            if (v==iv_close){
                dismiss();
            }else if (v == mTv_report){
                // The dialog is dismissed before onReport runs, and the stored bean is passed as
                // it is, so it can be null.
                dismiss();
                if (mOnObjectInfoDialogListener != null) {
                    mOnObjectInfoDialogListener.onReport(mUserBean);
                }
            }
        }
    }

    /**
     * Assigns mUserBean before calling initData, which reads its text from mUserBean. The views
     * that initData writes are bound only in initView, so call this only after that hook has run.
     */
    public void setData(XXUserBean userBean){
        this.mUserBean = userBean;
        initData(userBean);
    }

    public void setRoomId(String roomId){
        if (TextUtils.isEmpty(roomId)){
        }
    }

    public XXUserBean getData(){
        return mUserBean;
    }

    /**
     * Clears every text view first, so a null bean leaves an empty name and sign, "ID: " and zero
     * counters. The sex icon and avatar keep whatever they showed before.
     */
    public void initData(XXUserBean userBean){
        tv_name.setText("");
        mTv_sign.setText("");
        mTv_userId.setText("ID: ");
        mTv_income.setText("0");
        mTv_fansCount.setText("0");
        if(userBean!=null){
            // Sex code 1 shows the male icon, 2 shows the female icon, and any other value hides
            // the icon.
            switch (userBean.getSex()){
                case 1:
                    iv_sex.setVisibility(View.VISIBLE);
                    iv_sex.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_livelist_man));

                    break;
                case 2:
                    iv_sex.setVisibility(View.VISIBLE);
                    iv_sex.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_livelist_woman));
                    break;
                default:
                    iv_sex.setVisibility(View.GONE);
                    break;
            }

            // Text fields are read from mUserBean, while the null check and sex switch use the
            // argument. setData passes the same bean, so both agree.
            tv_name.setText(mUserBean.getNick_name());
            mTv_sign.setText(mUserBean.getSign());
            // An ID of 1024 shows as "ID: 1024".
            mTv_userId.setText("ID: " + mUserBean.getId() + "");
            if (infoIsHost){
                // The role icon is set first, and then ImageLoaderUtil is given the avatar URL
                // together with a default avatar and a 72 dp size.
                iv_icon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.xx_host_icon_anchor_40));
                mTv_income.setText(String.valueOf(mUserBean.getIncome()));
                mTv_fansCount.setText(String.valueOf(mUserBean.getFollowers()));
                tv_income_sign.setText(mContext.getResources().getString(R.string.xx_user_anchor_income_title));
                tv_fans_sign.setText(mContext.getResources().getString(R.string.xx_user_anchor_followers_title));
                ImageLoaderUtil.loadingImg(mContext, mUserBean.getAvatar(),iv_icon, R.mipmap.xx_user_icon_avatar_default, Util.dip2px(72),Util.dip2px(72));
            }else{
                iv_icon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.xx_core_icon_user_40));
                // For non-hosts, the income slot shows the followings count and the fans slot
                // shows the present_coin value, and both titles are swapped to match.
                mTv_income.setText(String.valueOf(mUserBean.getFollowings()));
                mTv_fansCount.setText(String.valueOf(mUserBean.getPresent_coin()));
                tv_income_sign.setText(mContext.getResources().getString(R.string.xx_user_information_follow));
                tv_fans_sign.setText(mContext.getResources().getString(R.string.xx_user_information_send));
                ImageLoaderUtil.loadingImg(mContext, mUserBean.getAvatar(),iv_icon, R.mipmap.xx_user_icon_avatar_default, Util.dip2px(72),Util.dip2px(72));
            }
        }
    }

    /**
     * Implemented by the owner to act on a report, and called after the dialog has been dismissed.
     */
    public interface OnObjectInfoDialogListener{
        void onReport(XXUserBean data);
    }
}
