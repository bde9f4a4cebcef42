/*
 * Binds one group's entry in the group-application list. It shows how many join requests are still
 * pending, the group's avatar and name fetched asynchronously, and a button that accepts all
 * pending requests at once. bindView counts the pending requests into pendingCount and renders.
 * updateView redraws the summary text, the accept button and the unread dot from that count. Async
 * replies check that the holder still shows the same group before they touch its views.
 */
package cn.com.jalvimex.im.holder;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import cn.com.jalvimex.im.activity.GroupNotifyActivity;
import cn.com.jalvimex.im.databinding.ItemGroupNotifyBinding;
import cn.com.jalvimex.im.tencent.tuicontact.bean.GroupInfo;
import cn.com.jalvimex.im.tencent.tuicontact.model.ContactProvider;
import cn.com.jalvimex.im.tencent.tuicore.component.interfaces.IUIKitCallback;
import cn.com.jalvimex.im.tencent.tuigroup.bean.GroupApplyInfo;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.ZBToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 群聊申请列表 holder
 */

@SuppressLint("all")
public class GroupNotifyHolder extends BaseRecyclerViewHolder<GroupApplyInfo> {

    /**
     * Number of the bound group's requests with status 0; set in bindView and lowered by each
     * successful accept.
     */
    int pendingCount;
    ItemGroupNotifyBinding binding;

    public GroupNotifyHolder(View itemView) {
        super(itemView);
        binding = ItemGroupNotifyBinding.bind(itemView);
    }

    /**
     * Colors the characters from index 1 up to "个", which in "有3个用户申请加入群聊" is the count 3.
     */
    private void setHighlightText(String text, TextView textView) {
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        ssb.setSpan(colorSpan, 1, text.indexOf("个"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);   // 给该指定长度字符串设置颜色
        textView.setText(ssb);
    }

    /**
     * Sends one async accept per entry, starting from the first and skipping every entry
     * whose status is not 0. Each reply redraws the row, but only a success lowers the count.
     */
    private void onAcceptClick(View view) {
        final GroupApplyInfo group = mData;
        for (GroupApplyInfo applyInfo : mData.getApplicationList()){
            if(applyInfo.getStatus() != 0) continue;
            V2TIMManager.getGroupManager().acceptGroupApplication(applyInfo.getGroupApplication(), "", new V2TIMCallback() {
                @Override
                public void onSuccess() {
                    applyInfo.setStatus(1);
                    // The status is set even after a rebind, so the data stays correct; only the
                    // count and the views are left alone when another group is now shown.
                    if (group != mData) return;
                    pendingCount--;
                    updateView();
                }

                @Override
                public void onError(int errCode, String errMsg) {
                    ZBToast.showShortText(view.getContext(), errMsg);
                    // A failure leaves the count unchanged, so the button stays visible for
                    // another try.
                    updateView();
                }
            });
        }
    }

    @Override
    public void bindView() {
        // Reset before counting, because the holder is reused across groups.
        pendingCount = 0;
        for (GroupApplyInfo applyInfo : mData.getApplicationList()){
            if (applyInfo.getStatus() == 0) {
                pendingCount++;
            }
        }
        updateView();

        List<String> groupIds = new ArrayList<>();
        groupIds.add(mData.getGroupApplication().getGroupID());
        ContactProvider provider = new ContactProvider();
        // Captured so the async reply can tell whether this holder still shows the same group.
        final GroupApplyInfo group = mData;
        provider.getGroupInfo(groupIds, new IUIKitCallback<List<GroupInfo>>() {
            @Override
            public void onSuccess(List<GroupInfo> data) {
                super.onSuccess(data);
                if (group != mData) return;
                // Only the first result is used, since a single group ID was requested.
                GroupInfo info = data.get(0);
                GlideApp.with(itemView.getContext())
                        .load(info.getFaceUrl())
                        .apply(AppGlideOptions.circleAvatarDefault())
                        .into(binding.groupHead);
                binding.title.setText(info.getGroupName());
            }
        });

        binding.btnNext.setOnClickListener(this::onAcceptClick);
    }

    public void updateView() {
        // The dot is hidden first and shown again only when requests are pending and the screen's
        // static unread flag is set.
        binding.unReadView.setVisibility(View.GONE);
        if (pendingCount == 0) {
            binding.content.setText("暂无用户申请加入群聊");
            binding.btnNext.setVisibility(View.GONE);
        } else {
            // With 3 pending requests this shows "有3个用户申请加入群聊" with the 3 in red.
            setHighlightText("有"+pendingCount+"个用户申请加入群聊", binding.content);
            binding.btnNext.setVisibility(View.VISIBLE);

            if (GroupNotifyActivity.hasUnread) {
                binding.unReadView.setVisibility(View.VISIBLE);
            }
        }
    }
}
