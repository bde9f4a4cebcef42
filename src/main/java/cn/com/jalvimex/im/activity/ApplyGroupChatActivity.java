/*
 * Shows a join-request screen for one IM group whose id comes from the launching intent. It
 * fetches the group's info, then the owner's profile, and only then builds the screen; any lookup
 * failure shows a toast and closes the activity. groupInfo and ownerInfo are filled in that order,
 * and joinGroup relies on both. A user who already has a role in the group is sent straight to the
 * group chat instead. After a successful join, the next screen depends on the group's add option.
 */
package cn.com.jalvimex.im.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.torvavel.tencent.tuicore.util.ErrorMessageConverter;
import cn.com.jalvimex.biz.core.nav.MakeLogin;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.compatible.LoadViewHolder;
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.biz.core.ui.toolsbar.BIZTopBarFactory;
import cn.com.jalvimex.im.R;
import cn.com.jalvimex.im.adapter.ApplyGroupHeadAdapter;
import cn.com.jalvimex.im.databinding.ActivityGourpChatApplyBinding;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ApplyGroupChatActivity extends DailyActivity implements MakeLogin {
    /**
     * View binding inflated in onCreate; every view access in this class goes through it.
     */
    ActivityGourpChatApplyBinding binding;
    /**
     * Created only in loadGroupInfo, so it stays null when the group id is missing; initView
     * checks for null before using it.
     */
    private LoadViewHolder loadView;
    private String groupId;
    /**
     * Set once the group lookup succeeds; read later by loadOwnerInfo, initView and joinGroup.
     */
    private V2TIMGroupInfo groupInfo;
    /**
     * Set by loadOwnerInfo just before initView runs; also forwarded to the result screen after an
     * approval-required join.
     */
    private V2TIMUserFullInfo ownerInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGourpChatApplyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must run before the empty check; a missing or empty "group_id" extra closes the screen
        // without any network call.
        readIntentGroupId();
        if (TextUtils.isEmpty(groupId)) {
            finish();
        } else {
            loadGroupInfo();
        }
    }

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        return BIZTopBarFactory.createDefaultWhite(parent, this, "加入群聊申请").getView();
    }

    private void readIntentGroupId() {
        groupId = getIntent().getStringExtra("group_id");
    }

    private void loadGroupInfo() {
        // The loading overlay covers binding.layout until initView calls finishLoad; the error
        // paths finish the activity instead of clearing it.
        loadView = new LoadViewHolder(binding.layout);
        loadView.showLoading();
        List<String> groupIdList = new ArrayList<>();
        groupIdList.add(groupId);
        // The SDK takes a list, so a one-element list is built and result index 0 always
        // corresponds to groupId.
        V2TIMManager.getGroupManager().getGroupsInfo(groupIdList, new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfoResult> v2TIMGroupInfoResults) {
                // An empty result list and a result without group info are both treated as a
                // missing group.
                if (v2TIMGroupInfoResults == null || v2TIMGroupInfoResults.isEmpty() || v2TIMGroupInfoResults.get(0).getGroupInfo() == null) {
                    ZBToast.showShortText(ApplyGroupChatActivity.this, "该群不存在");
                    finish();
                } else {
                    groupInfo = v2TIMGroupInfoResults.get(0).getGroupInfo();
                    Map<String, byte[]> customInfoMap = groupInfo.getCustomInfo();
                    // If the custom info holds "isOn" and its bytes read as the string "0", the
                    // group is handled exactly like a missing one; an absent key or any other
                    // value passes through.
                    if (customInfoMap != null && customInfoMap.containsKey("isOn") && TextUtils.equals(new String(customInfoMap.get("isOn")), "0")) {
                        ZBToast.showShortText(ApplyGroupChatActivity.this, "该群不存在");
                        finish();
                        // The return stops the role check below from running after finish has been
                        // called.
                        return;
                    }
                    // a non-zero role means the user is already a member
                    if (groupInfo.getRole() != 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("chatId", groupInfo.getGroupID());
                        bundle.putString("chatName", groupInfo.getGroupName());
                        // Passes the same chatId and chatName keys that joinGroup sends after an
                        // open join.
                        Nav.with(ApplyGroupChatActivity.this).setExtras(bundle).to(getString(R.string.router_path_native_im_chat_group));
                        finish();
                    } else {
                        loadOwnerInfo();
                    }
                }

            }

            @Override
            public void onError(int code, String desc) {
                // The error code and text are converted to a message, and the screen closes so it
                // never stays on the loading overlay.
                ZBToast.showShortText(ApplyGroupChatActivity.this, ErrorMessageConverter.convertIMError(code, desc));
                finish();
            }
        });
    }

    private void loadOwnerInfo() {
        List<String> userList = new ArrayList<>();
        // The owner id comes from groupInfo, which is why this lookup can only start after the
        // group lookup succeeds.
        userList.add(groupInfo.getOwner());
        V2TIMManager.getInstance().getUsersInfo(userList, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                // A null first element counts as a missing owner, the same as an empty list.
                if (v2TIMUserFullInfos == null || v2TIMUserFullInfos.isEmpty() || v2TIMUserFullInfos.get(0) == null) {
                    ZBToast.showShortText(ApplyGroupChatActivity.this, "群主不存在");
                    finish();
                } else {
                    ownerInfo = v2TIMUserFullInfos.get(0);
                    // initView runs only after both groupInfo and ownerInfo have been set.
                    initView();
                }
            }

            @Override
            public void onError(int code, String desc) {
                ZBToast.showShortText(ApplyGroupChatActivity.this, ErrorMessageConverter.convertIMError(code, desc));
                finish();
            }
        });
    }

    private void initView() {
        if (loadView != null) {
            loadView.finishLoad();
        }
        GlideApp.with(binding.avatarImage)
                .load(groupInfo.getFaceUrl())
                .apply(AppGlideOptions.circleAvatarDefault())
                .into(binding.avatarImage);
        binding.nameText.setText(groupInfo.getGroupName());
        binding.introductionText.setText(groupInfo.getIntroduction());
        // The member row shows only the owner, as a one-element list.
        List<V2TIMUserFullInfo> memberList = new ArrayList<>();
        memberList.add(ownerInfo);
        ApplyGroupHeadAdapter memberAdapter = new ApplyGroupHeadAdapter(memberList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        linearLayoutManager.setStackFromEnd(false);
        binding.memberList.setLayoutManager(linearLayoutManager);
        binding.memberList.setAdapter(memberAdapter);
        binding.applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isFastClick drops rapid repeated taps, so one tap sends one join request.
                if (ClickTracker.isFastClick()) return;
                joinGroup();
            }
        });
        binding.reasonEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 30, e.g. 12 characters gives "12/30"; this
                // counter does not itself stop longer input.
                binding.reasonLengthText.setText(s.length() + "/30");
            }
        });
    }

    private void joinGroup() {
        if (groupInfo == null) return;
        // Groups that forbid joining are rejected locally, before any SDK call.
        if (groupInfo.getGroupAddOpt() == V2TIMGroupInfo.V2TIM_GROUP_ADD_FORBID) {
            ZBToast.showShortText(this, "该群禁止加入");
            return;
        }
        // The reason is trimmed before sending, so "  hi " is sent as "hi".
        V2TIMManager.getInstance().joinGroup(groupId, binding.reasonEditText.getText().toString().trim(), new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                // On failure the activity stays open so the user can try again.
                ZBToast.showShortText(ApplyGroupChatActivity.this, ErrorMessageConverter.convertIMError(code, desc));
            }

            @Override
            public void onSuccess() {
                // An open group lets the user straight into the chat, and an approval group leads
                // to the result page with the owner; for any other option the screen simply
                // closes.
                if (groupInfo.getGroupAddOpt() == V2TIMGroupInfo.V2TIM_GROUP_ADD_ANY) {
                    Bundle bundle = new Bundle();
                    bundle.putString("chatId", groupInfo.getGroupID());
                    bundle.putString("chatName", groupInfo.getGroupName());
                    Nav.with(ApplyGroupChatActivity.this).setExtras(bundle).to(getString(R.string.router_path_native_im_chat_group));
                } else if (groupInfo.getGroupAddOpt() == V2TIMGroupInfo.V2TIM_GROUP_ADD_AUTH) {
                    Bundle bundle = new Bundle();
                    // Stored as a Serializable; ApplyGroupChatResultActivity reads it back under
                    // the same "owner" key.
                    bundle.putSerializable("owner", ownerInfo);
                    Nav.with(ApplyGroupChatActivity.this).setExtras(bundle).to(getString(R.string.router_path_native_im_apply_join_group_result));
                }
                //判断：公开，直接跳转群，需要验证，加入成功页面
                finish();
            }
        });
    }
}
