/*
 * Shows the anchor's own end-of-stream screen: avatar, user name, sex icon and how long ago the
 * content was created. The data is filled from an XXContentBean passed under "colse_content", and
 * the activity finishes at once when that extra is missing. Only two views react to taps, and both
 * close the screen.
 */
package com.zenbefen.android.factory;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenbefen.android.factory.base.BaseSimpleActivity;
import com.zenbefen.android.factory.bean.XXContentBean;
import com.zenbefen.android.factory.bean.XXUserBean;
import com.zenbefen.android.factory.ui.views.imageview.RoundImageView;
import com.zenbefen.android.factory.util.ui.ImageLoaderUtil;
import com.zenbefen.android.factory.variable.Variable;
import com.zenbefen.android.factory.xxlivebase.R;
import com.zenbefen.android.factory.xxutil.XXUtil;

/**
 * 星秀主播结束直播
 */
public class ModXingXiuLiveEndActivity extends BaseSimpleActivity implements View.OnClickListener {

    private ImageView mIv_finish_close;
    private RoundImageView mIv_anchor;
    private TextView mTv_anchor_name;
    private TextView mTv_anchor_ago_time;
    private RelativeLayout mRlWholeClose;
    /**
     * Avatar edge in pixels, set in initView before initData uses it.
     */
    private int anchorIconSize;

    //直播内容+主播信息
    private XXContentBean mLiveDataBean;
    private XXUserBean mHostUserBean;
    private ImageView mAnchor_sex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mod_xx_host_live_end_activity);
        actionBar.setVisibility(View.GONE);

        if (tintManager != null) {//设置状态栏颜色
            tintManager.setStatusBarTintColor(mContext.getResources().getColor(R.color.transparent));
        }
        //全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // initView must run before initData, which writes into the views that initView finds.
        initView();
        initData();
        initListener();
    }

    protected void initView() {
        mIv_finish_close = (ImageView) findViewById(R.id.iv_finish_close);
        mIv_anchor = (RoundImageView) findViewById(R.id.iv_anchor);
        mTv_anchor_name = (TextView) findViewById(R.id.tv_anchor_name);
        mAnchor_sex = (ImageView) findViewById(R.id.anchor_sex);
        mTv_anchor_ago_time = (TextView) findViewById(R.id.tv_anchor_ago_time);
        mRlWholeClose = (RelativeLayout) findViewById(R.id.rl_whole_close);
        // 19.2% of Variable.WIDTH, truncated; a width of 1080 gives 207.36, so the size is 207.
        anchorIconSize = (int) (Variable.WIDTH * 0.192);

    }

    protected void initData() {
        mLiveDataBean = (XXContentBean) bundle.getSerializable("colse_content");
        // finish does not stop onCreate; initListener still runs on the views already found.
        if(mLiveDataBean == null){
            finish();
            return;
        }

        mHostUserBean = mLiveDataBean.getUser();
        //主播头像
        ImageLoaderUtil.loadingImg(mContext, Variable.MOD_XX_USER_AVATAR, mIv_anchor, R.mipmap.xx_host_icon_anchor_40, anchorIconSize, anchorIconSize);
        // The name shown is the user's username, or an empty string when that is empty or null.
        if (!TextUtils.isEmpty(mHostUserBean.getUsername())){//主播名
            mTv_anchor_name.setText(mHostUserBean.getUsername());
        }else{
            mTv_anchor_name.setText("");
        }

        //多少小时之前
        if (!TextUtils.isEmpty(mLiveDataBean.getCreate_time())) {
            // The formatted create_time fills the ago-time string resource; a missing time leaves
            // the field blank.
            String agoTime = XXUtil.fromISOTimeOne(mLiveDataBean.getCreate_time());
            mTv_anchor_ago_time.setText(mContext.getString(R.string.live_text_ago_time, agoTime));
        } else {
            mTv_anchor_ago_time.setText("");
        }

        //主播性别
        int sex = mHostUserBean.getSex();
        // Codes 1 and 2 pick the home-style icons; any other value hides the icon.
        if (sex == 1) {//男
            mAnchor_sex.setVisibility(View.VISIBLE);
            mAnchor_sex.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.xx_core_icon_home_man));
        } else if (sex == 2) {//女
            mAnchor_sex.setVisibility(View.VISIBLE);
            mAnchor_sex.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.xx_core_icon_home_woman));
        } else {//未知
            mAnchor_sex.setVisibility(View.GONE);
        }
    }

    protected void initListener() {
        mIv_finish_close.setOnClickListener(this);
        mRlWholeClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Both the close icon and the whole layout simply end the activity.
        if (viewId == R.id.iv_finish_close || viewId == R.id.rl_whole_close) {
            finish();
        }
    }
}
