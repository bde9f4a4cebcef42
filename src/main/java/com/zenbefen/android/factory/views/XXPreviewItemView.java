/*
 * Builds one card for an announced upcoming live stream, showing cover, host avatar, nickname,
 * title, scheduled time, reservation count, and reserve and follow buttons. It is not a View
 * itself: it inflates the layout and exposes an outer FrameLayout through getView. The inflated
 * card joins that frame only once setData has received a notice bean. The constructor runs
 * initView, initData and initListener in that order, because the listeners and status methods rely
 * on the found views and the loaded labels. Taps are dispatched by view id in onClick, and
 * successful reserve or follow calls flip flags on the stored XXNoticesBean and redraw the
 * buttons.
 */
package com.zenbefen.android.factory.views;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenbefen.android.factory.bean.XXNoticesBean;
import com.zenbefen.android.factory.listeners.AttentionListener;
import com.zenbefen.android.factory.listeners.ReverserCallbackListener;
import com.zenbefen.android.factory.modxingxiustyle2.R;
import com.zenbefen.android.factory.util.Go2Util;
import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.factory.util.ui.ImageLoaderUtil;
import com.zenbefen.android.factory.variable.Variable;
import com.zenbefen.android.factory.views.emojicon.EmojiconTextView;
import com.zenbefen.android.factory.xxutil.XXApiUtil;
import com.zenbefen.android.factory.xxutil.XXUtil;

import java.util.HashMap;

public class XXPreviewItemView implements View.OnClickListener{
    private ImageView mIv_image;
    private LinearLayout mLl_num;
    private TextView mTv_record_duration;
    private TextView mTv_bespeakNum;
    private ImageView mIv_avatar;
    private TextView mTv_follow;
    private TextView mTv_title;
    private EmojiconTextView mTv_name;
    private ImageView mIv_sex;
    private TextView mTv_time;
    private TextView mTv_bespeakLiving;

    /**
     * Set in setData when the host is the signed-in module user; while true both buttons are
     * hidden and the status methods skip them.
     */
    private boolean isMine=false;
    /**
     * Returned by getView; it starts empty and receives itemView as its child in
     * setAllChildVisibility.
     */
    private FrameLayout outerView;
    private int page_number=1;
    /**
     * Last notice accepted by setData. Every click path and status method reads it, so they rely
     * on setData having run with a notice first.
     */
    private XXNoticesBean noticesBean;
    private String userId;
    /**
     * Button labels, loaded once from string resources in initData.
     */
    private String bespeakOn;
    private String bespeakOff;
    private String bespeakNum;
    private String bespeakError;
    private String cancelSespeakError;
    private String followOn;
    private String followOff;
    protected Context mContext;
    protected View itemView;

    private static final String TYPE = "live";


    public XXPreviewItemView(Context context) {
        this.mContext = context;
        outerView = new FrameLayout(mContext);
        initView();
        initData();
        initListener();

    }
    /**
     * Returns the frame to place in a list; it stays empty until setData receives a notice.
     */
    public View getView(){
        return outerView;
    }

    /**
     * Finds the child views and forces the cover to a square of Variable.WIDTH pixels with center
     * crop.
     */
    protected void initView() {
        itemView = LayoutInflater.from(mContext).inflate(R.layout.mod_xx_live_preview_item_layout, null);
        mIv_image = (ImageView) itemView.findViewById(R.id.iv_image);
        mLl_num = (LinearLayout) itemView.findViewById(R.id.ll_num);
        mTv_record_duration = (TextView) itemView.findViewById(R.id.tv_record_duration);
        mIv_avatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
        mTv_follow = (TextView) itemView.findViewById(R.id.tv_follow);
        mTv_title = (TextView) itemView.findViewById(R.id.tv_title);
        mTv_name = (EmojiconTextView) itemView.findViewById(R.id.tv_name);
        mIv_sex = (ImageView) itemView.findViewById(R.id.iv_sex);
        mTv_time = (TextView) itemView.findViewById(R.id.tv_time);
        mTv_bespeakLiving = (TextView) itemView.findViewById(R.id.tv_bespeakLiving);
        mTv_bespeakNum = (TextView) itemView.findViewById(R.id.tv_bespeakNum);
        int width=Variable.WIDTH;
        int height=width;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width,height);
        mIv_image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mIv_image.setLayoutParams(params);
    }

    /**
     * Caches the labels that initReserveStatus and initFollowStatus read, so it must run before
     * either of them.
     */
    protected void initData() {
        bespeakOn=mContext.getString(R.string.xx_live_living_bespeak_bt_on);
        bespeakOff=mContext.getString(R.string.xx_live_living_bespeak_bt_off);
        bespeakNum=mContext.getString(R.string.xx_live_living_bespeak_num);
        bespeakError=mContext.getString(R.string.xx_live_living_bespeak_error_reserve);
        cancelSespeakError=mContext.getString(R.string.xx_live_living_bespeak_error_cancel_reserve);
        followOn=mContext.getString(R.string.core_action_follow);
        followOff=mContext.getString(R.string.live_btn_followed);
    }

    /**
     * This object serves as the single handler for the cover, reserve and follow taps; onClick
     * tells them apart by id.
     */
    protected void initListener() {
        mIv_image.setOnClickListener(this);
        mTv_bespeakLiving.setOnClickListener(this);
        mTv_follow.setOnClickListener(this);
    }

    /**
     * Accepts only an XXNoticesBean. Any other object, including null, keeps the previous notice,
     * and the card is redrawn from that notice if there is one.
     */
    public void setData(Object object) {

        if (object instanceof XXNoticesBean) {
            noticesBean = (XXNoticesBean) object;
        }
        if (noticesBean != null) {
            String title = noticesBean.getTitle();
            String name = noticesBean.getUser().getNick_name();
            makeSureNotNullAndPutDataToTextView(title, mTv_title);
            makeSureNotNullAndPutDataToTextView(name, mTv_name);
            String time = noticesBean.getTime();
            // The time text is converted by XXUtil.fromISOTimeOne before display; an empty result
            // shows blank text.
            makeSureNotNullAndPutDataToTextView(XXUtil.fromISOTimeOne(time), mTv_time);
            int width = Util.dip2px(40);
            ImageLoaderUtil.loadingImg(mContext, noticesBean.getUser().getAvatar(), mIv_avatar,
                    R.mipmap.xx_host_icon_anchor_40, width, width);
            // A negative reservation count shows as 0, e.g. -2 displays "0" and 15 displays "15",
            // inserted into the count string template.
            int num = noticesBean.getReservation();
            mTv_bespeakNum.setText(mContext.getString(R.string.xx_live_living_bespeak_num, String.valueOf(num >= 0 ? num : 0)));

            // Ownership is decided before initReserveStatus and initFollowStatus because both skip
            // drawing when isMine is true.
            userId = Variable.MOD_XX_USER_ID;
            if (String.valueOf(noticesBean.getUser().getId()).equals(userId)) {
                isMine = true;
                mTv_follow.setVisibility(View.GONE);
                mTv_bespeakLiving.setVisibility(View.GONE);
            } else {
                isMine = false;
                mTv_follow.setVisibility(View.VISIBLE);
                mTv_bespeakLiving.setVisibility(View.VISIBLE);
            }
            initReserveStatus();
            initFollowStatus();

            String cover=noticesBean.getCover();
            // The bitmap is cleared and the view tagged with the cover URL before the load, so a
            // previous cover is not shown while the new one arrives.
            mIv_image.setImageBitmap(null);
            mIv_image.setTag(R.id.tag_image_loader, cover);
            ImageLoaderUtil.loadingImg(mContext, noticesBean.getCover(), mIv_image,
                    R.mipmap.xx_host_icon_anchor_375,
                    Variable.WIDTH,
                    Variable.WIDTH);


            // Attaches the card to the outer frame on first data; later calls find it already has
            // a parent and only reset its visibility.
            setAllChildVisibility();
        }

    }
    public void setAllChildVisibility(){
        if (itemView!=null){
            itemView.setVisibility(View.VISIBLE);
            if (itemView.getParent()==null){
                outerView.addView(itemView);
            }
        }
    }
    /**
     * Writes the text, or blank text when it is null or empty, so an earlier value never stays.
     */
    public void makeSureNotNullAndPutDataToTextView(String object, TextView textView) {
        if (!TextUtils.isEmpty(object)) {
            textView.setText(object);
        } else {
            textView.setText("");
        }
    }

    @Override
    public void onClick(View v) {
        int id=v.getId();
        // A reserve tap requires a factory login, then a module login. After that it cancels when
        // the notice is already reserved and reserves otherwise.
        if (id==mTv_bespeakLiving.getId()){
            if (Util.isEmpty(Variable.SETTING_USER_ID)) {
                XXApiUtil.getInstance(mContext).goToFactoryLogin(null);
            } else if (Util.isEmpty(Variable.MOD_XX_USER_ID)) {
                XXApiUtil.getInstance(mContext).loginM2o(null);
            } else{
                HashMap<String, Object> params = new HashMap<>();
                params.put("notice", noticesBean.getId());
                if (noticesBean.isReserver()) {
                    XXApiUtil.getInstance(mContext).cancelliveReserver(noticesBean.getId(),
                            new ReverserCallbackListener() {
                                @Override
                                public void onResult(boolean result) {
                                    // On success the count drops by one but never below zero, e.g.
                                    // 3 becomes 2 and 0 stays 0. The text is then refreshed and
                                    // the reserved flag flipped.
                                    if (result) {
                                        if(noticesBean.getReservation()-1>=0) {
                                            noticesBean.setReservation(noticesBean.getReservation()-1);
                                        }else{
                                            noticesBean.setReservation(0);
                                        }
                                        mTv_bespeakNum.setText(mContext.getString(R.string.xx_live_living_bespeak_num, String.valueOf(noticesBean.getReservation())));
                                        autoUpdateReserveStatus();
                                    }
                                }
                            });
                } else {
                    XXApiUtil.getInstance(mContext).liveReserver(noticesBean.getId(),
                            new ReverserCallbackListener() {
                                @Override
                                public void onResult(boolean result) {
                                    // The count rises by one, e.g. 4 becomes 5, only when the call
                                    // reports true; a false result changes neither the count nor
                                    // the flag.
                                    if (result) {
                                        //预约成功
                                        noticesBean.setReservation(noticesBean.getReservation()+1);
                                        mTv_bespeakNum.setText(mContext.getString(R.string.xx_live_living_bespeak_num,String.valueOf(noticesBean.getReservation())));
                                        autoUpdateReserveStatus();
                                    }
                                }
                            });
                }
            }
        }else if (id==mTv_follow.getId()){
            // A follow tap uses the same two login checks; the local flag flips only when the
            // follow or unfollow call reports success.
            if (Util.isEmpty(Variable.SETTING_USER_ID)) {
                XXApiUtil.getInstance(mContext).goToFactoryLogin(null);
            } else if (Util.isEmpty(Variable.MOD_XX_USER_ID)) {
                XXApiUtil.getInstance(mContext).loginM2o(null);
            } else if (noticesBean.is_following()) {
                XXApiUtil.getInstance(mContext).unFollow(String.valueOf(noticesBean.getUser().getId()),
                        new AttentionListener() {
                            @Override
                            public void next(boolean followSuccess) {
                                if (followSuccess) {
                                    autoUpdateFollowStatus();
                                }
                            }
                        });
            } else {
                XXApiUtil.getInstance(mContext).follow(String.valueOf(noticesBean.getUser().getId()),
                        new AttentionListener() {
                            @Override
                            public void next(boolean followSuccess) {
                                if (followSuccess) {
                                    autoUpdateFollowStatus();
                                }
                            }
                        });
            }
        }else if (id==mIv_image.getId()){
            // A cover tap opens the notice detail screen with the notice id and notice_host set to
            // false.
            Bundle bundle = new Bundle();
            bundle.putString("notice_id", noticesBean.getId());
            bundle.putBoolean("notice_host", false);
            Go2Util.startDetailActivity(mContext, "xxliveHost", "ModXingXiuNoticeDetails",
                    null, bundle);
        }
    }
    /**
     * Flips the reserved flag and redraws the reserve button; it is called only after a successful
     * server call.
     */
    public void autoUpdateReserveStatus(){
        noticesBean.setReserver(!noticesBean.isReserver());
        initReserveStatus();

    }

    /**
     * Flips the following flag and redraws the follow button; it is called only after a successful
     * follow or unfollow.
     */
    public void autoUpdateFollowStatus(){
        noticesBean.setIs_following(!noticesBean.is_following());
        initFollowStatus();

    }

    /**
     * A reserved notice shows the on label in gray, any other the off label in dark text. Nothing
     * changes for the user's own notice, whose button is hidden.
     */
    public void initReserveStatus() {
        if (!isMine) {
            if (noticesBean.isReserver()) {
                mTv_bespeakLiving.setText(bespeakOn);
                mTv_bespeakLiving.setTextColor(mContext.getResources().getColor(R.color.color_gray_909499));
            } else {
                mTv_bespeakLiving.setText(bespeakOff);
                mTv_bespeakLiving.setTextColor(mContext.getResources().getColor(R.color.color_gray_1d1d1d));
            }
        }
    }

    /**
     * Uses the same pattern as the reserve button, also swapping the background drawable between
     * the followed and unfollowed styles.
     */
    public void initFollowStatus() {
        if (!isMine) {
            if (noticesBean.is_following()) {
                mTv_follow.setText(followOff);
                mTv_follow.setTextColor(mContext.getResources().getColor(R.color.color_gray_909499));
                mTv_follow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.xx_followinged_bg));
            } else {
                mTv_follow.setText(followOn);
                mTv_follow.setTextColor(mContext.getResources().getColor(R.color.color_gray_1d1d1d));
                mTv_follow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.xx_unfollowing_bg));
            }
        }
    }


}
