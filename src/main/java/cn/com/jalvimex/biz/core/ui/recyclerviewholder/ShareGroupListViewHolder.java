/*
 * Binds one group to a row of the share-to-group list and shares the payload given at construction
 * into that group on tap. bindView draws avatar, group name and share label from mData. onClick
 * skips groups already shared and fast repeat taps, shows a loading dialog and calls the share
 * utility with the group ID. On success it marks the group shared, adds its ID to the caller's
 * list and redraws the label; on error it shows the returned message.
 */
package cn.com.jalvimex.biz.core.ui.recyclerviewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.callbacks.IMShareCallback;
import cn.com.jalvimex.biz.core.model.CustomV2TIMGroupInfo;
import cn.com.jalvimex.biz.core.share.UmengShareBean;
import cn.com.jalvimex.biz.core.share.UmengShareUtils;
import cn.com.jalvimex.biz.core.utils.LoadingDialogUtils;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.ContextUtils;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;

import java.util.List;

public class ShareGroupListViewHolder extends BaseRecyclerViewHolder<CustomV2TIMGroupInfo> implements View.OnClickListener {

    private ImageView mIvAvatar;

    private TextView mTvName;

    private TextView mTvShare;
    private UmengShareBean mUmengShareBean;
    /**
     * Caller-owned list of group IDs already shared to; onSuccess appends to it.
     */
    private List<String> mShardGroupIds;
    private String mKeyword;

    public ShareGroupListViewHolder(@NonNull ViewGroup parent, UmengShareBean bean, List<String> sharedGroupIds) {
        // Inflates the same item layout as the friend search holder, so the avatar, name and share
        // button IDs below are shared with it.
        super(parent, R.layout.module_biz_layout_search_friend_list_item);
        mUmengShareBean = bean;
        mShardGroupIds = sharedGroupIds;
        initView();
    }

    /**
     * Needs mData bound; selected state and text both follow isShared so the button shows the
     * shared label after success.
     */
    private void initShareStatus() {
        if (mData.isShared()) {
            mTvShare.setSelected(true);
            mTvShare.setText(UIUtils.getStringById(R.string.module_biz_shared));
        } else {
            mTvShare.setSelected(false);
            mTvShare.setText(UIUtils.getStringById(R.string.module_biz_share));
        }
    }

    private void initView() {
        mIvAvatar = itemView.findViewById(R.id.module_biz_iv_user_avatar);
        mTvName = itemView.findViewById(R.id.module_biz_tv_user_name);
        mTvShare = itemView.findViewById(R.id.module_biz_tv_share_friend);
        mTvShare.setOnClickListener(this);
    }

    @Override
    public void bindView() {
        if (mData == null) {
            return;
        }
        GlideApp.with(mIvAvatar).load(mData.getFaceUrl()).apply(AppGlideOptions.defaultCircleBorder()).into(mIvAvatar);
        mTvName.setText(mData.getGroupName());
        initShareStatus();
    }

    @Override
    public void onClick(View v) {
        if (mData.isShared()) {
            return;
        }
        if (ClickTracker.isFastClick()) {
            return;
        }
        LoadingDialogUtils.newInstance().showLoading(ContextUtils.getActivity(itemView.getContext()));
        // true marks the target as a group, pairing with getGroupID; the friend holder passes
        // false with an account ID.
        UmengShareUtils.getInstance().shareIM(mUmengShareBean, true, mData.getGroupID(), new IMShareCallback() {
            @Override
            public void onError(String msg) {
                LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                ZBToast.showShortText(ContextUtils.getActivity(itemView.getContext()), msg);
            }

            @Override
            public void onSuccess() {
                LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                ZBToast.showShortText(ContextUtils.getActivity(itemView.getContext()), UIUtils.getStringById(R.string.module_biz_share_success));
                mData.setShared(true);
                // The group ID is recorded before initShareStatus redraws the label, then the same
                // analytics event as the friend share is sent.
                mShardGroupIds.add(mData.getGroupID());
                initShareStatus();
                UmengShareUtils.getInstance().shareIMAnalytics(mUmengShareBean, "A0022", "分享给私信好友成功");
            }
        });
    }

    public void setKeyword(String keyword) {
        this.mKeyword = keyword;
    }

}
