/*
 * Builds the top bar of a live room: host avatar and name, a follow button, an audience count, a
 * coin or contribution line, a strip of recent visitors, and either a running broadcast timer
 * (push mode) or a live-type label (viewer mode). The five-argument constructor stores the mode
 * and ids, then calls init(). initView binds widgets and, in push mode only, starts a one-thread
 * timer. initData starts server requests whose callbacks fill count, visitorList and mUserBean.
 * Later arrivals come through updateVisitor, and counterShutdown must be called to stop the timer
 * thread.
 */
package com.zenbefen.android.factory.views;

import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbefen.android.factory.adapter.ModXingXiuLiveMemberAdapter;
import com.zenbefen.android.factory.bean.XXContentBean;
import com.zenbefen.android.factory.bean.XXExtraRuleBean;
import com.zenbefen.android.factory.bean.XXGlobalScoreBean;
import com.zenbefen.android.factory.bean.XXUserBean;
import com.zenbefen.android.factory.interfaces.ResultCallback;
import com.zenbefen.android.factory.listeners.AttentionListener;
import com.zenbefen.android.factory.listeners.XXTopInformationListener;
import com.zenbefen.android.factory.util.Go2Util;
import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.factory.util.ValidateHelper;
import com.zenbefen.android.factory.util.json.JsonUtil;
import com.zenbefen.android.factory.util.ui.ImageLoaderUtil;
import com.zenbefen.android.factory.variable.Variable;
import com.zenbefen.android.factory.xxlivebase.R;
import com.zenbefen.android.factory.xxutil.XXApiUtil;
import com.zenbefen.android.factory.xxutil.XXUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Implements MemberIconClickListener so that taps on visitor icons in the adapter come back to
 * memberIconClick and open that user's info.
 */
public class ModXingXiuLiveTopView extends ModXingXiuBaseView implements ModXingXiuLiveMemberAdapter.MemberIconClickListener {

    protected ImageView iv_anchor_avatar;//直播用户详情信息页
    public TextView tv_anchor_name;
    public TextView tv_anchor_follow;//关注
    public TextView tv_anchor_person_num;//观众人数显示
    protected View paly_tag;
    public TextView tv_live_type;//直播状态
    private TextView tv_living_time;//观看时长 或 直播时长
    private LinearLayout iv_live_intimate;//亲密度
    public TextView tv_living_mycoin;
    private RecyclerView rv_visitor;
    private ModXingXiuLiveMemberAdapter mLiveMemberAdapter;
    private List<XXUserBean> visitorList;//普通成员列表


    /**
     * Elapsed broadcast seconds, incremented on the timer thread and read when the UI-thread
     * update runs.
     */
    private long mSecond = 0;
    private String anchorNumber;
    private String anchorId;
    private String roomId;//房间id,用于获取来访者列表
    /**
     * Shared by getLiveAudienceNum, which overwrites it with the server figure, and updateVisitor,
     * which adds to it locally.
     */
    private int count = 0;//观众人数
    /**
     * Set only by the host-info response in watchUserData, so it stays null until then; onClick
     * checks it before opening the contribution page.
     */
    private XXUserBean mUserBean;//房主信息
    private XXTopInformationListener listener;
    /**
     * Created only in push mode; null in viewer mode and after counterShutdown.
     */
    ScheduledThreadPoolExecutor executorService;
    private boolean isPush;//是否是推流
    private XXExtraRuleBean xxExtraRuleBean;//控制粉丝的外显数量的规则
    private XXGlobalScoreBean globalScoreBean;
    public String score_name;

    public ModXingXiuLiveTopView(Context context) {
        super(context);
    }

    public ModXingXiuLiveTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ModXingXiuLiveTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The fields must be assigned before init() because initView reads isPush and initData uses
     * anchorNumber, roomId and anchorId.
     */
    public ModXingXiuLiveTopView(Context context, boolean isPush, String anchorNumber, String anchorId, String roomId) {
        super(context);
        this.isPush = isPush;
        this.anchorNumber = anchorNumber;//直播房间
        this.anchorId = anchorId;//房主id
        this.roomId = roomId;//房间id,用于获取来访者列表
        // Read once here; updateVisitor uses it to decide how much each new visitor adds to the
        // displayed count.
        xxExtraRuleBean = XXUtil.getExtraSetRule(context, null);
        init();//初始化函数
    }

    @Override
    protected void initFirst() {

    }

    @Override
    protected int setContentView() {
        return R.layout.mod_xx_live_top_view_layout;
    }

    @Override
    protected void initView() {
        iv_anchor_avatar = (ImageView) root_view.findViewById(R.id.iv_anchor_avatar);
        tv_anchor_name = (TextView) root_view.findViewById(R.id.tv_anchor_name);
        tv_anchor_follow = (TextView) root_view.findViewById(R.id.tv_anchor_follow);
        tv_anchor_follow.setVisibility(View.GONE);
        tv_anchor_person_num = (TextView) root_view.findViewById(R.id.tv_anchor_person_num);
        tv_anchor_person_num.setVisibility(View.GONE);
        paly_tag = root_view.findViewById(R.id.paly_tag);
        tv_live_type = (TextView) root_view.findViewById(R.id.tv_live_type);
        paly_tag.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.xx_live_oavl_gray));
        tv_living_time = (TextView) root_view.findViewById(R.id.tv_living_time);
        iv_live_intimate = (LinearLayout) root_view.findViewById(R.id.iv_live_intimate);
        tv_living_mycoin = (TextView) root_view.findViewById(R.id.tv_living_mycoin);
        rv_visitor = (RecyclerView) root_view.findViewById(R.id.rv_visitor);
        rv_visitor.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rv_visitor.addItemDecoration(new ModXingXiuVisitorRVDecoration(Util.dip2px(1)));
        // In push mode the label shows elapsed time counted locally; in viewer mode it shows a
        // fixed live-type title.
        if (isPush) {//直播推流，显示直播时长
            tv_live_type.setVisibility(View.GONE);
            tv_living_time.setVisibility(View.VISIBLE);
            tv_living_time.setText(String.format(Locale.US, "%s", "00:00:00"));
            tv_living_time.setText("00:00:00");
            //计时器更新直播时间
            executorService = new ScheduledThreadPoolExecutor(1);
            // First tick fires after one second, so "00:00:00" stays visible for the first second;
            // each tick adds one to mSecond.
            executorService.scheduleAtFixedRate(secondIncrease, 1, 1, TimeUnit.SECONDS);
        } else {//直播拉流，显示直播类型
            tv_live_type.setVisibility(View.VISIBLE);
            tv_living_time.setVisibility(View.GONE);
            tv_live_type.setText(mContext.getString(R.string.xx_user_anchor_contents_title));
        }
    }

    @Override
    protected void initData() {

        // Falls back to a string resource for the currency name when no global score bean is
        // returned.
        globalScoreBean=XXUtil.getGlobalScoreBean(mContext,null);
        if(globalScoreBean!=null){
            score_name=globalScoreBean.getName();
        }else{
            score_name=mContext.getString(R.string.gold_coin_str);
        }

        // A placeholder line; watchUserData replaces it once host info arrives.
        tv_living_mycoin.setText(mContext.getString(R.string.live_title_xingxiu_coin) + score_name );
        visitorList = new ArrayList<>();
        // The adapter is given the same visitorList instance, so later in-place edits show after
        // notifyDataSetChanged.
        mLiveMemberAdapter = new ModXingXiuLiveMemberAdapter(mContext, visitorList, this);
        rv_visitor.setAdapter(mLiveMemberAdapter);
        //最新访客列表,或者最新成员列表
        getLiveAudienceNum();//刷新观看观众数量
        getRoomMembers();
        //获取房主信息
        watchUserData(anchorId, true);
    }

    @Override
    protected void initListener() {
        iv_anchor_avatar.setOnClickListener(this);
        tv_anchor_follow.setOnClickListener(this);
        // Only viewers get a click handler on the intimacy area; in push mode it stays inert.
        if (!isPush)//只有观众才能查看粉丝贡献
            iv_live_intimate.setOnClickListener(this);
    }

    @Override
    protected void initOther() {

    }

    /**
     * 关闭计时器
     */
    public void counterShutdown() {
        // shutdown stops further periodic runs; nulling the field makes a second call a no-op.
        if (executorService != null) {
            executorService.shutdown();
            executorService = null;
        }
    }

    private Random random;

    /**
     * 取外显观众人数的随机增量，max 不大于 0 时返回 0
     */
    private int randomRange(int min, int max) {
        // Returns 0 without creating Random when max is not positive; otherwise creates Random on
        // first use. Example min 2, max 5: nextInt(5) gives 0–4, % 4 maps that to 0–3, and adding
        // 2 gives 2–5.
        return (max <= 0) ? 0 : (((random == null) ? (random = new Random()) : random).nextInt(max)) % (max - min + 1) + min;
    }

    /**
     * Runs on the executor thread, so the TextView update is posted to the UI thread through
     * mActivity.
     */
    Runnable secondIncrease = new Runnable() {
        public void run() {
            mSecond++;
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tv_living_time.setText(XXUtil.formattedTime(mSecond));
                }
            });
        }
    };

    /**
     * 获取观看观众数量
     */
    public void getLiveAudienceNum() {
        // Push mode skips this request; the host gets the count from visitor updates instead.
        if (!isPush && !Util.isEmpty(anchorNumber)) {
            //请求直播详情
            XXApiUtil.getInstance(mContext).getLiveContentById(anchorNumber, new ResultCallback<String>() {
                @Override
                public void onSuccess(String response) {
                    if (ValidateHelper.isHogeValidData(mContext, response)) {
                        XXContentBean liveContent = JsonUtil.getJsonBean(response, XXContentBean.class);
                        if (liveContent != null && !Util.isEmpty(liveContent.getAudience_num())) {
                            // Replaces any count built up locally with the server's audience
                            // number.
                            count = Integer.parseInt(liveContent.getAudience_num());
                            setVisitorCount(count);
                        }
                    }
                }

                @Override
                public void onError(String s) {

                }
            });
        }
    }

    /**
     * 获取观众列表
     */
    public void getRoomMembers() {
        if (!isPush && !Util.isEmpty(roomId)) {
            XXApiUtil.getInstance(mContext).getRoomMembers(roomId, new ResultCallback<String>() {

                @Override
                public void onSuccess(String response) {
                    // This local list shadows the visitorList field; its entries are merged into
                    // the field one by one.
                    ArrayList<XXUserBean> visitorList = JsonUtil.getJsonList(response, XXUserBean.class);
                    if (visitorList != null && visitorList.size() > 0) {
                        // Passes false so members already in the room do not raise the audience
                        // count.
                        updateVisitorList(visitorList, false);
                    }
                }

                @Override
                public void onError(String s) {

                }
            });
        }
    }


    /**
     * 更新观众列表
     *
     * @param list
     * @param isNeedToRefreshAudienceNum
     */
    public void updateVisitorList(List<XXUserBean> list, boolean isNeedToRefreshAudienceNum) {
        if (list != null && list.size() > 0) {
            // Each visitor is inserted at index 0, so the last element of list ends up first in
            // the strip.
            for (int i = 0; i < list.size(); i++) {
                XXUserBean visitor = list.get(i);
                updateVisitor(visitor, isNeedToRefreshAudienceNum);
            }
        }
    }

    /**
     * 更新观众
     *
     * @param visitor
     * @param isNeedToRefreshAudienceNum
     */
    public void updateVisitor(XXUserBean visitor, boolean isNeedToRefreshAudienceNum) {
        updateVisitor(visitor, false, isNeedToRefreshAudienceNum);
    }

    /**
     * @param visitor
     * @param isRemove                   是否为移除
     * @param isNeedToRefreshAudienceNum
     */
    public void updateVisitor(XXUserBean visitor, boolean isRemove, boolean isNeedToRefreshAudienceNum) {
        // The current user is never shown in their own visitor strip, and is never counted.
        if (TextUtils.equals(visitor.getId() + "", Variable.MOD_XX_USER_ID)) {//判断是否为当前用户
            return;
        }

        // Removes an earlier entry with the same id, so a returning visitor moves to the front
        // instead of appearing twice; only the first match is removed.
        for (int i = 0; i < visitorList.size(); i++) {
            if (visitor.getId() == visitorList.get(i).getId()) {
                visitorList.remove(i);
                break;
            }
        }
        // A removal only takes the entry out and leaves count unchanged.
        if (!isRemove) {
            visitorList.add(0, visitor);
            if (isNeedToRefreshAudienceNum) {
                if (xxExtraRuleBean != null && xxExtraRuleBean.isWindow_status()) {//如果开启了显示策略,则按照规则显示
                    // When the display rule is on, one arrival adds multiple plus a random extra.
                    // Example: multiple 3 with a range of 1–2 adds 4 or 5 instead of 1.
                    count += xxExtraRuleBean.getMultiple() + randomRange(xxExtraRuleBean.getRand_start(), xxExtraRuleBean.getRand_end());
                } else {
                    count++;
                }
                setVisitorCount(count);
            }
        }
        // A full refresh, because the list may have had an entry removed and another inserted at
        // the front.
        mLiveMemberAdapter.notifyDataSetChanged();
    }

    /**
     * 设置观众数量
     *
     * @param audienceNum
     */
    public void setVisitorCount(int audienceNum) {
        StringBuffer sb = new StringBuffer();

        // Counts above 1000 are shown in thousands with one decimal: 1234 becomes 1.234 and shows
        // as "1.2k". Exactly 1000 takes the other branch and shows "1000".
        if (audienceNum > 1000) {
            float num = (float) audienceNum / 1000;
            DecimalFormat df = new DecimalFormat("0.0");
            String s = df.format(num);
            sb.append(s);
            sb.append("k");
            tv_anchor_person_num.setVisibility(View.VISIBLE);
            tv_anchor_person_num.setText(sb.toString() + mContext.getString(R.string.person_tint_str));
        } else {
            sb.append(audienceNum);
            // The number is parsed back from the buffer; zero or a negative count hides the label.
            if (Integer.parseInt(sb.toString()) >= 1) {
                tv_anchor_person_num.setVisibility(View.VISIBLE);
                tv_anchor_person_num.setText(sb.toString() + mContext.getString(R.string.person_tint_str));
            } else {
                tv_anchor_person_num.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onClick(View view) {
        // Dispatches on the id of the clicked view; the intimacy branch also needs host info to be
        // loaded.
        if (view.getId() == iv_anchor_avatar.getId()) {
            watchUserData(anchorId, false);
        } else if (view.getId() == tv_anchor_follow.getId()) {
            //关注主播
            goFollow();

        } else if (view.getId() == iv_live_intimate.getId() && mUserBean != null) {
            // The host's id is passed under the key "userid" to the fan-contribution detail page.
            Bundle bundle = new Bundle();
            bundle.putString("userid", String.valueOf(mUserBean.getId()));
            Go2Util.startDetailActivity(mContext, "", "ModXingXiuFansContribution", null, bundle);
        }
    }

    /**
     * 房主关注
     */
    private void goFollow() {
        // Login is checked in two steps: the platform user id first, then the live-module user id.
        // Only when both are set is the follow request sent.
        if (Util.isEmpty(Variable.SETTING_USER_ID)) {//判断是否登陆PM
            XXApiUtil.getInstance(mContext).goToFactoryLogin(null);
        } else if (Util.isEmpty(Variable.MOD_XX_USER_ID)) {//判断是否登陆IMUI
            XXApiUtil.getInstance(mContext).loginM2o(null);
        } else {
            XXApiUtil.getInstance(mContext).follow(anchorId, new AttentionListener() {
                @Override
                public void next(boolean flag) {
                    // Only a successful follow hides the button; on failure it stays visible so
                    // the user can retry.
                    if (flag) {
                        tv_anchor_follow.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    @Override
    public void memberIconClick(View view) {
        // Only views whose tag holds an XXUserBean are handled; any other tap is ignored.
        if (view.getTag() == null || !(view.getTag() instanceof XXUserBean)) {
            return;
        }
        int id = ((XXUserBean) view.getTag()).getId();
        watchUserData(String.valueOf(id), false);
    }


    /**
     * isInitHostInfo true fills the header with host data. False shows the fetched user in a
     * dialog through listener, so setInformationListener must be called before avatar or member
     * taps.
     */
    public void watchUserData(String userId, final boolean isInitHostInfo) {


        XXApiUtil.getInstance(mContext).getWatcherData(userId, new ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // An invalid host-info response closes the activity. An invalid response for a
                // tapped member is ignored.
                if (!ValidateHelper.isValidData(mActivity, response, false)) {
                    if (isInitHostInfo)
                        mActivity.finish();
                } else {
                    // Converts the JSON response into a user bean after the validity check passes.
                    XXUserBean userBean = JsonUtil.getJsonBean(response, XXUserBean.class);

                    if (isInitHostInfo) {
                        mUserBean = userBean;
                        tv_anchor_name.setText(mUserBean.getNick_name());
                        ImageLoaderUtil.loadingImg(mContext, mUserBean.getAvatar(), iv_anchor_avatar, R.mipmap.xx_host_icon_anchor_375, Util.dip2px(32), Util.dip2px(32));

                        // A host who is pushing sees their own coin balance; viewers see the
                        // host's received-coin total in the contribution format string.
                        if (isPush) {
                            tv_living_mycoin.setText(mContext.getResources().getString( R.string.live_title_xingxiu_coin )+score_name + " " + String.valueOf(mUserBean.getBalance()));//我的金币
                        } else {
                            tv_living_mycoin.setText(String.format(mContext.getResources().getString(R.string.live_title_fanscontribute), String.valueOf(mUserBean.getReceive_coin())));//粉丝的贡献值，收到的礼物
                        }
                        // The follow button is hidden when the host is the current user or is
                        // already followed, and shown otherwise.
                        if (TextUtils.equals(mUserBean.getId() + "", Variable.MOD_XX_USER_ID) || mUserBean.isFollowing()) {//判断是否已关注
                            tv_anchor_follow.setVisibility(View.GONE);
                        } else {
                            tv_anchor_follow.setVisibility(View.VISIBLE);
                        }
                    } else {
                        listener.showObjectInfoDialog(userBean);
                    }
                }
            }

            @Override
            public void onError(String s) {

            }
        });

    }


    /**
     * Receives the user beans fetched for avatar and member taps.
     */
    public void setInformationListener(XXTopInformationListener listener) {
        this.listener = listener;
    }
}
