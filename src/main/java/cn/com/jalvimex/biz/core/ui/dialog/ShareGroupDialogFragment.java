/*
 * Shows a draggable dialog, 70% of the screen height, that lists the chat groups the user has
 * joined through the Tencent IM SDK so a shared item can be sent to one of them. The share bean
 * must be set before the view is created, or the dialog dismisses itself. initView builds the
 * adapter over mGroupList before queryGroupListData runs. The SDK callback filters the groups,
 * converts them and appends them to that same list, then notifies the adapter. A loading view
 * covers the list until either callback arrives.
 */
package cn.com.jalvimex.biz.core.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.model.CustomV2TIMGroupInfo;
import cn.com.jalvimex.biz.core.network.compatible.LoadViewHolder;
import cn.com.jalvimex.biz.core.share.UmengShareBean;
import cn.com.jalvimex.biz.core.ui.adapter.ShareGroupAdapter;

import com.obribex.adapter.divider.ListSpaceDivider;
import com.obribex.adapter.page.EmptyPageHolder;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.selrovel.core.utils.JsonUtils;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ShareGroupDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    private RecyclerView mRvGroupList;
    private ImageView mIvBack;
    private TextView mTvJoinedGroup;
    private ShareGroupAdapter mAdapter;
    /**
     * The list belongs to this fragment and is given to the adapter in initView. The query fills
     * it in place, so the adapter shows the new groups after notifyDataSetChanged.
     */
    private List<CustomV2TIMGroupInfo> mGroupList = new ArrayList<>();
    /**
     * Set only while a query is loading; both callbacks finish it and set it back to null.
     */
    private LoadViewHolder mLoadViewHolder;
    private RelativeLayout mRlHeader;
    private UmengShareBean mUmengShareBean;

    public void setUmengShareBean(UmengShareBean umengShareBean) {
        mUmengShareBean = umengShareBean;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.module_biz_dialog_share_group;
    }

    @Override
    protected int getLayoutHeight() {
        int fullHeight = UIUtils.getFullScreenHeight(getActivity());
        // 70% of the full screen height, truncated: a 1920 px screen gives 1344 px.
        return (int) (fullHeight * 0.7f);
    }

    @Override
    protected boolean canDrag() {
        return true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mUmengShareBean == null) {
            // The share bean is not kept across re-creation, so there is nothing to share.
            dismissAllowingStateLoss();
            return;
        }
        initView(view);
        queryGroupListData();
    }

    private void initView(View view) {
        mRlHeader = view.findViewById(R.id.module_biz_rl_group_header);
        mRvGroupList = view.findViewById(R.id.module_biz_rv_group_list);
        mIvBack = view.findViewById(R.id.module_biz_iv_group_back);
        mTvJoinedGroup = view.findViewById(R.id.module_biz_tv_joined_group);

        mIvBack.setOnClickListener(this);
        mRvGroupList.setLayoutManager(new LinearLayoutManager(getContext()));

        // Built with the list still empty, so the empty page shows until groups arrive.
        mAdapter = new ShareGroupAdapter(mGroupList, mUmengShareBean);
        mAdapter.setEmptyView(new EmptyPageHolder(mRvGroupList, EmptyPageHolder.ArgsBuilder.create()
                .setContentText(getString(R.string.module_biz_have_not_join_a_group))).itemView);

        mRvGroupList.addItemDecoration(new ListSpaceDivider(0.5, R.color.color_e6e7e8, 55f, 0f, true, false, true));
        mRvGroupList.setAdapter(mAdapter);
    }

    private void queryGroupListData() {
        mLoadViewHolder = new LoadViewHolder(mRvGroupList);
        mLoadViewHolder.showLoading();
        // Both callbacks finish the loading view. On error nothing else changes, so the list keeps
        // its empty page.
        V2TIMManager.getGroupManager().getJoinedGroupList(new V2TIMValueCallback<List<V2TIMGroupInfo>>() {
            @Override
            public void onError(int code, String desc) {
                if (mLoadViewHolder != null) {
                    mLoadViewHolder.finishLoad();
                    mLoadViewHolder = null;
                }
            }

            @Override
            public void onSuccess(List<V2TIMGroupInfo> v2TIMGroupInfos) {
                // Hidden on every success, even when no group is left after filtering.
                mTvJoinedGroup.setVisibility(View.GONE);
                if (mLoadViewHolder != null) {
                    mLoadViewHolder.finishLoad();
                    mLoadViewHolder = null;
                }

                // A null or empty result leaves the list empty, with its empty page showing.
                if (v2TIMGroupInfos == null || v2TIMGroupInfos.isEmpty()) {
                    return;
                }

                // 去掉自定义字段 isOn 为 "0" 的群
                Iterator<V2TIMGroupInfo> iterator = v2TIMGroupInfos.iterator();
                while (iterator.hasNext()) {
                    V2TIMGroupInfo v2TIMGroupInfo = iterator.next();
                    Map<String, byte[]> customInfo = v2TIMGroupInfo.getCustomInfo();
                    // The stored bytes are decoded with the platform default charset before the
                    // comparison. Groups with no custom info, or without that key, are kept.
                    if (customInfo != null && customInfo.containsKey("isOn") && TextUtils.equals(new String(customInfo.get("isOn")), "0")) {
                        iterator.remove();
                    }
                }

                // Returns when filtering removed every group, which leaves the empty page showing.
                if (v2TIMGroupInfos.isEmpty()) {
                    return;
                }

                // Converts the SDK objects into CustomV2TIMGroupInfo, the type the adapter's list
                // holds, by turning them into JSON and parsing it back.
                List<CustomV2TIMGroupInfo> customV2TIMGroupInfos =
                        JsonUtils.listFromJson(JsonUtils.toJson(v2TIMGroupInfos), CustomV2TIMGroupInfo.class);
                mGroupList.addAll(customV2TIMGroupInfos);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (ClickTracker.isFastClick()) {
            return;
        }

        // Closes only this dialog; the dialog that opened it stays open.
        if (view.getId() == R.id.module_biz_iv_group_back) {
            dismissAllowingStateLoss();
        }
    }
}
