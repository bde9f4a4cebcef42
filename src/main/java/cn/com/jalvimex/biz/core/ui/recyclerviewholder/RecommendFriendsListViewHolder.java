/*
 * Binds one recommended-person row (avatar, name, certification badges) and drives its share
 * button, whose label tracks the person's follow and shared state. Tapping the button shares the
 * holder's UmengShareBean to that person over IM. If the person is not followed yet, the tap
 * instead opens a confirm dialog, whose confirm button sends a follow request, and the share runs
 * only after that request succeeds. A successful share marks the bean as shared and appends the
 * person's id to the caller's list. A loading dialog shown before the follow or share is dismissed
 * in the callbacks.
 */
package cn.com.jalvimex.biz.core.ui.recyclerviewholder;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.callbacks.IMShareCallback;
import cn.com.jalvimex.biz.core.model.user.UserFollowResponse;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.task.user.UserFollowTask;
import cn.com.jalvimex.biz.core.recommend.model.RecommendPersonBean;
import cn.com.jalvimex.biz.core.share.UmengShareBean;
import cn.com.jalvimex.biz.core.share.UmengShareUtils;
import cn.com.jalvimex.biz.core.utils.LoadingDialogUtils;
import cn.com.jalvimex.biz.core.utils.LocalFollowChangeManager;
import cn.com.jalvimex.biz.core.utils.UserBiz;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.ui.dialog.ZBDialog;
import com.selrovel.core.utils.ContextUtils;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;

import java.util.List;

/**
 * mData is the bound RecommendPersonBean; bindView and every click path read it.
 */
public class RecommendFriendsListViewHolder extends BaseRecyclerViewHolder<RecommendPersonBean> implements View.OnClickListener{
    private ImageView mIvAvatar;
    private TextView mTvName;
    private TextView mTvShare;
    private ImageView mIvCert;
    private ImageView mIvOfficialCert;
    private UmengShareBean mUmengShareBean;
    /**
     * Same list object the caller passed in, not a copy; each successful share appends the
     * person's id, so the caller sees who has been shared to.
     */
    private List<String> mShardAccountIds;

    public RecommendFriendsListViewHolder(@NonNull ViewGroup parent, UmengShareBean shareBean, List<String> shardAccountIds) {
        super(parent, R.layout.module_biz_layout_search_friend_list_item);
        mUmengShareBean = shareBean;
        mShardAccountIds = shardAccountIds;
        // initView looks views up on itemView, so it must run after the super constructor has
        // inflated the layout.
        this.initView();
    }

    @Override
    public void bindView() {
        // An unbound holder keeps whatever the views already show.
        if (mData == null) return;

        GlideApp.with(mIvAvatar).load(mData.getHead_url()).apply(AppGlideOptions.defaultCircleBorder()).into(mIvAvatar);

        mTvName.setText(mData.getNick_name());

        // A returned resource of 0 means no badge applies, so the badge view is hidden rather than
        // left showing a recycled image.
        int certImgRes = UserBiz.get().getCertIcon(mData.getCert_type(), mData.getQuality_type());
        if (certImgRes != 0) {
            mIvCert.setVisibility(View.VISIBLE);
            mIvCert.setImageResource(certImgRes);
        } else {
            mIvCert.setVisibility(View.GONE);
        }

        int officialCertImgRes = UserBiz.get().getOfficialCertIcon(mData.getOfficial_cert_status());
        if (officialCertImgRes != 0) {
            mIvOfficialCert.setVisibility(View.VISIBLE);
            mIvOfficialCert.setImageResource(officialCertImgRes);
        } else {
            mIvOfficialCert.setVisibility(View.GONE);
        }

        // Keeps the share button at least 98dp wide whichever of the three labels initShareStatus
        // picks.
        mTvShare.setMinWidth(UIUtils.dp2px(98f));
        initShareStatus();
    }

    /**
     * 点击分享（未关注时先弹出关注确认框）
     */
    @Override
    public void onClick(View v) {
        // Once shared, further taps do nothing; the button then reads as shared and is selected.
        if (mData.isShared()) return;
        if(ClickTracker.isFastClick()) return;
        // Only a follow_status of 0 counts as not followed; any other value shares straight away.
        if (mData.getFollow_status() == 0){
            showFollowDialog();
        }else {
            // This loading dialog is dismissed by the share callbacks, on success or on error.
            LoadingDialogUtils.newInstance().showLoading(ContextUtils.getActivity(itemView.getContext()));
            share();
        }
    }

    private void initShareStatus() {
        // The current user's own row hides the share button, so no one can share to themselves.
        if (TextUtils.equals(mData.getId(), UserBiz.get().getAccountID())){
            mTvShare.setVisibility(View.GONE);
        }else {
            mTvShare.setVisibility(View.VISIBLE);
            if (mData.isShared()){
                // The selected flag is true only for the shared state and is reset to false
                // otherwise, so a recycled view never keeps a stale state.
                mTvShare.setSelected(true);
                mTvShare.setText(UIUtils.getStringById(R.string.module_biz_shared));
            }else {
                if (mData.getFollow_status() == 0){
                    mTvShare.setText(UIUtils.getStringById(R.string.module_biz_follow_and_share));
                }else {
                    mTvShare.setText(UIUtils.getStringById(R.string.module_biz_share));
                }
                mTvShare.setSelected(false);
            }
        }
    }

    private void share() {
        // Sends the share bean to the account id of this row.
        UmengShareUtils.getInstance().shareIM(mUmengShareBean, false, mData.getId(), new IMShareCallback() {
            @Override
            public void onSuccess() {
                LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                ZBToast.showShortText(ContextUtils.getActivity(itemView.getContext()), UIUtils.getStringById(R.string.module_biz_share_success));
                // The shared flag must be set before initShareStatus runs so the label switches to
                // the shared text; the id is recorded in the caller's list too.
                mData.setShared(true);
                mShardAccountIds.add(mData.getId());
                initShareStatus();
                UmengShareUtils.getInstance().shareIMAnalytics(mUmengShareBean, "A0026", "关注并分享成功");
            }

            @Override
            public void onError(String msg) {
                // On failure the state is left untouched, so the button can be tapped again.
                LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                ZBToast.showShortText(ContextUtils.getActivity(itemView.getContext()), msg);
            }
        });
    }

    private void showFollowDialog() {
        ZBDialog zbDialog = new ZBDialog(ContextUtils.getActivity(itemView.getContext()));
        zbDialog.applyBuilder(new ZBDialog.Builder()
                .setContentGravity(Gravity.CENTER)
                .setMessage(UIUtils.getStringById(R.string.module_biz_follow_and_share))
                .setLeftText(UIUtils.getStringById(R.string.module_biz_cancel))
                .setRightText(UIUtils.getStringById(R.string.module_biz_confirm))
                .setRightListener(v -> followUser()));
        zbDialog.show();
    }

    private void followUser() {
        // The loading dialog stays up through both the follow and the share, and share's callbacks
        // close it; a null follow response does not close it.
        LoadingDialogUtils.newInstance().showLoading(ContextUtils.getActivity(itemView.getContext()));
        new UserFollowTask(new APIExpandCallBack<UserFollowResponse>() {

            @Override
            public void onSuccess(UserFollowResponse followResponse) {
                if (followResponse != null){
                    //修改数据状态
                    mData.setFollow_status(followResponse.follow_status);
                    initShareStatus();
                    share();
                    // Records the new follow status under this account id in the local
                    // follow-change manager.
                    LocalFollowChangeManager.getInstance().addLocalFollowStatusChange(mData.getId(),followResponse.follow_status);
                }
            }

            @Override
            public void onError(String errorMsg, int errorCode) {
                LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                // Error code 53000 resets the status to 0, refreshes the label and records the
                // change without a toast; any other code only shows the server message.
                if (errorCode == 53000){
                    mData.setFollow_status(0);
                    initShareStatus();
                    LocalFollowChangeManager.getInstance().addLocalFollowStatusChange(mData.getId(),mData.getFollow_status());
                }else {
                    ZBToast.showShortText(ContextUtils.getActivity(itemView.getContext()), errorMsg);
                }
            }
        }).setTag(itemView).exe(mData.getId());
    }

    private void initView() {
        mIvAvatar = itemView.findViewById(R.id.module_biz_iv_user_avatar);
        mTvName = itemView.findViewById(R.id.module_biz_tv_user_name);
        mTvShare = itemView.findViewById(R.id.module_biz_tv_share_friend);
        mIvOfficialCert = itemView.findViewById(R.id.module_biz_iv_official_cert);
        mIvCert = itemView.findViewById(R.id.module_biz_iv_cert);

        // Only the share button listens for clicks; the rest of the row sets no listener here.
        mTvShare.setOnClickListener(this);
    }

}
