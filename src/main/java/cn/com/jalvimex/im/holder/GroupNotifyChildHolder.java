/*
 * Binds one join request in a group's application list and lets the user accept or reject it.
 * bindView shows the applicant's name, message and avatar, then either the accept/reject controls
 * for a pending request or a label for a handled one. Button taps go through GroupInfoProvider. On
 * success the request's status is set locally, and onGroupApplicationProcessed redraws the row,
 * flags the notify screen and reports the pending count to the chat service.
 */
package cn.com.jalvimex.im.holder;

import android.annotation.SuppressLint;
import android.view.View;

import cn.com.torvavel.tencent.tuicore.TUICore;
import cn.com.jalvimex.im.activity.GroupNotifyActivity;
import cn.com.jalvimex.im.adapter.GroupNotifyChildAdapter;
import cn.com.jalvimex.im.databinding.ItemGroupNotifyChildBinding;
import cn.com.jalvimex.im.tencent.tuicore.component.interfaces.IUIKitCallback;
import cn.com.jalvimex.im.tencent.tuigroup.bean.GroupApplyInfo;
import cn.com.jalvimex.im.tencent.tuigroup.model.GroupInfoProvider;
import cn.com.jalvimex.im.utils.CommonMethodUtils;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.ZBToast;

import java.util.HashMap;

/**
 * 群聊申请--子控件 Holder
 */

@SuppressLint("all")
public class GroupNotifyChildHolder extends BaseRecyclerViewHolder<GroupApplyInfo> {
    ItemGroupNotifyChildBinding binding;
    /**
     * One provider per holder, reused for every request the holder binds.
     */
    GroupInfoProvider infoProvider;

    public GroupNotifyChildHolder(View itemView) {
        super(itemView);
        binding = ItemGroupNotifyChildBinding.bind(itemView);
        infoProvider = new GroupInfoProvider();
    }

    @Override
    public void bindView() {
        binding.title.setText(CommonMethodUtils.getDisplayName(mData.getFromUserNickName(), mData.getFromUser()));
        binding.content.setText(mData.getRequestMsg());
        GlideApp.with(itemView.getContext())
                .load(mData.getGroupApplication().getFromUserFaceUrl())
                .apply(AppGlideOptions.circleAvatarDefault())
                .into(binding.groupHead);
        // Both views start hidden so a recycled row never keeps the previous request's state; the
        // switch then shows the right one.
        binding.group.setVisibility(View.GONE);
        binding.btnState.setVisibility(View.GONE);
        // 0 未处理; 1 同意; -1 拒绝;
        switch (mData.getStatus()) {
            case 1:
                binding.btnState.setVisibility(View.VISIBLE);
                binding.btnState.setText("已同意");
                break;
            case -1:
                binding.btnState.setVisibility(View.VISIBLE);
                binding.btnState.setText("已拒绝");
                break;
            // Any status other than 1 or -1, including 0, shows the accept/reject group.
            default:
                binding.group.setVisibility(View.VISIBLE);
                break;
        }

        binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mData is captured at tap time, so the reply updates the request that was tapped
                // even if the holder has been rebound by then.
                final GroupApplyInfo info = mData;
                infoProvider.acceptJoinGroupApply(info, new IUIKitCallback<Void>() {
                    @Override
                    public void onError(String errMsg, int errorCode, String errorMsg) {
                        super.onError(errMsg, errorCode, errorMsg);
                        ZBToast.showShortText(itemView.getContext(), errorMsg);
                    }

                    @Override
                    public void onSuccess(Void data) {
                        super.onSuccess(data);
                        // Status 1 matches the accepted case in the switch, so the rebind shows
                        // the label and hides the buttons.
                        info.setStatus(1);
                        onGroupApplicationProcessed();
                    }
                });
            }
        });

        binding.btnReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final GroupApplyInfo info = mData;
                infoProvider.refuseJoinGroupApply(info, new IUIKitCallback<Void>() {
                    @Override
                    public void onError(String errMsg, int errorCode, String errorMsg) {
                        ZBToast.showShortText(itemView.getContext(), errorMsg);
                    }

                    @Override
                    public void onSuccess(Void data) {
                        super.onSuccess(data);
                        // -1 matches the rejected case in the switch.
                        info.setStatus(-1);
                        onGroupApplicationProcessed();
                    }
                });
            }
        });
    }

    /**
     * Re-binds this row so its new status shows, flags the notify screen for a refresh, and posts
     * the remaining count: the rows still pending (status 0). For example, 5 pending rows give
     * groupApplicaitonNumber 4 once one is handled.
     */
    public void onGroupApplicationProcessed() {
        if (getBindingAdapter() != null) {
            getBindingAdapter().notifyItemChanged(getLayoutPosition());
        }
        // A static flag read by the notify screen, so it is shared across all holders.
        GroupNotifyActivity.needRefresh = true;
        HashMap<String, Object> param = new HashMap<>();
        param.put("isGroupChat", true);
        if (getBindingAdapter() != null) {
            int pending = 0;
            // The cast expects a GroupNotifyChildAdapter, and the count covers every request in
            // its data, not only the visible rows.
            for (GroupApplyInfo info : ((GroupNotifyChildAdapter) getBindingAdapter()).getData()) {
                if (info.getStatus() == 0) {
                    pending++;
                }
            }
            param.put("groupApplicaitonNumber", pending);
        }
        // When the holder is no longer attached to an adapter, the params are sent without a
        // count.
        TUICore.callService("TUIChatService", "groupApplicationProcessed", param);
    }
}
