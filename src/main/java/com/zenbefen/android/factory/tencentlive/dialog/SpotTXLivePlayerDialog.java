/*
 * Full-screen transparent overlay that draws the player controls while the activity owns playback.
 * The activity is passed twice: as an Activity for resources and image loading, and as
 * ModSpotLivePlayActivity for finishing, seek-bar events and play state. onCreate sets the layout,
 * turns off cancelling and runs init, which finds the views before adding listeners, so the view
 * fields are usable only after onCreate. The activity then drives the seek bar and time text
 * through setMax, setProgress and setTimeProgress.
 */
package com.zenbefen.android.factory.tencentlive.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zenbefen.android.factory.ModSpotLivePlayActivity;
import com.zenbefen.android.factory.bean.SpotBean;
import com.zenbefen.android.factory.modspotstyle6.R;
import com.zenbefen.android.factory.ui.views.imageview.RoundImageView;
import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.factory.util.ui.ImageLoaderUtil;

public class SpotTXLivePlayerDialog extends Dialog implements View.OnClickListener {
    protected Activity mContext;
    private String content_id;
    private int video_num = 0;

    protected View view_root;
    protected View view_parent;
    protected View view_live;
    protected ImageView iv_live_close;
    public ImageView tv_control;

    protected RoundImageView iv_anchor_avatar;
    public TextView tv_anchor_name, tv_live_type, tv_live_earnings, tv_anchor_person_num, live_view_times;
    private TextView tv_notice_person_num, tv_notice_start_live;
    private SeekBar sb_control;
    public View paly_tag;
    protected static final int VISITOR_SPACE_DP = 1;
    private SpotBean mLiveRecordBean;
    private ModSpotLivePlayActivity modSpotLivePlayActivity;

    private LinearLayout view_control_layout;

    /**
     * A non-null liveRecordBean switches initView to replay styling, and setRecordData requires it
     * to be non-null.
     */
    public SpotTXLivePlayerDialog(Activity context, ModSpotLivePlayActivity modSpotLivePlayActivity, SpotBean liveRecordBean) {
        super(context, R.style.Dialog_Fullscreen_Transparent);
        mContext = context;
        this.modSpotLivePlayActivity = modSpotLivePlayActivity;
        mLiveRecordBean = liveRecordBean;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spot_tx_live_view_play_popupwindow);
        // With cancelling off, the overlay closes through onKeyDown or the close icon, and both
        // also finish the activity.
        setCancelable(false);
        init();

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
            modSpotLivePlayActivity.finish();
            return false;
        } else
            return super.onKeyDown(keyCode, event);
    }

    public void init() {

        initView();
        initListener();
    }

    private void initView() {
        view_root = findViewById(R.id.play_view_parent);
        iv_live_close = (ImageView) view_root.findViewById(R.id.iv_live_close);
        tv_notice_person_num = (TextView) view_root.findViewById(R.id.tv_notice_person_num);
        tv_notice_start_live = (TextView) view_root.findViewById(R.id.tv_notice_start_live);
        view_parent = view_root.findViewById(R.id.play_view_parent);
        view_live = view_root.findViewById(R.id.view_live);
        iv_live_close.setVisibility(View.VISIBLE);
        live_view_times = (TextView) view_root.findViewById(R.id.live_view_times);

        iv_anchor_avatar = (RoundImageView) view_root.findViewById(R.id.iv_anchor_avatar);
        tv_anchor_name = (TextView) view_root.findViewById(R.id.tv_anchor_name);
        paly_tag = view_root.findViewById(R.id.paly_tag);
        tv_live_type = (TextView) view_root.findViewById(R.id.tv_live_type);
        tv_live_earnings = (TextView) view_root.findViewById(R.id.tv_live_earnings);
        tv_anchor_person_num = (TextView) view_root.findViewById(R.id.tv_live_person_num);

        // With a record bean, the play tag turns gray, the type label gets a fixed replay text,
        // earnings are shown and the notice views are hidden.
        if (mLiveRecordBean != null) {
            paly_tag.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.spot_tx_review_oavl_gray));
            tv_live_type.setText("回看");
            tv_live_earnings.setVisibility(View.VISIBLE);
            tv_notice_person_num.setVisibility(View.GONE);
            tv_notice_start_live.setVisibility(View.GONE);
        }
        view_control_layout = (LinearLayout) view_root.findViewById(R.id.live_view_control_layout);
        tv_control = view_root.findViewById(R.id.live_view_tv_control);
        sb_control = view_root.findViewById(R.id.live_view_sb_control);
        tv_control.setImageResource(R.drawable.spot_tx_live_player_play);

    }


    private void initListener() {
        tv_notice_start_live.setOnClickListener(this);
        view_root.setOnClickListener(this);
        iv_live_close.setOnClickListener(this);
        view_parent.setOnClickListener(this);
        tv_control.setOnClickListener(this);
        // Seek-bar changes go straight to the activity, which serves as the
        // OnSeekBarChangeListener.
        sb_control.setOnSeekBarChangeListener(modSpotLivePlayActivity);
        iv_anchor_avatar.setOnClickListener(this);
    }


    @Override
    public void dismiss() {
        super.dismiss();

    }


    @Override
    public void onClick(View view) {
        // Clicks are matched by view id. Only the close icon and the play control act, and the
        // other registered views fall through.
        if (view.getId() == iv_live_close.getId()) {
            dismiss();
            modSpotLivePlayActivity.finish();
        } else if (view.getId() == tv_notice_start_live.getId()) {

        } else if (view.getId() == iv_anchor_avatar.getId()) {

        } else if (view.getId() == tv_control.getId()) {
            // Once the activity reports that playback has ended, taps do nothing. Otherwise the
            // activity toggles playback, and its result picks the icon: play for true, pause for
            // false.
            if (!modSpotLivePlayActivity.getPlayIsEnd()) {
                if (modSpotLivePlayActivity.changePlayStatus()) {
                    tv_control.setImageResource(R.drawable.spot_tx_live_player_play);
                } else {
                    tv_control.setImageResource(R.drawable.spot_tx_live_player_pause);
                }
            }

        }
    }

    //开始回放
    public void startRecord() {
        setRecordData();
    }

    //设置回放的数据
    public void setRecordData() {
        // Only the avatar is null-checked. It loads at 32 dp square with a default anchor icon,
        // and the name is set unconditionally.
        if (mLiveRecordBean.getAvatar() != null) {
            ImageLoaderUtil.loadingImg(mContext, mLiveRecordBean.getAvatar().getUrl(),
                    iv_anchor_avatar, R.drawable.spot_tx_icon_anchor_40, Util.dip2px(32), Util.dip2px(32));
        }
        tv_anchor_name.setText(mLiveRecordBean.getUsername());
    }

    public void setMax(int max) {
        sb_control.setMax(max);
    }

    public void setProgress(int progress) {
        sb_control.setProgress(progress);

    }

    public void setTimeProgress(int totalTime, int currentPosition) {
        // Shows the time left as minutes and seconds. For example, totalTime 125 and
        // currentPosition 50 leave 75, shown as "01:15". A position past the total shows "00:00",
        // and minutes are not folded into hours, so 3700 shows "61:40".
        int remainTime = totalTime - currentPosition;
        if (remainTime >= 0) {
            int second = remainTime % 60;
            int minute = remainTime / 60;
            live_view_times.setText(String.format("%02d:%02d", minute, second));
        } else {
            live_view_times.setText("00:00");
        }

    }

}
