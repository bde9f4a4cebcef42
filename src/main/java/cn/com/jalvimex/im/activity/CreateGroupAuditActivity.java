/*
 * Acts as the last step of group creation. Its button runs the shared completion hook, then closes
 * CreateGroupInfoActivity and CreateGroupChatTypeActivity through AppManager, and finally closes
 * itself, so those creation screens do not remain behind it.
 */
package cn.com.jalvimex.im.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.biz.core.ui.toolsbar.BIZTopBarFactory;
import cn.com.jalvimex.im.R;
import cn.com.jalvimex.im.databinding.ActivityCreateGroupAuditBinding;
import cn.com.jalvimex.im.utils.CommonMethodUtils;

import com.selrovel.core.utils.AppManager;

public class CreateGroupAuditActivity extends DailyActivity {

    ActivityCreateGroupAuditBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCreateGroupAuditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnKnow.setOnClickListener(this::onDoneClick);
    }

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        return BIZTopBarFactory.createDefaultWhite(parent, this, "创建群聊").getView();
    }

    private void onDoneClick(View view) {
        // The completion hook runs before any of the creation screens is closed.
        CommonMethodUtils.onGroupCreateDone();
        AppManager.getInstance().finishByClass(CreateGroupInfoActivity.class);
        AppManager.getInstance().finishByClass(CreateGroupChatTypeActivity.class);
        finish();
    }


    public Drawable getStatusIcon(boolean isSuccess) {
        // True gives the succeed drawable and false gives the review drawable.
        return ContextCompat.getDrawable(getBaseContext(), isSuccess ? R.drawable.ic_create_group_succeed : R.drawable.ic_create_gourp_review);
    }
}
