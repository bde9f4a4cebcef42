/*
 * Builds a live-streaming home screen with three pages (notice, living, host) in a ViewPager, and
 * a title strip in the action bar that stays in step with the pager. It also logs in to the live
 * service, as a visitor or a signed-in user, and may show a button that leads to host features. If
 * the arguments carry content_id or zhubo_number, the fragment runs in transfer mode instead: it
 * hides the action bar, shows the request layout, logs in, fetches the linked content, opens the
 * player, then leaves. The shared state is isTransfer plus the type/content_id/zhubo_number link
 * fields; these fields are read by innerLinkPlay and emptied once a response arrives.
 */
package com.zenbefen.android.factory;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zenbefen.android.factory.adapter.LivePagerAdapter;
import com.zenbefen.android.factory.base.BaseApplication;
import com.zenbefen.android.factory.base.BaseSimpleFragment;
import com.zenbefen.android.factory.bean.ModuleBean;
import com.zenbefen.android.factory.bean.XXContentBean;
import com.zenbefen.android.factory.bean.XXUserBean;
import com.zenbefen.android.factory.bean.XXUserInfo;
import com.zenbefen.android.factory.constants.Constants;
import com.zenbefen.android.factory.constants.ModXingXiuApi;
import com.zenbefen.android.factory.interfaces.ResultCallback;
import com.zenbefen.android.factory.manager.XXEngineManager;
import com.zenbefen.android.factory.modxingxiustyle2.R;
import com.zenbefen.android.factory.util.ConfigureUtils;
import com.zenbefen.android.factory.util.ConvertUtils;
import com.zenbefen.android.factory.util.Go2Util;
import com.zenbefen.android.factory.util.LogUtil;
import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.factory.util.ValidateHelper;
import com.zenbefen.android.factory.util.json.JsonUtil;
import com.zenbefen.android.factory.variable.Variable;
import com.zenbefen.android.factory.views.tab.magicindicator.MagicIndicator;
import com.zenbefen.android.factory.views.tab.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.zenbefen.android.factory.views.tab.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.zenbefen.android.factory.views.tab.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.zenbefen.android.factory.views.tab.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.zenbefen.android.factory.views.tab.magicindicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView;
import com.zenbefen.android.factory.widget.CustomToast;
import com.zenbefen.android.factory.xxutil.XXApiUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ModXingXiuStyle2Fragment extends BaseSimpleFragment implements View.OnClickListener {

    private ViewPager mViewPager;
    // 标题栏
    private MagicIndicator titleView;
    /**
     * Page titles in pager order. The navigator adapter reads this list for both the title count
     * and the text, so initData fills it before customActionBar builds the navigator.
     */
    private List<ModuleBean> columnContent = new ArrayList<>();
    /**
     * Read from module config attrs/navBarTitleColor, with "0x909499" as the fallback. The title
     * views set their own colours from resources instead.
     */
    private int selectedColor;
    /**
     * True until dynamicChangeTab has switched to the middle page once. Later initViewPager calls
     * then leave the current page alone.
     */
    private boolean isFirstIn = true;
    private LivePagerAdapter adapter;
    /**
     * Bottom menu height, taken from the arguments and then from config. When it is above zero,
     * initActionBar reserves that much space at the bottom; otherwise it shows a back icon.
     */
    private int menuHeight;
    private View buttomSpece;
    private XXUserBean xxUserBean;
    private ImageView ivGotoHost;
    /**
     * Pages in display order: notice at index 0, living at 1, host at 2. The title click handler
     * checks an index against this size.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Set once in getExtraBundle when the arguments carry content_id or zhubo_number, and never
     * cleared afterwards. It switches login callbacks from page setup to link playback.
     */
    private boolean isTransfer = false;
    private String zhubo_number, content_id, type;

    /**
     * Set from live_right by getLivePermission, or set to true by apply status 1 or 4.
     */
    private boolean mLivePermission = false;

    @Override
    protected View getContentView(LayoutInflater inflater) {
        // Order matters here. initView must find the pager and compute menuHeight before
        // getExtraBundle, which may call initData (this needs mViewPager) or touch actionBar and
        // mRequestLayout.
        mContentView = inflater.inflate(R.layout.mod_xx_fragment_home, null);
        initBaseViews(mContentView);
        initView();
        getExtraBundle();
        initListener();
        return mContentView;
    }

    public ModXingXiuStyle2Fragment() {
        // Runs when the fragment is constructed, before any view exists, so the API singleton is
        // ready before loginM2o or XXApiUtil calls.
        ModXingXiuApi.getInstance().init(BaseApplication.getInstance());
    }

    @Override
    public void onResume() {
        super.onResume();
        // In transfer mode, getExtraBundle starts the login itself. Because isTransfer is never
        // reset, later resumes do not log in again. In normal mode, every resume logs in again and
        // refreshes the host button.
        if (!isTransfer) {
            loginM2o();
        }
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        actionBar.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        actionBar.removeAllLeftView();
        // titleView exists only after customActionBar has run. The check covers any call before
        // that, and transfer mode, where it is never built.
        if (titleView != null) {
            actionBar.addView(titleView);
        }
        // Example: a menuHeight of 50 shows the bottom spacer and pads the content by
        // Util.toDip(50) at the bottom. A menuHeight of 0 hides the spacer and puts a back icon on
        // the left.
        if (menuHeight > 0) {
            actionBar.setVisibility(View.VISIBLE);
            buttomSpece.setVisibility(View.VISIBLE);
            actionBar.removeAllLeftView();
            mContentView.setPadding(0, 0, 0, Util.toDip(menuHeight));
        } else {
            buttomSpece.setVisibility(View.GONE);
            actionBar.setBackView(R.mipmap.xx_base_icon_nav_back);
            mContentView.setPadding(0, 0, 0, 0);
        }
    }

    @Override
    protected boolean isBelowActionBar() {
        return true;
    }

    protected void initCusActionBar() {
        // The title strip is as wide as the screen (Variable.WIDTH) minus 80 units converted by
        // Util.toDip, and 29 units tall, centred in its parent.
        RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(Variable.WIDTH - Util.toDip(80), Util.toDip(29));
        layout.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        titleView.setLayoutParams(layout);
    }

    /**
     * 自定义导航头
     */
    private void customActionBar() {
        titleView = new MagicIndicator(mContext);
        titleView.setPadding(Util.toDip(20), 0, Util.toDip(20), 0);

        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // Returns zero while columnContent is null, so the navigator draws no titles
                // instead of failing.
                return columnContent == null ? 0 : columnContent.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title gets the same padding, gray normal colour, dark selected colour and
                // 15 text size. Only the text changes, taken from columnContent at the same index.
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setPadding(Util.toDip(20), 0, Util.toDip(20), 0);

                simplePagerTitleView.setNormalColor(mContext.getResources().getColor(R.color.color_gray_909499));
                simplePagerTitleView.setSelectedColor(mContext.getResources().getColor(R.color.live_color_1d1d1d));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setText(columnContent.get(index).getName());

                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This compares against the number of pages, so a tap on any existing
                        // page's title switches to it.
                        if (index < fragmentList.size()) {
                            mViewPager.setCurrentItem(index);
                        }
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator object is supplied, so only the title views show which page is
                // selected.
                return null;
            }
        });

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = 17;
        titleView.setMagicLayoutParams(params);
        titleView.setNavigator(commonNavigator);
        initCusActionBar();
    }

    private void setViewPagerListener() {
        // Forwards scroll, selection and scroll-state events to titleView, so the highlighted
        // title follows swipes as well as taps.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                titleView.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                titleView.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                titleView.onPageScrollStateChanged(state);
            }
        });
    }

    @Override
    public void onMenuClick(int mid, View v) {
        switch (mid) {
            // 返回按钮
            case -2:
                // Closes the host activity, not just this fragment.
                getActivity().finish();
                break;
            default:
                super.onMenuClick(mid, v);
                break;
        }
    }

    protected void initView() {
        mViewPager = (ViewPager) mContentView.findViewById(R.id.view_pager);
        buttomSpece = mContentView.findViewById(R.id.xx_bottom_empty_space);
        ivGotoHost = (ImageView) mContentView.findViewById(R.id.iv_goto_host);
        // The host button starts hidden and not clickable. initListener's setOnClickListener makes
        // it clickable again, and only initGoToBtn can make it visible.
        ivGotoHost.setClickable(false);
        ivGotoHost.setVisibility(View.GONE);

        selectedColor = ConfigureUtils.getMultiColor(module_data, "attrs/navBarTitleColor", "0x909499");
        // getArguments() is used here without a null check, unlike getExtraBundle.
        menuHeight = getArguments().getInt(Constants.MENU_HEIGHT);
        // A zero height from the arguments falls back to attrs/menuActualHeight, then to
        // attrs/menuHeight, then to 0. This fallback is skipped when
        // ConfigureUtils.isMoreModule(sign) is true.
        if (menuHeight == 0 && !ConfigureUtils.isMoreModule(sign)) {
            menuHeight = ConfigureUtils.getMultiNum(ConfigureUtils.config_map, "attrs/menuActualHeight", ConfigureUtils.getMultiNum(ConfigureUtils.config_map, "attrs/menuHeight", 0));
        }
    }

    protected void initData() {
        // The three titles match, in order, the three pages that initViewPager adds to
        // fragmentList.
        ModuleBean moduleBean1 = new ModuleBean();
        moduleBean1.setName(mContext.getResources().getString(R.string.xx_home_title1));
        ModuleBean moduleBean2 = new ModuleBean();
        moduleBean2.setName(mContext.getResources().getString(R.string.xx_home_title2));
        ModuleBean moduleBean3 = new ModuleBean();
        moduleBean3.setName(mContext.getResources().getString(R.string.xx_home_title3));
        columnContent.add(moduleBean1);
        columnContent.add(moduleBean2);
        columnContent.add(moduleBean3);
        // customActionBar has to run after the titles are added, and initViewPager after that,
        // because the pager listener forwards events to titleView.
        customActionBar();
        initViewPager();
    }

    private void getExtraBundle() {
        // Each key is read only if present, so a missing key leaves that field null. Util.isEmpty
        // below treats the field as empty either way.
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("type")) {
                type = bundle.getString("type");
            }

            if (bundle.containsKey("zhubo_number")) {
                zhubo_number = bundle.getString("zhubo_number");
            }

            if (bundle.containsKey("content_id")) {
                content_id = bundle.getString("content_id");
            }

            LogUtil.e("content_id = " + content_id + ",type = " + type + ", zhubo_number = " + zhubo_number);

            // Either identifier is enough. Example: only zhubo_number="9" makes this a transfer,
            // and no pages are built.
            if (!Util.isEmpty(content_id) || !Util.isEmpty(zhubo_number)) {
                isTransfer = true;
            }
        }
        if (isTransfer) {
            actionBar.setVisibility(View.GONE);
            mRequestLayout.setVisibility(View.VISIBLE);
            loginM2o();
        } else {
            initData();
        }
    }

    @Override
    public void left2Right() {
    }


    public void initViewPager() {
        setViewPagerListener();
        // Three fresh fragments are made on every call. The list is cleared first so the pager
        // never holds more than these three.
        Fragment pageFragment = new ModXingXiuStyle2LivingFragment();
        Fragment noticeFragment = ModXingXiuStyle2NoticeFragment.newInstance();
        Fragment orderFragment = ModXingXiuStyle2HostFragment.newInstance();
        if (pageFragment != null) {
            fragmentList.clear();
            fragmentList.add(noticeFragment);
            fragmentList.add(pageFragment);
            fragmentList.add(orderFragment);
            // The first call creates the adapter with the child fragment manager. Later calls hand
            // the new list to the existing adapter.
            if (adapter == null) {
                adapter = new LivePagerAdapter(getChildFragmentManager(), fragmentList);
                mViewPager.setAdapter(adapter);
            } else {
                adapter.setList(fragmentList);
            }
            if (isFirstIn) {
                dynamicChangeTab();
            }
        }
    }

    protected void initListener() {
        ivGotoHost.setOnClickListener(this);
    }

    @Override
    protected void dynamicChangeTab() {
        // Waits Variable.DYNAMIC_TAB_DELAY on the handler, then selects page 1, the living page in
        // the order set by initViewPager.
        Util.getHandler(mContext).postDelayed(new Runnable() {
            @Override
            public void run() {
                mViewPager.setCurrentItem(1);
                isFirstIn = false;
            }
        }, Variable.DYNAMIC_TAB_DELAY);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_goto_host) {
            //普通用户
            boolean IsJumpAnthorApplyView = ConvertUtils.toBoolean(ConfigureUtils.getMultiValue(module_data, "attrs/IsJumpAnthorApplyView", "0"));
            if (!IsJumpAnthorApplyView) {
                getLivePermission();
            } else {
                // 申请主播状态
                getHostPermissionStatus();
            }
        }
    }

    /**
     * 获取直播权限
     */
    private void getLivePermission() {
        XXApiUtil.getInstance(mContext).getLivePermission(new ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    // 普通用户
                    JSONObject jsonObject = new JSONObject(response);
                    // getBoolean throws JSONException if live_right is missing or not a boolean.
                    // The catch below then shows the same error toast as a failed request.
                    mLivePermission = jsonObject.getBoolean("live_right");
                    if (mLivePermission) {
                        // Permission granted: opens the xxliveHost page. Without permission, a
                        // toast is shown and nothing opens.
                        Go2Util.goTo(mContext, Go2Util.join("xxliveHost", "", null), "xxliveHost#", "", null);
                    } else {
                        CustomToast.showToast(mContext, mContext.getResources().getString(R.string.xx_have_no_permission), 0);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast(mContext.getResources().getString(R.string.xx_obtain_permission_error));
                }
            }

            @Override
            public void onError(String s) {
                showToast(mContext.getResources().getString(R.string.xx_obtain_permission_error));
            }
        });
    }

    /**
     * 申请主播状态
     */
    private void getHostPermissionStatus() {

        XXApiUtil.getInstance(mContext).getApplyHostStatus(new ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // apply_status must be an integer, or the catch shows the permission error
                    // toast.
                    int applyStatus = jsonObject.getInt("apply_status");
                    String refuse_reason = "";
                    // refuse_reason is read only for status 2, the only branch that uses it. If it
                    // is missing, JSONException is thrown and no screen opens.
                    if (applyStatus == 2) {
                        refuse_reason = jsonObject.getString("refuse_reason");
                    }

                    // Status 0 opens the result screen at authen_step 2. Status 1 or 4 opens the
                    // host page. Status 2 opens the result screen at step 3 with the reason.
                    // Status 3 opens the authentication screen. Any other value does nothing.
                    switch (applyStatus) {
                        case 0: {
                            Bundle bundle = new Bundle();
                            bundle.putInt("authen_step", 2);
                            Go2Util.startDetailActivity(mContext, "xxlive", "ModXingXiuAuthenResult", null, bundle);
                            break;
                        }
                        case 1:
                        case 4: {
                            mLivePermission = true;
                            Go2Util.goTo(mContext, Go2Util.join("xxliveHost", "", null), "xxliveHost#", "", null);

                            break;
                        }
                        case 2: {
                            //跳转申请拒绝界面
                            Bundle bundle = new Bundle();
                            bundle.putInt("authen_step", 3);
                            bundle.putString("authen_refuse_reason", refuse_reason);
                            Go2Util.startDetailActivity(mContext, "xxlive", "ModXingXiuAuthenResult", null, bundle);
                            break;
                        }
                        case 3: {
                            //引导去授权认证界面
                            Go2Util.startDetailActivity(mContext, "xxlive", "ModXingXiuAuthentication", null, null);
                            break;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast(mContext.getResources().getString(R.string.xx_obtain_permission_error));
                }

            }

            @Override
            public void onError(String s) {
                showToast(mContext.getResources().getString(R.string.xx_obtain_permission_error));
            }
        });
    }

    /**
     * 登录直播
     */
    public void loginM2o() {
        // An empty user token means visitor login. The host button is hidden before the request,
        // and a visitor success outside transfer mode never shows it.
        if (Util.isEmpty(Variable.SETTING_USER_TOKEN)) {//游客
            ivGotoHost.setVisibility(View.GONE);
            XXApiUtil.getInstance(mContext).visitorLoginM2o(new ResultCallback<String>() {
                @Override
                public void onSuccess(String s) {
                    if (isTransfer) {
                        innerLinkPlay();
                    }
                }

                @Override
                public void onError(String s) {
                    // Outside transfer mode, a login failure is silent and the home pages stay as
                    // they are.
                    if (isTransfer) {
                        goBack();
                    }
                }
            });
        } else {//登录用户
            XXApiUtil.getInstance(mContext).loginM2o(new ResultCallback<String>() {
                @Override
                public void onSuccess(String s) {
                    // If parsing fails and gives null, no user is registered with XXEngineManager,
                    // but the flow still continues to playback or the button set-up.
                    xxUserBean = JsonUtil.getJsonBean(s, XXUserBean.class);
                    if (xxUserBean != null) {
                        XXUserInfo xxUserInfo = new XXUserInfo();
                        xxUserInfo.setId(String.valueOf(xxUserBean.getId()));
                        xxUserInfo.setName(xxUserBean.getNick_name());
                        xxUserInfo.setPortrait(xxUserBean.getAvatar());
                        xxUserInfo.setToken(xxUserBean.getIm_token());
                        XXEngineManager.get().register(xxUserInfo);
                    }
                    if (isTransfer) {
                        innerLinkPlay();
                    } else {
                        initGoToBtn();
                    }
                }

                @Override
                public void onError(String s) {
                    if (isTransfer) {
                        goBack();
                    }
                }
            });
        }
    }

    /**
     * 初始化是否显示跳转主播中心按钮
     */
    private void initGoToBtn() {
        // Config attrs/isShowJumpBtn, default "0". This runs only after a signed-in login succeeds
        // outside transfer mode.
        boolean isShowJumpBtn = ConvertUtils.toBoolean(ConfigureUtils.getMultiValue(module_data, "attrs/isShowJumpBtn", "0"));
        if (isShowJumpBtn) {
            ivGotoHost.setVisibility(View.VISIBLE);
        } else {
            ivGotoHost.setVisibility(View.GONE);
        }
    }

    private void innerLinkPlay() {
        // Reached only from a login success in transfer mode. If both identifiers are already
        // empty, it just hides the request layout and stays.
        if (Util.isEmpty(content_id) && Util.isEmpty(zhubo_number)) {
            mRequestLayout.setVisibility(View.GONE);
        } else {
            // No type but a content_id means generic news content: the server reply's own type
            // decides between recording and live playback.
            if (Util.isEmpty(type) && !Util.isEmpty(content_id)) {
                XXApiUtil.getInstance(mContext).getNewsContents(content_id, new ResultCallback<String>() {
                    public void onSuccess(String response) {
                        mRequestLayout.setVisibility(View.GONE);
                        // Runs when the reply arrives, after the checks below have already run
                        // with the original values. The fields are emptied only for whatever reads
                        // them later.
                        clearInnerPush();

                        if (!ValidateHelper.isHogeValidData(mContext, response)) {
                            goBackDelay();
                        } else {
                            XXContentBean newsContent = JsonUtil.getJsonBean(response, XXContentBean.class);
                            if (newsContent != null) {
                                // A content type other than live_record or live opens nothing. The
                                // request layout is already hidden, so the page stays on screen.
                                if ("live_record".equals(newsContent.getType())) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("live_type", "live_record");
                                    bundle.putSerializable("live_content", newsContent);
                                    // The player is started first, then goBack leaves this screen,
                                    // so the player replaces it without a delay.
                                    Go2Util.startDetailActivity(mContext, sign, "ModXingXiuLivePlay", null, bundle);
                                    goBack();
                                } else if ("live".equals(newsContent.getType())) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("live_type", "live");
                                    bundle.putSerializable("live_content", newsContent);
                                    Go2Util.startDetailActivity(mContext, sign, "ModXingXiuLivePlay", null, bundle);
                                    goBack();
                                }
                            } else {
                                // When the bean cannot be parsed, the raw response text is shown
                                // as the toast, then the screen closes after a delay.
                                CustomToast.showToast(mContext, response, 101);
                                goBackDelay();
                            }
                        }
                    }

                    @Override
                    public void onError(String error) {
                        mRequestLayout.setVisibility(View.GONE);
                        clearInnerPush();
                        CustomToast.showToast(mContext, getString(R.string.get_video_content_error), 101);
                        goBackDelay();
                    }
                });
            }

            // type "live_record" uses content_id, while type "live" uses zhubo_number. Each branch
            // needs its own identifier to be non-empty.
            if ("live_record".equals(type) && !Util.isEmpty(content_id)) {
                XXApiUtil.getInstance(mContext).getRecordContentById(content_id, new ResultCallback<String>() {

                    public void onSuccess(String response) {
                        mRequestLayout.setVisibility(View.GONE);
                        clearInnerPush();

                        if (!ValidateHelper.isHogeValidData(mContext, response)) {
                            goBackDelay();
                        } else {
                            XXContentBean recordContent = JsonUtil.getJsonBean(response, XXContentBean.class);
                            if (recordContent != null) {
                                Bundle bundle = new Bundle();
                                bundle.putString("live_type", "live_record");
                                bundle.putSerializable("live_content", recordContent);
                                Go2Util.startDetailActivity(mContext, sign, "ModXingXiuLivePlay", null, bundle);
                                goBack();
                            } else {
                                CustomToast.showToast(mContext, response, 101);
                                goBackDelay();
                            }
                        }
                    }

                    @Override
                    public void onError(String error) {
                        mRequestLayout.setVisibility(View.GONE);
                        clearInnerPush();
                        CustomToast.showToast(mContext, getString(R.string.get_video_content_error), 101);
                        goBackDelay();
                    }
                });
            } else if ("live".equals(type) && !Util.isEmpty(zhubo_number)) {
                XXApiUtil.getInstance(mContext).getLiveContentById(zhubo_number, new ResultCallback<String>() {

                    public void onSuccess(String response) {
                        mRequestLayout.setVisibility(View.GONE);
                        clearInnerPush();

                        if (!ValidateHelper.isHogeValidData(mContext, response)) {
                            goBackDelay();
                        } else {
                            XXContentBean liveContent = JsonUtil.getJsonBean(response, XXContentBean.class);
                            if (liveContent != null) {
                                Bundle bundle = new Bundle();
                                bundle.putString("live_type", "live");
                                bundle.putSerializable("live_content", liveContent);
                                Go2Util.startDetailActivity(mContext, sign, "ModXingXiuLivePlay", null, bundle);
                                goBack();
                            } else {
                                CustomToast.showToast(mContext, response, 101);
                                goBackDelay();
                            }
                        }
                    }

                    @Override
                    public void onError(String error) {
                        mRequestLayout.setVisibility(View.GONE);
                        clearInnerPush();
                        CustomToast.showToast(mContext, getString(R.string.get_live_content_error), 101);
                        goBackDelay();
                    }
                });
            } else if (!Util.isEmpty(type) || Util.isEmpty(content_id)) {
                mRequestLayout.setVisibility(View.GONE);
                clearInnerPush();
                goBack();
            }
        }
    }

    private void clearInnerPush() {
        // These are set to empty strings rather than null. Util.isEmpty treats them the same as
        // missing arguments.
        type = "";
        content_id = "";
        zhubo_number = "";
    }

    private void goBackDelay() {
        // Waits 2200 ms before goBack, so a toast shown just before has time on screen before the
        // page closes.
        Util.getHandler(mContext).postDelayed(new Runnable() {
            @Override
            public void run() {
                goBack();
            }
        }, 2200);
    }
}
