/*
 * Lets the user pick a group category from a list loaded by GroupTypeListTask, then opens
 * CreateGroupInfoActivity with the chosen category id. The Next button works only after an item
 * has been tapped. This screen stays open underneath and is closed later by
 * CreateGroupAuditActivity.
 */
package cn.com.jalvimex.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.compatible.LoadViewHolder;
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.biz.core.ui.toolsbar.BIZTopBarFactory;
import cn.com.jalvimex.im.adapter.CreateGroupChatTypeAdapter;
import cn.com.jalvimex.im.bean.GroupTypeBean;
import cn.com.jalvimex.im.bean.GroupTypeListBean;
import cn.com.jalvimex.im.databinding.ActivityCreateGroupChatTypeBinding;
import cn.com.jalvimex.im.task.GroupTypeListTask;

import com.selrovel.core.utils.ZBToast;

public class CreateGroupChatTypeActivity extends DailyActivity {

    /**
     * Starts false and becomes true on the first item tap; nothing resets it.
     */
    private boolean hasSelection=false;
    private ActivityCreateGroupChatTypeBinding binding;
    private CreateGroupChatTypeAdapter adapter;
    private GroupTypeBean selectedType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= ActivityCreateGroupChatTypeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        adapter=new CreateGroupChatTypeAdapter();
        binding.groupTypeList.setAdapter(adapter);
        binding.nextButton.setOnClickListener(this::onNextClick);
        adapter.setOnItemClickListener(this::onTypeSelected);
        initData();
    }

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        return BIZTopBarFactory.createDefaultWhite(parent,this,"创建群聊").getView();
    }

    private void initData(){
        GroupTypeListTask task=new GroupTypeListTask(new APIExpandCallBack<GroupTypeListBean>() {
            @Override
            public void onSuccess(GroupTypeListBean bean) {
                // The adapter is filled only when both the bean and its list are non-null;
                // otherwise the list stays empty.
                if(bean!=null && bean.getList()!=null){
                    adapter.setData(bean.getList(),true);
                }
            }
        });
        // The LoadViewHolder on the list shows the loading state while the task runs.
        task.bindLoadViewHolder(new LoadViewHolder(binding.groupTypeList)).setTag(this).exe();
    }

    private void onNextClick(View view){
        // This blocks Next until an item has been tapped, and shows a prompt instead.
        if(!hasSelection){
            ZBToast.showShortText(this,"请选择群聊分类");
            return;
        }
        Intent intent=new Intent(getBaseContext(),CreateGroupInfoActivity.class);
        intent.putExtra("categoryId",selectedType.getId());
        // The activity is not finished here, so Back returns to the category list.
        startActivity(intent);
    }

    private void onTypeSelected(View view, int position){
        selectedType=adapter.selectType(position);
        // The button is enabled and set to full alpha only on the first selection; later taps only
        // replace selectedType.
        if(!hasSelection){
            hasSelection=true;
            binding.nextButton.setAlpha(1f);
            binding.nextButton.setEnabled(true);
        }
    }
}
