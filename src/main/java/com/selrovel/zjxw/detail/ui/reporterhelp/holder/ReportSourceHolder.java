/*
 * Shows who filed a report-help item: avatar with an optional border, certification badges, the
 * first medal, nickname, creation time, IP location, a status icon and a follow button. bindView
 * fills these from the account info in the bound bean's detail. It leaves the row unchanged when
 * any link in that chain is null. Clicks on the follow button, avatar or source container go
 * through onClick, which drops fast repeat clicks and null data before calling toggleFollow or
 * openAuthorPage. toggleFollow chooses unfollow or follow from the current status and, on success,
 * writes the new status into the shared account bean, the button and the local follow-change
 * record.
 */
package com.selrovel.zjxw.detail.ui.reporterhelp.holder;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jalvimex.biz.core.model.UserInfoBean;
import cn.com.jalvimex.biz.core.model.user.UserFollowResponse;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.task.user.UserFollowTask;
import cn.com.jalvimex.biz.core.network.task.user.UserUnFollowTask;
import cn.com.jalvimex.biz.core.redpacket.PersonalConfigTaskManager;
import cn.com.jalvimex.biz.core.utils.LocalFollowChangeManager;
import cn.com.jalvimex.biz.core.utils.UserBiz;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.TimeUtils;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.ui.reporterhelp.bean.ReporterHelpSourceBean;
import com.selrovel.zjxw.detail.widget.ReportAttentionView;

public class ReportSourceHolder extends BaseRecyclerViewHolder<ReporterHelpSourceBean> implements View.OnClickListener{

    private ImageView sourceIcon;
    private ImageView avatarBorder;
    private ImageView sourceCert;
    private ImageView officialCert;
    private ImageView medal;
    private TextView sourceName;
    private TextView sourceTime;
    private TextView ipAddress;
    private ReportAttentionView attentionView;
    private ImageView reportStatus;
    private View sourceContainer;

    /**
     * Child views are looked up and wired once here, so each bindView only updates them.
     */
    public ReportSourceHolder(ViewGroup parent) {
        super(UIUtils.inflateViewInGroup(R.layout.module_detail_item_report_source, parent, false));

        initView();
    }

    private void initView() {
        sourceIcon = itemView.findViewById(R.id.module_detail_source_icon);
        avatarBorder = itemView.findViewById(R.id.module_detail_avatar_border);
        sourceCert = itemView.findViewById(R.id.module_detail_source_cert);
        officialCert = itemView.findViewById(R.id.module_detail_official_cert);
        medal = itemView.findViewById(R.id.module_detail_medal);
        sourceName = itemView.findViewById(R.id.module_detail_source_name);
        sourceTime = itemView.findViewById(R.id.module_detail_source_time);
        ipAddress = itemView.findViewById(R.id.module_detail_source_ip_address);
        attentionView = itemView.findViewById(R.id.module_detail_source_attention_container);
        reportStatus = itemView.findViewById(R.id.module_detail_report_status);
        sourceContainer = itemView.findViewById(R.id.module_detail_source_container);

        // One listener instance serves all three views; onClick tells them apart by reference.
        attentionView.setOnClickListener(this);

        sourceIcon.setOnClickListener(this);
        sourceContainer.setOnClickListener(this);
    }

    @Override
    public void bindView() {
        // Every later read goes through getDetail().getAccount_info(), so a null anywhere in that
        // chain returns before any view is touched.
        if (mData == null ||mData.getDetail() == null || mData.getDetail().getAccount_info() == null){
            return;
        }

        UserInfoBean userInfoBean = mData.getDetail().getAccount_info();

        //头像
        GlideApp.with(sourceIcon).load(userInfoBean.getAuthor_img()).apply(AppGlideOptions.defaultCircleBorder()).into(sourceIcon);

        //头像框
        String borderUrl = PersonalConfigTaskManager.getInstance().getAvatarBorder(userInfoBean.getAuthor_img());
        // The border lookup is keyed by the author image URL; an empty or null result hides the
        // view so a recycled row does not keep another author's frame.
        if (TextUtils.isEmpty(borderUrl)) {
            avatarBorder.setVisibility(View.GONE);
        } else {
            avatarBorder.setVisibility(View.VISIBLE);
            GlideApp.with(avatarBorder).load(borderUrl).into(avatarBorder);
        }

        //认证
        int certIcon = UserBiz.get().getCertIcon(userInfoBean.getCert_type(), userInfoBean.getQuality_type());
        // A zero resource id means no badge for this cert and quality type pair, so the view is
        // hidden rather than shown empty.
        if (certIcon != 0){
            sourceCert.setVisibility(View.VISIBLE);
            sourceCert.setImageResource(certIcon);
        }else{
            sourceCert.setVisibility(View.GONE);
        }

        //官方认证
        int officialCertIcon = UserBiz.get().getOfficialCertIcon(userInfoBean.getOfficial_cert_status());
        // Same zero-means-none rule as the cert badge, driven here by the official cert status
        // alone.
        if (officialCertIcon != 0) {
            officialCert.setVisibility(View.VISIBLE);
            officialCert.setImageResource(officialCertIcon);
        } else {
            officialCert.setVisibility(View.GONE);
        }

        //勋章
        String medalUrl = PersonalConfigTaskManager.getInstance().getFirstMedalUrl(userInfoBean.getAuthor_img());
        // Only the first medal is shown, looked up with the author image URL as the border is.
        if (TextUtils.isEmpty(medalUrl)) {
            medal.setVisibility(View.GONE);
        } else {
            medal.setVisibility(View.VISIBLE);
            GlideApp.with(medal).load(medalUrl).into(medal);
        }

        //关注
        attentionView.setFollowStatus(userInfoBean);
        // The account ID comparison runs only after isLoginUser, so a logged-out user never counts
        // as the author; the follow status is applied first even when the button ends up hidden.
        if (TextUtils.isEmpty(userInfoBean.getAuthor_url()) ||
                (UserBiz.get().isLoginUser() && TextUtils.equals(UserBiz.get().getAccountID(), userInfoBean.getAccount_id()))) {
            //跳转页面为空、是本人；不显示关注按钮
            attentionView.setVisibility(View.GONE);
        } else {
            attentionView.setVisibility(View.VISIBLE);
        }

        //姓名+时间-地点
        sourceName.setText(userInfoBean.getAccount_nick_name());
        sourceTime.setText(TimeUtils.formatTime(mData.getDetail().getCreated_at(),"yyyy-MM-dd HH:mm"));
        // An empty IP location hides its view instead of leaving the previous row's text.
        if(!TextUtils.isEmpty(mData.getDetail().getIp_address())){
            ipAddress.setVisibility(View.VISIBLE);
            ipAddress.setText(mData.getDetail().getIp_address());
        }else{
            ipAddress.setVisibility(View.GONE);
        }

        //处理状态
        int topStatusIcon = mData.getDetail().getStatusIcon();
        // The status image is replaced only for a nonzero icon; with zero, this method leaves the
        // image view as it was.
        if (topStatusIcon != 0){
            reportStatus.setImageResource(topStatusIcon);
        }
    }


    /**
     * 跳转至作者详情页
     *
     * @param view 被点击的view
     */
    public void openAuthorPage(View view) {
        // There are no null checks here: callers must make sure mData, its detail and the account
        // info exist, as onClick does.
        String authorUrl = mData.getDetail().getAccount_info().getAuthor_url();
        if (!TextUtils.isEmpty(authorUrl)) {
            Uri parse = Uri.parse(authorUrl);
            // appendQueryParameter adds position=1 after any query the author URL already has; an
            // empty author URL skips navigation entirely.
            Uri uri = parse.buildUpon().appendQueryParameter("position", "1").build();
            String url = uri.toString();
            Nav.with(view.getContext()).to(url);
        }
    }

    /**
     * 切换关注
     *
     * @param view 外层传入的view
     */
    public void toggleFollow(View view) {
        // The null guard is repeated because this method is public and can be called without going
        // through onClick.
        if (mData == null || mData.getDetail() == null || mData.getDetail().getAccount_info() == null) {
            return;
        }
        UserInfoBean userInfo = mData.getDetail().getAccount_info();
        //如果是关注状态则取消关注
        if (userInfo.getFollow_status() != 0) {
            // Any nonzero follow status counts as followed and runs the unfollow task; only zero
            // sends a follow request.
            new UserUnFollowTask(new APIExpandCallBack<UserFollowResponse>() {
                @Override
                public void onSuccess(UserFollowResponse userFollowResponse) {
                    if (userFollowResponse != null) {
                        ZBToast.showShortText(UIUtils.getApplication(), itemView.getContext().getString(R.string.module_biz_unfollow_success));
                        // The server's follow status is written into the shared account bean, so
                        // the next toggle decides from it rather than from the old value.
                        userInfo.setFollow_status(userFollowResponse.follow_status);
                        attentionView.setFollowStatus(userInfo);
                        // Records the new status for this account ID in the
                        // LocalFollowChangeManager singleton.
                        LocalFollowChangeManager.getInstance().addLocalFollowStatusChange(userInfo.getAccount_id(), userFollowResponse.follow_status);
                    }
                }

                @Override
                public void onError(String message, int code) {
                    super.onError(message, code);
                    ZBToast.showShortText(view.getContext(), message);
                }
            })
                    .setTag(itemView)
                    .exe(userInfo.getAccount_id());
        } else {
            new UserFollowTask(new APIExpandCallBack<UserFollowResponse>() {
                @Override
                public void onError(String message, int code) {
                    super.onError(message, code);
                    // Error code 53000 hides the clicked follow button and records a local status
                    // of 0 for the account; any other code only shows the message.
                    if (code == 53000) {
                        view.setVisibility(View.GONE);
                        LocalFollowChangeManager.getInstance().addLocalFollowStatusChange(userInfo.getAccount_id(), 0);
                    } else {
                        ZBToast.showShortText(view.getContext(), message);
                    }
                }

                @Override
                public void onSuccess(UserFollowResponse userFollowResponse) {
                    ZBToast.showShortText(UIUtils.getApplication(), itemView.getContext().getString(R.string.module_biz_follow_success));
                    // The success toast is shown even when the response is null. The result goes
                    // to the account that was followed; the button is updated only while the
                    // holder is still bound to it.
                    if (userFollowResponse != null) {
                        UserInfoBean userInfoBean = userInfo;
                        userInfoBean.setFollow_status(userFollowResponse.follow_status);
                        if (mData != null && mData.getDetail() != null && mData.getDetail().getAccount_info() == userInfoBean) {
                            attentionView.setFollowStatus(userInfoBean);
                        }
                        LocalFollowChangeManager.getInstance().addLocalFollowStatusChange(userInfoBean.getAccount_id(), userInfoBean.getFollow_status());
                    }

                }
            })
                    .setTag(itemView)
                    .exe(mData.getDetail().getAccount_info().getAccount_id());
        }
    }

    @Override
    public void onClick(View v) {
        //快速点击判断
        if (ClickTracker.isFastClick()) {
            // ClickTracker.isFastClick decides what counts as a repeat; a flagged click is dropped
            // before any data check.
            return;
        }

        if (mData == null || mData.getDetail() == null || mData.getDetail().getAccount_info() == null){
            return;
        }

        // A click from any view other than these three does nothing.
        if (v == attentionView){//关注
            toggleFollow(v);
        }else if (v == sourceIcon || v == sourceContainer){//跳转个人主页
            openAuthorPage(v);
        }
    }
}
