/*
 * Shows a live topic's detail screen: a video player, or a still picture when the topic has no
 * streams, above two swipeable tabs (live reports and interactive chat), with a footer for
 * comments, gifts and likes. onCreate reads module config and the intent's extra bundle, builds
 * views and the player, then loads the detail, cached per URL. setData2View fills the shared
 * fields that footer, share and gift code read later. One Handler runs a 30-second poll for likes
 * and gifts plus an optional bubble loop; lifecycle and orientation callbacks start and stop both.
 */
package com.zenbefen.android.factory;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.zenbefen.android.factory.base.BaseSimpleActivity;
import com.zenbefen.android.factory.bean.DBDetailBean;
import com.zenbefen.android.factory.bean.Spot4LiveMessageBean;
import com.zenbefen.android.factory.bean.SpotBean;
import com.zenbefen.android.factory.bean.SpotGiftContentBean;
import com.zenbefen.android.factory.bean.SpotLiveGiftBean;
import com.zenbefen.android.factory.bean.SpotLiveInfo;
import com.zenbefen.android.factory.bean.SpotLiveListGiftBean;
import com.zenbefen.android.factory.bean.TabData;
import com.zenbefen.android.factory.danma.DanmakuUtil;
import com.zenbefen.android.factory.dialog.SpotSendGiftNoMoneyDialog;
import com.zenbefen.android.factory.listener.SpotLiveSendGiftListener;
import com.zenbefen.android.factory.listeners.OnClickEffectiveListener;
import com.zenbefen.android.factory.login.ILoginListener;
import com.zenbefen.android.factory.login.LoginUtil;
import com.zenbefen.android.factory.modspotstyle6.R;
import com.zenbefen.android.factory.player.VideoPlayListener;
import com.zenbefen.android.factory.player.VideoPlayer;
import com.zenbefen.android.factory.player.VideoPlayerBase;
import com.zenbefen.android.factory.player.VideoPlayerPro;
import com.zenbefen.android.factory.player.bean.PlayBean;
import com.zenbefen.android.factory.popupwindos.SpotLiveGiftWindow;
import com.zenbefen.android.factory.ui.views.interfaces.OnPageSelectListener;
import com.zenbefen.android.factory.util.ConfigureUtils;
import com.zenbefen.android.factory.util.ConvertUtils;
import com.zenbefen.android.factory.util.DataRequestUtil;
import com.zenbefen.android.factory.util.Go2Util;
import com.zenbefen.android.factory.util.SpotApiUtils;
import com.zenbefen.android.factory.util.SpotJsonUtil;
import com.zenbefen.android.factory.util.SpotUtil;
import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.factory.util.ValidateHelper;
import com.zenbefen.android.factory.util.event.EventBean;
import com.zenbefen.android.factory.util.event.EventUtil;
import com.zenbefen.android.factory.util.json.JsonUtil;
import com.zenbefen.android.factory.util.ui.ImageLoaderUtil;
import com.zenbefen.android.factory.util.ui.SystemBarTintUtil;
import com.zenbefen.android.factory.util.ui.ThemeUtil;
import com.zenbefen.android.factory.utils.share.ShareUtils;
import com.zenbefen.android.factory.variable.Variable;
import com.zenbefen.android.factory.views.HeartSurfaceView;
import com.zenbefen.android.factory.views.SpotLiveSendGiftAnim;
import com.zenbefen.android.factory.views.tab.FragmentPagerView;
import com.zenbefen.android.factory.widget.CustomToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ModSpotStyle6LiveDetail2Activity extends BaseSimpleActivity implements VideoPlayListener,VideoPlayerPro.SendDanMuMessageListener{

	/**
	 * topic_id comes from the intent's extra bundle; thread_id and channel_id are filled from the
	 * first detail entry in setData2View; moduleSignForApi names the module whose custom_appid
	 * initConfig applies.
	 */
	private String topic_id,content_title,userid,username,thread_id,channel_id,moduleSignForApi;
	public final static String SHARE_MODULE_ID = "modle_id";
	public final static String SHARE_COLUMN_ID = "column_id";
	public final static String SHARE_BUNDLE_ID = "bundle_id";
	public final static String SHARE_CONTENT_FROMID = "content_fromid";
	/**
	 * Request code passed when sendMsg opens the comment composer for a result.
	 */
	public static final int SPOTDETAILSCALLBACK = 112;
	/**
	 * Request code that onActivityResult checks before redrawing the gift window's balance.
	 */
	private static final int REQCODE_BALANCE_RECHARGE = 4133;

	private FragmentPagerView mPagerView;
	/**
	 * One PlayBean per stream, rebuilt on every setData2View call; setVideoDatas hands the entry
	 * at currentPlayerIndex to loadVideo.
	 */
	private ArrayList<PlayBean> playBeans =new ArrayList<>();

	private boolean isManage=false;
	protected View mContentView;
	private RelativeLayout mSpot4_live_detail_rl;

	private String content,updateTime="";

	private ArrayList<SpotLiveInfo> infos;
	/**
	 * Index into infos and playBeans of the stream to play; setVideoDatas plays nothing when it is
	 * outside the list.
	 */
	private int currentPlayerIndex = 0;
	private VideoPlayerPro videoPlayer;
	private LinearLayout newFooter;
	private ArrayList<TabData> tag_list = new ArrayList<>();
	private List<Fragment> fragmentList = new ArrayList<>(); 
	private RadioGroup mTab_radio_group;
	/**
	 * Selected tab, 0 for the live-report fragment and 1 for the chat fragment; changeState keeps
	 * it in step with the pager and many visibility checks branch on it.
	 */
	private int current_index=0;
	private String status,current_program_name;


	private FrameLayout mSpot4_live_detail_pager_layout;//直播详情tab对应的内容fragment区域
	private TextView mSpot4_detail_footer_comment;//直播互动留言按钮
	private RelativeLayout mSpot4_detail_live_news;//有新文字直播or评论，点击弹出提示
	private ImageView mSpot4_detail_footer_like;//直播互动点赞按钮
	private ImageView mSpot4_detail_footer_gift;//直播互动送礼按钮
	private HeartSurfaceView mHeartLayout;
	/**
	 * Milliseconds between Heart_TIME bubbles; getHeartData lowers it to 150 or 200 and the
	 * handler returns it to 300 after 31 faster bubbles.
	 */
	private int heartTime=300;//点赞线程间隔，动态调整

	/**
	 * Player height over width, from attrs/heightWidthRatio, falling back to 0.56 when missing or
	 * unparsable.
	 */
	private float heightWidthRatio;
	private String isOpenShare,showVisual,spotReport;
	private ImageView spot6_share_img,spot6_back_img,spot6_detail_img;
	private RelativeLayout video_container,spot6_detail_img_layout;

	/**
	 * Gift catalogue, fetched by initGiftByOnlineParams and reused while it is non-empty.
	 */
	private List<SpotLiveGiftBean> giftListBeans;
	private DanmakuUtil danmakuUtil;
	/**
	 * Currency used by the send-gift balance check and the local cost update; assigned only right
	 * before the gift window is shown.
	 */
	private String currencyType;

	private SpotGiftContentBean giftBean;

	private boolean isLocalData;

	private ModSpotStyle6InteractiveChatFragment modSpotStyle6InteractiveChatFragment;
	private ModSpotStyle6InteractiveLiveFragment modSpotStyle6InteractiveLiveFragment;

	/**
	 * Whether gift animations are on; seeded from attrs/giftDefaultState and then driven by the
	 * player's gift toggle.
	 */
	private boolean open_gift_state=false;
	private static int sendLinkNum=0;
	/**
	 * start_xin_number is the like count seen at the previous poll; xin_num counts bubbles drawn
	 * at a faster-than-default interval.
	 */
	private int start_xin_number=0,xin_num=0;
	protected View view_gift_anim_a,view_gift_anim_b;
	protected View rl_view_gift_anim;
	protected SpotLiveSendGiftAnim mSendGiftAnim;
	protected SpotLiveGiftWindow mGiftWindow;
	private boolean hasnewlivemessages=false,hasnewreport=false;//直播互动，是否有新留言
	private boolean openComment=true,openGift=false;//是否开启留言
	/**
	 * Static, so the like-request throttle is shared by every instance of this activity.
	 */
	private static long lastClickTime,removeClickTime;
	private static final int MIN_CLICK_DELAY_TIME = 1000;
	/**
	 * Last non-empty batch from getNewGiftData, newest first; its first id bounds the next poll.
	 */
	private ArrayList<SpotGiftContentBean> giftList=null;

	/**
	 * Handler message codes: GIFT_Heart_TIME is the 30-second poll tick and Heart_TIME the bubble
	 * loop tick.
	 */
	public static final int GIFT_Heart_TIME=3;
	public static final int Heart_TIME=4;
	private boolean isPersistFloat=false;//点赞是否后台常开

	private SpotBean spotBean;
	/**
	 * Set by setData2View or getMemberGroup; when true the footer on tab 0 opens the report screen
	 * instead of the comment composer.
	 */
	private boolean hasReportAuthority=false;
	/**
	 * Order matters: config attributes are read before initLiveViews uses isOpenShare and
	 * open_gift_state, initLiveViews finds the views and creates videoPlayer that initOther and
	 * setListener attach to, and the detail request starts only after all of that exists.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContentView = LayoutInflater.from(this).inflate(R.layout.spot6_live_detail_layout, null);
		// Background color from attrs/listBackground, white when not configured.
		mContentView.setBackgroundColor(ConfigureUtils.getMultiColor(module_data,"attrs/listBackground", "#ffffff"));
		setContentView(mContentView,false);
		setPlayerType();
		isOpenShare=ConfigureUtils.getMultiValue(module_data, "attrs/isOpenShare","0");
		showVisual=ConfigureUtils.getMultiValue(module_data, "attrs/showVisual","0");
		open_gift_state= ConvertUtils.toBoolean(ConfigureUtils.getMultiValue(module_data, "attrs/giftDefaultState","0"),false);
		spotReport = ConfigureUtils.getMultiValue(module_data, "attrs/spotReport","0");

		isPersistFloat=ConvertUtils.toBoolean(ConfigureUtils.getMultiValue(module_data, "attrs/isPersistFloat","0"),false);

		Bundle bundle = getIntent().getBundleExtra("extra");
		// Without an extra bundle, sign becomes an empty string and moduleSignForApi and topic_id
		// stay null; topic_id is appended to request URLs as it stands.
		sign = bundle != null ? bundle.getString("sign") : "";
		moduleSignForApi=bundle != null ? bundle.getString("moduleSignForApi") : null;
		topic_id = bundle != null ? bundle.getString("id") : null;

		actionBar.setVisibility(View.GONE);
		if (!Util.isEmpty(isOpenShare) && isOpenShare.equals("1")) {
			ImageView imageView=new ImageView(mContext);
			LinearLayout.LayoutParams lp1=new LinearLayout.LayoutParams(Util.toDip(26), Util.toDip(26));
			lp1.gravity= Gravity.CENTER_VERTICAL;
			lp1.setMargins(0,0,Util.toDip(12),0);
			imageView.setLayoutParams(lp1);
			ThemeUtil.setBackground(mContext,imageView,R.drawable.nav_share_selector);
			// Registered as menu id 3, which onMenuClick maps to sharePage.
			actionBar.addMenu(3, imageView, false);
		}

		initBaseViews(mContentView);
		initLiveViews();

		initOther();
		initConfig();

		setListener();

		//获取详情
		getDetailData();
		// The LoginUtil and EventUtil registrations are undone in onDestroy; EventUtil delivers
		// the events handled in onEventMainThread.
		SpotApiUtils.initCurrenyType(mContext);
		LoginUtil.getInstance(mContext).register(this);
		EventUtil.getInstance().register(this);
	}

	/**
	 * Probes by reflection for the player class; when it is on the classpath the static flag on
	 * VideoPlayer is set, switching getVideoUrl to its first stream order. A missing class only
	 * prints a stack trace, and the flag is never set back to false here.
	 */
	private void setPlayerType(){
		//若存在七牛，则默认直播播放器为QiNiu
		Class clazz = null;
		try {
			clazz = Class.forName("com.zenbefen.android.factory.QiNiuPlayer");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		if (clazz != null) {
			VideoPlayer.openQiuNiu = true;
		}
	}

	/**
	 * Replaces the global Variable.MODULE_API_KEY with the custom_appid of the module named by
	 * moduleSignForApi; an empty sign or appid leaves the key as it was, and onDestroy resets it
	 * to null.
	 */
	private void initConfig(){
		if(!TextUtils.isEmpty(moduleSignForApi)){
			String customAppid = ConfigureUtils.getMultiValue(ConfigureUtils.getModuleData(moduleSignForApi),"attrs/custom_appid", "");
			if(!TextUtils.isEmpty(customAppid)){
				Variable.MODULE_API_KEY = customAppid;
			}
		}
	}

	/**
	 * Needs rl_view_gift_anim, so it must run after initLiveViews has found that view.
	 */
	private void initOther(){
		mGiftWindow=new SpotLiveGiftWindow(this);
		mSendGiftAnim=new SpotLiveSendGiftAnim(mContext,rl_view_gift_anim);
		mGiftWindow.setOnSendGiftListener(new SpotLiveSendGiftListener() {
			@Override
			public void onLiveSendGift(SpotLiveGiftBean mGift, int number) {
				//判断余额
				int balance = 0;
				// An empty balance string counts as zero; a non-numeric one makes Integer.parseInt
				// throw.
				if(!Util.isEmpty(SpotApiUtils.getCurrenyByType(currencyType))) {
					balance = Integer.parseInt(SpotApiUtils.getCurrenyByType(currencyType));
				}
				// Total cost is unit value times count, e.g. 5 × 3 = 15; with a balance of 10 the
				// no-money dialog opens and nothing is sent.
				int moneyPay = mGift.getGoods_value() * number;
				if (balance < moneyPay) {
					SpotSendGiftNoMoneyDialog dialog = SpotUtil.getSpotSendGiftNoMoneyDialog(mContext);
					if (dialog!=null){
						dialog.show();
					}
				}else {
					SendGiftData(mGift,number,moneyPay);
				}
			}

		});
	}

	@Override
	protected void onResume() {
		// The hasMessages checks keep each loop at one queued message, so repeated resumes do not
		// speed up the poll; the bubble loop runs only when isPersistFloat is set.
		super.onResume();
		videoPlayer.onResume();
		if (!handler.hasMessages(GIFT_Heart_TIME)) {
			handler.sendEmptyMessage(GIFT_Heart_TIME);
		}
		if(isPersistFloat) {
			if (!handler.hasMessages(Heart_TIME)) {
				handler.sendEmptyMessage(Heart_TIME);
			}
		}
		if (mHeartLayout != null) {
			mHeartLayout.resume();
		}
	}

	/**
	 * Posts the gift as a comment on the topic with title, id, count, total price and medium
	 * image. On a valid reply only the first returned gift is animated, and its goods_value as
	 * parsed from the reply, not moneyPay, is deducted locally before the window's balance is
	 * redrawn.
	 */
	private void SendGiftData(SpotLiveGiftBean bean,int number,int moneyPay){
		String url=ConfigureUtils.getUrl(api_data,"tuwenol_comment_create");
		HashMap<String,Object> params = new HashMap<>();
		params.put("type","comment");
		params.put("goods_title",bean.getGoods_title());
		params.put("goods_id",bean.getGoods_id());
		params.put("goods_num",number);
		params.put("goods_value",moneyPay);
		params.put("goods_img",bean.getGoods_img().getMedium_image());
		params.put("topic_id", topic_id);
		mDataRequestUtil.post(url, new DataRequestUtil.SuccessResponseListener() {
			@Override
			public void successResponse(String t) {
				if (!ValidateHelper.isValidData(mContext,t, false)) {
					return;
				}
				ArrayList<SpotGiftContentBean> giftBackBeans=SpotJsonUtil.getSpotLiveGiftLists(t);
				if(giftBackBeans!=null && giftBackBeans.size()>0){
					if(giftBackBeans.get(0)!=null){
						mSendGiftAnim.addGift(giftBackBeans.get(0));
						SpotApiUtils.updateCostByType(currencyType,Integer.parseInt(giftBackBeans.get(0).getGoods_value()));
						mGiftWindow.updateBalance();
					}
				}
			}
		}, new DataRequestUtil.ErrorResponseListener() {
			@Override
			public void errorResponse(String exception) {
				ValidateHelper.showFailureError(ModSpotStyle6LiveDetail2Activity.this,exception);
			}
		},params);
	}

	@Override
	public void onMenuClick(int menuId, View v) {
		// Menu id 3 is the share icon added in onCreate; every other id goes to the base class.
		switch (menuId) {
			case 3:
				sharePage();
				break;
			default:
				super.onMenuClick(menuId, v);
				break;
		}
	}

	/**
	 * Shares only once a detail has loaded with a share or content URL; a non-empty content_url
	 * wins. The outlink marker joins with '&' when the URL already has a query string and with '?'
	 * otherwise, the picture is requested at 640 by 480 dip, and both bundle and module id carry
	 * sign.
	 */
	private void sharePage(){
		if (spotBean!=null && (spotBean.getShare_url()!=null || spotBean.getContent_url()!=null)) {
			String share_url="";
			if(!TextUtils.isEmpty(spotBean.getContent_url())){
				share_url=spotBean.getContent_url();
			}else {
				share_url=spotBean.getShare_url();
			}
			String outlink = "";
			if(share_url.contains("?")){
				outlink = "&_hgOutLink=tuwenol/tuwenol&id=" + topic_id;
			}else{
				outlink = "?_hgOutLink=tuwenol/tuwenol&id=" + topic_id;
			}
			String pic_url="";
			try {
				if(spotBean.getIndexPic() != null && !TextUtils.isEmpty(spotBean.getIndexPic().getUrl())){
					pic_url=spotBean.getIndexPic().url;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			Bundle bundle = new Bundle();
			bundle.putString("content", ShareUtils.getShareContent(spotBean.getBrief()));
			bundle.putString("title", spotBean.getTitle());
			bundle.putString("content_url",share_url +  outlink);
			bundle.putString("pic_url", Util.getImageUrlByWidthHeight(pic_url,Util.toDip(640), Util.toDip(480)));
			bundle.putString(SHARE_BUNDLE_ID, sign);
			bundle.putString(SHARE_MODULE_ID, sign);
			bundle.putString(SHARE_COLUMN_ID, "");
			bundle.putString(SHARE_CONTENT_FROMID, topic_id);

			Go2Util.goShareActivity(mContext, sign,bundle, null);
		}
	}

	/**
	 * Set through the setter below; the new-message tip on tab 1 calls it without a null check, so
	 * it must be registered before that tip can be tapped.
	 */
	public interface OnHasNewLiveMessagesClickListener {
		void OnNewLiveMessagesClick();
	}

	public void setOnHasNewLiveMessagesClickListener(OnHasNewLiveMessagesClickListener onHasNewLiveMessagesClickListener) {
		mOnHasNewLiveMessagesClickListener = onHasNewLiveMessagesClickListener;
	}

	private OnHasNewLiveMessagesClickListener mOnHasNewLiveMessagesClickListener;

	/**
	 * Same contract for the report tip on tab 0: it is called without a null check when that tip
	 * is tapped.
	 */
	public interface OnHasNewLiveReportClickListener {
		void OnNewLiveReportClick();
	}

	public void setOnHasNewLiveReportClickListener(OnHasNewLiveReportClickListener onHasNewLiveReportClickListener) {
		mOnHasNewLiveReportClickListener = onHasNewLiveReportClickListener;
	}

	private OnHasNewLiveReportClickListener mOnHasNewLiveReportClickListener;

	//获取详情数据
	private void getDetailData() {
		// The cached copy is looked up by URL before the request so it can stand in on network
		// failure. An invalid reply shows the failure view without trying the cache; a valid one
		// overwrites the cache and renders. On a network error the cache is rendered if present,
		// else the heart layout is hidden and the failure view shown.
		showProgressView(false,mSpot4_live_detail_rl);
		String url = ConfigureUtils.getUrl(api_data,"tuwenol_detail") +"&id="+ topic_id ;

		DBDetailBean detailBean = (DBDetailBean) Util.find(fdb, DBDetailBean.class, url);

		mDataRequestUtil.request(url, new DataRequestUtil.SuccessResponseListener() {
			@Override
			public void successResponse(String t) {
				if (!ValidateHelper.isValidData(mActivity, t, false)) {
					showLoadingFailureContainer(false,mSpot4_live_detail_rl);
				} else {
					Util.save(fdb, DBDetailBean.class, t, url);
					setData2View(t);
					showContentView(false,mSpot4_live_detail_rl);
				}
			}
		}, new DataRequestUtil.ErrorResponseListener() {
			@Override
			public void errorResponse(String exception) {
				if (detailBean != null) {
					setData2View(detailBean.getData());
					showContentView(false,mSpot4_live_detail_rl);
				} else {
					Util.setVisibility(mHeartLayout,View.GONE);
					showLoadingFailureContainer(false,mSpot4_live_detail_rl);
				}
			}
		});
	}

	/**
	 * Renders only the first entry of the parsed list; a null or empty list changes nothing except
	 * the cleared playBeans.
	 */
	private void setData2View(String t) {
		//有详情数据之后，开始渲染
		playBeans.clear();//数据数组重置
		ArrayList<SpotBean> list = SpotJsonUtil.getSpotDetailList(t);
		if (list != null && list.size() != 0) {
			spotBean = list.get(0);
			if(spotBean==null){
				return;
			}
			// is_comment and is_reward must be exactly "1" to enable comments and gifts.
			if(TextUtils.equals("1",spotBean.getIs_comment())){
				openComment=true;
			}else {
				openComment=false;
			}
			if(TextUtils.equals("1",spotBean.getIs_reward())){
				openGift=true;
			}else {
				openGift=false;
			}
			// Report authority is checked only with a user token: with spotReport "1" it is
			// granted locally when the topic's sid equals Variable.TUWENOL_SORT_ID; otherwise
			// getMemberGroup asks the server and may grant it later, after this method has already
			// run setReportAuthority.
			if(!TextUtils.isEmpty(Variable.SETTING_USER_TOKEN)){//登录
				if(TextUtils.equals("1",spotReport)){//展示报道入口采用栏目id，否则采用group权限
					if(!Util.isEmpty(Variable.TUWENOL_SORT_ID) && TextUtils.equals(spotBean.getSid(),Variable.TUWENOL_SORT_ID)){//当前栏目下才展示报道入口
						hasReportAuthority = true;
						setReportAuthority();
					}
				}else {
					getMemberGroup();
				}
			}

			// thread_id is sent with the composer bundle and with danmaku posts; channel_id is
			// overwritten again by loadVideo with the playing stream's id.
			thread_id = spotBean.getThread_id();
			channel_id = spotBean.getId();
			isManage= TextUtils.equals("1", spotBean.getTuwenol_manage());
			status = TextUtils.isEmpty(spotBean.getStatus()) ? "" : spotBean.getStatus();
			updateTime = list.get(0).getCreate_time();
			content_title = spotBean.getTitle();
			content = spotBean.getBrief();
			userid = spotBean.getUser_id();
			username = spotBean.getUsername();
			infos = list.get(0).getSpot_live_infos();

			// Each stream becomes a PlayBean marked live only when its type is exactly "live";
			// with no streams the video area is swapped for the index picture.
			if (infos != null && infos.size()>0) {
				Util.setVisibility(video_container, View.VISIBLE);
				Util.setVisibility(spot6_detail_img_layout,View.GONE);
				videoPlayer.setAutoRoate(true);
				for (int i = 0; i < infos.size(); i++) {
					SpotLiveInfo info = infos.get(i);
					PlayBean playBean = new PlayBean();

					playBean.setChannel_id(info.getId());
					playBean.setCanplay(true);
					playBean.setLive(info.getType().equals("live") ? true : false);
					playBean.setM3u8(getVideoUrl(info));
					playBeans.add(playBean);
				}
			}else {
				Util.setVisibility(spot6_detail_img_layout,View.VISIBLE);
				Util.setVisibility(video_container,View.GONE);
				if (spotBean.getIndexPic() != null) {
					// The picture spans the screen width at 0.6 of it in height, e.g. 1080 px wide
					// gives 648 px high; a tap opens ImageViewer on the full picture URL.
					int picWidth = Variable.WIDTH;
					int picHeight =(int)(picWidth*0.6);

					spot6_detail_img.getLayoutParams().width=picWidth;
					spot6_detail_img.getLayoutParams().height=picHeight;

					ImageLoaderUtil.loadingImg(mContext, spot6_detail_img,ImageLoaderUtil.setImageLoadMap(spotBean.getIndexPic().getUrl(), ImageLoaderUtil.loading_400,picWidth,picHeight,picWidth,picHeight), null);

					spot6_detail_img.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Bundle b=new Bundle();
							b.putSerializable("url",spotBean.getIndexPic().url);
							Go2Util.goTo(mContext, Go2Util.join(sign,
									"ImageViewer", null),
									"", "", b);
						}
					});
				} else {
					// With neither streams nor a picture, the top area stays empty.
					spot6_detail_img_layout.setVisibility(View.GONE);
				}
			}

			// start_time is in seconds and is scaled to milliseconds; a start 90 s away gives a
			// delay of about 90000 ms before setVideoDatas runs, while a start now or in the past
			// plays at once.
			if (!TextUtils.isEmpty(spotBean.getStart_time())) {//开播时间处理
				long start_time = Long.parseLong(spotBean.getStart_time())*1000;
				long now_time = System.currentTimeMillis();
				long time = start_time - now_time;
				if (time > 0) {//距离开播时间还有一些时间
					// Posted on `handler`, so onDestroy's removeCallbacksAndMessages cancels it.
					// Report authority is applied before the return below.
					if (handler != null) {
						handler.postDelayed(new Runnable() {
							@Override
							public void run() {
								setVideoDatas();
							}
						}, time);
					}
					setReportAuthority();
					return;
				}
			}
			setVideoDatas();
			setReportAuthority();

		}
	}

	/**
	 * With the setPlayerType flag on, the order is flv, rtmp, hls, then playUrl only when
	 * play_stream is absent, then url; a play_stream whose three fields are all empty goes
	 * straight to url. With the flag off the order is hls, rtmp, then url.
	 */
	private String getVideoUrl(SpotLiveInfo info) {
		//按优先级选择直播流地址，均无时回退到源地址
		if (VideoPlayer.openQiuNiu) {
			if (info.getPlay_stream() != null && !Util.isEmpty(info.getPlay_stream().getFlv())) {
				return info.getPlay_stream().getFlv();
			} else if (info.getPlay_stream() != null && !Util.isEmpty(info.getPlay_stream().getRtmp())) {
				return info.getPlay_stream().getRtmp();
			} else if (info.getPlay_stream() != null && !Util.isEmpty(info.getPlay_stream().getHls())) {
				return info.getPlay_stream().getHls();
			} else if (info.getPlay_stream() == null && !Util.isEmpty(info.getPlayUrl())) {
				return info.getPlayUrl();
			} else {
				return info.getUrl();
			}
		} else {
			if (info.getPlay_stream() != null && !Util.isEmpty(info.getPlay_stream().getHls())) {
				return info.getPlay_stream().getHls();
			} else if (info.getPlay_stream() != null && !Util.isEmpty(info.getPlay_stream().getRtmp())) {
				return info.getPlay_stream().getRtmp();
			} else {
				return info.getUrl();
			}

		}
	}

	/**
	 * Three cases decide the footer: report authority shows it with a label following the current
	 * pager item; plain comments show it with the comment label; neither hides footer, hearts and
	 * gift animation and drops the 44 dip pager padding. With gifts on,
	 * initGiftByOnlineParams(true) preloads the catalogue without opening the window.
	 */
	private void setReportAuthority(){
		//判断显示我要报道文案，还是我来说两句文案
		if(hasReportAuthority){
			Util.setVisibility(newFooter,View.VISIBLE);
			if(mPagerView.getViewPager().getCurrentItem()==0){
				mSpot4_detail_footer_comment.setText("  我要报道");//当滑到第一个tab时，显示“我要报道”
			}else {
				mSpot4_detail_footer_comment.setText("  我来说两句");
			}
			if(openGift){
				videoPlayer.showGift();
				Util.setVisibility(mSpot4_detail_footer_gift,View.VISIBLE);
				Util.setVisibility(rl_view_gift_anim,View.VISIBLE);
				initGiftByOnlineParams(true);
			}else {
				videoPlayer.hideGift();
				Util.setVisibility(mSpot4_detail_footer_gift,View.GONE);
				Util.setVisibility(rl_view_gift_anim,View.GONE);
			}

		}else {
			if(openComment){
				mSpot4_detail_footer_comment.setText("  我来说两句");
				Util.setVisibility(newFooter,View.VISIBLE);
				if(openGift){
					videoPlayer.showGift();
					Util.setVisibility(mSpot4_detail_footer_gift,View.VISIBLE);
					Util.setVisibility(rl_view_gift_anim,View.VISIBLE);
					initGiftByOnlineParams(true);
				}else {
					videoPlayer.hideGift();
					Util.setVisibility(mSpot4_detail_footer_gift,View.GONE);
					Util.setVisibility(rl_view_gift_anim,View.GONE);
				}
			}else {
				mPagerView.setPadding(0, 0, 0, 0);
				videoPlayer.hideGift();
				Util.setVisibility(newFooter,View.GONE);
				Util.setVisibility(mHeartLayout,View.GONE);
				Util.setVisibility(rl_view_gift_anim,View.GONE);
			}
		}
	}

	/**
	 * Plays the stream at currentPlayerIndex and gives the player one angle entry per stream,
	 * labelled with its 1-based position through the spot_live_play format, so the second stream
	 * gets 2. The local list shadows the field and carries only URL, label and title; only
	 * showVisual "1" enables openVisual.
	 */
	private void setVideoDatas() {
		if (infos != null && infos.size() > 0 && currentPlayerIndex >= 0
				&& currentPlayerIndex <= infos.size() - 1) {
			String url = infos.get(currentPlayerIndex).getUrl();
			current_program_name = infos.get(currentPlayerIndex).getName();
			loadVideo(playBeans.get(currentPlayerIndex));

			List<PlayBean> playBeans = new ArrayList<PlayBean>();
			for (int i = 0; i < infos.size(); i++) {
				PlayBean bean1 = new PlayBean();
				bean1.setM3u8(getVideoUrl(infos.get(i)));
				bean1.setAngle(String.format(getResources().getString(R.string.spot_live_play), i+1));
				bean1.setTitle(infos.get(i).getName());
				playBeans.add(bean1);
			}
			videoPlayer.setVisualangle(playBeans);
			if (!Util.isEmpty(showVisual) && TextUtils.equals(showVisual, "1")) {
				videoPlayer.openVisual(true);
			}else {
				videoPlayer.openVisual(false);
			}
		}
	}

	/**
	 * The PlayBean sent to the player is built fresh from infos at currentPlayerIndex and always
	 * marked live, and channel_id is updated to that stream's id.
	 */
	public void loadVideo(PlayBean bean) {
		SpotLiveInfo info = infos.get(currentPlayerIndex);
		channel_id=info.getId();
		videoPlayer.setProgramName(current_program_name);
		PlayBean liveBean = new PlayBean();
		liveBean.setLive(true);
		liveBean.setId(channel_id);
		liveBean.setM3u8(getVideoUrl(info));
		videoPlayer.setPlayBean(liveBean);
	}

	private void setListener() {
		// The player's gift toggle sets open_gift_state and queues a poll tick when switched on.
		// The new-message tip shows with gifts on only when both gift animation views are
		// INVISIBLE, so tip and gift animation do not overlap; with gifts off only
		// hasnewlivemessages decides.
		videoPlayer.setOnGiftOPenListener(new VideoPlayerBase.OnGiftOPenListener() {

			@Override
			public void onGiftOPenListener(ToggleButton open_gift_v) {
				open_gift_state=open_gift_v.isChecked();
				if(open_gift_state){
					handler.sendEmptyMessage(GIFT_Heart_TIME);
					Util.setVisibility(rl_view_gift_anim,View.VISIBLE);
					if(hasnewlivemessages && view_gift_anim_b.getVisibility()== View.INVISIBLE && view_gift_anim_a.getVisibility()==View.INVISIBLE){
						Util.setVisibility(mSpot4_detail_live_news,View.VISIBLE);
					}else {
						Util.setVisibility(mSpot4_detail_live_news,View.GONE);
					}
				}else {
					Util.setVisibility(rl_view_gift_anim,View.GONE);
					if(hasnewlivemessages){
						Util.setVisibility(mSpot4_detail_live_news,View.VISIBLE);
					}else {
						Util.setVisibility(mSpot4_detail_live_news,View.GONE);
					}

				}

			}
		});


		mSpot4_detail_footer_comment.setOnClickListener(new OnClickEffectiveListener() {
			@Override
			public void onClickEffective(View v) {
				//判断是否在第一个tab，第一个tab有我要报道需求，其他tab是我来说两句需求
				if(hasReportAuthority && current_index == 0){
					if (spotBean == null) {
						return;
					}
					Bundle b = new Bundle();
					b.putString("tid", spotBean.getId());
					b.putString("title", spotBean.getTitle());
					b.putString("t_title", spotBean.getTitle());
					b.putString("prefx", spotBean.getTopic_prefix());
					// Without a token a toast shows and login opens 500 ms later; the login
					// callback is empty, so the user taps again after logging in.
					if(TextUtils.isEmpty(Variable.SETTING_USER_TOKEN)){
						CustomToast.showToast(mContext, "请先登录", 100);
						Util.getHandler(mContext).postDelayed(new Runnable() {
							
							@Override
							public void run() {
								LoginUtil.getInstance(mContext).goLogin(sign, new ILoginListener() {

									@Override
									public void onLoginSuccess(final Context context) {
									}
								});
							}
						}, 500);
					}else {
						Go2Util.goTo(mContext, Go2Util.join(sign,
								"SpotReport", null), "", "", b);
					}
				}else {
					// Every other case moves to the chat tab before opening the composer;
					// onPageSelected is called directly as well as setCurrentItem.
					mPagerView.onPageSelected(1);
					mPagerView.getViewPager().setCurrentItem(1);
					sendMsg();
				}
			}
		});

		mSpot4_detail_footer_gift.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The gift button always switches to the chat tab first, even when login is still
				// needed.
				mPagerView.onPageSelected(1);
				mPagerView.getViewPager().setCurrentItem(1);
				if (Util.isEmpty(Variable.SETTING_USER_TOKEN)){
					CustomToast.showToast(mContext, mContext.getString(R.string.spot_live_gift_login),100);
					LoginUtil.getInstance(mContext).goLogin(sign, new ILoginListener() {

						@Override
						public void onLoginSuccess(final Context context) {
						}
					});
					return;
				}

				showGiftWindow();
			}
		});

		mSpot4_detail_footer_like.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A bubble is drawn on every tap, but the like request is sent at most once per
				// MIN_CLICK_DELAY_TIME: taps at 0, 400 and 1100 ms send at 0 and 1100. The request
				// has no listeners, so its reply and failures are ignored.
				mHeartLayout.addBubble();
				long clickTime=System.currentTimeMillis();
				if((clickTime-lastClickTime)>=MIN_CLICK_DELAY_TIME){
					lastClickTime=clickTime;
					String url = ConfigureUtils.getUrl(api_data, "tuwenol_xin") + "&topic=" + topic_id;
					mDataRequestUtil.request(url, null, null);
				}
			}
		});

		spot6_back_img.setOnClickListener(new OnClickEffectiveListener() {
			@Override
			public void onClickEffective(View v) {
				finish();
			}
		});

		spot6_share_img.setOnClickListener(new OnClickEffectiveListener() {
			@Override
			public void onClickEffective(View v) {
				// share() picks the landscape or portrait path from the current orientation.
				share();
			}
		});
	}

	/**
	 * Opens the gift window, fetching the catalogue first when none is cached.
	 */
	public void showGiftWindow() {
		initGiftByOnlineParams(false);
	}

	/**
	 * Grants report authority only when the first array item holds pid.tuwenol_thread.allow equal
	 * to "1" for Variable.GID's group; missing keys, bad JSON and request errors leave it
	 * unchanged.
	 */
	private void getMemberGroup() {
		String url = ConfigureUtils.getUrl(api_data, "tuwenol_member_group") + "&id=" + Variable.GID;
		mDataRequestUtil.request(url, new DataRequestUtil.SuccessResponseListener() {
			@Override
			public void successResponse(String response) {
				if (TextUtils.isEmpty(response)){
					return;
				}
				try {
					JSONArray jsonArray = new JSONArray(response);
					if (jsonArray != null && jsonArray.length() > 0) {
						JSONObject jsonObject = jsonArray.optJSONObject(0);
						if (jsonObject != null && jsonObject.has("pid")) {
							JSONObject jsonObject1 = jsonObject.optJSONObject("pid");
							if (jsonObject1 != null && jsonObject1.has("tuwenol_thread")) {
								JSONObject thread = jsonObject1.optJSONObject("tuwenol_thread");
								if (thread != null) {
									if (TextUtils.equals("1", thread.optString("allow"))) {
										hasReportAuthority = true;//是否有权限管理当前栏目下文章
										setReportAuthority();
									}
								}
							}
						}
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}, new DataRequestUtil.ErrorResponseListener() {
			@Override
			public void errorResponse(String error) {

			}
		});
	}

	/**
	 * Opens the comment composer for a result with topic and thread ids. A null topic_id does
	 * nothing; without a token a toast shows and login opens 500 ms later through a one-off
	 * Handler bound to the calling thread's looper.
	 */
	private void sendMsg() {
		if (null == topic_id) {
			return;
		}
		Bundle b = new Bundle();
		b.putString("topic_id", topic_id);
		b.putString("thread_id", thread_id);
		b.putBoolean("sendComment", true);
		if(Util.isEmpty(Variable.SETTING_USER_TOKEN)){
			CustomToast.showToast(mContext, getString(R.string.spot_live_login),100);
			new Handler(){
				public void handleMessage(Message msg) {
					LoginUtil.getInstance(mContext).goLogin(sign, null);
				};
			}.sendEmptyMessageDelayed(0, 500);
		}else {
			Go2Util.startDetailActivityForResult(mContext, sign, "Spot4CreateComment", null, b, SPOTDETAILSCALLBACK);
		}
	}

	/**
	 * Turns growth in the topic's like count since the last poll into hearts; the first poll
	 * compares against 0, so it counts every like. With isPersistFloat the loop speeds to 150 ms
	 * above 10 new likes and 200 ms otherwise; without it at most 15 bubbles are drawn, so 40 to
	 * 58 gives 18, capped to 15.
	 */
	private void getHeartData(){
		String url=ConfigureUtils.getUrl(api_data,"tuwenol_get_xin_number")+"&topic="+topic_id;
		mDataRequestUtil.request(url, new DataRequestUtil.SuccessResponseListener() {
			@Override
			public void successResponse(String t) {
				if (!ValidateHelper.isValidData(mContext,t, false)) {
					return;
				}
				try {
					JSONObject obj = new JSONObject(t);
					// The reply must carry ErrorText SUCCESS and non-empty result, data and
					// xin_number; anything else is skipped without touching start_xin_number.
					if (obj != null && JsonUtil.parseJsonBykey(obj, "ErrorText").equals("SUCCESS")) {
						String result = JsonUtil.parseJsonBykey(obj, "result");
						if(!TextUtils.isEmpty(result)){
							JSONObject result_obj = obj.getJSONObject("result");
							if(!TextUtils.isEmpty(JsonUtil.parseJsonBykey(result_obj, "data"))){
								JSONObject data_obj = result_obj.getJSONObject("data");
								if(!TextUtils.isEmpty(JsonUtil.parseJsonBykey(data_obj, "xin_number"))){
									int xin_number = Integer.parseInt(JsonUtil.parseJsonBykey(data_obj, "xin_number"));
									int number=xin_number-start_xin_number;
									if(isPersistFloat){
										if(number>10){
											heartTime=150;
										}else {
											heartTime=200;
										}
									}else {
										if(number>15){
											number=15;
										}
										// A lower count than last time gives a negative
										// difference, so the loop draws nothing.
										for (int i = 0; i < number; i++) {
											mHeartLayout.addBubble();
										}
									}


									start_xin_number=xin_number;
								}
							}
						}
					}
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
			}
		}, null);
	}

	/**
	 * initData true only fills the cache; false also shows the window. A cached non-empty list
	 * skips the request, and a fetched list replaces the cache only when non-empty. currencyType
	 * is read right before each show, so the send check uses the currency current at that moment.
	 */
	private void initGiftByOnlineParams(final boolean initData) {
		String url = ConfigureUtils.getUrl(api_data, "tuwenol_get_startshow_gift_list");
		if(giftListBeans !=null && giftListBeans.size()>0 ){
			if(!initData){
				currencyType=SpotApiUtils.getCurrenyType(mContext);
				mGiftWindow.show(mSpot4_live_detail_rl, giftListBeans);
			}
		}else {
			mDataRequestUtil.request(url, new DataRequestUtil.SuccessResponseListener() {
				@Override
				public void successResponse(String t) {
					if (ValidateHelper.isValidData(mContext,t, false)) {
						SpotLiveListGiftBean giftBean = JsonUtil.getJsonBean(t, SpotLiveListGiftBean.class);
						if (giftBean.getResult() != null && giftBean.getResult().size() > 0) {
							giftListBeans = giftBean.getResult();
						}
						if(!initData){
							currencyType=SpotApiUtils.getCurrenyType(mContext);
							mGiftWindow.show(mSpot4_live_detail_rl, giftListBeans);
						}
					}
				}
			}, new DataRequestUtil.ErrorResponseListener() {
				@Override
				public void errorResponse(String error) {
				}
			});
		}
	}

	/**
	 * Called from the GIFT_Heart_TIME tick only on the chat tab with gifts on; type=3 is sent with
	 * every request.
	 */
	protected void getNewGiftData(){
		String url=ConfigureUtils.getUrl(api_data,"tuwenol_comment")+"&topic_id="+topic_id;
		// Only comments after the newest id already seen are requested. giftList is replaced only
		// by a non-empty response, so the last seen id is kept across empty polls.
		if(giftList!=null && giftList.size()>0) {
			url = url + "&last_comment_id=" + giftList.get(0).getId()+"&type=3";
		}else {
			url=url+"&type=3";
		}
		mDataRequestUtil.request(url, new DataRequestUtil.SuccessResponseListener() {

			@Override
			public void successResponse(String t) {
				if (!ValidateHelper.isValidData(mContext,t, false)) {
					return;
				}
				ArrayList<SpotGiftContentBean> newGifts=SpotJsonUtil.getSpotLiveGiftLists(t);
				if(newGifts!=null && newGifts.size()>0){
					giftList=newGifts;
					// The list is newest first, so walking it backwards queues gifts oldest first.
					for (int i = giftList.size()-1; i>=0; i--) {
						mSendGiftAnim.addGift(giftList.get(i));
					}
				}
			}
		},null);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * Main-thread handler for both loops; onDestroy clears its queue and sets the field to null.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case Heart_TIME:
					// Each bubble at a faster interval counts toward xin_num; past 30 the count
					// and interval reset, so 31 bubbles at 150 ms, about 4.65 s, run before 300 ms
					// returns. The while body runs at most once per message.
					mHeartLayout.addBubble();
					if(heartTime!=300){
						xin_num++;
						while (xin_num>30){
							//还原默认间隔时间
							xin_num=0;
							heartTime=300;
						}
					}
					handler.sendEmptyMessageDelayed(Heart_TIME, heartTime);
					break;
				case GIFT_Heart_TIME:
					// New gifts are fetched only on the chat tab with gifts on, but the like count
					// on every tick; the next tick is queued 30 s later.
					if(current_index==1 && open_gift_state){
						getNewGiftData();
					}
					getHeartData();
					handler.sendEmptyMessageDelayed(GIFT_Heart_TIME,30000);
					if(mGiftWindow!=null){
						mGiftWindow.updateBalance();
					}
					break;
			}
		};
	};

	@Override
	protected void onDestroy() {
		// removeCallbacksAndMessages(null) also drops the delayed setVideoDatas queued by
		// setData2View, and MODULE_API_KEY is reset whether or not initConfig changed it.
		videoPlayer.onDestroy();
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
			handler=null;
		}
		if (mHeartLayout != null) {
			mHeartLayout.exit();
			Util.setVisibility(mHeartLayout, View.GONE);
		}
		Variable.MODULE_API_KEY = null;
		LoginUtil.getInstance(mContext).unregister(this);
		EventUtil.getInstance().unregister(this);
		super.onDestroy();

	}

	/**
	 * One RadioButton per tab, in tab order; changeState indexes it by page position.
	 */
	private ArrayList<RadioButton> btn_list = new ArrayList<RadioButton>();

	/**
	 * Runs before any detail data arrives, so the fragments get topic_id from the intent while
	 * thread_id and channel_id are still unset and isManage is still false.
	 */
	private void initLiveViews() {
		actionBar.setBackView(R.drawable.nav_back_video_2x);
		newFooter = (LinearLayout)findViewById(R.id.new_footer);
		video_container=(RelativeLayout)findViewById(R.id.video_container);

		rl_view_gift_anim = findViewById(R.id.rl_view_gift_anim);
		view_gift_anim_b=findViewById(R.id.view_gift_anim_b);
		view_gift_anim_a=findViewById(R.id.view_gift_anim_a);

		mSpot4_live_detail_rl = (RelativeLayout)findViewById(R.id.spot4_live_detail_rl);

		mSpot4_live_detail_pager_layout = (FrameLayout)findViewById(R.id.spot4_live_detail_pager_layout);

		spot6_detail_img_layout=(RelativeLayout)findViewById(R.id.spot6_detail_img_layout);
		spot6_detail_img=(ImageView)findViewById(R.id.spot6_detail_img);

		spot6_back_img=(ImageView)findViewById(R.id.spot6_back_img);
		spot6_share_img=(ImageView)findViewById(R.id.spot6_share_img);

		mSpot4_detail_footer_comment = (TextView)findViewById(R.id.spot4_detail_footer_comment);
		mSpot4_detail_live_news = (RelativeLayout)findViewById(R.id.spot4_detail_live_news);

		mSpot4_detail_footer_gift = (ImageView)findViewById(R.id.spot4_detail_footer_gift);
		mSpot4_detail_footer_like = (ImageView)findViewById(R.id.spot4_detail_footer_like);
		mHeartLayout = (HeartSurfaceView) findViewById(R.id.heart_layout);

		mHeartLayout.setZOrderOnTop(true);
		mHeartLayout.getHolder().setFormat(PixelFormat.TRANSLUCENT);

		mTab_radio_group = (RadioGroup) findViewById(R.id.tab_radio_group);

		if (!Util.isEmpty(isOpenShare) && isOpenShare.equals("1")) {
			spot6_share_img.setVisibility(View.VISIBLE);
		}
		// The tip is 37% of screen width and 26% of that high, e.g. 1080 gives 399 by 103, centred
		// below R.id.line.
		int width = (int) (Variable.WIDTH * 0.37);
		int height = (int) (width * 0.26);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
		params.setMargins(0,10,0,0);
		params.addRule(RelativeLayout.BELOW, R.id.line);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		mSpot4_detail_live_news.setLayoutParams(params);

		String heightWidthRatioStr = ConfigureUtils.getMultiValue(ConfigureUtils.config_map, "attrs/heightWidthRatio", "0.56");
		if (!Util.isEmpty(heightWidthRatioStr)) {
			try {
				heightWidthRatio = Float.parseFloat(heightWidthRatioStr);
			} catch (NumberFormatException e) {
				e.printStackTrace();
				heightWidthRatio = 0.56f;
			}
		} else {
			heightWidthRatio = 0.56f;
		}

		// The player is screen width wide and width × heightWidthRatio high, e.g. 1080 × 0.56
		// gives 604.
		videoPlayer = new VideoPlayerPro(mActivity, 11);
		videoPlayer.setVideoLayoutBaseData(this.sign, module_data, Variable.WIDTH, (int) (Variable.WIDTH * heightWidthRatio), Variable.WIDTH).setOnVideoPlayListener(this);
		videoPlayer.onOrientationPortrait();//强制设置竖屏样式
		video_container.addView(videoPlayer);
		danmakuUtil=videoPlayer.getDanmakuUtil();
		videoPlayer.setLiveInteractive(true);
		videoPlayer.setTopShareBtnVisible(false);
		// Danmaku do not go over the web socket: the player calls sendDanMuMessage here to post
		// them, and incoming ones arrive as DanMu_Content events.
		videoPlayer.disconnectWebSocket();
		if (!Util.isEmpty(isOpenShare) && isOpenShare.equals("1")) {
			videoPlayer.showWithActionBar(actionBar);
		}
		videoPlayer.setHasFixedActionBar(false);
		videoPlayer.setDanMuUseWebSocket(false);
		videoPlayer.setSendDanMuMessageListener(this);
		mSharedPreferenceService.put("giftopen",open_gift_state);

		mPagerView = new FragmentPagerView(mContext, R.layout.default_tag_pager_layout, null, null);
		mPagerView.setEnablePager(true);
		mPagerView.enableTabBar(false);

		//实现彻底隐藏的顶部tab效果
		mPagerView.setPadding(0, 0, 0, Util.dip2px(44));//为底部留言按钮留出空间

		// Fragment order fixes the tab indices used throughout: 0 is the live fragment, 1 the chat
		// fragment.
		fragmentList.clear();
		tag_list.clear();
		TabData data0 = new TabData();
		data0.setTag(0);
		data0.setTitle(getString(R.string.spot_live_tab_data0));
		modSpotStyle6InteractiveLiveFragment = new ModSpotStyle6InteractiveLiveFragment(this, sign, api_data, topic_id,thread_id, videoPlayer,isManage);
		fragmentList.add(modSpotStyle6InteractiveLiveFragment);
		tag_list.add(data0);

		TabData data1 = new TabData();
		data1.setTag(1);
		data1.setTitle(getString(R.string.spot_live_tab_data1));
		modSpotStyle6InteractiveChatFragment = new ModSpotStyle6InteractiveChatFragment(this, sign, api_data,topic_id, thread_id, channel_id);
		fragmentList.add(modSpotStyle6InteractiveChatFragment);
		tag_list.add(data1);
		// Called before the tab buttons exist; setActionBarTab calls it again once they do, and
		// each call selects current_index after Variable.DYNAMIC_TAB_DELAY.
		dynamicChangeTab();
		//切换tab，处理留言文案、礼物和新消息提醒显隐。
		mPagerView.setPageSelectListener(new OnPageSelectListener() {
			@Override
			public void onPageSelect(int index) {
				Util.hideSoftInput(mPagerView);
				// changeState needs btn_list filled, which setActionBarTab does at the end of this
				// method.
				changeState(index);
				if(index==0){//进入第一个tab
					if(hasReportAuthority){//判断是否有权限升级为我要报道
						mSpot4_detail_footer_comment.setText("  我要报道");
					}else {
						mSpot4_detail_footer_comment.setText("  我来说两句");
					}
					Util.setVisibility( rl_view_gift_anim, View.GONE);
					//礼物view做隐藏处理后，新闻提示做显示处理
					if(hasnewreport){
						Util.setVisibility( mSpot4_detail_live_news, View.VISIBLE);
					}else {
						Util.setVisibility( mSpot4_detail_live_news, View.GONE);
					}
					// The tip's click listener is replaced on each page change, so a tap clears
					// the flag of the tab in view and notifies that tab's listener.
					mSpot4_detail_live_news.setOnClickListener(new OnClickEffectiveListener() {
						@Override
						public void onClickEffective(View v) {
							hasnewreport=false;
							Util.setVisibility( mSpot4_detail_live_news,View.GONE);
							mOnHasNewLiveReportClickListener.OnNewLiveReportClick();
						}
					});
				}else {//进入第二个tab
					mSpot4_detail_footer_comment.setText("  我来说两句");
					// 以下为直播互动的处理
					if(open_gift_state){
						Util.setVisibility(rl_view_gift_anim,View.VISIBLE);
						handler.sendEmptyMessage(GIFT_Heart_TIME);
						if(hasnewlivemessages && view_gift_anim_b.getVisibility()== View.INVISIBLE && view_gift_anim_a.getVisibility()==View.INVISIBLE){//新消息，且礼物动画消失，可以理解为礼物展示完了，才显示新消息按钮。
							Util.setVisibility(mSpot4_detail_live_news,View.VISIBLE);
						}else {
							Util.setVisibility(mSpot4_detail_live_news,View.GONE);
						}
					}else {
						Util.setVisibility(rl_view_gift_anim,View.GONE);
						if(hasnewlivemessages){//若礼物隐藏，则为有新消息就显示，无则隐藏
							Util.setVisibility( mSpot4_detail_live_news,View.VISIBLE);
						}else {
							Util.setVisibility( mSpot4_detail_live_news,View.GONE);
						}
					}
					mSpot4_detail_live_news.setOnClickListener(new OnClickEffectiveListener() {
						@Override
						public void onClickEffective(View v) {
							hasnewlivemessages=false;
							Util.setVisibility( mSpot4_detail_live_news,View.GONE);
							mOnHasNewLiveMessagesClickListener.OnNewLiveMessagesClick();
						}
					});
				}
			}
		});

		mPagerView.setViews(fragmentList, getSupportFragmentManager());
		mSpot4_live_detail_pager_layout.addView(mPagerView);
		setActionBarTab(tag_list);
	}
	/**
	 * Only events carrying this screen's sign are handled. hasnewmessage and hasnewreport carry a
	 * Boolean unboxed into the flag, and the tip shows only on the matching tab; DanMu_Content
	 * adds the bean's text as a white danmaku at the current play position.
	 */
	@Override
	public void onEventMainThread(EventBean event) {
		super.onEventMainThread(event);
		if(EventUtil.isEvent(event,sign,"hasnewmessage")){
			hasnewlivemessages= (boolean) event.object;
			if(hasnewlivemessages && current_index == 1 && view_gift_anim_b.getVisibility()== View.INVISIBLE && view_gift_anim_a.getVisibility()==View.INVISIBLE){
				//有新消息，在第二个tab，且礼物动画view不显示，则显示新消息提示
					Util.setVisibility( mSpot4_detail_live_news,View.VISIBLE);
			}else {
				//否则隐藏新消息提示
				Util.setVisibility( mSpot4_detail_live_news,View.GONE);
			}
		}
		if(EventUtil.isEvent(event,sign,"hasnewreport")){
			hasnewreport= (boolean) event.object;
			if(hasnewreport && current_index == 0){//有新消息，在第一个tab，显示新消息提示，
				Util.setVisibility( mSpot4_detail_live_news,View.VISIBLE);
			}else {
				//否则隐藏新消息提示
				Util.setVisibility( mSpot4_detail_live_news,View.GONE);
			}
		}

		if(EventUtil.isEvent(event,sign,"DanMu_Content")){
			Spot4LiveMessageBean bean= (Spot4LiveMessageBean) event.object;
			if(bean!=null){
				danmakuUtil.addDanmaku(bean.getContent(), 1, Util.toDip(5),false,true,danmakuUtil.getCurrentPosition(),14, Color.WHITE);
			}
		}
	}

	/**
	 * Restyles the buttons: the selected one at 15 sp in the attrs/colorScheme color, default
	 * #4c8fcc, the rest at 14 sp in black. position must be a valid index into btn_list.
	 */
	private void changeState(int position) {
		current_index = position;

		//切换选中tab样式
		btn_list.get(position).setChecked(true);
		for(int i=0;i<btn_list.size();i++){
			if(i==position){
				btn_list.get(i).setTextSize(15);
				btn_list.get(i).setTextColor(ConfigureUtils.getMultiColor(ConfigureUtils.config_map, "attrs/colorScheme", "#4c8fcc"));
			}else {
				btn_list.get(i).setTextColor(getResources().getColor(R.color.black));
				btn_list.get(i).setTextSize(14);
			}
		}
	}

	/**
	 * 设置ActionBar上的Tab
	 */
	private void setActionBarTab(final ArrayList<TabData> tags) {
		// Buttons share the row equally through weight 1, and each tag holds its index, which the
		// click handler passes to the pager.
		btn_list.clear();
		RadioGroup.LayoutParams rad_lp = null;
		rad_lp = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT,
				RadioGroup.LayoutParams.MATCH_PARENT);
		rad_lp.gravity = Gravity.CENTER;
		rad_lp.weight = 1;

		for (int index = 0; index < tags.size(); index++) {
			TabData bean = tags.get(index);
			RadioButton btn = new RadioButton(mContext);
			btn.setButtonDrawable(getResources().getDrawable(android.R.color.transparent));
			btn.setGravity(Gravity.CENTER);
			btn.setTag(index);
			btn.setLayoutParams(rad_lp);
			btn.setText(bean.getTitle());
			btn.setTextSize(14);
			btn.setTextColor(getResources().getColor(R.color.live_detail_tabtv_color));
			btn.setBackgroundDrawable(null);
			btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mPagerView.getViewPager().setCurrentItem((Integer) v.getTag());
				}
			});
			mTab_radio_group.addView(btn, index);
			btn_list.add(btn);
		}
		dynamicChangeTab();
	}

	protected void dynamicChangeTab() {//界面初始化完毕，tab选择的异常处理
		// Uses its own main-thread Handler rather than the field handler, so onDestroy does not
		// remove this post.
		new android.os.Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				mPagerView.onPageSelected(current_index);
				mPagerView.getViewPager().setCurrentItem(current_index);
			}
		}, Variable.DYNAMIC_TAB_DELAY);
	}

	@Override
	protected void left2Right() {

	}

	@Override
	protected void onPause() {
		// Stops the poll; the bubble loop is removed here only under isPersistFloat, the only case
		// in which it is ever started.
		super.onPause();
		videoPlayer.onPause();
		boolean b = handler.hasMessages(GIFT_Heart_TIME);
		if (b) {
			handler.removeMessages(GIFT_Heart_TIME);
		}
		if(isPersistFloat) {
			boolean a = handler.hasMessages(Heart_TIME);
			if (a) {
				handler.removeMessages(Heart_TIME);
			}
		}
	}

	@Override
	protected void onStop() {
		// The heart animation stopped here is resumed in onResume.
		super.onStop();
		videoPlayer.onStop();
		mHeartLayout.stop();
	}

	@Override
	public void loadVideoUrl(String url) {

	}

	/**
	 * Only requests landscape; the landscape layout itself is applied in onConfigurationChanged.
	 */
	@Override
	public void fullScreen() {
		((Activity)mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	}

	@Override
	public void share() {
		// In landscape the share bundle matches sharePage's plus from_full_video "1"; in portrait
		// sharePage is used unchanged.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			if (spotBean!=null && (spotBean.getShare_url()!=null || spotBean.getContent_url()!=null)) {
				String share_url="";
				if(!TextUtils.isEmpty(spotBean.getContent_url())){
					share_url=spotBean.getContent_url();
				}else {
					share_url=spotBean.getShare_url();
				}
				String outlink = "";
				if(share_url.contains("?")){
					outlink = "&_hgOutLink=tuwenol/tuwenol&id=" + topic_id;
				}else{
					outlink = "?_hgOutLink=tuwenol/tuwenol&id=" + topic_id;
				}
				String pic_url="";
				try {
					if(spotBean.getIndexPic() != null && !TextUtils.isEmpty(spotBean.getIndexPic().getUrl())){
						pic_url=spotBean.getIndexPic().url;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				Bundle bundle = new Bundle();
				bundle.putString("content", ShareUtils.getShareContent(spotBean.getBrief()));
				bundle.putString("title", spotBean.getTitle());
				bundle.putString("content_url", share_url +  outlink);
				bundle.putString("pic_url", Util.getImageUrlByWidthHeight(pic_url,Util.toDip(640), Util.toDip(480)));
				bundle.putString("from_full_video", "1");
				bundle.putString(SHARE_BUNDLE_ID, sign);
				bundle.putString(SHARE_MODULE_ID, sign);
				bundle.putString(SHARE_COLUMN_ID, "");
				bundle.putString(SHARE_CONTENT_FROMID, topic_id);

				Go2Util.goShareActivity(mContext, sign,bundle, null);
			}
		} else {
			sharePage();
		}
	}

	@Override
	public void comment() {
	}

	@Override
	public void back() {
		// Leaving full screen takes priority over leaving the screen.
		if (videoPlayer.isFull()) {
			((Activity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} else {
			goBack();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first closes an open gift window; the key is always consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (mGiftWindow.isShowing()){
				mGiftWindow.dismiss();
			}else {
				back();
			}
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Landscape hides gift window, footer, hearts, gift animation and tip and stops both
		// loops. Portrait restores the footer through setReportAuthority, restarts the loops and
		// sets tip and gift animation per tab as the page-select listener does. Both switch the
		// player's interactive mode and system bar tint to match.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			mCanL2R=false;

			mGiftWindow.dismiss();

			Util.setVisibility(newFooter,View.GONE);
			Util.setVisibility(mHeartLayout,View.GONE);
			Util.setVisibility(rl_view_gift_anim,View.GONE);
			Util.setVisibility( mSpot4_detail_live_news,View.GONE);

			boolean b = handler.hasMessages(GIFT_Heart_TIME);
			if (b) {
				handler.removeMessages(GIFT_Heart_TIME);
			}
			if(isPersistFloat) {
				boolean a = handler.hasMessages(Heart_TIME);
				if (a) {
					handler.removeMessages(Heart_TIME);
				}
			}

			videoPlayer.setLiveInteractive(false);
			videoPlayer.onOrientationLandscape();

			SystemBarTintUtil.enabledSystemBarTintManager(tintManager, mActivity,
					layout_4, false);
		} else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			mCanL2R=true;
			setReportAuthority();

			Util.setVisibility(mHeartLayout,View.VISIBLE);

			if (!handler.hasMessages(GIFT_Heart_TIME)) {
				handler.sendEmptyMessage(GIFT_Heart_TIME);
			}
			if(isPersistFloat) {
				if (!handler.hasMessages(Heart_TIME)) {
					handler.sendEmptyMessage(Heart_TIME);
				}
			}

			if(current_index==0){
				if(hasnewreport){
					Util.setVisibility( mSpot4_detail_live_news,View.VISIBLE);
				}else {
					Util.setVisibility( mSpot4_detail_live_news,View.GONE);
				}
			}else {
				if(open_gift_state){
					handler.sendEmptyMessage(GIFT_Heart_TIME);
					Util.setVisibility(rl_view_gift_anim,View.VISIBLE);
					if(hasnewlivemessages && view_gift_anim_b.getVisibility()== View.INVISIBLE && view_gift_anim_a.getVisibility()==View.INVISIBLE){//新消息，且礼物动画消失，可以理解为礼物展示完了，才显示新消息按钮。
						Util.setVisibility(mSpot4_detail_live_news,View.VISIBLE);
					}else {
						Util.setVisibility(mSpot4_detail_live_news,View.GONE);
					}
				}else {
					Util.setVisibility(rl_view_gift_anim,View.GONE);
					if(hasnewlivemessages){//若礼物隐藏，则为有新消息就显示，无则隐藏
						Util.setVisibility( mSpot4_detail_live_news,View.VISIBLE);
					}else {
						Util.setVisibility( mSpot4_detail_live_news,View.GONE);
					}
				}
			}


			videoPlayer.setLiveInteractive(true);
			videoPlayer.onOrientationPortrait();

			SystemBarTintUtil.enabledSystemBarTintManager(tintManager, mActivity,
					layout_4, true);
		}
	}

	public interface SetOnSendClickListener{
		void onSendClickLsitener(SpotGiftContentBean giftBean);
	}
	public interface SetOnGoldClickListener{
		void onGoldClickLsitener();
	}

	@Override
	public void sendDanMuMessage(final Button btn_send_danmu, final String message) {
		HashMap<String,Object> params = new HashMap<>();
		params.put("content",message);
		params.put("topic_id",topic_id);
		params.put("thread_id",thread_id);
		params.put("type","comment");
		String url = ConfigureUtils.getUrl(api_data,"tuwenol_comment_create");
		DataRequestUtil.getInstance(mContext).post(url, new DataRequestUtil.SuccessResponseListener() {
			@Override
			public void successResponse(String t) {
				btn_send_danmu.setClickable(true);
				if (!ValidateHelper.isHogeValidData(mContext,t)) {
					return;
				}else{
					String copywriting="";
					String copywriting_credit="";

					try {
						JSONObject obj = new JSONArray(t).getJSONObject(0);
						if (obj != null) {
							if (obj.has("copywriting")){
								copywriting = JsonUtil.parseJsonBykey(obj, "copywriting");
							}
							if (obj.has("copywriting_credit")){
								copywriting_credit = JsonUtil.parseJsonBykey(obj, "copywriting_credit");
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					String showText = "";
					if(Util.isEmpty(copywriting)){
						showText = getResources().getString(com.zenbefen.android.factory.modspotbase.R.string.spot_live_send_success);
					}else {
						showText = copywriting;
					}

					if(!Util.isEmpty(copywriting_credit)){
						showText = showText+"，"+copywriting_credit;
					}

					CustomToast.showToast(mContext,showText,102);
				}
			}
		}, new DataRequestUtil.ErrorResponseListener() {
			@Override
			public void errorResponse(String error) {
				btn_send_danmu.setClickable(true);
				ValidateHelper.showFailureError(ModSpotStyle6LiveDetail2Activity.this,error);
			}
		},params);
	}
	@Override
	public void goBack() {
		super.goBack();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the recharge request code is handled here: after it returns, the gift window's
		// balance is redrawn.
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case REQCODE_BALANCE_RECHARGE:
				if(mGiftWindow!=null){
					mGiftWindow.updateBalance();
				}
				break;
		}
	}
}
