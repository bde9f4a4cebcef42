/*
 * Shows the join applications of one group, taken from the GroupApplyInfo that GroupNotifyActivity
 * puts in the "groupApplyInfo" extra. getApplicationList reads that extra, and onCreate hands the
 * resulting list to GroupNotifyChildAdapter.
 */
package cn.com.jalvimex.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.biz.core.ui.toolsbar.BIZTopBarFactory;
import cn.com.jalvimex.im.adapter.GroupNotifyChildAdapter;
import cn.com.jalvimex.im.databinding.ActivityGroupNotifyChildBinding;
import cn.com.jalvimex.im.tencent.tuigroup.bean.GroupApplyInfo;

import java.util.List;

public class GroupNotifyChildActivity extends DailyActivity {
    ActivityGroupNotifyChildBinding binding;
    GroupNotifyChildAdapter adapter;

    /**
     * Returns null when the extra is absent, and the adapter is then built with null. The extra is
     * read back through Java serialization, so it must be the Serializable GroupApplyInfo written
     * by the sender.
     */
    public List<GroupApplyInfo> getApplicationList() {
        Intent intent = getIntent();

        GroupApplyInfo applyInfo = (GroupApplyInfo) intent.getSerializableExtra("groupApplyInfo");
        if (applyInfo == null) {
            return null;
        }
        return applyInfo.getApplicationList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGroupNotifyChildBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        adapter = new GroupNotifyChildAdapter(getApplicationList());
        binding.recycleView.setAdapter(adapter);
    }

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        return BIZTopBarFactory.createDefaultWhite(parent, this, "群通知").getView();
    }
}
