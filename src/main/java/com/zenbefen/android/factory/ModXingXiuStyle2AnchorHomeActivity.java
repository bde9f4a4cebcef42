/*
 * Shows an anchor's profile page: a header with avatar, name, live and gender badges, a follow
 * button, coin and fan counts and a horizontal fan-contribution strip, above a two-column grid of
 * the anchor's videos. The user passed in the "userinfo" extra seeds the page, and every refresh
 * or load-more runs one chained sequence: the profile request replaces that user and fills the
 * header, its success starts the contribution request, and that request's success or failure
 * starts the video-page request. The title bar turns from transparent to white once the list
 * scrolls past the header image, and taps on the counts and the contribution strip open detail
 * pages keyed by the user id.
 */
package com.zenbefen.android.factory;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenbefen.android.factory.adapter.ModXXFansContributionAdapter;
import com.zenbefen.android.factory.adapter.ModXingXiuAnchorRecordAdapter;
import com.zenbefen.android.factory.base.BaseSimpleActivity;
import com.zenbefen.android.factory.bean.XXContentBean;
import com.zenbefen.android.factory.bean.XXUserBean;
import com.zenbefen.android.factory.interfaces.ResultCallback;
import com.zenbefen.android.factory.listeners.AttentionListener;
import com.zenbefen.android.factory.modxingxiustyle2.R;
import com.zenbefen.android.factory.util.Go2Util;
import com.zenbefen.android.factory.util.LogUtil;
import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.factory.util.json.JsonUtil;
import com.zenbefen.android.factory.util.ui.ImageLoaderUtil;
import com.zenbefen.android.factory.variable.Variable;
import com.zenbefen.android.factory.views.RecyclerViewItemSpaces;
import com.zenbefen.android.factory.views.recyclerview.RecyclerViewLayout;
import com.zenbefen.android.factory.views.recyclerview.listener.RecyclerDataLoadListener;
import com.zenbefen.android.factory.views.recyclerview.listener.RecyclerListener;
import com.zenbefen.android.factory.xxutil.XXApiUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ModXingXiuStyle2AnchorHomeActivity extends BaseSimpleActivity implements RecyclerDataLoadListener {
    private RecyclerViewLayout mRecyclerViewLayout;
    private LinearLayout mAnchorInfoLayout;
    private LinearLayout mAnchorLiving;
    private TextView mAnchorName;
    private TextView mAnchorBrief;
    private TextView mAnchorOldVideoNum;
    private ImageView mAnchorAvatar;
    private ImageView mAnchorGender;
    private RelativeLayout mAnchorAttention;
    private TextView mAnchorAttentionText;
    /**
     * Feeds the video grid; cleared on refresh and appended to page by page from the video-list
     * responses.
     */
    private ModXingXiuAnchorRecordAdapter mAdapter;
    /**
     * Header inflated from its own layout and handed to the recycler layout in initData, so it
     * scrolls away with the video grid.
     */
    private View mHeaderView;
    private LinearLayout mLl_anchor_get_num;
    private LinearLayout mLl_anchor_fans_num;
    private TextView mAnchorGetNum;
    private TextView mAnchorFansNum;
    private LinearLayout mAnchorConntributeLayout;
    private TextView mAnchorConntributeText;
    private RecyclerView mAnchorConntributeRecycler;
    private ModXXFansContributionAdapter galleyAdapter;

    private RelativeLayout rl_host_actionbar;
    private RelativeLayout rl_back;
    private ImageView iv_host_back;
    private TextView tv_host_tittle;
    private View view_toolbar_divider_line;

    /**
     * Created in initData but never filled; the video items live in mAdapter instead.
     */
    private ArrayList<XXContentBean> mRecordBeanList;
    /**
     * Starts as the user from the launch bundle and is replaced by the parsed profile response on
     * each successful profile request; every request and click handler reads its id.
     */
    private XXUserBean mUserBean;
    private ArrayList<XXUserBean> mUserBeanList;
    private GridLayoutManager glm;
    private RecyclerViewItemSpaces spacesItemDecorationTwo = null;
    /**
     * True when the shown user is the logged-in user; this hides the follow button and makes
     * updateFollowing a no-op.
     */
    private boolean isMine;

    /**
     * Number of the last video page appended; 1 after a refresh, raised by one for each non-empty
     * load-more page.
     */
    private int page_number = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mod_xx_style2_anchor_home_activity);
        // The order matters: initData and the listeners read views found in initView, and
        // initListener reads mUserBean, which initData loads from the bundle.
        initView();
        initData();
        initListener();
        initOther();
    }

    protected void initView() {
        mRecyclerViewLayout = (RecyclerViewLayout) findViewById(R.id.recycler_view);
        rl_host_actionbar = (RelativeLayout) findViewById(R.id.rl_host_actionbar);
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        iv_host_back = (ImageView) findViewById(R.id.iv_host_back);
        tv_host_tittle = (TextView) findViewById(R.id.tv_host_tittle);
        view_toolbar_divider_line = findViewById(R.id.view_toolbar_divider_line);
        rl_host_actionbar.setVisibility(View.VISIBLE);

        // Inflated without a parent, so root layout params from the XML are not applied until the
        // recycler layout attaches it as a header.
        mHeaderView = LayoutInflater.from(mContext).inflate(R.layout.mod_xx_anchor_info, null);
        mAnchorInfoLayout = (LinearLayout) mHeaderView.findViewById(R.id.anchor_info_layout);
        mAnchorAvatar = (ImageView) mHeaderView.findViewById(R.id.anchor_avatar);
        mAnchorLiving = (LinearLayout) mHeaderView.findViewById(R.id.anchor_living);
        mAnchorGender = (ImageView) mHeaderView.findViewById(R.id.anchor_gender);
        mAnchorName = (TextView) mHeaderView.findViewById(R.id.anchor_name);
        mAnchorBrief = (TextView) mHeaderView.findViewById(R.id.anchor_brief);
        mAnchorAttention = (RelativeLayout) mHeaderView.findViewById(R.id.anchor_attention);
        mAnchorAttentionText = (TextView) mHeaderView.findViewById(R.id.anchor_attention_text);
        mLl_anchor_get_num = (LinearLayout) mHeaderView.findViewById(R.id.ll_anchor_get_num);
        mLl_anchor_fans_num = (LinearLayout) mHeaderView.findViewById(R.id.ll_anchor_fans_num);
        mAnchorGetNum = (TextView) mHeaderView.findViewById(R.id.anchor_get_num);
        mAnchorFansNum = (TextView) mHeaderView.findViewById(R.id.anchor_fans_num);
        mAnchorConntributeLayout = (LinearLayout) mHeaderView.findViewById(R.id.anchor_conntribute_layout);
        mAnchorConntributeRecycler = (RecyclerView) mHeaderView.findViewById(R.id.anchor_conntribute_recycler);
        mAnchorOldVideoNum = (TextView) mHeaderView.findViewById(R.id.anchor_old_video_num);
        mAnchorConntributeText = (TextView) mHeaderView.findViewById(R.id.anchor_conntribute_text);

        // The base activity's action bar is hidden and this layout's own bar is used, starting in
        // the transparent state until the user scrolls.
        actionBar.setVisibility(View.GONE);
        HostActionBarHide();
        // Two columns with 10dp item spacing for the video grid.
        glm = new GridLayoutManager(this, 2);
        spacesItemDecorationTwo = new RecyclerViewItemSpaces(Util.dip2px(10.0F));
        mRecyclerViewLayout.setDivider(spacesItemDecorationTwo);
        mRecyclerViewLayout.getRecyclerview().setLayoutManager(glm);
        mRecyclerViewLayout.setListLoadCall(this);
        mRecyclerViewLayout.setBackgroundColor(Color.WHITE);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mAnchorConntributeRecycler.setLayoutManager(linearLayoutManager);
        mAnchorConntributeRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 15dp to the right of every contributor item, leaving the other sides at
                // zero.
                outRect.set(0, 0, Util.dip2px(15), 0);
            }
        });
    }

    protected void initData() {
        mRecordBeanList = new ArrayList<>();
        mAdapter = new ModXingXiuAnchorRecordAdapter(mContext, sign);
        mRecyclerViewLayout.setHeaderView(mHeaderView);
        mRecyclerViewLayout.setAdapter(mAdapter);
        // bundle and sign come from the base activity; getAnchorInfo below reads this user's id,
        // so the launch bundle is expected to carry it.
        mUserBean = (XXUserBean) bundle.getSerializable("userinfo");
        if (mUserBean != null) {
            // Ids are compared as strings because the bean id is numeric while the logged-in id is
            // kept as a string.
            if (String.valueOf(mUserBean.getId()).equals(Variable.MOD_XX_USER_ID)) {
                isMine = true;
                mAnchorAttention.setVisibility(View.GONE);
            } else {
                isMine = false;
                mAnchorAttention.setVisibility(View.VISIBLE);
            }
        }

        // Starts the first profile, contribution and video chain as a refresh, so the video list
        // begins at page 1.
        getAnchorInfo(true);
    }

    protected void initListener() {
        /**
         * 页面滑动时切换标题栏的显示状态
         */
        final int height = (int) (Variable.WIDTH * 0.8 - Util.dip2px(44));
        mRecyclerViewLayout.getRecyclerview().addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int totalDy = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The scroll offset is rebuilt by summing each dy, so it depends on every scroll
                // event reaching this listener from the top of the list.
                totalDy = totalDy + dy;
                if (totalDy >= height) {
                    HostActionBarShow();
                } else {
                    HostActionBarHide();
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mAnchorAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Follow needs both logins: with no host user id it opens the host login, and with
                // a host user but no module user id it opens the module login instead of
                // following.
                if (Util.isEmpty(Variable.SETTING_USER_ID)) {
                    XXApiUtil.getInstance(mContext).goToFactoryLogin(null);
                } else if (Util.isEmpty(Variable.MOD_XX_USER_ID)) {
                    XXApiUtil.getInstance(mContext).loginM2o(null);
                } else {
                    // The selected state mirrors the follow state because updateFollowing sets it,
                    // so a selected button means the next tap unfollows.
                    if (mAnchorAttention.isSelected()) {
                        XXApiUtil.getInstance(mContext).unFollow("" + mUserBean.getId(), new AttentionListener() {
                            @Override
                            public void next(boolean success) {
                                if (success) {
                                    // The button changes only after the server reports success; a
                                    // failed call leaves it as it was.
                                    updateFollowing(false);
                                }
                            }
                        });
                    } else {
                        XXApiUtil.getInstance(mContext).follow("" + mUserBean.getId(), new AttentionListener() {
                            @Override
                            public void next(boolean success) {
                                if (success) {
                                    updateFollowing(true);
                                }
                            }
                        });
                    }
                }
            }
        });

        mLl_anchor_get_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The id is sent as a string under "userid" for the income page, and the fans and
                // contribution pages below use the same key.
                bundle.putString("userid", String.valueOf(mUserBean.getId()));
                Go2Util.startDetailActivity(mContext, sign, "ModXingXiuAnchorIncome", null, bundle);
            }
        });
        mLl_anchor_fans_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("userid", String.valueOf(mUserBean.getId()));
                Go2Util.startDetailActivity(mContext, sign, "ModXingXiuFans", null, bundle);
            }
        });
    }

    protected void initOther() {
        mAnchorConntributeRecycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Opens the contribution page when any gesture on the strip ends, drags included;
                // returning false lets the recycler still receive the touch and scroll.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    Bundle bundle = new Bundle();
                    bundle.putString("userid", String.valueOf(mUserBean.getId()));
                    Go2Util.startDetailActivity(mContext, sign, "ModXingXiuFansContribution", null, bundle);
                }
                return false;
            }
        });
    }

    /**
     * 代码动态控制状态 使actionbar 隐藏
     */
    private void HostActionBarHide() {
        // Transparent bar with an empty title and no divider lets the header image show through
        // while the page is near the top.
        rl_host_actionbar.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
        iv_host_back.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_navibar_back));
        tv_host_tittle.setText("");
        view_toolbar_divider_line.setVisibility(View.GONE);
    }

    /**
     * 代码动态控制状态 使actionbar 显示
     */
    private void HostActionBarShow() {
        rl_host_actionbar.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        iv_host_back.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.xx_base_icon_nav_back));
        // Reads the current mUserBean, so the title shows the name from the latest profile
        // response.
        tv_host_tittle.setText(mUserBean.getNick_name());
        view_toolbar_divider_line.setVisibility(View.VISIBLE);
    }

    private void updateFollowing(boolean isFollowing) {
        // On the anchor's own page the follow button is hidden, so its text, colour, background
        // and selected state are left untouched.
        if (!isMine) {
            if (isFollowing) {
                mAnchorAttentionText.setText(mContext.getString(R.string.live_btn_followed));
                mAnchorAttentionText.setTextColor(mContext.getResources().getColor(R.color.color_gray_909499));
                mAnchorAttention.setBackgroundResource(R.drawable.xx_followinged_bg);
                mAnchorAttention.setSelected(true);
            } else {
                mAnchorAttentionText.setText(mContext.getString(R.string.core_action_follow));
                mAnchorAttentionText.setTextColor(mContext.getResources().getColor(R.color.color_gray_1d1d1d));
                mAnchorAttention.setBackgroundResource(R.drawable.xx_unfollowing_bg);
                mAnchorAttention.setSelected(false);
            }
        }
    }

    private void initAnchorInfo() {

        String url = mUserBean.getAvatar();
        //得到首图 375*300 宽高和屏宽比
        int width = Variable.WIDTH;
        // Keeps the 375:300 image ratio at full screen width; for a width of 1080 this gives 1080
        // * 300 / 375 = 864.
        int height = width * 300 / 375;
        mAnchorAvatar.getLayoutParams().width = width;
        mAnchorAvatar.getLayoutParams().height = height;

        // With an empty avatar URL no load is started and the image view keeps whatever it showed
        // before.
        if (!TextUtils.isEmpty(url)) {
            ImageLoaderUtil.loadingImg(mContext, url, mAnchorAvatar, R.mipmap.xx_host_icon_anchor_375, width, height);
        }

        mAnchorName.setText(mUserBean.getNick_name());
        Util.setVisibility(mAnchorBrief, View.GONE);
        // A live status of 0 shows the living badge; any other value hides it.
        if (mUserBean.getLive_status() == 0) {
            mAnchorLiving.setVisibility(View.VISIBLE);
        } else {
            mAnchorLiving.setVisibility(View.GONE);
        }
        // Sex 0 hides the gender icon, 1 shows the male icon and any other value shows the female
        // icon.
        if (mUserBean.getSex() == 0) {
            mAnchorGender.setVisibility(View.GONE);
        } else {
            mAnchorGender.setVisibility(View.VISIBLE);
            if (mUserBean.getSex() == 1) {
                mAnchorGender.setImageResource(R.mipmap.icon_livelist_man);
            } else {
                mAnchorGender.setImageResource(R.mipmap.icon_livelist_woman);
            }
        }
        updateFollowing(mUserBean.isFollowing());
        // Coin and follower counts are turned into text by string concatenation, so they show
        // exactly as the bean holds them.
        mAnchorGetNum.setText("" + mUserBean.getReceive_coin());
        mAnchorFansNum.setText("" + mUserBean.getFollowers());
    }

    private void getAnchorInfo(final boolean isrefresh) {
        XXApiUtil.getInstance(mContext).getWatcherData(String.valueOf(mUserBean.getId()), new ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // An empty response stops the chain here: neither success nor failure is shown,
                // the refresh indicator keeps running and no contribution or video request is
                // made.
                if (!Util.isEmpty(response)) {
                    mRecyclerViewLayout.showSuccess();
                    mRecyclerViewLayout.stopRefresh();
                    // Replaces the user from the launch bundle; if parsing yields null the header
                    // is left as it was, while the previous mUserBean reference is lost.
                    mUserBean = JsonUtil.getJsonBean(response, XXUserBean.class);
                    if (mUserBean != null) {
                        initAnchorInfo();
                    }
                    // The contribution request only starts after a non-empty profile response,
                    // which is what sequences the three requests.
                    getFansInfo(isrefresh);

                }

            }

            @Override
            public void onError(String e) {
                // A failed profile request ends the chain, so neither the contribution strip nor
                // the video list is requested on this refresh or load-more.
                mRecyclerViewLayout.showFailure();

            }
        });
    }

    private void getFansInfo(final boolean isrefresh) {
        // Always asks for page 1 of the contribution list, since the strip only shows the top
        // contributors.
        XXApiUtil.getInstance(mContext).getFansContributeList(String.valueOf(mUserBean.getId()), 1, new ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // The video request is issued before the finishing check and before the strip is
                // updated, so it goes out even while the activity is closing; getVideoList checks
                // for finishing itself.
                getVideoList(isrefresh);
                mUserBeanList = JsonUtil.getJsonList(response, XXUserBean.class);
                if (((Activity) mContext).isFinishing()) {
                    return;
                }

                // A null or empty list hides the whole contribution section instead of showing an
                // empty strip.
                if (mUserBeanList != null && mUserBeanList.size() > 0) {
                    mAnchorConntributeLayout.setVisibility(View.VISIBLE);
                    // Both branches build a fresh adapter around the new list and attach it.
                    if (galleyAdapter == null) {
                        galleyAdapter = new ModXXFansContributionAdapter(mContext, mUserBeanList);
                        mAnchorConntributeRecycler.setAdapter(galleyAdapter);
                    } else {
                        galleyAdapter = new ModXXFansContributionAdapter(mContext, mUserBeanList);
                        mAnchorConntributeRecycler.setAdapter(galleyAdapter);
                    }
                } else {
                    mAnchorConntributeLayout.setVisibility(View.GONE);
                }

            }

            @Override
            public void onError(String s) {
                if (((Activity) mContext).isFinishing()) {
                    return;
                }
                // A failed contribution request still lets the video list load, unless the
                // activity is finishing.
                getVideoList(isrefresh);
            }
        });

    }

    /**
     * Refresh resets to page 1. Load-more asks for the page after page_number, which advances only
     * once a non-empty page arrives, so after the first load a load-more asks for page 2.
     */
    private void getVideoList(final boolean isRefresh) {
        if (isRefresh) {
            page_number = 1;
        }

        // For example, with page_number 3 a load-more asks for page 4, and a refresh asks for page
        // 1 whatever page_number held.
        XXApiUtil.getInstance(mContext).getAnchorVideoList(String.valueOf(mUserBean.getId()), isRefresh ? 1 : page_number + 1, new ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                if (((Activity) mContext).isFinishing()) {
                    return;
                }
                if (!Util.isEmpty(response)) {
                    try {
                        JSONObject obj = new JSONObject(response);
                        // The total count is shown in the header even when the returned page has
                        // no items.
                        int count = Integer.parseInt(JsonUtil.parseJsonBykey(obj, "count"));
                        mAnchorOldVideoNum.setText(mContext.getString(R.string.core_text_component_recommendation, count));
                        String array = obj.getString("content_data");
                        if (!Util.isEmpty(array)) {
                            ArrayList<XXContentBean> list2 = JsonUtil.getJsonList(array, XXContentBean.class);
                            // An empty page changes nothing: on refresh the old items are not
                            // cleared, and on load-more page_number stays put, so the next
                            // load-more asks for the same page again.
                            if (list2 != null && list2.size() > 0) {
                                if (!isRefresh) {
                                    if (list2 != null && !list2.isEmpty()) {
                                        page_number++;
                                    }
                                } else {
                                    mAdapter.clearData();
                                    page_number = 1;
                                }
                                if (list2 != null) {
                                    mAdapter.appendData(list2);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        // Only JSON errors are caught here; they are logged and the list is left
                        // unchanged.
                        LogUtil.e(e.getMessage());
                    }

                }

            }

            @Override
            public void onError(String s) {
                // On a refresh failure this clears the grid and resets to page 1; on a load-more
                // failure it changes nothing.
                initVideoList(null, isRefresh);
            }
        });
    }

    /**
     * Applies the same page rules as the success path in getVideoList: refresh clears and resets
     * to page 1, load-more advances only on a non-empty list, and a null list appends nothing.
     */
    private void initVideoList(ArrayList<XXContentBean> t, boolean isRefresh) {
        if (!isRefresh) {
            if (t != null && !t.isEmpty()) {
                page_number++;
            }
        } else {
            mAdapter.clearData();
            page_number = 1;
        }
        if (t != null)
            mAdapter.appendData(t);
    }


    @Override
    public void onLoadMore(RecyclerListener recyclerLayout, boolean isRefresh) {
        // Refresh and load-more both restart at the profile request, so the header and
        // contribution strip are fetched again before each video page.
        getAnchorInfo(isRefresh);
    }

    @Override
    protected void onDestroy() {
        // Adds nothing to the base activity's teardown; pending request callbacks rely on their
        // own isFinishing checks.
        super.onDestroy();
    }
}
