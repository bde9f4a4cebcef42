/*
 * Shows a live-stream anchor's own home page: a header with cover image, name, sex icon, income
 * and fan counts, a horizontal strip of fan contributors and a notice list, above a two-column
 * grid of past videos that pages on scroll. Loading is one chain of requests, each started from
 * the previous one's callback: anchor info, then fan contributions, then notices, then one page of
 * videos. The contribution and notice steps pass control on whether they succeed or fail, while a
 * failed or invalid anchor info reply closes the host activity. Resume and pull-to-refresh go
 * through the login check first when no session exists; otherwise resume restarts the chain
 * directly. The callbacks and click handlers share mUserBean, page_number and the notice and fan
 * lists, and a scroll listener restyles the action bar once the cover has mostly scrolled away.
 */
package com.zenbefen.android.factory;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenbefen.android.factory.adapter.ModXXAnchorNoticeAdapter;
import com.zenbefen.android.factory.adapter.ModXXFansContributionAdapter;
import com.zenbefen.android.factory.adapter.ModXingXiuAnchorRecordAdapter;
import com.zenbefen.android.factory.base.BaseApplication;
import com.zenbefen.android.factory.base.BaseSimpleFragment;
import com.zenbefen.android.factory.bean.XXContentBean;
import com.zenbefen.android.factory.bean.XXNoticesBean;
import com.zenbefen.android.factory.bean.XXUserBean;
import com.zenbefen.android.factory.bean.XXUserInfo;
import com.zenbefen.android.factory.constants.ModXingXiuApi;
import com.zenbefen.android.factory.engine.XXLiveEngine;
import com.zenbefen.android.factory.interfaces.ResultCallback;
import com.zenbefen.android.factory.login.ILoginListener;
import com.zenbefen.android.factory.login.LoginUtil;
import com.zenbefen.android.factory.manager.XXEngineManager;
import com.zenbefen.android.factory.modxingxiuhoststyle1new.R;
import com.zenbefen.android.factory.ui.views.SimulateListView;
import com.zenbefen.android.factory.util.ConfigureUtils;
import com.zenbefen.android.factory.util.ConvertUtils;
import com.zenbefen.android.factory.util.Go2Util;
import com.zenbefen.android.factory.util.LogUtil;
import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.factory.util.ValidateHelper;
import com.zenbefen.android.factory.util.json.JsonUtil;
import com.zenbefen.android.factory.util.ui.ImageLoaderUtil;
import com.zenbefen.android.factory.variable.Variable;
import com.zenbefen.android.factory.views.RecyclerViewItemSpaces;
import com.zenbefen.android.factory.views.recyclerview.RecyclerViewLayout;
import com.zenbefen.android.factory.views.recyclerview.listener.RecyclerDataLoadListener;
import com.zenbefen.android.factory.views.recyclerview.listener.RecyclerListener;
import com.zenbefen.android.factory.widget.CustomToast;
import com.zenbefen.android.factory.xxutil.XXApiUtil;
import com.zenbefen.android.factory.xxutil.XXUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements RecyclerDataLoadListener so the records list calls onLoadMore for both
 * pull-to-refresh and load-more; views are built in getContentView, but data arrives only from
 * onResume onward.
 */
public class ModXingXiuHostStyle1Fragment extends BaseSimpleFragment implements RecyclerDataLoadListener {
    private static final String TAG = "ModXingXiuHostStyle1Fragment";
    private ModXingXiuAnchorRecordAdapter mRecordAdapter;
    private View mHeaderView, mHost_newfans;

    private LinearLayout mTv_host_fans_layout, mTv_host_income_layout;
    private ImageView iv_host_back, mIv_host_sex, mIv_lattice_item_cover, mIv_live, mIv_releasenotice;
    private TextView mTv_host_income, mTv_host_income_num, mTv_host_fans, mTv_host_username,
            mTv_host_usersignature, mTv_host_fans_num;

    private RecyclerViewLayout mRecyclerViewLayout;
    private RelativeLayout rl_settings, rl_editing, rl_host_actionbar, rl_live, rl_releasenotice, rl_back;
    private ViewGroup mFl_header;
    /**
     * page_number is the last video page merged into the grid, 1 after a refresh; new_followers
     * holds the follower count from the latest anchor info and followers the count last stored
     * under host_followers.
     */
    private int page_number = 1, new_followers = 0, followers = 0;
    private boolean isShowHomeReturn, isHorizontalPush;

    private ArrayList<XXNoticesBean> mNoticesBeanList;
    private ModXXAnchorNoticeAdapter noticesAdapter;
    private SimulateListView gv_mynotice;
    private LinearLayout rl_mynotice, mAnchorConntributeLayout;
    private TextView mAnchorOldVideoNum, tv_host_tittle;
    private ArrayList<XXUserBean> mFansBeanList;
    /**
     * xxUserBean holds the account returned by loginM2o, and mUserBean the anchor whose id every
     * later request and the contribution tap use.
     */
    private XXUserBean xxuserBean, mUserBean, xxUserBean;

    private ModXXFansContributionAdapter galleyAdapter;
    private TextView mAnchorConntributeText;
    private RecyclerView mAnchorConntributeRecycler;
    private ArrayList mRecordBeanList;
    /**
     * Set true once an XX user id exists or loginM2o replies successfully, and false when loginM2o
     * fails; onResume uses it to decide whether to rerun the login check.
     */
    private boolean isLogin = false;
    /**
     * imageWidth and imageHeight are the header cover size, set in initView and reused when
     * loading the avatar.
     */
    private int anchorIconSize, imageWidth, imageHeight;
    private View view_toolbar_divider_line;

    /**
     * Initializes the shared API singleton with the application context at construction, before
     * any view or request of this fragment uses it.
     */
    public ModXingXiuHostStyle1Fragment() {
        ModXingXiuApi.getInstance().init(BaseApplication.getInstance());
    }

    @Override
    protected View getContentView(LayoutInflater inflater) {
        // Inflated without a parent; the three init steps run in this order because initData needs
        // the views found by initView, and initListener needs the lists and adapters that initData
        // creates.
        mContentView = inflater.inflate(R.layout.mod_xx_host_home_fragment_layout, null);
        initView();
        initData();
        initListener();
        return mContentView;
    }

    private void checkLogin() {
        // Without a user token the login screen opens, and data loads only after it succeeds.
        // Failure or cancel finishes the host activity.
        if (Util.isEmpty(Variable.SETTING_USER_TOKEN)) {
            CustomToast.showToast(mContext, getString(R.string.hint_login_str), 100);
            // sign identifies this module to the login utility; onLoginSuccess continues with
            // requestData exactly as the token branch below does.
            LoginUtil.getInstance(mContext).goLogin(sign, new ILoginListener() {
                @Override
                public void onLoginSuccess(Context mContext) {
                    requestData();
                }

                @Override
                public void onLoginFailure(Context context) {
                    super.onLoginFailure(context);
                    CustomToast.showToast(mContext, getString(R.string.hint_login_fail), 100);
                    mActivity.finish();
                }

                @Override
                public void onLoginCancel(Context mContext) {
                    super.onLoginCancel(mContext);
                    CustomToast.showToast(mContext, getString(R.string.hint_login_fail), 100);
                    mActivity.finish();
                }
            });
        } else {
            requestData();
        }
    }

    protected void initView() {
        // Module config attrs/isShowHomeReturn defaults to "1", so the back button shows unless
        // the config turns it off; the value is applied at the end of this method.
        isShowHomeReturn = ConvertUtils.toBoolean(ConfigureUtils.getMultiValue(module_data, "attrs/isShowHomeReturn", "1"));
        isHorizontalPush = ConvertUtils.toBoolean(ConfigureUtils.getMultiValue(module_data, "attrs/isHorizontalPush", "0"));
        // The base class action bar is hidden; rl_host_actionbar from this layout takes its place
        // and is restyled by the scroll listener.
        Util.setVisibility(actionBar, View.GONE);

        mRecyclerViewLayout = (RecyclerViewLayout) mContentView.findViewById(R.id.rv_page_content);
        rl_host_actionbar = (RelativeLayout) mContentView.findViewById(R.id.rl_host_actionbar);
        rl_back = (RelativeLayout) mContentView.findViewById(R.id.rl_back);
        iv_host_back = (ImageView) mContentView.findViewById(R.id.iv_host_back);
        tv_host_tittle = (TextView) mContentView.findViewById(R.id.tv_host_tittle);
        view_toolbar_divider_line = mContentView.findViewById(R.id.view_toolbar_divider_line);
        rl_host_actionbar.setVisibility(View.VISIBLE);

        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerViewLayout.setLayoutManager(manager);
        // The inner RecyclerView is given a two-column grid after the vertical manager is set on
        // the layout, so the video records sit two per row with 10dp spacing.
        GridLayoutManager glm = new GridLayoutManager(mContext, 2);
        RecyclerViewItemSpaces spacesItemDecorationTwo = new RecyclerViewItemSpaces(Util.dip2px(10));
        mRecyclerViewLayout.setDivider(spacesItemDecorationTwo);
        mRecyclerViewLayout.getRecyclerview().setLayoutManager(glm);

        mRecyclerViewLayout.setListLoadCall(this);
        mRecyclerViewLayout.setBackgroundColor(Color.WHITE);
        // The header is inflated on its own and attached to the records list in initData, so
        // everything above the grid scrolls together with it.
        mHeaderView = LayoutInflater.from(mContext).inflate(R.layout.mod_xx_host_home_header_layout, null);
        mFl_header = (ViewGroup) mHeaderView.findViewById(R.id.fl_header);
        mIv_lattice_item_cover = (ImageView) mHeaderView.findViewById(R.id.iv_lattice_item_cover);
        rl_settings = (RelativeLayout) mHeaderView.findViewById(R.id.rl_settings);
        rl_editing = (RelativeLayout) mHeaderView.findViewById(R.id.rl_editing);
        mTv_host_usersignature = (TextView) mHeaderView.findViewById(R.id.tv_host_usersignature);
        mTv_host_username = (TextView) mHeaderView.findViewById(R.id.tv_host_username);
        mIv_host_sex = (ImageView) mHeaderView.findViewById(R.id.iv_host_sex);
        mTv_host_income_layout = (LinearLayout) mHeaderView.findViewById(R.id.tv_host_income_layout);
        mTv_host_income = (TextView) mHeaderView.findViewById(R.id.tv_host_income);
        mTv_host_income_num = (TextView) mHeaderView.findViewById(R.id.tv_host_income_num);
        mTv_host_fans_layout = (LinearLayout) mHeaderView.findViewById(R.id.tv_host_fans_layout);
        mTv_host_fans = (TextView) mHeaderView.findViewById(R.id.tv_host_fans);
        mTv_host_fans_num = (TextView) mHeaderView.findViewById(R.id.tv_host_fans_num);
        mHost_newfans = mHeaderView.findViewById(R.id.host_newfans);
        rl_live = (RelativeLayout) mHeaderView.findViewById(R.id.rl_live);
        mIv_live = (ImageView) mHeaderView.findViewById(R.id.iv_live);
        rl_releasenotice = (RelativeLayout) mHeaderView.findViewById(R.id.rl_releasenotice);
        mIv_releasenotice = (ImageView) mHeaderView.findViewById(R.id.iv_releasenotice);
        imageWidth = Variable.WIDTH;
        // The cover is 0.8 of the screen width, e.g. 1080 px wide gives 864 px high; the scroll
        // threshold in initListener uses the same ratio.
        imageHeight = (int) (imageWidth * 0.8);
        XXUtil.setViewLength(mFl_header, imageWidth, imageHeight);
        XXUtil.setViewLength(mIv_lattice_item_cover, imageWidth, imageHeight);


        mAnchorConntributeLayout = (LinearLayout) mHeaderView.findViewById(R.id.anchor_conntribute_layout);
        mAnchorConntributeRecycler = (RecyclerView) mHeaderView.findViewById(R.id.anchor_conntribute_recycler);
        mAnchorConntributeText = (TextView) mHeaderView.findViewById(R.id.anchor_conntribute_text);


        rl_mynotice = (LinearLayout) mHeaderView.findViewById(R.id.rl_mynotice);
        gv_mynotice = (SimulateListView) mHeaderView.findViewById(R.id.gv_mynotice);
        mAnchorOldVideoNum = (TextView) mHeaderView.findViewById(R.id.anchor_old_video_num);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mAnchorConntributeRecycler.setLayoutManager(linearLayoutManager);

        //设置item间距
        mAnchorConntributeRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each contributor item gets 15dp of space on its right side only, so items are
                // separated without padding before the first one.
                outRect.set(0, 0, Util.dip2px(15), 0);
            }
        });

        if (isShowHomeReturn) {
            Util.setVisibility(rl_back, View.VISIBLE);
        } else {
            Util.setVisibility(rl_back, View.GONE);
        }
    }

    protected void initData() {
        // The notice and fan lists are created once; later loads clear and refill these same
        // objects instead of replacing them, so the notice click handler always indexes what the
        // latest reply filled.
        mFansBeanList = new ArrayList<>();
        mNoticesBeanList = new ArrayList<>();
        noticesAdapter = new ModXXAnchorNoticeAdapter(mContext, mNoticesBeanList);
        gv_mynotice.setAdapter(noticesAdapter);

        mRecordBeanList = new ArrayList<>();
        mRecordAdapter = new ModXingXiuAnchorRecordAdapter(mContext, sign);
        // The header is attached to the records list, which shows it above the video grid fed by
        // mRecordAdapter.
        mRecyclerViewLayout.setHeaderView(mHeaderView);
        mRecyclerViewLayout.setAdapter(mRecordAdapter);

        galleyAdapter = new ModXXFansContributionAdapter(mContext, mFansBeanList);
        mAnchorConntributeRecycler.setAdapter(galleyAdapter);

    }


    private void requestData() {
        // An empty MOD_XX_USER_ID means no XX session yet, so loginM2o creates one first;
        // otherwise the anchor info chain starts at once as a refresh.
        if (Util.isEmpty(Variable.MOD_XX_USER_ID)) {
            loginM2o();
        } else {
            isLogin = true;
            getAnchorInfo(true);
        }
    }

    private void loginM2o() {
        XXApiUtil.getInstance(mContext).loginM2o(new ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // isLogin is set on any successful reply, even if parsing below yields null, in
                // which case nothing further loads on this pass.
                isLogin = true;
                xxUserBean = JsonUtil.getJsonBean(response, XXUserBean.class);
                if (xxUserBean != null) {
                    // The parsed account is saved, and its id, nickname, avatar and IM token are
                    // registered with both live engines before the first anchor info request.
                    XXUtil.saveXXUserInfo(xxUserBean);
                    XXUserInfo xxUserInfo = new XXUserInfo();
                    xxUserInfo.setId(String.valueOf(xxUserBean.getId()));
                    xxUserInfo.setName(xxUserBean.getNick_name());
                    xxUserInfo.setPortrait(xxUserBean.getAvatar());
                    xxUserInfo.setToken(xxUserBean.getIm_token());
                    XXLiveEngine.registerLiveIMEngine(mContext, xxUserInfo);
                    XXEngineManager.get().register(xxUserInfo);
                    getAnchorInfo(true);

                }
            }

            @Override
            public void onError(String error) {
                // Leaving isLogin false makes the next onResume rerun checkLogin and try again.
                isLogin = false;
            }
        });
    }

    //获取主播信息
    private void getAnchorInfo(final boolean isrefresh) {
        XXApiUtil.getInstance(mContext).getAnchorInfo(new ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // Invalid data closes the host activity instead of showing an empty page; on valid
                // data the loading and refresh indicators end before parsing.
                if (!ValidateHelper.isValidData(mActivity, response, false)) {
                    getActivity().finish();
                } else {
                    mRecyclerViewLayout.showSuccess();
                    mRecyclerViewLayout.stopRefresh();
                    mUserBean = JsonUtil.getJsonBean(response, XXUserBean.class);
                    if (mUserBean != null) {
                        // Header fields are filled first, then the chain goes on to contributions;
                        // if parsing gives null the chain stops here and the later lists keep
                        // their old contents.
                        initAnchorInfo();
                        getFansContributionInfo(isrefresh);
                    }
                }
            }

            @Override
            public void onError(String error) {
                mRecyclerViewLayout.showFailure();
                getActivity().finish();
            }
        });
    }

    private void getFansContributionInfo(final boolean isrefresh) {
        // Always asks for page 1 of contributions. Each answer replaces what the adapter's list
        // (mFansBeanList) holds.
        XXApiUtil.getInstance(mContext).getFansContributeList(String.valueOf(mUserBean.getId()), 1, new ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // The notice request starts before the finishing check, so the chain continues
                // even while the activity closes; onError does the same.
                getAnchorNoticesList(isrefresh);
                if (!((Activity) mContext).isFinishing()) {
                    mFansBeanList.clear();
                    mFansBeanList.addAll(JsonUtil.getJsonList(response, XXUserBean.class));
                    galleyAdapter.appendData(mFansBeanList);
                    // The strip is shown only when at least one contributor came back; an empty
                    // reply hides it, as does an error.
                    if (mFansBeanList != null && mFansBeanList.size() > 0) {
                        mAnchorConntributeLayout.setVisibility(View.VISIBLE);
                    } else {
                        mAnchorConntributeLayout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(String error) {
                getAnchorNoticesList(isrefresh);
                if (!((Activity) mContext).isFinishing()) {
                    mAnchorConntributeLayout.setVisibility(View.GONE);
                }

            }
        });
    }

    private void getAnchorNoticesList(final boolean isrefresh) {
        // Uses the id of mUserBean, which getAnchorInfo set before the chain reached this step.
        XXApiUtil.getInstance(mContext).getAnchorNoticeList(String.valueOf(mUserBean.getId()), new ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // The video request is sent first, then the notice list is refilled from this
                // reply.
                getAnchorVideoList(isrefresh);
                // Each answer replaces what the adapter's list (mNoticesBeanList) holds, the list
                // the notice click handler indexes into as well.
                mNoticesBeanList.clear();
                mNoticesBeanList.addAll(JsonUtil.getJsonList(response, XXNoticesBean.class));
                if (!((Activity) mContext).isFinishing()) {
                    noticesAdapter.appendData(mNoticesBeanList);
                    // The notice block is visible only when the reply held at least one notice.
                    if (mNoticesBeanList != null && mNoticesBeanList.size() > 0) {
                        rl_mynotice.setVisibility(View.VISIBLE);
                    } else {
                        rl_mynotice.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(String error) {
                getAnchorVideoList(isrefresh);
                if (!((Activity) mContext).isFinishing()) {
                    rl_mynotice.setVisibility(View.GONE);
                }
            }
        });
    }

    //获取主播视频列表
    private void getAnchorVideoList(final boolean isrefresh) {
        // A refresh resets paging and asks for page 1; a load-more asks for the page after
        // page_number. E.g. after a refresh page_number is 1, so the next load-more asks for page
        // 2 and, if that page has items, page_number becomes 2.
        if (isrefresh) {
            page_number = 1;
        }
        XXApiUtil.getInstance(mContext).getAnchorVideoList(String.valueOf(mUserBean.getId()), isrefresh ? 1 : page_number + 1, new ResultCallback<String>() {
            @Override
            public void onSuccess(final String response) {
                if (!((Activity) mContext).isFinishing()) {
                    if (!Util.isEmpty(response)) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            // count is the anchor's total number of videos and fills the header
                            // label, independent of how many items this page holds.
                            int count = Integer.parseInt(JsonUtil.parseJsonBykey(obj, "count"));
                            mAnchorOldVideoNum.setText(mContext.getString(R.string.core_text_component_recommendation, count));
                            // content_data holds this page's items as a JSON array string, parsed
                            // into content beans below.
                            String array = obj.getString("content_data");
                            if (!Util.isEmpty(array)) {
                                ArrayList<XXContentBean> contentBeans = JsonUtil.getJsonList(array, XXContentBean.class);
                                // An empty page changes nothing: on load-more page_number stays,
                                // so the same page is requested next time, and on refresh the grid
                                // is not cleared.
                                if (contentBeans != null && contentBeans.size() > 0) {
                                    if (!isrefresh) {
                                        if (contentBeans != null && !contentBeans.isEmpty()) {
                                            page_number++;
                                        }
                                    } else {
                                        // On refresh the old items are dropped only here, after a
                                        // non-empty first page has arrived, and then replaced by
                                        // it.
                                        mRecordAdapter.clearData();
                                        page_number = 1;
                                    }
                                    if (contentBeans != null) {
                                        mRecordAdapter.appendData(contentBeans);
                                    }

                                }
                            }
                        } catch (JSONException e) {
                            // A JSON error is only logged; the grid, page_number and the count
                            // label keep their current state.
                            LogUtil.e(e.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onError(String error) {
                // On a failed request, refresh clears the grid and resets page_number to 1, while
                // load-more leaves both unchanged because null adds no items.
                initVideoList(null, isrefresh);
            }
        });
    }

    //数据处理
    @SuppressWarnings({"hiding", "unchecked"})
    private void initVideoList(ArrayList<XXContentBean> t, boolean isRefresh) {
        // Same paging rule as the success path: load-more advances page_number only for a
        // non-empty list, refresh empties the adapter and restarts at page 1 before appending.
        if (!isRefresh) {
            if (t != null && !t.isEmpty()) {
                page_number++;
            }
        } else {
            mRecordAdapter.clearData();
            page_number = 1;
        }
        if (t != null) {
            mRecordAdapter.appendData(t);
        }
    }

    private void initAnchorInfo() {
        // Without an avatar the cover view keeps what it showed; otherwise the image loads at the
        // cover size with the default anchor image as placeholder.
        if (!Util.isEmpty(mUserBean.getAvatar())) {
            ImageLoaderUtil.loadingImg(mContext, mUserBean.getAvatar(), mIv_lattice_item_cover, R.mipmap.xx_host_icon_anchor_375, imageWidth, imageHeight);
        }
        mTv_host_username.setText(mUserBean.getNick_name());
        int sex = mUserBean.getSex();
        // Sex 1 shows the male icon, 2 the female icon, and any other value hides the icon.
        if (sex == 1) {
            mIv_host_sex.setVisibility(View.VISIBLE);
            mIv_host_sex.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.xx_core_icon_home_man));
        } else if (sex == 2) {
            mIv_host_sex.setVisibility(View.VISIBLE);
            mIv_host_sex.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.xx_core_icon_home_woman));
        } else {
            mIv_host_sex.setVisibility(View.GONE);
        }
        Util.setVisibility(mTv_host_usersignature, View.GONE);
        // Income and fan counts are shown as plain numbers, 0 included.
        mTv_host_income_num.setText(String.valueOf(mUserBean.getReceive_coin() != 0 ? mUserBean.getReceive_coin() : 0));
        mTv_host_fans_num.setText(String.valueOf(mUserBean.getFollowers() != 0 ? mUserBean.getFollowers() : 0));
        new_followers = mUserBean.getFollowers();
        // host_followers is the follower count stored when the fans entry was last opened, 0 if
        // never. Any difference from the server count, up or down, shows the new-fans mark: stored
        // 10 and server 12 shows it; after opening fans 12 is stored and the next load hides it.
        followers = mSharedPreferenceService.get("host_followers", 0);
        if (followers == new_followers) {
            mHost_newfans.setVisibility(View.GONE);
        } else {
            mHost_newfans.setVisibility(View.VISIBLE);
        }
    }

    protected void initListener() {
        //TODO 设置
        rl_settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        //TODO 编辑
        rl_editing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        //收益
        mTv_host_income_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The income and fans screens get the logged-in XX user id, not the anchor id from
                // mUserBean.
                bundle.putString("userid", Variable.MOD_XX_USER_ID);
                Go2Util.startDetailActivity(mContext, sign, "ModXingXiuAnchorIncome", null, bundle);
            }
        });
        //粉丝
        mTv_host_fans_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storing the current count here is what clears the new-fans mark on the next
                // anchor info load, which onResume starts on return.
                mSharedPreferenceService.put("host_followers", new_followers);
                Bundle bundle = new Bundle();
                bundle.putString("userid", Variable.MOD_XX_USER_ID);
                Go2Util.startDetailActivity(mContext, sign, "ModXingXiuFans", null, bundle);
            }
        });
        //发布公告
        rl_releasenotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The release screen receives the notice_details key with a null value rather than
                // an existing notice.
                bundle.putSerializable("notice_details", null);
                Go2Util.startDetailActivity(mContext, sign, "ModXingXiuHostStyle1ReleaseNotice", null, bundle);
            }
        });
        //直播
        rl_live.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Permission checking and starting the broadcast are left to XXApiUtil, given this
                // module's sign.
                XXApiUtil.getInstance(mContext).checkPermissionAndPublish(sign, null);
            }
        });

        //粉丝贡献
        final GestureDetector tapDetector = new GestureDetector(mContext, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
        mAnchorConntributeRecycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (tapDetector.onTouchEvent(event)) {
                    Bundle bundle = new Bundle();
                    // Opens the full contribution list for the anchor in mUserBean, so it depends
                    // on anchor info having loaded.
                    bundle.putString("userid", String.valueOf(mUserBean.getId()));
                    Go2Util.startDetailActivity(mContext, sign, "ModXingXiuFansContribution", null, bundle);
                }
                // Returning false lets the RecyclerView still get the event and scroll. Only a
                // tap opens the contribution list; a scroll does not.
                return false;
            }
        });


        //公告
        gv_mynotice.setOnItemClickListener(new SimulateListView.OnItemClickListener() {
            @Override
            public void onItemClick(SimulateListView simulateListView, View view, int i, long l) {
                Bundle bundle = new Bundle();
                // The position indexes mNoticesBeanList, the list handed to the notice adapter, so
                // item i matches the tapped row.
                bundle.putString("notice_id", mNoticesBeanList.get(i).getId());
                bundle.putSerializable("notice_host", true);
                Go2Util.startDetailActivity(mContext, sign, "ModXingXiuNoticeDetails", null, bundle);
            }
        });

        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back finishes the host activity; this button is hidden when isShowHomeReturn is
                // false.
                getActivity().finish();
            }
        });
        // The bar switches style once the cover, 0.8 of the screen width, has scrolled to within
        // 44dp of its bottom; e.g. with 1080 px width and 44dp as 132 px, the switch comes at 864
        // - 132 = 732 px.
        final int height = (int) (Variable.WIDTH * 0.8 - Util.dip2px(44));
        mRecyclerViewLayout.getRecyclerview().addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Running sum of all vertical scroll deltas since the listener was added, used as the
            // list's current scroll offset.
            private int totalDy = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                totalDy += dy;
                // Every scroll event applies one of the two styles, so scrolling back above the
                // threshold restores the transparent bar.
                if (totalDy >= height) {
                    HostActionBarShow();
                } else {
                    HostActionBarHide();
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Transparent style over the cover: empty title, no divider, and the navibar back icon.
     */
    private void HostActionBarHide() {
        rl_host_actionbar.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
        iv_host_back.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_navibar_back));
        tv_host_tittle.setText("");
        view_toolbar_divider_line.setVisibility(View.GONE);
    }

    /**
     * White style once the cover is mostly gone: the user name from Variable as title, the divider
     * shown, and a different back icon.
     */
    private void HostActionBarShow() {
        rl_host_actionbar.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        iv_host_back.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.xx_base_icon_nav_back));
        tv_host_tittle.setText(Variable.MOD_XX_USER_NAME);
        view_toolbar_divider_line.setVisibility(View.VISIBLE);
    }

    @Override
    public void left2Right() {
    }

    /**
     * Every resume starts a load: before login it runs the full login check, afterwards it
     * refreshes the whole chain from page 1, so returning from the fans screen updates the counts
     * and the new-fans mark.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isLogin) {
            checkLogin();
        } else {
            getAnchorInfo(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Pull-to-refresh runs the login check, which ends in a page-1 reload; load-more also
     * refetches anchor info, contributions and notices before asking for the next video page.
     */
    @Override
    public void onLoadMore(RecyclerListener recyclerLayout, boolean isRefresh) {
        if (isRefresh) {
            checkLogin();
        } else {
            getAnchorInfo(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
