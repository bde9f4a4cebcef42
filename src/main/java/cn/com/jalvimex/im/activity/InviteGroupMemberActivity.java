/*
 * Lets the user pick contacts and bring them into one IM group, from a friend, follow or fan list,
 * from a keyword search, or from a recommendation list used as the fallback. Loading runs from
 * loadUsers to a query or search task, falls back to loadRecommendList when the result is empty or
 * fails, passes through checkGroupMembers to flag people already in the group, and ends in
 * refreshUserList, which builds or rebinds the adapter. selectedUsers is shared by the item
 * clicks, the confirm action and refreshActionButtons, which shows either the confirm button or
 * one of two share buttons. Confirming invites the users directly for Community groups and sends
 * each user a share card otherwise, then batch-follows any selected users not yet followed.
 * requestCall marks the newest request, so late replies to older requests are ignored.
 */
package cn.com.jalvimex.im.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.torvavel.tencent.tuicore.util.ErrorMessageConverter;
import cn.com.jalvimex.biz.core.model.BatchFollowBean;
import cn.com.jalvimex.biz.core.nav.MakeLogin;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.compatible.APIManager;
import cn.com.jalvimex.biz.core.network.compatible.LoadViewHolder;
import cn.com.jalvimex.biz.core.network.task.BatchFollowTask;
import cn.com.jalvimex.biz.core.recommend.model.RecommendBean;
import cn.com.jalvimex.biz.core.recommend.model.RecommendPersonBean;
import cn.com.jalvimex.biz.core.recommend.task.RecommendTask;
import cn.com.jalvimex.biz.core.share.UmengShareBean;
import cn.com.jalvimex.biz.core.share.UmengShareUtils;
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.biz.core.utils.KeyboardStateWatcher;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.com.jalvimex.im.R;
import cn.com.jalvimex.im.adapter.SearchUserAdapter;
import cn.com.jalvimex.im.bean.FriendFollowFanBean;
import cn.com.jalvimex.im.task.QueryFriendFollowFanTask;
import cn.com.jalvimex.im.task.SearchFriendFollowFanTask;
import cn.com.jalvimex.im.tencent.tuichat.bean.message.TUIMessageBean;
import cn.com.jalvimex.im.tencent.tuichat.bean.message.reply.ShareTextImageWithDescMessageBean;
import cn.com.jalvimex.im.tencent.tuicore.component.interfaces.IUIKitCallback;
import cn.com.jalvimex.im.utils.CommonMethodUtils;
import cn.com.jalvimex.im.widget.InviteFriendDecoration;

import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.page.EmptyPageHolder;
import com.core.network.api.ApiCall;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.selrovel.core.utils.DarkStatusBar;
import com.selrovel.core.utils.JsonUtils;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class InviteGroupMemberActivity extends DailyActivity implements View.OnClickListener,
        KeyboardStateWatcher.KeyboardListener, RadioGroup.OnCheckedChangeListener, OnItemClickListener, MakeLogin {

    /**
     * Relation values sent to QueryFriendFollowFanTask and the adapter; they also pick the labels
     * and empty-page text in query mode.
     */
    private static final String RELATION_FRIEND = "FRIEND";
    private static final String RELATION_FOLLOW = "FOLLOW";
    private static final String RELATION_FANS = "FANS";

    /**
     * groupId comes from the intent extra and is used by every group call and share link;
     * relationType starts on friends and is read only in query mode.
     */
    private String groupId, relationType = RELATION_FRIEND;
    /**
     * Switched by applySearchMode between MODE_QUERY, which lists users by relation, and
     * MODE_SEARCH, which lists keyword results.
     */
    private int searchMode = SearchUserAdapter.MODE_QUERY;

    /**
     * Stays null until loadGroupInfo succeeds; sharing and confirming return early while it is
     * null.
     */
    private V2TIMGroupInfo groupInfo;
    private SearchUserAdapter searchUserAdapter;
    /**
     * The newest list request: loadUsers cancels and replaces it, loadRecommendList overwrites it,
     * and checkGroupMembers compares against it to drop stale replies.
     */
    private ApiCall requestCall;
    /**
     * A new holder is made for each loadUsers call and set back to null after finishLoad, so each
     * load is finished once.
     */
    private LoadViewHolder loadViewHolder;

    private List<String> userIds = new ArrayList<>();

    /**
     * Holds RecommendPersonBean or FriendFollowFanBean.ListBean items whose selected flag is on;
     * each loadUsers clears it, and successful invites or shares remove entries.
     */
    private List<Object> selectedUsers = new ArrayList<>();

    private ImageView backButton, clearSearchButton;
    private TextView confirmButton, hideKeyboardButton, myFriendsText, inviteFocusText;
    private ImageView shareGroupButton, shareWechatButton;
    private EditText searchEditText;
    private RadioGroup memberRadioGroup;
    private RecyclerView memberRecyclerView;
    private KeyboardStateWatcher keyboardWatcher;
    private Animation zoomInAnimation;
    /**
     * Non-null only while the 10 second timer is pending; refreshActionButtons uses this to choose
     * between the generic share button and the WeChat one.
     */
    private io.reactivex.disposables.Disposable timerDisposable;
    private int fetchCount = 0;

    private void initView() {
        backButton = findViewById(R.id.module_im_iv_invite_member_back);
        shareGroupButton = findViewById(R.id.module_im_iv_share_group);
        shareWechatButton = findViewById(R.id.module_im_iv_share_group_wechat);
        confirmButton = findViewById(R.id.module_im_tv_invite_member_confirm);
        searchEditText = findViewById(R.id.module_im_et_search_user);
        clearSearchButton = findViewById(R.id.module_im_iv_clear_search_user);
        hideKeyboardButton = findViewById(R.id.module_im_tv_hide_soft_keyboard);
        myFriendsText = findViewById(R.id.module_im_tv_my_friends);
        inviteFocusText = findViewById(R.id.module_im_tv_invite_and_focus);
        memberRadioGroup = findViewById(R.id.module_im_rg_invite_member);
        memberRecyclerView = findViewById(R.id.module_im_rv_invite_member);

        backButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        shareGroupButton.setOnClickListener(this);
        shareWechatButton.setOnClickListener(this);
        clearSearchButton.setOnClickListener(this);
        hideKeyboardButton.setOnClickListener(this);
        memberRadioGroup.setOnCheckedChangeListener(this);
        // Reports keyboard show and hide to onKeyboardStateChanged; onDestroy releases it.
        keyboardWatcher = new KeyboardStateWatcher(getWindow().getDecorView(), this);
        // Runs after searchEditText is found, since the text and editor-action streams attach to
        // that view.
        bindSearchWatcher();
        zoomInAnimation = AnimationUtils.loadAnimation(this, R.anim.module_im_anim_wechat_zoom_in);
        // Ten seconds after the screen opens the generic share button is hidden; the animated
        // WeChat button appears only if nothing is selected, otherwise refreshActionButtons shows
        // it once the selection empties.
        timerDisposable = Observable.timer(10, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Cleared first so that refreshActionButtons from now on treats the timer
                        // as elapsed.
                        timerDisposable = null;
                        shareGroupButton.setVisibility(View.GONE);
                        if (selectedUsers.isEmpty()) {
                            if (zoomInAnimation != null) {
                                shareWechatButton.setAnimation(zoomInAnimation);
                                zoomInAnimation.start();
                            }
                            shareWechatButton.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    private void refreshUserList(Object data) {

        // Empty-page text follows mode and relation: query mode with RELATION_FOLLOW gives "暂无关注"
        // (no follows yet), and search mode always uses the combined friends/follows/fans text.
        String emptyText = "";
        if (searchMode == SearchUserAdapter.MODE_QUERY) {
            switch (relationType) {
                case RELATION_FRIEND:
                    emptyText = "暂无好友";
                    break;
                case RELATION_FOLLOW:
                    emptyText = "暂无关注";
                    break;
                case RELATION_FANS:
                    emptyText = "暂无粉丝";
                    break;
            }
        } else {
            emptyText = "暂无好友/关注/粉丝";
        }

        // The layout manager, divider decoration and adapter are created on the first call only;
        // later calls rebind data, so the decoration is not added a second time.
        if (searchUserAdapter == null) {
            memberRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            memberRecyclerView.addItemDecoration(new InviteFriendDecoration(0.5, R.color.color_e6e7e8, 55.0F, 0.0F, true, false, true));
            searchUserAdapter = new SearchUserAdapter(data, memberRecyclerView, searchEditText.getText().toString(), relationType, userIds, groupId, searchMode, fetchCount);

            searchUserAdapter.setEmptyView(new EmptyPageHolder(memberRecyclerView, EmptyPageHolder.ArgsBuilder
                    .create()
                    .setIconRes(cn.com.jalvimex.im.R.mipmap.module_im_ic_no_friend)
                    .setContentText(emptyText)).itemView);
            searchUserAdapter.setOnItemClickListener(this);
            memberRecyclerView.setAdapter(searchUserAdapter);
        } else {
            // Returns to the top so a new result set starts at its first row.
            memberRecyclerView.scrollToPosition(0);
            searchUserAdapter.bindData(data, searchEditText.getText().toString(), relationType, searchMode, fetchCount);
            // The empty view keeps the text it was built with, so its tv_content label is reset to
            // match the current mode and relation.
            View emptyView = searchUserAdapter.getEmptyView();
            if (emptyView != null) {
                TextView contentTextView = emptyView.findViewById(R.id.tv_content);
                if (contentTextView != null) {
                    contentTextView.setText(emptyText);
                }
            }
            searchUserAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Builds one BatchFollowBean for each selected user whose follow_status is 0; recommended
     * users keep their own type while list users get type 1. For example, three selected users
     * with one already followed give a two-entry JSON array.
     */
    private void followSelectedUsers() {
        List<BatchFollowBean> followList = new ArrayList<>();
        for (Object object : selectedUsers) {
            if (object instanceof RecommendPersonBean) {
                RecommendPersonBean recommendPersonBean = (RecommendPersonBean) object;
                if (recommendPersonBean.getFollow_status() == 0) {
                    BatchFollowBean batchFollowBean = new BatchFollowBean();
                    batchFollowBean.setAccountId(recommendPersonBean.getId());
                    batchFollowBean.setType(recommendPersonBean.getType());
                    followList.add(batchFollowBean);
                }
            } else if (object instanceof FriendFollowFanBean.ListBean) {
                FriendFollowFanBean.ListBean recommendPersonBean = (FriendFollowFanBean.ListBean) object;
                if (recommendPersonBean.getFollow_status() == 0) {
                    BatchFollowBean batchFollowBean = new BatchFollowBean();
                    batchFollowBean.setAccountId(recommendPersonBean.getMember_id());
                    batchFollowBean.setType(1);
                    followList.add(batchFollowBean);
                }
            }
        }

        // No request is sent when the selection is empty or every selected user is already
        // followed.
        if (followList.isEmpty()) {
            return;
        }

        new BatchFollowTask(new APIExpandCallBack<Void>() {

            @Override
            public void onError(String errorMessage, int errorCode) {
                super.onError(errorMessage, errorCode);
            }

            @Override
            public void onSuccess(Void data) {
                // On success each selected user still showing follow_status 0 is set to 1 in
                // memory, so a later confirm does not send them again.
                for (Object object : selectedUsers) {
                    if (object instanceof RecommendPersonBean) {
                        RecommendPersonBean recommendPersonBean = (RecommendPersonBean) object;
                        if (recommendPersonBean.getFollow_status() == 0) {
                            recommendPersonBean.setFollow_status(1);
                        }
                    } else if (object instanceof FriendFollowFanBean.ListBean) {
                        FriendFollowFanBean.ListBean recommendPersonBean = (FriendFollowFanBean.ListBean) object;
                        if (recommendPersonBean.getFollow_status() == 0) {
                            recommendPersonBean.setFollow_status(1);
                        }
                    }
                }
            }
        }).exe(JsonUtils.toJson(followList));
    }

    /**
     * Collects the ids in the loaded list, asks the IM SDK which of them belong to the group,
     * flags those beans, then ends loading and shows the list. On SDK error the list is still
     * shown, just without member flags.
     */
    private void checkGroupMembers(Object data) {
        List<String> memberIds = new ArrayList<>();
        if (data instanceof FriendFollowFanBean) {
            FriendFollowFanBean friendFollowFanBean = (FriendFollowFanBean) data;
            for (FriendFollowFanBean.ListBean listBean : friendFollowFanBean.getList()) {
                memberIds.add(listBean.getMember_id());
            }
        } else if (data instanceof RecommendBean) {
            RecommendBean recommendBean = (RecommendBean) data;
            for (RecommendPersonBean recommendPersonBean : recommendBean.getPc_list()) {
                memberIds.add(recommendPersonBean.getId());
            }
        }
        // The request is captured when the check starts; any later loadUsers replaces requestCall,
        // so replies for an older list return early. For example, typing "a" and then "ab" drops
        // the reply for "a" if it arrives after the "ab" request has started.
        final ApiCall checkCall = requestCall;
        V2TIMManager.getGroupManager().getGroupMembersInfo(groupId, memberIds, new V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>>() {

            @Override
            public void onSuccess(List<V2TIMGroupMemberFullInfo> v2TIMGroupMemberFullInfos) {
                if (checkCall != requestCall) {
                    return;
                }
                // Each member returned is matched against the list by id, and the inner loop stops
                // at the first match.
                for (V2TIMGroupMemberFullInfo groupMember : v2TIMGroupMemberFullInfos) {
                    if (data instanceof FriendFollowFanBean) {
                        FriendFollowFanBean friendFollowFanBean = (FriendFollowFanBean) data;
                        for (FriendFollowFanBean.ListBean listBean : friendFollowFanBean.getList()) {
                            if (TextUtils.equals(groupMember.getUserID(), listBean.getMember_id())) {
                                listBean.setJoin_group(true);
                                break;
                            }
                        }
                    } else if (data instanceof RecommendBean) {
                        RecommendBean recommendBean = (RecommendBean) data;
                        for (RecommendPersonBean recommendPersonBean : recommendBean.getPc_list()) {
                            if (TextUtils.equals(groupMember.getUserID(), recommendPersonBean.getId())) {
                                recommendPersonBean.setGroupMember(true);
                                break;
                            }
                        }
                    }
                }
                // Loading ends only after the member flags are set, so the list appears already
                // marked.
                if (loadViewHolder != null) {
                    loadViewHolder.finishLoad();
                    loadViewHolder = null;
                }
                refreshUserList(data);
            }

            @Override
            public void onError(final int i, final String s) {
                if (checkCall != requestCall) {
                    return;
                }
                if (loadViewHolder != null) {
                    loadViewHolder.finishLoad();
                    loadViewHolder = null;
                }
                refreshUserList(data);
            }

        });

    }

    /**
     * Reads the "group_id" extra; it is null when the extra is absent.
     */
    private void readGroupId() {
        groupId = getIntent().getStringExtra("group_id");
    }

    /**
     * 邀请多个群成员
     */
    private void inviteSelectedUsers() {
        // Collects the ids of all selected users into one invite call.
        List<String> memberIds = new ArrayList<>();
        for (Object object : selectedUsers) {
            if (object instanceof RecommendPersonBean) {
                memberIds.add(((RecommendPersonBean) object).getId());
            } else if (object instanceof FriendFollowFanBean.ListBean) {
                memberIds.add(((FriendFollowFanBean.ListBean) object).getMember_id());
            }
        }
        V2TIMManager.getGroupManager().inviteUserToGroup(groupId, memberIds, new V2TIMValueCallback<List<V2TIMGroupMemberOperationResult>>() {

            @Override
            public void onSuccess(List<V2TIMGroupMemberOperationResult> v2TIMGroupMemberOperationResults) {
                // A null or empty result list leaves the selection, list and buttons as they are.
                if (v2TIMGroupMemberOperationResults == null || v2TIMGroupMemberOperationResults.isEmpty()) {
                    return;
                }
                // Each result is matched to a selected user by id. Codes 1 and 2 mark the user as
                // member and shared and remove them from the selection, code 3 only marks them
                // shared, code 4 counts as rejected, and any other code counts as an error.
                int errCount = 0, rejectCount = 0;
                for (V2TIMGroupMemberOperationResult operationResult : v2TIMGroupMemberOperationResults) {
                    for (Object object : selectedUsers) {
                        if (object instanceof RecommendPersonBean) {
                            RecommendPersonBean recommendPersonBean = (RecommendPersonBean) object;
                            if (TextUtils.equals(recommendPersonBean.getId(), operationResult.getMemberID())) {
                                int operationCode = operationResult.getResult();
                                if (operationCode == 1 || operationCode == 2) {
                                    recommendPersonBean.setGroupMember(true);
                                    recommendPersonBean.setShared(true);
                                    // Removing an item from selectedUsers inside the for-each over
                                    // it is followed at once by break, so the iterator never
                                    // advances after the change.
                                    selectedUsers.remove(object);
                                    break;
                                } else if (operationCode == 3) {
                                    recommendPersonBean.setShared(true);
                                    break;
                                } else if (operationCode == 4) {//被邀请者加入的群总数超限
                                    rejectCount++;
                                    break;
                                } else {
                                    errCount++;
                                    break;
                                }
                            }
                        } else if (object instanceof FriendFollowFanBean.ListBean) {
                            FriendFollowFanBean.ListBean listBean = (FriendFollowFanBean.ListBean) object;
                            if (TextUtils.equals(listBean.getMember_id(), operationResult.getMemberID())) {
                                int operationCode = operationResult.getResult();
                                if (operationCode == 1 || operationCode == 2) {
                                    listBean.setJoin_group(true);
                                    listBean.setShared(true);
                                    selectedUsers.remove(object);
                                    break;
                                } else if (operationCode == 3) {
                                    listBean.setShared(true);
                                    break;
                                } else if (operationCode == 4) {//被邀请者加入的群总数超限
                                    rejectCount++;
                                    break;
                                } else {
                                    errCount++;
                                    break;
                                }
                            }
                        }
                    }
                }

                // A toast is shown only when every result has the same failure. With three
                // results, three errors show "邀请失败" (invite failed), but two errors plus one
                // rejection match neither count, so that case goes to the refresh branch.
                if (errCount == v2TIMGroupMemberOperationResults.size()) {
                    ZBToast.showShortText(InviteGroupMemberActivity.this, "邀请失败");
                } else if (rejectCount == v2TIMGroupMemberOperationResults.size()) {
                    ZBToast.showShortText(InviteGroupMemberActivity.this, "被邀请者加入的群总数超限");
                } else {
                    searchUserAdapter.notifyDataSetChanged();
                    refreshActionButtons();
                    // Tells the caller that at least part of the invite went through.
                    setResult(Activity.RESULT_OK);
                }
            }

            @Override
            public void onError(int i, String s) {
                // 6017 gets its own message. Every other code goes through
                // ErrorMessageConverter.convertIMError.
                if (i == 6017) {
                    ZBToast.showShortText(InviteGroupMemberActivity.this, "用户不存在");
                } else {
                    ZBToast.showShortText(InviteGroupMemberActivity.this, ErrorMessageConverter.convertIMError(i, s));
                }
            }
        });
    }

    /**
     * 触发分享事件
     */
    private void shareGroupInvite(SHARE_MEDIA platform) {
        // Does nothing until group info has loaded. The generic share button passes null as
        // platform and the WeChat button passes WEIXIN.
        if (groupInfo == null) {
            return;
        }
        // Title and inner title use the current user's nickname and the group name; the target
        // link is the apply-to-join route on the API scheme and host with group_id as query
        // parameter.
        UmengShareUtils.getInstance().startShare(this,
                UmengShareBean.getInstance()
                        .setImage(groupInfo.getFaceUrl())
                        .setTitle("“" + UserBiz.get().getAccount().getNick_name() + "”" + "邀请你一起探索")
                        .setInnerTitle("“" + UserBiz.get().getAccount().getNick_name() + "”" + "邀请你加入群聊“" + groupInfo.getGroupName() + "”")
                        .setPlatform(platform)
                        .setTargetUrl(APIManager.scheme() + "://" + APIManager.host() + getString(R.string.router_path_native_apply_join_group) + "?group_id=" + groupId)
        );
    }

    /**
     * 发送群消息邀请
     */
    private void sendGroupInviteMessages() {
        // total is read before any message is sent, because each success removes its user from
        // selectedUsers and the list size would then shift.
        final int total = selectedUsers.size();
        // Only the sizes of these two lists are used, as counters of finished sends.
        final List<String> sentList = new ArrayList<>();
        final List<String> failList = new ArrayList<>();
        for (final Object object : selectedUsers) {
            String userId = "";
            if (object instanceof RecommendPersonBean) {
                userId = ((RecommendPersonBean) object).getId();
            } else if (object instanceof FriendFollowFanBean.ListBean) {
                userId = ((FriendFollowFanBean.ListBean) object).getMember_id();
            }
            ShareTextImageWithDescMessageBean messageBean = new ShareTextImageWithDescMessageBean();
            // The card carries the same join link and group face image as the external share.
            messageBean.setTitle("“" + UserBiz.get().getAccount().getNick_name() + "”" + "邀请你加入群聊“" + groupInfo.getGroupName() + "”");
            messageBean.setHeaderUrl(groupInfo.getFaceUrl());
            messageBean.setLink(APIManager.scheme() + "://" + APIManager.host() + getString(R.string.router_path_native_apply_join_group) + "?group_id=" + groupId);
            // Marks the message with the share_text_image business type.
            messageBean.setBusinessID("share_text_image");

            CommonMethodUtils.sendMessage(messageBean, false, userId, new IUIKitCallback<TUIMessageBean>() {

                @Override
                public void onSuccess(TUIMessageBean data) {
                    super.onSuccess(data);

                    if ((object instanceof RecommendPersonBean)) {
                        ((RecommendPersonBean) object).setShared(true);
                    } else if (object instanceof FriendFollowFanBean.ListBean) {
                        ((FriendFollowFanBean.ListBean) object).setShared(true);
                    }
                    selectedUsers.remove(object);
                    sentList.add("1");
                    // The list and buttons refresh once, on the last callback, and only if at
                    // least one send worked. With total 3, the order success, fail, success
                    // refreshes at the third callback because 2 + 1 = 3.
                    if (!sentList.isEmpty() && sentList.size() + failList.size() == total) {
                        searchUserAdapter.notifyDataSetChanged();
                        refreshActionButtons();
                    }

                }

                @Override
                public void onError(String errCode, int code, String msg) {
                    super.onError(errCode, code, msg);
                    failList.add("0");
                    // When every send fails, sentList stays empty, so no refresh happens and the
                    // selection is left unchanged.
                    if (!sentList.isEmpty() && sentList.size() + failList.size() == total) {
                        searchUserAdapter.notifyDataSetChanged();
                        refreshActionButtons();
                    }
                    // A failure message is shown only when a single user was selected; failures
                    // within larger batches are not shown.
                    if (total == 1) {
                        ZBToast.showShortText(InviteGroupMemberActivity.this, msg);
                    }
                }

            });

        }

    }

    /**
     * 设置当前搜索模式和按钮的关联信息
     */
    private void applySearchMode() {
        // Text in the search box switches to search mode, and the labels change only on that
        // switch; the callers then do the load.
        if (!TextUtils.isEmpty(searchEditText.getText().toString())) {//搜索框有关键字
            if (searchMode != SearchUserAdapter.MODE_SEARCH) {
                searchMode = SearchUserAdapter.MODE_SEARCH;
                myFriendsText.setText("好友/关注/粉丝");
                inviteFocusText.setVisibility(View.VISIBLE);
            }
        } else {
            // With an empty box the mode returns to query, the labels follow the relation, and a
            // load starts here; a loadUsers call from the caller right after cancels this request
            // and starts its own.
            searchMode = SearchUserAdapter.MODE_QUERY;
            switch (relationType) {
                case RELATION_FRIEND://好友模式
                    myFriendsText.setText("我的好友");
                    inviteFocusText.setVisibility(View.GONE);
                    break;
                case RELATION_FOLLOW:
                    myFriendsText.setText("我的关注");
                    inviteFocusText.setVisibility(View.GONE);
                    break;
                case RELATION_FANS:
                    myFriendsText.setText("我的粉丝");
                    inviteFocusText.setVisibility(View.VISIBLE);
                    break;
            }
            loadUsers(false);
        }
    }

    /**
     * 刷新按钮组
     */
    private void refreshActionButtons() {
        // Three states: a selection shows only the confirm button; no selection while the timer
        // runs shows the generic share button; no selection after the timer shows the WeChat
        // button with its zoom-in animation.
        if (!selectedUsers.isEmpty()) {
            confirmButton.setVisibility(View.VISIBLE);
            shareGroupButton.setVisibility(View.GONE);
            shareWechatButton.setVisibility(View.GONE);
            if (zoomInAnimation != null) {
                zoomInAnimation.cancel();
            }
            shareWechatButton.setAnimation(null);
        } else {
            confirmButton.setVisibility(View.GONE);
            if (timerDisposable != null) {
                shareGroupButton.setVisibility(View.VISIBLE);
                shareWechatButton.setVisibility(View.GONE);
                shareWechatButton.setAnimation(null);
            } else {
                shareGroupButton.setVisibility(View.GONE);
                if (zoomInAnimation != null) {
                    shareWechatButton.setAnimation(zoomInAnimation);
                    zoomInAnimation.start();
                }
                shareWechatButton.setVisibility(View.VISIBLE);
            }
        }
    }

    private void bindSearchWatcher() {
        // Every text value that reaches the consumer re-evaluates the mode and reloads. 500 ms is
        // the value passed to debounce.
        RxTextView.textChanges(searchEditText)
                .debounce(500, TimeUnit.MILLISECONDS)
                .skip(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        // skip(1) drops the value RxBinding emits on subscribe, so opening the
                        // screen does not start a second load on top of the one in onCreate.
                        clearSearchButton.setVisibility(TextUtils.isEmpty(charSequence) ? View.GONE : View.VISIBLE);
                        applySearchMode();
                        loadUsers(false);
                    }
                });

        // Editor actions are not debounced: pressing the search key reloads at once and hides the
        // keyboard, and other actions are ignored.
        RxTextView.editorActions(searchEditText)
                .subscribe(new io.reactivex.functions.Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        if (integer == EditorInfo.IME_ACTION_SEARCH) {
                            applySearchMode();
                            loadUsers(false);
                            UIUtils.hideSoftInput(searchEditText);
                        }
                    }
                });

    }

    /**
     * load is true only for the first call from onCreate, so the loading spinner appears just
     * then.
     */
    private void loadUsers(boolean load) {

        loadViewHolder = new LoadViewHolder(memberRecyclerView);
        if (load) {
            loadViewHolder.showLoading();
        }

        // Cancelling the previous call keeps an older task from overwriting the list after a newer
        // request.
        if (requestCall != null) {
            requestCall.cancel();
            requestCall = null;
        }

        // The list is about to be replaced, so the selection and the buttons are reset first.
        selectedUsers.clear();
        refreshActionButtons();

        // Query mode sends relationType and search mode sends the current keyword, both for this
        // group.
        if (searchMode == SearchUserAdapter.MODE_QUERY) {

            requestCall = new QueryFriendFollowFanTask(new APIExpandCallBack<FriendFollowFanBean>() {

                @Override
                public void onSuccess(FriendFollowFanBean data) {
                    // An empty or missing list falls back to recommendations instead of showing
                    // the empty page.
                    if (data == null || data.getList() == null || data.getList().isEmpty()) {
                        loadRecommendList();
                    } else {
                        checkGroupMembers(data);
                    }
                }

                @Override
                public void onError(String errorMessage, int errorCode) {
                    super.onError(errorMessage, errorCode);
                    loadRecommendList();
                }

            }).setTag(this).exe(groupId, relationType);

        } else {

            requestCall = new SearchFriendFollowFanTask(new APIExpandCallBack<FriendFollowFanBean>() {

                @Override
                public void onSuccess(FriendFollowFanBean data) {
                    if (data == null || data.getList() == null || data.getList().isEmpty()) {
                        loadRecommendList();
                    } else {
                        checkGroupMembers(data);
                    }
                }

                @Override
                public void onError(String errorMessage, int errorCode) {
                    super.onError(errorMessage, errorCode);
                    loadRecommendList();
                }

            }).setTag(this).exe(groupId, searchEditText.getText().toString());
        }

    }

    /**
     * Replaces requestCall so checkGroupMembers accepts this reply as current.
     */
    private void loadRecommendList() {
        requestCall = new RecommendTask(new APIExpandCallBack<RecommendBean>() {

            @Override
            public void onSuccess(RecommendBean data) {
                // With no recommendations either, loading ends and refreshUserList(null) shows the
                // empty page.
                if (data == null || data.getPc_list() == null || data.getPc_list().isEmpty()) {
                    if (loadViewHolder != null) {
                        loadViewHolder.finishLoad();
                        loadViewHolder = null;
                    }
                    refreshUserList(null);
                } else {
                    checkGroupMembers(data);
                }

            }

            @Override
            public void onError(String errorMessage, int errorCode) {
                super.onError(errorMessage, errorCode);
                if (loadViewHolder != null) {
                    loadViewHolder.finishLoad();
                    loadViewHolder = null;
                }
                refreshUserList(null);
            }

        }).setTag(this).exe("shareRecommend", 1);
    }

    /**
     * Fetches info for this one group and keeps the first result; errors are ignored, so groupInfo
     * stays null and sharing and confirming do nothing.
     */
    private void loadGroupInfo() {

        List<String> groupIds = new ArrayList<>();
        groupIds.add(groupId);
        V2TIMManager.getGroupManager().getGroupsInfo(groupIds, new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfoResult> infoResultList) {
                if (infoResultList != null && !infoResultList.isEmpty()) {
                    groupInfo = infoResultList.get(0).getGroupInfo();
                }
            }

            @Override
            public void onError(int code, String s) {

            }
        });

    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Any radio id other than follow or fans maps to friends.
        if (i == R.id.module_im_rb_invite_follow) {
            relationType = RELATION_FOLLOW;
        } else if (i == R.id.module_im_rb_invite_fans) {
            relationType = RELATION_FANS;
        } else {
            relationType = RELATION_FRIEND;
        }
        // In query mode applySearchMode already starts a load, and the loadUsers below replaces
        // it; in search mode a relation change has no effect until the search box is cleared.
        applySearchMode();
        if (searchMode == SearchUserAdapter.MODE_QUERY) {
            loadUsers(false);
        }
    }

    @Override
    public void onClick(View view) {

        // Fast repeat clicks are ignored for every button.
        if (ClickTracker.isFastClick()) return;

        int viewId = view.getId();
        if (viewId == R.id.module_im_iv_invite_member_back) {
            finish();
        } else if (viewId == R.id.module_im_iv_clear_search_user) {
            UIUtils.hideSoftInput(searchEditText);
            // Clearing the text goes through the debounced text stream, which switches back to
            // query mode and reloads.
            searchEditText.setText(null);
            clearSearchButton.setVisibility(View.GONE);
        } else if (viewId == R.id.module_im_et_search_user) {
            searchEditText.setText(null);
            clearSearchButton.setVisibility(View.GONE);
        } else if (viewId == R.id.module_im_iv_share_group) {
            shareGroupInvite(null);
        } else if (viewId == R.id.module_im_iv_share_group_wechat) {
            shareGroupInvite(SHARE_MEDIA.WEIXIN);
        } else if (viewId == R.id.module_im_tv_invite_member_confirm) {
            // Confirming needs group info, because the group type decides how users are invited.
            if (groupInfo == null) {
                return;
            }
            // Community groups invite users directly through the SDK; other group types send each
            // user a share card instead. Following runs after either path.
            if (TextUtils.equals(groupInfo.getGroupType(), "Community")) {
                inviteSelectedUsers();
            } else {
                sendGroupInviteMessages();
            }
            followSelectedUsers();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView looks up the views.
        setContentView(R.layout.module_im_activity_invite_group_member);
        DarkStatusBar.getInstance().setDarkStatusBar(this);
        // groupId is read before loadGroupInfo and loadUsers, which both send it.
        readGroupId();
        initView();
        loadGroupInfo();
        loadUsers(true);
    }

    @Override
    protected void onDestroy() {
        if (keyboardWatcher != null) {
            keyboardWatcher.destroy();
        }
        // Disposing the pending timer keeps its callback from touching views after the activity is
        // destroyed.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
        if (zoomInAnimation != null) {
            zoomInAnimation.cancel();
            zoomInAnimation = null;
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(View view, int position) {

        // Rows that are neither bean type are ignored.
        Object object = searchUserAdapter.getData().get(position);
        if (!(object instanceof RecommendPersonBean) && !(object instanceof FriendFollowFanBean.ListBean)) {
            return;
        }
        boolean selected = false;
        if (object instanceof RecommendPersonBean) {
            RecommendPersonBean recommendPersonBean = (RecommendPersonBean) object;
            boolean isMember = recommendPersonBean.isGroupMember();
            boolean isShared = recommendPersonBean.isShared();
            selected = recommendPersonBean.isSelected();
            // Users already in the group or already shared cannot be selected.
            if (isMember || isShared) {
                return;
            }
            recommendPersonBean.setSelected(!selected);
        } else {
            FriendFollowFanBean.ListBean listBean = (FriendFollowFanBean.ListBean) object;
            boolean isMember = listBean.isJoin_group();
            boolean isShared = listBean.isShared();
            selected = listBean.isSelected();
            if (isMember || isShared) {
                return;
            }
            listBean.setSelected(!selected);
        }

        // selected holds the state before the toggle, so a row that was selected is removed and
        // one that was not is added.
        if (selected) {
            selectedUsers.remove(object);
        } else {
            selectedUsers.add(object);
        }
        // Only the clicked row is redrawn, then the buttons follow the new selection size.
        searchUserAdapter.notifyItemChanged(position);
        refreshActionButtons();
    }

    @Override
    public void onKeyboardStateChanged(boolean isActive, int heightDiff, int diffHeightMin, int diffHeightMax) {
        // The hide-keyboard button is shown only while the soft keyboard is open.
        hideKeyboardButton.setVisibility(isActive ? View.VISIBLE : View.GONE);
    }
}
