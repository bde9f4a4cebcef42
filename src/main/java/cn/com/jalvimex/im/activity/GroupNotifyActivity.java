/*
 * Lists pending group join applications from the IM SDK, one row per group, and opens
 * GroupNotifyChildActivity with that group's applications when a row is tapped. loadApplications
 * wraps each SDK application and groups the wrappers by group id. Afterwards it marks the
 * applications read, unless needRefresh is set. onResume reloads when needRefresh is set and then
 * clears it. The static flags are shared beyond one instance: hasUnread follows the unread count
 * and is cleared after the read mark succeeds, at which point GroupNotifyManager is told.
 */
package cn.com.jalvimex.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.biz.core.ui.toolsbar.BIZTopBarFactory;
import cn.com.jalvimex.im.adapter.GroupNotifyAdapter;
import cn.com.jalvimex.im.bean.GroupNoticeBean;
import cn.com.jalvimex.im.databinding.ActivityGroupNotifyBinding;
import cn.com.jalvimex.im.task.GroupNoticeTask;
import cn.com.jalvimex.im.tencent.tuigroup.bean.GroupApplyInfo;
import cn.com.jalvimex.im.utils.GroupNotifyManager;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupApplication;
import com.tencent.imsdk.v2.V2TIMGroupApplicationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.selrovel.core.utils.ZBToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class GroupNotifyActivity extends DailyActivity {
    /**
     * Public static, so it outlives any one instance. It is set from the SDK unread count and
     * reset after the applications are marked read.
     */
    public static boolean hasUnread;
    /**
     * When set, the next onResume reloads the list and resets the flag. While it is set, a load
     * does not mark applications read.
     */
    public static boolean needRefresh;
    ActivityGroupNotifyBinding binding;

    GroupNotifyAdapter adapter;

    /**
     * Passes the clicked row's GroupApplyInfo, which carries all applications of its group, as the
     * "groupApplyInfo" extra.
     */
    private void onItemClick(View view, int pos) {
        Intent intent = new Intent(getBaseContext(), GroupNotifyChildActivity.class);
        GroupApplyInfo applyInfo = adapter.getData(pos);
        intent.putExtra("groupApplyInfo", applyInfo);
        startActivity(intent);
    }

    public void loadApplications() {
        V2TIMManager.getGroupManager().getGroupApplicationList(new V2TIMValueCallback<V2TIMGroupApplicationResult>() {
            @Override
            public void onSuccess(V2TIMGroupApplicationResult v2TIMGroupApplicationResult) {
                hasUnread = v2TIMGroupApplicationResult.getUnreadCount() > 0;
                List<GroupApplyInfo> applyInfoList = new ArrayList<>();
                List<V2TIMGroupApplication> v2TIMGroupApplicationList = v2TIMGroupApplicationResult.getGroupApplicationList();
                for (V2TIMGroupApplication v2TIMGroupApplication : v2TIMGroupApplicationList) {
                    GroupApplyInfo applyInfo = new GroupApplyInfo(v2TIMGroupApplication);
                    applyInfoList.add(applyInfo);
                }


                // Groups the applications by group id. For example, applications for g1, g1 and g2
                // give two rows, with the g1 row holding two applications. The map is a HashMap,
                // so the row order does not follow the SDK's order.
                Map<String, List<GroupApplyInfo>> map = applyInfoList.stream().collect(Collectors.groupingBy((GroupApplyInfo::getGroupId)));

                List<GroupApplyInfo> out = new ArrayList<>();

                Set<Map.Entry<String, List<GroupApplyInfo>>> entrySet = map.entrySet();

                for (Map.Entry<String, List<GroupApplyInfo>> entry : entrySet) {
                    // Each row is a new GroupApplyInfo built from the group's first application,
                    // with the whole group list attached.
                    GroupApplyInfo info = new GroupApplyInfo(entry.getValue().get(0).getGroupApplication());
                    info.setApplicationList(entry.getValue());
                    out.add(info);
                }

                // Clears the old list before setting the new one, so rows from an earlier load are
                // not kept.
                if (adapter.getData() != null) {
                    adapter.getData().clear();
                }
                adapter.setData(out, true);

                if (!needRefresh) {
                    // 设置已读
                    V2TIMManager.getGroupManager().setGroupApplicationRead(new V2TIMCallback() {
                        @Override
                        public void onSuccess() {
                            hasUnread = false;
                            GroupNotifyManager.notifyUnreadChanged();
                        }

                        @Override
                        public void onError(int errorCode, String errorMessage) {

                        }
                    });
                }
            }

            // Load failures are ignored, leaving the previous list on screen.
            @Override
            public void onError(int errorCode, String errorMessage) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGroupNotifyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        adapter = new GroupNotifyAdapter(null);
        binding.recycleView.setAdapter(adapter);

        adapter.setOnItemClickListener(this::onItemClick);

        loadApplications();

        // Also requests the group notice list and, on success, shows its toString as a toast.
        new GroupNoticeTask(new APIExpandCallBack<GroupNoticeBean>() {
            @Override
            public void onSuccess(GroupNoticeBean result) {
                ZBToast.showShortText(GroupNotifyActivity.this, result.getList().toString());
            }
        }).exe();
    }

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        return BIZTopBarFactory.createDefaultWhite(parent, this, "群通知").getView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needRefresh) {
            loadApplications();
            needRefresh = false;
        }
    }
}
