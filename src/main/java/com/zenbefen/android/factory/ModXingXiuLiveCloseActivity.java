/*
 * Shows a closing screen for a live stream: the anchor's avatar, nickname and sex icon, how long
 * ago the content was created, a follow toggle and a link to the anchor's home page. All data
 * comes from an XXContentBean passed in the start bundle under "colse_content"; without it the
 * activity finishes at once. The follow button calls follow or unFollow on XXApiUtil depending on
 * the bean's is_following string. Only a successful callback flips that string locally and redraws
 * the button through initFollowStatus.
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
import com.zenbefen.android.factory.listeners.AttentionListener;
import com.zenbefen.android.factory.modxingxiustyle2.R;
import com.zenbefen.android.factory.ui.views.imageview.RoundImageView;
import com.zenbefen.android.factory.util.Go2Util;
import com.zenbefen.android.factory.util.ui.ImageLoaderUtil;
import com.zenbefen.android.factory.variable.Variable;
import com.zenbefen.android.factory.xxutil.XXApiUtil;
import com.zenbefen.android.factory.xxutil.XXUtil;

/**
 * 星秀关播页面
 */
public class ModXingXiuLiveCloseActivity extends BaseSimpleActivity implements View.OnClickListener {

    private ImageView mIv_finish_close;
    private RoundImageView mIv_anchor;
    private TextView mTv_anchor_name;
    private TextView mTv_anchor_ago_time;
    private RelativeLayout mRlWholeClose;
    private TextView mTv_anchor_home;
    private TextView mTv_anchor_follow;
    private TextView mIv_finish_title;

    /**
     * Avatar edge in pixels, set in initView before initData loads the image.
     */
    private int anchorIconSize;

    //直播内容+主播信息
    private XXContentBean mContentLiveBean;
    /**
     * Taken from the content bean; it supplies the header fields and is passed on to the home
     * page.
     */
    private XXUserBean mHostUserBean;
    private ImageView mAnchor_sex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mod_xx_live_close_activity);
        actionBar.setVisibility(View.GONE);

        if (tintManager != null) {//设置状态栏颜色
            tintManager.setStatusBarTintColor(mContext.getResources().getColor(com.zenbefen.android.factory.xxlivebase.R.color.transparent));
        }
        //全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The order matters: initData writes into the views that initView looks up, and
        // initListener attaches click handlers to them.
        initView();
        initData();
        initListener();
    }

    protected void initView() {
        mIv_finish_title = (TextView) findViewById(R.id.iv_finish_title);
        mIv_finish_close = (ImageView) findViewById(R.id.iv_finish_close);
        mIv_anchor = (RoundImageView) findViewById(R.id.iv_anchor);
        mTv_anchor_name = (TextView) findViewById(R.id.tv_anchor_name);
        mAnchor_sex = (ImageView) findViewById(R.id.anchor_sex);
        mTv_anchor_ago_time = (TextView) findViewById(R.id.tv_anchor_ago_time);
        mTv_anchor_home = (TextView) findViewById(R.id.tv_anchor_home);
        mTv_anchor_follow = (TextView) findViewById(R.id.tv_anchor_follow);
        mRlWholeClose = (RelativeLayout) findViewById(R.id.rl_whole_close);

        // 13.7% of Variable.WIDTH, truncated; a width of 1080 gives 147.96, so the size is 147.
        anchorIconSize = (int) (Variable.WIDTH * 0.137);

    }

    protected void initData() {
        mContentLiveBean = (XXContentBean) bundle.getSerializable("colse_content");
        // finish does not end onCreate, so initListener still runs, but it only touches views that
        // were already found.
        if(mContentLiveBean == null){
            finish();
            return;
        }

        // Called only once the bean is known to be non-null, since it reads is_following.
        initFollowStatus();

        mHostUserBean = mContentLiveBean.getUser();
        //主播头像
        String anchorIconUrl = mHostUserBean.getAvatar();
        // With no URL nothing is loaded and the view keeps whatever its layout sets; otherwise the
        // anchor placeholder is passed along with a square size.
        if (!TextUtils.isEmpty(anchorIconUrl)) {
            ImageLoaderUtil.loadingImg(mContext, anchorIconUrl, mIv_anchor, com.zenbefen.android.factory.xxlivebase.R.mipmap.xx_host_icon_anchor_40, anchorIconSize, anchorIconSize);
        }
        if (!TextUtils.isEmpty(mHostUserBean.getNick_name())){//主播名
            mTv_anchor_name.setText(mHostUserBean.getNick_name());
        }else{
            mTv_anchor_name.setText("");
        }

        //多少小时之前
        if (!TextUtils.isEmpty(mContentLiveBean.getCreate_time())) {
            // The formatted create_time is inserted into the ago-time string resource.
            String agoTime = XXUtil.fromISOTimeOne(mContentLiveBean.getCreate_time());
            mTv_anchor_ago_time.setText(mContext.getString(R.string.live_text_ago_time, agoTime));
        } else {
            mTv_anchor_ago_time.setText("");
        }

        //主播性别
        int sex = mHostUserBean.getSex();
        // Only codes 1 and 2 show an icon; any other value, such as 0, hides it.
        if (sex == 1) {//男
            mAnchor_sex.setVisibility(View.VISIBLE);
            mAnchor_sex.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_livelist_man));
        } else if (sex == 2) {//女
            mAnchor_sex.setVisibility(View.VISIBLE);
            mAnchor_sex.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_livelist_woman));
        } else {//未知
            mAnchor_sex.setVisibility(View.GONE);
        }
    }

    /**
     * 更新关注/取关状态
     */
    public void autoUpdateFollowStatus() {
        // Only the exact string "true" counts as following, so null or any other value flips to
        // "true".
        if ("true".equals(mContentLiveBean.getIs_following())) {
            mContentLiveBean.setIs_following("false");
        } else {
            mContentLiveBean.setIs_following("true");
        }
        initFollowStatus();
    }

    public void initFollowStatus() {

        // The isEmpty check keeps equals from being called on null; any value other than "true"
        // draws the not-followed style.
        if (!TextUtils.isEmpty(mContentLiveBean.getIs_following()) && mContentLiveBean.getIs_following().equals("true")) {//已关注
            mTv_anchor_follow.setText(R.string.live_btn_followed);
            mTv_anchor_follow.setTextColor(mContext.getResources().getColor(R.color.live_gray_follow));
            mTv_anchor_follow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.xx_live_shape_livefinish_viewer_tv_returnmain));
        } else {//未关注
            mTv_anchor_follow.setText(R.string.live_btn_follow_text);
            mTv_anchor_follow.setTextColor(mContext.getResources().getColor(R.color.live_color_ffdd00));
            mTv_anchor_follow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.xx_live_header_follow));

        }

    }

    protected void initListener() {
        mIv_finish_close.setOnClickListener(this);
        mRlWholeClose.setOnClickListener(this);
        mTv_anchor_home.setOnClickListener(this);
        mTv_anchor_follow.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Tapping the close icon or anywhere on the whole layout ends the screen.
        if (viewId == R.id.iv_finish_close || viewId == R.id.rl_whole_close) {
            finish();
        } else if (viewId == R.id.tv_anchor_home) {
            //到达播主主页
            Bundle bundle = new Bundle();
            // This local bundle hides the inherited bundle field; the anchor bean goes under
            // "userinfo".
            bundle.putSerializable("userinfo", mHostUserBean);
            Go2Util.startDetailActivity(mContext, sign, "ModXingXiuStyle2AnchorHome", null, bundle);
            // Finishing right after the start removes this screen, so pressing back from the home
            // page does not return here.
            finish();
        } else if (viewId == R.id.tv_anchor_follow) {
            //关注
            onClickFollow();
        }
    }


    private void onClickFollow() {

        // The request is chosen from the local flag, and a false callback leaves both the flag and
        // the button unchanged.
        if (!TextUtils.isEmpty(mContentLiveBean.getIs_following()) && mContentLiveBean.getIs_following().equals("true")) {//已关注,取消关注
            // The anchor id is sent in its string form.
            XXApiUtil.getInstance(mContext).unFollow(String.valueOf(mContentLiveBean.getUser().getId()), new AttentionListener() {
                @Override
                public void next(boolean flag) {
                    if (flag) {
                        autoUpdateFollowStatus();
                    }
                }
            });
        } else {//未关注去关注
            XXApiUtil.getInstance(mContext).follow(String.valueOf(mContentLiveBean.getUser().getId()), new AttentionListener() {
                @Override
                public void next(boolean flag) {
                    if (flag) {
                        autoUpdateFollowStatus();
                    }
                }
            });
        }
    }

}
