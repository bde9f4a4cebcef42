/*
 * A full-screen dialog drawn over a live stream that shows the anchor's info, a chat list,
 * floating hearts, gift animations and, for the host, an elapsed-time counter and a tool window.
 * The constructor only stores the Activity, the LivePerson and the module sign; onCreate runs
 * init, which reads the module's API map and then builds views, starts the handler polling loops,
 * wires listeners and creates the gift window and toolbar animations. startLive hands over the
 * SpotBean, and setData copies its id into topic_id, which every request URL appends. The messages
 * list is shared with the chat adapter. dismiss stops the handler loops, the like helper and the
 * host timer.
 */
package com.zenbefen.android.factory.tencentlive.dialog;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenbefen.android.factory.bean.Spot4LiveMessageBean;
import com.zenbefen.android.factory.bean.SpotBean;
import com.zenbefen.android.factory.bean.SpotGiftContentBean;
import com.zenbefen.android.factory.bean.SpotLiveGiftBean;
import com.zenbefen.android.factory.bean.SpotLiveListGiftBean;
import com.zenbefen.android.factory.dialog.SpotSendGiftNoMoneyDialog;
import com.zenbefen.android.factory.listener.SpotLiveSendGiftListener;
import com.zenbefen.android.factory.login.ILoginListener;
import com.zenbefen.android.factory.login.LoginUtil;
import com.zenbefen.android.factory.modspotstyle6.R;
import com.zenbefen.android.factory.popupwindos.SpotLiveGiftWindow;
import com.zenbefen.android.factory.tencentlive.adapter.LiveChatAdapter;
import com.zenbefen.android.factory.tencentlive.helper.LivePerson;
import com.zenbefen.android.factory.tencentlive.helper.LiveSendLikeHelper;
import com.zenbefen.android.factory.tencentlive.listener.OnHostFunctionListener;
import com.zenbefen.android.factory.tencentlive.listener.OnLazyClickListener;
import com.zenbefen.android.factory.tencentlive.popupwindos.SpotFunctionWindow;
import com.zenbefen.android.factory.tencentlive.views.ChatBottomEditBox;
import com.zenbefen.android.factory.tencentlive.views.ChatRVDecoration;
import com.zenbefen.android.factory.tencentlive.views.FavorLayout;
import com.zenbefen.android.factory.tencentlive.widget.LiveChatRecyclerView;
import com.zenbefen.android.factory.ui.views.imageview.RoundImageView;
import com.zenbefen.android.factory.util.ConfigureUtils;
import com.zenbefen.android.factory.util.DataRequestUtil;
import com.zenbefen.android.factory.util.Go2Util;
import com.zenbefen.android.factory.util.SpotApiUtils;
import com.zenbefen.android.factory.util.SpotJsonUtil;
import com.zenbefen.android.factory.util.SpotUtil;
import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.factory.util.ValidateHelper;
import com.zenbefen.android.factory.util.json.JsonUtil;
import com.zenbefen.android.factory.util.ui.ImageLoaderUtil;
import com.zenbefen.android.factory.variable.Variable;
import com.zenbefen.android.factory.views.SpotLiveSendGiftAnim;
import com.zenbefen.android.factory.widget.CustomToast;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click handler for most views, as the send callback of ChatBottomEditBox, and as the
 * OnHostFunctionListener that the host tool window calls with a position.
 */
public class SpotTXLivePusherDialog  extends Dialog implements View.OnClickListener, ChatBottomEditBox.ChatMessageSendListener,
        OnHostFunctionListener {
    /**
     * Gap between chat rows in dp, converted to pixels for ChatRVDecoration in initView.
     */
    protected static final int CHAT_SPACE_DP = 4;
    protected static final int VISITOR_SPACE_DP = 1;

    protected View view_root;//根布局
    protected RelativeLayout host_live_info;
    protected ImageView iv_live_close;//关闭按钮
    protected ImageView iv_chat;//发言按钮
    protected ImageView iv_live_scale;//屏幕缩放按钮
    protected ImageView iv_share;//分享按钮
    protected ImageView iv_scale;//放大了的屏幕按钮
    protected ImageView iv_gift;//礼物按钮
    private boolean checkHostTab = false;
    private LinearLayout iv_live_intimate;//粉丝亲密度值线
    protected TextView tv_living_mycoin; //粉丝亲密度文字
    protected ImageView iv_live_host_tab;//主播的工具条控制按钮。


    protected View view_parent;//主播窗口viewpager滑动区域
    protected View view_live;//全部内容的层级，缩放屏幕后设置为不显示，在弹出窗口内获取焦点。
    private FavorLayout live_fl_live_favor;
    protected View view_bottom_utils;//底部工具条
    protected ChatBottomEditBox chatBottomEditBox;//发送消息的输入框
    protected View view_gift_anim;//送礼动画
    protected RoundImageView iv_anchor_avatar;		//头像
    protected TextView tv_anchor_name;				//昵称
    protected TextView tv_anchor_person_num;		//人数
    protected TextView tv_living_time;//直播时长
    protected TextView tv_live_type;//直播界面切换操作
    public LiveChatRecyclerView rv_chat;//列表显示view
    public LinearLayoutManager mLinearLayoutManager;//列表滚动
    public LiveChatAdapter mLiveChatAdapter;//消息适配

    protected Rect rectScale;//放大的屏幕边界

    protected Animation animBottomUtilShow; //工具条显示动画
    protected Animation animBottomUtilHide; //工具条隐藏动画
    private TranslateAnimation animation_show;//屏幕放大的位移动画
    private TranslateAnimation animation_clear;//屏幕缩放的位移动画

    protected SpotLiveGiftWindow mGiftWindow;//礼物窗口
    protected SpotLiveSendGiftAnim mSendGiftAnim;//礼物动画
    protected SpotBean mContentLiveBean;
    protected Activity mContext;//上下文
    protected InputMethodManager imm;
    protected DataRequestUtil mDataRequestUtil;


    /**
     * Endpoint table read from the module config's "api" entry, keyed by names such as "comment"
     * or "tuwenol_xin"; it is null when the module has no data, and every URL is built from it
     * through ConfigureUtils.getUrl.
     */
    private Map<String, String> api_data;
    /**
     * Latest comment batch parsed in getMSGData; it is overwritten by each valid response.
     */
    private List<Spot4LiveMessageBean> messageLists;
    /**
     * Gift catalogue filled by initGiftByOnlineParams only when that list is non-empty, and passed
     * to the gift window each time it opens.
     */
    private List<SpotLiveGiftBean> giftListBeans;
    protected String topic_id;
    /**
     * Set in showGiftWindow, so the balance check and cost update for a gift use the currency type
     * read when the window was last opened.
     */
    private String currencyType;

    private LiveSendLikeHelper mLiveSendLikeHelper;//点赞，心形布局

    public static final int GIFT_Heart_TIME = 3;
    public static final int Heart_TIME = 4;

    /**
     * Body of the most recent chat post, rebuilt on each sendMessage call.
     */
    HashMap<String, Object> params;
    /**
     * Backing list shared with mLiveChatAdapter; updateMessage inserts at index 0, and the
     * reversed layout draws index 0 at the bottom.
     */
    public List<Spot4LiveMessageBean> messages = new ArrayList<>();
    private Timer mBroadcastTimer;
    private BroadcastTimerTask mBroadcastTimerTask;
    /**
     * Heart count from the previous getHeartData poll, used as the baseline for the next
     * difference; it starts at 0.
     */
    private int start_xin_number = 0;
    /**
     * Delay in ms between Heart_TIME ticks; getHeartData lowers it to 150 or 200 and the tick
     * handler puts it back to 300.
     */
    private int heartTime = 300;
    /**
     * Number of ticks run at a lowered heartTime; the tick handler resets it once it passes 30.
     */
    private int xin_num = 0;
    protected Handler mHandler = new Handler(Looper.getMainLooper());
    protected LivePerson mLivePerson;
    private boolean isBeauty = true;
    private boolean isMirror = false; //镜像开关
    private boolean isMute = false;//静音开关
    /**
     * Flipped by the chat button; while true, the next layout pass with the keyboard open scrolls
     * the root so the edit box sits above the keyboard, then flips it back.
     */
    private boolean isShowKey = false;//键盘显示还是弹框显示
    private boolean open_gift = true;//是否开启送礼
    /**
     * Id of the newest comment received; once set, refresh polls ask only for comments after it
     * through last_comment_id.
     */
    private  String firstNewId = null;


    /**
     * Runs two self-rescheduling loops on the thread that built the dialog: GIFT_Heart_TIME every
     * 30000 ms polls gifts, comments and the heart count, and Heart_TIME adds one heart every
     * heartTime ms.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GIFT_Heart_TIME:
                    // 三十秒获取一次信息
                    if (open_gift) {
                        getNewGiftData();//返回礼物列表
                    }
                    getMSGData();
                    getHeartData();

                    // The next poll is queued before the balance refresh, so the loop keeps going
                    // until dismiss clears the handler's queue.
                    handler.sendEmptyMessageDelayed(GIFT_Heart_TIME, 30000);
                    if(mGiftWindow!=null){
                        mGiftWindow.updateBalance();
                    }
                    break;
                case Heart_TIME:
                    // 让心形的显示时间减少。
                    mLiveSendLikeHelper.addHeart();
                    // Example: after getHeartData sets heartTime to 150, each tick adds one to
                    // xin_num; on the 31st tick xin_num is 31, so both are reset and ticks return
                    // to 300 ms. The while body runs at most once, because it sets xin_num to 0.
                    if (heartTime != 300) {
                        xin_num++;
                        while (xin_num > 30) {
                            xin_num = 0;
                            heartTime = 300;
                        }
                    }
                    // Each tick queues the next one, so a heartTime change takes effect from the
                    // following tick.
                    handler.sendEmptyMessageDelayed(Heart_TIME, heartTime);
                    break;
            }
        }
    };

    /**
     * 返回方法
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed to LivePerson.backPressed(0), and super.onKeyDown is skipped, so the
        // dialog's own back handling does not run here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mLivePerson.backPressed(0);
            return false;
        } else
            return super.onKeyDown(keyCode, event);
    }

    protected String sign;
    private ArrayList<SpotGiftContentBean> giftList = null;
    /**
     * getMSGData reads this to choose between refreshing from offset 0 and paging from the
     * adapter's item count; nothing in this class sets it to anything but true.
     */
    boolean isRefresh = true;
    /**
     * Pixel distance the scale button slides right; -1 until clearScreenScale first computes it,
     * and showScreenScale treats any value at or below 0 as not computed.
     */
    private int scale_translate_offset = -1;

    /**
     * Handles only the chat button. Without a user token it shows a login prompt and opens login
     * 500 ms later; otherwise it swaps the toolbar for the edit box and opens the keyboard.
     */
    OnLazyClickListener mOnLazyClickListener = new OnLazyClickListener() {
        @Override
        public void onClickView(View v) {
            if (v.getId() == iv_chat.getId()) {//文字评论
                if (TextUtils.isEmpty(Variable.SETTING_USER_TOKEN)) {
                    CustomToast.showToast(mContext, "请先登录", 100);
                    // The 500 ms delay leaves the toast on screen before the login screen covers
                    // it.
                    Util.getHandler(mContext).postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            LoginUtil.getInstance(mContext).goLogin(sign, null);
                        }
                    }, 500);
                } else {
                    //进入聊天
                    view_bottom_utils.setVisibility(View.INVISIBLE);
                    chatBottomEditBox.setVisibility(View.VISIBLE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    // Focus is requested 400 ms later, after the keyboard toggle has had time to
                    // take effect.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            chatBottomEditBox.requestEditFocus();
                        }
                    }, 400);

                    // The copy passes through a plain MarginLayoutParams, so only the size and
                    // margins reach the new RelativeLayout params, and any RelativeLayout rules on
                    // the old params are not carried over. The bottom margin takes the copied
                    // height value as it stands.
                    ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(host_live_info.getLayoutParams());
                    margin.setMargins(Util.dip2px(12f), Util.dip2px(15f), Util.dip2px(12f), margin.height);
                    RelativeLayout.LayoutParams Rparams = new RelativeLayout.LayoutParams(margin);
                    host_live_info.setLayoutParams(Rparams);

                    // controlKeyboardLayout reads this flag on the next layout pass with the
                    // keyboard open, scrolls the root once and flips it back to false.
                    isShowKey = !isShowKey;
                    view_bottom_utils.setVisibility(View.INVISIBLE);
                    chatBottomEditBox.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            chatBottomEditBox.requestEditFocus();
                        }
                    }, 400);
                }
            }
        }
    };

    /**
     * Only stores its arguments; views exist only after onCreate, which Dialog runs on the first
     * show, so startLive and setData must come after showView.
     */
    public SpotTXLivePusherDialog(Activity context, LivePerson livePerson, String sign) {
        super(context, R.style.Dialog_Fullscreen_Transparent);
        this.mContext = context;
        this.mLivePerson = livePerson;
        this.sign = sign;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spot_tx_live_view_live_popupwindow);
        // Back and outside taps do not cancel the dialog; back reaches onKeyDown instead.
        setCancelable(false);
        init();
    }

    private void init() {
        Map<String, String> module_data = ConfigureUtils.getModuleData(sign);
        // Example: when getModuleData returns null, api_data stays null and every URL is built
        // from a null map.
        api_data = module_data != null ? ConfigureUtils.toMap(module_data.get("api")) : null;

        imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);

        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        // Threshold for deciding the keyboard is open. For example, with a screen height of 2400
        // px, any hidden area taller than 600 px at the bottom of the window counts as a keyboard.
        keyBoardHeight = displayMetrics.heightPixels / 4;


        mDataRequestUtil = DataRequestUtil.getInstance(mContext);
        // initView must come first, because LiveSendLikeHelper in initData needs view_root.
        // initOther creates mGiftWindow, which the keyboard layout listener registered in initView
        // reads on later layout passes. The polls queued by initData run on a later pass of the
        // looper, so their URLs use whatever topic_id holds at that moment.
        initView();
        initData();
        initListener();
        initOther();
    }


    private void initView() {
        view_root = findViewById(R.id.view_parent);
        host_live_info = (RelativeLayout) view_root.findViewById(R.id.host_live_info);
        iv_live_close = (ImageView) view_root.findViewById(R.id.iv_live_close);
        iv_chat = (ImageView) view_root.findViewById(R.id.iv_live_chat);
        iv_share = (ImageView) view_root.findViewById(R.id.iv_live_share);
        iv_live_scale = (ImageView) view_root.findViewById(R.id.iv_live_scale);
        iv_scale = (ImageView) view_root.findViewById(R.id.iv_scale);
        iv_gift = (ImageView) view_root.findViewById(R.id.iv_live_watch_gift);
        iv_live_host_tab= (ImageView) view_root.findViewById(R.id.iv_live_host_tab);


        // Looked up with the same id as view_root, so both fields refer to one view, and clicks on
        // the root are handled by the view_parent branch of onClick.
        view_parent = view_root.findViewById(R.id.view_parent);
        view_live = view_root.findViewById(R.id.view_live);
        view_bottom_utils = view_root.findViewById(R.id.live_view_live_bottom);
        chatBottomEditBox = (ChatBottomEditBox) view_root.findViewById(R.id.cbeb);
        view_gift_anim = view_root.findViewById(R.id.view_gift_anim);
        live_fl_live_favor = (FavorLayout) view_root.findViewById(R.id.live_fl_live_favor);
        iv_anchor_avatar = (RoundImageView) view_root.findViewById(R.id.iv_host_anchor_avatar);
        tv_anchor_name = (TextView) view_root.findViewById(R.id.tv_host_anchor_name);
        tv_anchor_person_num = (TextView) view_root.findViewById(R.id.tv_anchor_person_num);
        // Hidden until setVisitorCount receives a count of at least 1.
        tv_anchor_person_num.setVisibility(View.GONE);
        //显示隐藏id
        iv_live_intimate=(LinearLayout) view_root.findViewById(R.id.iv_live_intimate);
        tv_living_mycoin=(TextView) view_root.findViewById(R.id.tv_living_mycoin);
        iv_live_intimate.setVisibility(View.GONE);

        tv_living_time = (TextView) view_root.findViewById(R.id.tv_host_living_time);
        tv_living_time.setText(String.format(Locale.US, "%s", "00:00:00"));

        tv_live_type = (TextView) view_root.findViewById(R.id.tv_host_live_type);

        rv_chat = (LiveChatRecyclerView) view_root.findViewById(R.id.rv_live_chat);
        rv_chat.setItemAnimator(new DefaultItemAnimator());
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // With reverse layout, adapter position 0 is drawn at the bottom, so messages inserted at
        // index 0 appear as the newest line at the bottom.
        mLinearLayoutManager.setReverseLayout(true);
        rv_chat.setLayoutManager(mLinearLayoutManager);
        rv_chat.setHasFixedSize(true);
        rv_chat.getItemAnimator().setAddDuration(100);
        // The adapter is given the same messages list, so updateMessage only has to add to the
        // list and notify the adapter.
        mLiveChatAdapter = new LiveChatAdapter(mContext, mLivePerson,messages);
        rv_chat.addItemDecoration(new ChatRVDecoration(Util.dip2px(CHAT_SPACE_DP)));
        rv_chat.setAdapter(mLiveChatAdapter);
        // A click on the chat list goes to onClick, which either closes the open edit box or, for
        // viewers, sends a like.
        rv_chat.setOnClickListener(this);
        //直播里面双击事件处理
        rv_chat.setOnclickClistener(new LiveChatRecyclerView.OnclickClistener() {
            @Override
            public void onClick() {
                mLiveSendLikeHelper.addHeart();
            }
        });


        //区分主播与观众取值显示
        if (mLivePerson.isHost()) {
            //当前为主播—显示直播时间 兑换工具
            tv_living_time.setVisibility(View.VISIBLE);
            tv_live_type.setVisibility(View.GONE);
            iv_live_host_tab.setVisibility(View.VISIBLE);
            iv_gift.setVisibility(View.GONE);
            tv_living_mycoin.setText(mContext.getResources().getString(R.string.live_title_mycoin));
        } else {
            //当前为观众—显示直播类型 暂时没用
            tv_living_time.setVisibility(View.GONE);
            tv_live_type.setVisibility(View.VISIBLE);
            iv_live_host_tab.setVisibility(View.GONE);
            //接口判断是否开启送礼
            iv_gift.setVisibility(View.VISIBLE);
            // Only viewers fetch the gift list and currency type, because the host branch hides
            // the gift button.
            initGiftByOnlineParams();
            SpotApiUtils.initCurrenyType(mContext);
            tv_living_mycoin.setText(mContext.getResources().getString(R.string.live_title_fanscontribute));
        }

        /**
         * 控制底边软键盘弹出高度处理
         */
        controlKeyboardLayout();
    }

    protected Rect r_all = new Rect();
    protected DisplayMetrics displayMetrics = new DisplayMetrics();
    protected int heightDiff = 0;
    protected int keyBoardHeight = 0;

    /**
     * 控制底边软键盘弹出高度处理
     */
    private void  controlKeyboardLayout() {

        // Runs on every global layout of the root and uses the hidden height below the visible
        // frame to switch between the edit box and the toolbar.
        view_root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                //获取当前界面可视部分
                Rect r = new Rect();
                view_root.getWindowVisibleDisplayFrame(r);
                //键盘没有弹出的时候此高度约为0，键盘弹出的时候为键盘的高度
                int rootInvisibleHeight = view_root.getRootView().getHeight() - r.bottom;

                // The keyboard counts as open only when the hidden height exceeds keyBoardHeight,
                // so a short navigation bar area does not trigger the switch.
                if (rootInvisibleHeight > keyBoardHeight) {
                    chatBottomEditBox.setVisibility(View.VISIBLE);
                    view_bottom_utils.setVisibility(View.INVISIBLE);
                    if (isShowKey) {
                        isShowKey = !isShowKey;
                        int[] location = new int[2];
                        chatBottomEditBox.getLocationInWindow(location);
                        // Example: the edit box is at y 1500 in the window, its height is 120 and
                        // the visible bottom is 1400; the root scrolls by 220 so the box's bottom
                        // lines up with the top of the keyboard.
                        int srollHeight = (location[1] + chatBottomEditBox.getHeight()) - r.bottom;
                        view_root.scrollTo(0, srollHeight);
                    }
                } else {
                    // When the keyboard is closed, the scroll is reset. The toolbar is restored
                    // only while the gift window is hidden, because that window's dismiss listener
                    // brings the toolbar back itself.
                    view_root.scrollTo(0, 0);
                    if (!mGiftWindow.isShowing()) {
                        chatBottomEditBox.setVisibility(View.INVISIBLE);
                        view_bottom_utils.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }


    /**
     * 获取评论信息
     */

    public void getMSGData() {
        // With isRefresh true, the first call has no firstNewId and asks for offset 0 with count
        // 20. Once a batch arrives, later calls send last_comment_id instead.
        int offset = 0;
        if (isRefresh) {
            offset = 0;
        } else {
            offset = mLiveChatAdapter.getItemCount();
        }
        String url = ConfigureUtils.getUrl(api_data, "comment") + "&topic_id=" + topic_id;

        if (isRefresh) {
            if (!Util.isEmpty(firstNewId)) {
                url += "&last_comment_id=" + firstNewId;
            } else {
                url += "&offset=" + offset + "&count=20";
            }
        } else {
            url += "&offset=" + offset + "&count=20";
        }

        final String finalUrl = url;

        mDataRequestUtil.request((url), new DataRequestUtil.SuccessResponseListener() {
            @Override
            @TargetApi(Build.VERSION_CODES.FROYO)
            public void successResponse(String t) {
                Spot4LiveMessageBean messageBean;
                if (ValidateHelper.isValidData(mContext, t, false)) {
                    messageLists = SpotJsonUtil.getSpot4DetailList(t);
                    if (messageLists != null && messageLists.size() > 0) {
                        // The branch is picked from the URL text built above, that is, whether a
                        // cursor was sent.
                        if (finalUrl.contains("last_comment_id")) {
                            // The id at index 0 of the batch becomes the cursor for the next poll.
                            firstNewId = messageLists.get(0).getId();
                            for (int i = 0; i < messageLists.size(); i++) {
                                messageBean = messageLists.get(i);
                                // Each updateMessage call inserts at index 0, so a batch [A, B, C]
                                // leaves C at index 0, drawn at the bottom, with B and A above it.
                                updateMessage(messageBean);
                            }
                        } else {
                            if (isRefresh) {
                                // The adapter is cleared only for the first uncursored refresh,
                                // before that page is added. A valid but empty response leaves
                                // both the list and firstNewId as they were.
                                mLiveChatAdapter.clearData();
                                firstNewId = messageLists.get(0).getId();
                            }
                            for (int i = 0; i < messageLists.size(); i++) {

                                messageBean = messageLists.get(i);
                                updateMessage(messageBean);
                            }
                        }

                    }
                }
            }
        },null);
    }

    /**
     * 接口判断是否开启送礼功能 通过获取礼物列表接口来判断。
     */
    private void initGiftByOnlineParams() {
        // The gift button stays shown only if this catalogue request returns a SUCCESS result with
        // at least one gift.
        String url = ConfigureUtils.getUrl(api_data, "tuwenol_get_startshow_gift_list");
        mDataRequestUtil.request((url),new DataRequestUtil.SuccessResponseListener() {
            @Override
            public void successResponse(String t) {
                // The gift button is hidden for invalid data, request errors, or an ErrorText
                // other than SUCCESS. The button and the gift list are only set when the result is
                // non-empty. setData does not change iv_gift.
                if (!ValidateHelper.isValidData(mContext,t,false)){
                    iv_gift.setVisibility(View.GONE);
                }
                SpotLiveListGiftBean giftBean = JsonUtil.getJsonBean(t, SpotLiveListGiftBean.class);
                if (giftBean!=null&&giftBean.getErrorText().equals("SUCCESS")) {
                    if (giftBean.getResult()!=null&&giftBean.getResult().size()>0){
                        iv_gift.setVisibility(View.VISIBLE);
                        // This list is what showGiftWindow later passes to the gift window.
                        giftListBeans = giftBean.getResult();
                    }
                }else {
                    iv_gift.setVisibility(View.GONE);
                }

            }
        }, new DataRequestUtil.ErrorResponseListener() {
            @Override
            public void errorResponse(String error) {
                iv_gift.setVisibility(View.GONE);
            }
        });
    }


    /**
     * The hasMessages checks stop a second start of either loop from doubling its polling rate.
     * The first messages are sent with no delay.
     */
    private void initData() {
        mLiveSendLikeHelper = new LiveSendLikeHelper(view_root,mLivePerson);
        mLiveSendLikeHelper.init();
        if (!handler.hasMessages(GIFT_Heart_TIME)) {
            handler.sendEmptyMessage(GIFT_Heart_TIME);
        }
        if (!handler.hasMessages(Heart_TIME)) {
            handler.sendEmptyMessage(Heart_TIME);
        }
    }


    private void initListener() {
        iv_share.setOnClickListener(this);
        iv_live_scale.setOnClickListener(this);
        iv_gift.setOnClickListener(this);
        live_fl_live_favor.setOnClickListener(this);
        view_root.setOnClickListener(this);
        iv_live_close.setOnClickListener(this);
        chatBottomEditBox.setListener(this);
        iv_scale.setOnClickListener(this);
        view_parent.setOnClickListener(this);
        iv_live_host_tab.setOnClickListener(this);

        if (!mLivePerson.isHost()) iv_anchor_avatar.setOnClickListener(this);
        iv_live_intimate.setOnClickListener(this);
        /**
         * 点击 发言按钮 监听设置
         */
        iv_chat.setOnClickListener(mOnLazyClickListener);
    }

    /**
     * Clearing all handler messages stops both polling loops. The timer exists only after setData
     * has run for a host, hence the null check.
     */
    @Override
    public void dismiss() {
        mLiveSendLikeHelper.cancel();
        handler.removeCallbacksAndMessages(null);
        if (mBroadcastTimer != null) {
            mBroadcastTimerTask.cancel();
            mBroadcastTimer.cancel();
        }
        super.dismiss();
    }

    private void initOther() {
        mGiftWindow = new SpotLiveGiftWindow(mContext);
        mSendGiftAnim = new SpotLiveSendGiftAnim(mContext, view_gift_anim);
        // Checks the stored balance for the current currency type before posting. Example:
        // goods_value 10 and amount 5 give moneyPay 50; a stored balance of "30" is less, so the
        // no-money dialog shows instead of a post. An empty balance string counts as 0.
        mGiftWindow.setOnSendGiftListener(new SpotLiveSendGiftListener() {
            @Override
            public void onLiveSendGift(SpotLiveGiftBean gift, int amount) {//amount购买数量
                if (mLivePerson != null) {
                    int balance = 0;
                    if (!Util.isEmpty(SpotApiUtils.getCurrenyByType(currencyType))) {
                        balance = Integer.parseInt(SpotApiUtils.getCurrenyByType(currencyType));
                    }
                    int moneyPay = gift.getGoods_value() * amount;
                    if (balance < moneyPay) {
                        SpotSendGiftNoMoneyDialog dialog = SpotUtil.getSpotSendGiftNoMoneyDialog(mContext);
                        if (dialog!=null) {
                            dialog.show();
                        }
                    } else {
                        SendGiftData(gift, amount, moneyPay);
                    }
                }
            }
        });
        // Restores the toolbar and chat list and plays the show animation; animBottomUtilShow is
        // assigned below, before the window can be opened.
        mGiftWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                view_bottom_utils.setVisibility(View.VISIBLE);
                rv_chat.setVisibility(View.VISIBLE);
                view_bottom_utils.startAnimation(animBottomUtilShow);
            }
        });

        // The filter is switched on at start to match isBeauty's initial true; OnFunction case 0
        // sends the same arguments when it turns the filter back on.
        mLivePerson.beautyFilter(7, 3); //切换成美颜模式：美颜
        animBottomUtilShow = AnimationUtils.loadAnimation(mContext, R.anim.xx_core_anim_bottom_utils_show);
        animBottomUtilHide = AnimationUtils.loadAnimation(mContext, R.anim.xx_core_anim_bottom_utils_hide);
        // An animation alone does not change visibility, so the hide animation's end callback sets
        // the toolbar INVISIBLE.
        animBottomUtilHide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view_bottom_utils.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Posts the gift as a "comment" with goods_value set to the total cost. On a valid reply, it
     * animates the first returned gift, deducts that gift's goods_value locally and refreshes the
     * window's balance. Errors are ignored.
     */
    private void SendGiftData(SpotLiveGiftBean bean, int amount, int moneyPay) {
        String giftUrl = ConfigureUtils.getUrl(api_data, "tuwenol_comment_create");
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", "comment");
        params.put("goods_title", bean.getGoods_title());
        params.put("goods_id", bean.getGoods_id());
        params.put("goods_num", amount);
        params.put("goods_value", moneyPay);
        params.put("goods_img", bean.getGoods_img().getMedium_image());
        params.put("topic_id", topic_id);
        mDataRequestUtil.post(giftUrl, new DataRequestUtil.SuccessResponseListener() {
            @Override
            public void successResponse(String t) {
                if (ValidateHelper.isValidData(mContext, t, false)) {
                    ArrayList<SpotGiftContentBean> giftBackBeans = SpotJsonUtil.getSpotLiveGiftLists(t);
                    if (giftBackBeans != null && giftBackBeans.size() > 0 && giftBackBeans.get(0) != null) {
                        mSendGiftAnim.addGift(giftBackBeans.get(0));
                        // The amount deducted is the goods_value from the server's reply, not the
                        // moneyPay sent in the request.
                        SpotApiUtils.updateCostByType(currencyType, Integer.parseInt(giftBackBeans.get(0).getGoods_value()));
                        mGiftWindow.updateBalance();
                    }
                }

            }
        },
                new DataRequestUtil.ErrorResponseListener() {
                    @Override
                    public void errorResponse(String error) {
                    }
                }, params);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == iv_live_close.getId()) {//关闭弹出层
            mLivePerson.backPressed(0);
        } else if (v.getId() == view_parent.getId() || v.getId() == rv_chat.getId() || v.getId() == live_fl_live_favor.getId()) {//点击空白处关闭输入框或点赞
            if (chatBottomEditBox.getVisibility() == View.VISIBLE) {
                view_bottom_utils.setVisibility(View.VISIBLE);
                chatBottomEditBox.setVisibility(View.GONE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            } else {
                if (!mLivePerson.isHost()) {
                    requestLike();
                }
            }
        } else if (v.getId() == iv_share.getId()) {//分享
            String share_url = getShareUrl();
            Bundle bundle = new Bundle();
            bundle.putString("title", getShareTitle());
            bundle.putString("text", getShareContent(share_url));
            bundle.putString("url", share_url);
            // The image and text come from LivePerson's bean, while the URL comes from
            // mContentLiveBean set in startLive.
            bundle.putString("imageUrl", mLivePerson.getContentLiveBean().getIndexPic().getUrl());
            Go2Util.goToXXShare(mContext, sign, bundle);
        } else if (v.getId() == iv_live_scale.getId()) {//直播缩放
            clearScreenScale();
        } else if (v.getId() == iv_scale.getId()) {//显示缩放
            showScreenScale();
        } else if (v.getId() == iv_gift.getId()) {
            // Without a token, the gift window is not opened; the login listener does nothing, so
            // the user has to tap again after logging in.
            if (Util.isEmpty(Variable.SETTING_USER_TOKEN)) {
                CustomToast.showToast(mContext, mContext.getString(R.string.spot_live_gift_login), 100);
                LoginUtil.getInstance(mContext).goLogin(sign, new ILoginListener() {
                    @Override
                    public void onLoginSuccess(Context mContext) {
                    }
                });
                return;
            }
            showGiftWindow();
        } else if (v.getId() == iv_anchor_avatar.getId()) {
            // 头像点击暂不处理
        } else if (v.getId() == iv_live_intimate.getId()) {
            // 亲密度点击暂不处理
        }else if (v.getId()==iv_live_host_tab.getId()){
            // A new tool window is built on each tap and placed relative to the tab's position on
            // screen; its callbacks reach OnFunction.
            int[] location = new int[2];
            iv_live_host_tab.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];
            SpotFunctionWindow hostFunctionWindow = new SpotFunctionWindow(mContext,x-Util.dip2px(50),y-Util.dip2px(50));
            hostFunctionWindow.setOnHostFunctionListener(this);
            hostFunctionWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
            hostFunctionWindow.showAtLocation(v, Gravity.NO_GRAVITY, x-Util.dip2px(37), y-Util.dip2px(187));
            hostFunctionWindow.show();
        }
    }

    /**
     * A heart is always added on screen, but a server request is sent at most once per
     * MIN_CLICK_DELAY_TIME. Example: taps at 0, 400 and 1100 ms give three hearts and two
     * requests, at 0 and 1100.
     */
    private void requestLike() {
        mLiveSendLikeHelper.addHeart();
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            String url = ConfigureUtils.getUrl(api_data, "tuwenol_xin") + "&topic=" + topic_id;
            mDataRequestUtil.request((url),null,null);
        }
    }

    /**
     * 直播中点赞改动。
     */
    private static long lastClickTime;
    private static final int MIN_CLICK_DELAY_TIME = 1000;

    /**
     * Reads result.data.xin_number and compares it with the previous poll. Example: 40 before and
     * 55 now is a rise of 15, which is over 10, so hearts tick every 150 ms; a smaller rise gives
     * 200 ms. Either way, the heart loop speeds up until xin_num passes 30.
     */
    private void getHeartData() {
        String url = ConfigureUtils.getUrl(api_data,"tuwenol_get_xin_number") + "&topic=" + topic_id;
        mDataRequestUtil.request((url),new DataRequestUtil.SuccessResponseListener()  {
            @Override
            public void successResponse(String t) {
                if (ValidateHelper.isValidData(mContext,t,false)) {
                    try {
                        JSONObject jsonObject=new JSONObject(t);
                        if (jsonObject!=null&&JsonUtil.parseJsonBykey(jsonObject,"ErrorText").equals("SUCCESS")
                                && !TextUtils.isEmpty(JsonUtil.parseJsonBykey(jsonObject,"result"))){
                            JSONObject itemOne=jsonObject.getJSONObject("result");
                            if (!TextUtils.isEmpty(JsonUtil.parseJsonBykey(itemOne,"data"))){
                                JSONObject itemtwo=itemOne.getJSONObject("data");
                                if (!TextUtils.isEmpty(JsonUtil.parseJsonBykey(itemtwo,"xin_number"))){
                                    int xin_number = Integer.parseInt(JsonUtil.parseJsonBykey(itemtwo,"xin_number"));
                                    // On the first poll start_xin_number is 0, so any count above
                                    // 10 selects the faster rate.
                                    if ((xin_number-start_xin_number) > 10) {
                                        heartTime = 150;
                                    } else {
                                        heartTime = 200;
                                    }
                                    start_xin_number = xin_number;
                                }
                            }

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        },null);
    }

    /**
     * 请求礼物
     */
    protected void getNewGiftData() {
        String url = ConfigureUtils.getUrl(api_data, "tuwenol_comment") + "&topic_id=" + topic_id;
        // Index 0 of the previous result is sent as last_comment_id, so only gifts after it are
        // requested. Until a non-empty result arrives there is no id, and the poll asks for
        // the unfiltered type 3 list.
        if (giftList != null && giftList.size() > 0) {
            url += "&last_comment_id=" + giftList.get(0).getId() + "&type=" + "3";
        } else {
            url += "&type=" + "3";
        }
        mDataRequestUtil.request((url), new DataRequestUtil.SuccessResponseListener() {
            @Override
            public void successResponse(String t) {
                if (ValidateHelper.isValidData(mContext, t, false)) {
                    // giftList is replaced only by a non-empty valid response, so the next poll's
                    // last_comment_id comes from the latest non-empty batch.
                    ArrayList<SpotGiftContentBean> newGifts = SpotJsonUtil.getSpotLiveGiftLists(t);
                    if (newGifts != null && newGifts.size() > 0) {
                        giftList = newGifts;
                        // The list is walked from its last index down to 0, so the gift at index
                        // 0, which is also the next cursor, is queued for animation last.
                        for (int i = giftList.size() - 1; i >= 0; i--) {
                            mSendGiftAnim.addGift(giftList.get(i));
                        }

                    }
                }
            }
        }, null);
    }

    private void goFollow() {
    }
    /**
     * 屏幕缩放
     */
    private void clearScreenScale() {
        // The offset is computed once, as the gap between the button's right edge and a point 12
        // dp from the right of the screen. Example: width 1080, 12 dp = 36 px, parent x 800,
        // button x 100 and width 90 give 54 px. A result at or below 0 is recomputed on the next
        // call.
        if (scale_translate_offset <= 0) {
            scale_translate_offset = (int) (Variable.WIDTH - Util.dip2px(12f) - ((View) iv_live_scale.getParent()).getX() - iv_live_scale.getX() - iv_live_scale.getWidth());
        }
        TranslateAnimation ta_go_to_right = new TranslateAnimation(0, scale_translate_offset, 0, 0);
        ta_go_to_right.setDuration(200);
        // Fill-after holds the slid position until clearScaleAnimation removes the animation once
        // the views have been swapped.
        ta_go_to_right.setFillAfter(true);
        iv_live_scale.startAnimation(ta_go_to_right);
        ta_go_to_right.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                inVisibilityScreen();
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }
    /**
     * 屏幕显示
     */
    private void showScreenScale() {
        // If no slide offset has been computed yet, the screen is restored at once without
        // animating.
        if (scale_translate_offset <= 0) {
            visibilityScreen();
        } else {
            // Slides iv_scale left by the same distance the scale button slid right, then swaps
            // the views back.
            TranslateAnimation ta_go_to_original = new TranslateAnimation(0, -scale_translate_offset, 0, 0);
            ta_go_to_original.setDuration(200);
            ta_go_to_original.setFillAfter(true);
            iv_scale.startAnimation(ta_go_to_original);
            ta_go_to_original.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }
                @Override
                public void onAnimationEnd(Animation animation) {
                    visibilityScreen();
                }
                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
    }
    private void inVisibilityScreen() {
        view_live.setVisibility(View.GONE);
        iv_scale.setVisibility(View.VISIBLE);
        clearScaleAnimation();
    }
    private void visibilityScreen() {
        iv_scale.setVisibility(View.GONE);
        view_live.setVisibility(View.VISIBLE);
        clearScaleAnimation();
    }
    /**
     * 清楚屏幕缩放动画
     */
    private void clearScaleAnimation() {
        iv_scale.clearAnimation();
        iv_live_scale.clearAnimation();
    }
    @Override
    public void sendMessage(final String text) {
        // An empty message only shows a hint; no request is made.
        if (TextUtils.isEmpty(text)) {
            CustomToast.showToast(mContext, R.string.create_comment_content, 100);
        } else {
            params = new HashMap<>();
            params.put("content", text);
            params.put("topic_id", topic_id);
            params.put("type", "comment");
            final String url = ConfigureUtils.getUrl(api_data,"tuwenol_comment_create");
            // Sending is disabled during the post and enabled again in both the success and error
            // callbacks.
            chatBottomEditBox.setSendOff();
            DataRequestUtil.getInstance(mContext).post(url, new DataRequestUtil.SuccessResponseListener() {
                        @Override
                        public void successResponse(String t) {
                            if (ValidateHelper.isHogeValidData(mContext, t)) {
                                String message = null;
                                String status = null;
                                try {
                                    JSONArray json = new JSONArray(t);
                                    JSONObject item = (JSONObject) json.get(0);
                                    if (item != null) {
                                        if (item.has("copywriting")) {
                                            message = JsonUtil.parseJsonBykey(item, "copywriting");
                                        }
                                        if (item.has("copywriting_credit")) {
                                            status = JsonUtil.parseJsonBykey(item, "copywriting_credit");
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // On a valid reply, the message is added locally with the current
                                // user name and text, so it shows without waiting for the next
                                // comment poll.
                                Spot4LiveMessageBean spot4LiveMessageBean = new Spot4LiveMessageBean();
                                spot4LiveMessageBean.setUser_name(Variable.SETTING_USER_NAME);
                                spot4LiveMessageBean.setContent(text);
                                updateMessage(spot4LiveMessageBean);
                            }
                            chatBottomEditBox.setSendOn();
                        }
                    },
                    new DataRequestUtil.ErrorResponseListener() {
                        @Override
                        public void errorResponse(String error) {
                            chatBottomEditBox.setSendOn();
                            ValidateHelper.showFailureError(mContext, error);
                        }
                    }, params);
        }
    }

    /**
     * Requires that the dialog has already been shown, because setData writes to views created in
     * onCreate.
     */
    public void startLive(SpotBean contentLiveBean) {
        this.mContentLiveBean = contentLiveBean;
        setData();
    }

    public void showView() {
        // The show is skipped when the Activity is missing or finishing, so the dialog is not
        // added to a window that is going away.
        if (mContext == null || mContext.isFinishing()) {
            return;
        }
        super.show();
    }
    /**
     * Uses rectScale, which is set only by clearScreen, so clearScreen must run before the first
     * call.
     */
    public void showScreen() {
        animationShow();
    }
    public void clearScreen() {
        // rectScale is measured once, from the scale button's left edge plus its parent's left,
        // and reused for both screen animations.
        if (rectScale == null) {
            int left = ((View) iv_live_scale.getParent()).getLeft() + iv_live_scale.getLeft();
            rectScale = new Rect(left, 0, iv_live_scale.getWidth() + left, iv_live_scale.getHeight());
        }
        view_live.setVisibility(View.GONE);
        // animationClear only builds the animation; nothing in this method starts it.
        animationClear();
    }

    public void setData() {
        // Every later poll and post uses this topic_id.
        topic_id = mContentLiveBean.getId();

        if (mLivePerson.isHost()) {
            tv_living_time.setText("00:00:00");
            // The timer is created only once; it is a daemon timer that first fires after 1 s and
            // then every second.
            if (mBroadcastTimer == null) {
                mBroadcastTimer = new Timer(true);
                mBroadcastTimerTask = new BroadcastTimerTask();
                mBroadcastTimer.schedule(mBroadcastTimerTask, 1000, 1000);
            }
        }

        setAnchorInfo();

        // Chat is shown only when is_comment is exactly "1"; any other value, or an empty one,
        // hides both the button and the list.
        if (!Util.isEmpty(mContentLiveBean.getIs_comment()) && mContentLiveBean.getIs_comment().equals("1")) {
            iv_chat.setVisibility(View.VISIBLE);
            rv_chat.setVisibility(View.VISIBLE);
        } else {
            iv_chat.setVisibility(View.GONE);
            rv_chat.setVisibility(View.GONE);
        }

        if (!mLivePerson.isHost()) {//观众身份显示礼物
            view_gift_anim.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void OnFunction(View view, int position) {
        // Positions 0 to 3 toggle beauty, switch the camera, toggle mirror and toggle mute; any
        // other position does nothing.
        switch (position){
            case 0:
                if (!isBeauty){
                    isBeauty = true;
                    mLivePerson.beautyFilter(7,3); //美颜开
                }else {
                    isBeauty = false;
                    mLivePerson.beautyFilter(0,0); //美颜关
                }
                break;
            case 1:
                mLivePerson.switchCamera();
                break;
            case 2:
                if (!isMirror){
                    isMirror = true;
                    mLivePerson.setMirror(true);  //镜像开
                }else {
                    isMirror = false;
                    mLivePerson.setMirror(false); //镜像关
                }
                break;
            case 3:
                if (!isMute){
                    isMute = true;
                    mLivePerson.setMute(isMute);  //静音开
                }else {
                    isMute = false;
                    mLivePerson.setMute(isMute); //静音关
                }
                break;
        }
    }

    /**
     * Runs on the timer's own thread, so it only increments mSecond there and posts the text
     * update to the UI thread.
     */
    private class BroadcastTimerTask extends TimerTask {
        @Override
        public void run() {
            mSecond++;
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tv_living_time.setText(formattedTime(mSecond));
                }
            });
        }
    }

    private long mSecond = 0;


    /**
     * Example: 3725 s gives h 1, m 2, s 5, so the result is "01:02:05". Hours are padded only
     * below 10, so 360000 s gives "100:00:00".
     */
    public static String formattedTime(long second) {
        long h = second / 3600;
        long m = second % 3600 / 60;
        long s = second % 3600 % 60;

        //做字符串的拼凑
        String hs = h < 10 ? "0" + h : h + "";
        String ms = m < 10 ? "0" + m : m + "";
        String ss = s < 10 ? "0" + s : s + "";

        return hs + ":" + ms + ":" + ss;
    }

    /**
     * 主播信息展示
     */
    public void setAnchorInfo() {
        tv_anchor_name.setText(mContentLiveBean.getUsername());
        if (mContentLiveBean.getAvatar()!=null) {
            // The avatar is loaded only when the bean has one; the anchor icon is the placeholder
            // and the image is sized to 32 dp square.
            ImageLoaderUtil.loadingImg(mContext, mContentLiveBean.getAvatar().getUrl(), iv_anchor_avatar,
                    R.drawable.spot_tx_icon_anchor_40, Util.dip2px(32), Util.dip2px(32));
        }
    }

    private int count = 0;
    private int count_last = 0;

    public void initNum(String num) {
        // Integer.parseInt throws NumberFormatException for non-numeric text, so num must be a
        // plain integer string.
        count = Integer.parseInt(num);
        count_last = count;
        setVisitorCount();
    }

    /**
     * Counts above 1000 show one decimal with a k, so 1234 becomes "1.2k", while exactly 1000
     * shows "1000". Counts below 1 hide the view. DecimalFormat follows the default locale's
     * decimal separator.
     */
    public void setVisitorCount() {
        StringBuffer sb = new StringBuffer();
        if (count_last > 1000) {
            float num = count_last / 1000f;
            DecimalFormat df = new DecimalFormat("0.0");
            String s = df.format(num);
            sb.append(s);
            sb.append("k");
        } else {
            sb.append(count_last);
        }
        if (count_last>=1){
            tv_anchor_person_num.setVisibility(View.VISIBLE);
            tv_anchor_person_num.setText(sb.toString() + "人");
        }else {
            tv_anchor_person_num.setVisibility(View.GONE);
        }

    }


    //动画
    public void animationClear() {
        // Built once and reused. It moves from 0 to 10 dp minus rectScale.left on the x axis, at a
        // fixed y of rectScale.top, which clearScreen sets to 0; it does not stay in place after
        // it ends.
        if (animation_clear == null) {
            int offset = Util.dip2px(10);
            animation_clear = new TranslateAnimation(0, -rectScale.left + offset, rectScale.top, rectScale.top);
            animation_clear.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            animation_clear.setDuration(200);
            animation_clear.setFillAfter(false);
        }
    }

    public void animationShow() {
        // Built once from rectScale. At the end it makes view_live visible again; without
        // fill-after, the view returns to its layout position.
        if (animation_show == null) {
            int offset = Util.dip2px(10);
            animation_show = new TranslateAnimation(0, rectScale.left - offset, rectScale.top, rectScale.top);
            animation_show.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    view_live.setVisibility(View.VISIBLE);

                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            animation_show.setDuration(250);
            animation_show.setFillAfter(false);
        }
        view_live.startAnimation(animation_show);
    }

    public void showGiftWindow() {
        currencyType = SpotApiUtils.getCurrenyType(mContext);
        // The catalogue passed here is the one from initGiftByOnlineParams and may still be null
        // if that request has not succeeded.
        mGiftWindow.show(view_root, giftListBeans);
        // The hide animation ends with the toolbar INVISIBLE; the gift window's dismiss listener
        // shows it again.
        view_bottom_utils.startAnimation(animBottomUtilHide);
    }

    public void updateMessage(final Spot4LiveMessageBean msg) {
        // Index 0 plus reversed layout puts the new line at the bottom, and scrolling to position
        // 0 keeps it visible.
        messages.add(0, msg);
        mLiveChatAdapter.notifyItemInserted(0);
        mLinearLayoutManager.scrollToPositionWithOffset(0, 0);
    }

    private String getShareTitle() {
        return mLivePerson.getContentLiveBean().getTitle();
    }

    private String getShareContent(String share_url) {
        return mLivePerson.getContentLiveBean().getContent();
    }

    private String getShareUrl() {
        return mContentLiveBean.getShare_url();
    }

    /**
     * Lets callers outside the dialog refresh the gift window's balance; the null check covers
     * calls made before initOther has created the window.
     */
    public void updateBalance() {
        if (mGiftWindow != null) {
            mGiftWindow.updateBalance();
        }
    }


}
