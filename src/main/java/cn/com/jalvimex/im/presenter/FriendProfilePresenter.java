/*
 * Serves a friend profile screen by forwarding friend, blacklist, remark and application
 * operations to a ContactProvider it creates itself. Several methods pass the caller's callback
 * straight through. deleteFriends, removeFromBlackList and setBlackList pass empty callbacks, so
 * their callers learn nothing of success or failure. loadProfile fetches one user's profile and,
 * unless told to skip it, chains a blacklist query through isInBlackList. It then hands the result
 * to the view registered with setLayout.
 */
package cn.com.jalvimex.im.presenter;

import cn.com.jalvimex.im.bean.ContactItemBean;
import cn.com.jalvimex.im.bean.FriendApplicationBean;
import cn.com.jalvimex.im.interfaces.IFriendProfileLayout;
import cn.com.jalvimex.im.model.ContactProvider;
import cn.com.jalvimex.im.tencent.tuicore.component.interfaces.IUIKitCallback;
import cn.com.jalvimex.im.utils.ContactUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *  好友资料业务层，包括好友本地信息和资料
 */
public class FriendProfilePresenter {
    /**
     * Passed as the tag to ContactUtils.callbackOnError in checkIsFriend. isInBlackList uses the
     * overload without a tag.
     */
    private static final String TAG = "FriendProfilePresenter";
    /**
     * Stays null until setLayout is called. loadProfile checks it at callback time and drops the
     * result if it is still null.
     */
    private IFriendProfileLayout layout;
    private final ContactProvider provider;

    public FriendProfilePresenter() {
        this.provider = new ContactProvider();
    }

    /**
     * 响应用户的同意或拒绝好友申请
     * @param application
     * @param responseType
     * @param callback
     */
    public void respondToApplication(FriendApplicationBean application, int responseType, final IUIKitCallback<Void> callback) {
        this.provider.respondToApplication(application, responseType, callback);
    }

    /**
     * 删除好友
     *
     * @param userIDS 删除列表
     */
    public void deleteFriends(List<String> userIDS) {
        // The provider's result is discarded, so the caller cannot tell whether the deletion
        // succeeded.
        provider.deleteFriends(userIDS, new IUIKitCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {

            }
        });
    }

    /**
     * 从黑名单中删除用户
     *
     * @param userIDS 需要删除的用户列表
     */
    public void removeFromBlackList(List<String> userIDS) {
        // The result is ignored here as well. Note that this anonymous callback names its error
        // parameters differently from the others, but they arrive in the same positions.
        provider.removeFromBlackList(userIDS, new IUIKitCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
            }

            @Override
            public void onError(String errorCode, int erroMsg, String desc) {
            }
        });
    }

    /**
     * 检查当前用户是不是好友关系
     */
    public void checkIsFriend(List<String> userIDS, final IUIKitCallback<Boolean> callback) {
        // Wraps the caller's callback so that both outcomes go through ContactUtils, with errors
        // tagged by TAG.
        provider.checkIsFriend(userIDS, new IUIKitCallback<Boolean>() {

            @Override
            public void onSuccess(Boolean isFriend) {
                ContactUtils.callbackOnSuccess(callback, isFriend);

            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ContactUtils.callbackOnError(callback, TAG, errCode, errMsg);
            }
        });
    }

    /**
     * 获取好友信息
     *
     * @param userID
     * @param skipBlackListCheck 为true时不查询黑名单状态
     */
    public void loadProfile(String userID, boolean skipBlackListCheck) {
        // A fresh bean is filled from the fetched data. Only nickname, id, avatar, signature and,
        // if checked, the blacklist flag are set.
        final ContactItemBean profile = new ContactItemBean();
        final ArrayList<String> requests = new ArrayList<>();
        requests.add(userID);
        provider.loadUserProfiles(requests, new IUIKitCallback<List<ContactItemBean>>() {
            @Override
            public void onSuccess(List<ContactItemBean> data) {
                // A profile is shown only when exactly one result comes back. An empty, null or
                // multi-item list leaves the layout untouched and reports nothing.
                if (data != null && data.size() == 1) {
                    ContactItemBean provider = data.get(0);
                    profile.setNickName(provider.getNickName());
                    profile.setId(provider.getId());
                    profile.setAvatarUrl(provider.getAvatarUrl());
                    profile.setSignature(provider.getSignature());

                    // When the check is skipped, the blacklist flag keeps whatever default
                    // ContactItemBean gives it.
                    if (skipBlackListCheck) {
                        if (layout != null) {
                            layout.showProfile(profile);
                        }
                    } else {
                        // The blacklist query is a second asynchronous request, so showProfile
                        // runs only after both requests have returned.
                        isInBlackList(userID, new IUIKitCallback<Boolean>() {
                            @Override
                            public void onSuccess(Boolean result) {
                                profile.setBlackList(result);
                                if (layout != null) {
                                    layout.showProfile(profile);
                                }
                            }

                            @Override
                            public void onError(String module, int errCode, String errMsg) {
                                // If the blacklist query fails, the profile is still shown, just
                                // without the blacklist flag being set.
                                if (layout != null) {
                                    layout.showProfile(profile);
                                }
                            }
                        });
                    }
                }
            }

            // A failed profile fetch is swallowed, so the layout is never called.
            @Override
            public void onError(String module, int errCode, String errMsg) { }
        });
    }

    /**
     * 更新好友资料
     *
     * @param userID 预期更新用户
     * @param contact 联系人信息
     * @param callback 成功、失败回调
     */
    public void updateContact(String userID, ContactItemBean contact, final IUIKitCallback<Boolean> callback) {
        provider.updateContact(userID, contact, callback);
    }

    /**
     * 判断是否是黑名单
     * @param userID 用户ID
     */
    public void isInBlackList(String userID, final IUIKitCallback<Boolean> callback) {
        // Routes the provider's answer through ContactUtils, so null callbacks and error reporting
        // are handled in one place.
        provider.isInBlackList(userID, new IUIKitCallback<Boolean>() {

            @Override
            public void onSuccess(Boolean isBlackList) {
                ContactUtils.callbackOnSuccess(callback, isBlackList);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ContactUtils.callbackOnError(callback, errCode, errMsg);
            }
        });
    }

    /**
     * 获取好友备注
     *
     * @param identify 用户ID
     * @param nickName 好友昵称
     * @param callback 回调
     */
    public void fetchRemark(String identify, String nickName , final IUIKitCallback<String> callback) {
        provider.fetchRemark(identify, nickName, callback);
    }

    /**
     * 删除好友申请
     *
     * @param application 需要删除的好友
     */
    public void deleteApplication(FriendApplicationBean application, IUIKitCallback<Void> callback) {
        provider.deleteApplication(application, callback);
    }

    /**
     * 设置或取消黑名单
     *
     * @param userIDs 用户ID列表
     * @param blackSet 黑名单或取消黑名单
     */
    public void setBlackList(List<String> userIDs, boolean blackSet) {
        // Fire-and-forget: no outcome reaches the caller, so any UI state must be updated
        // separately.
        provider.setBlackList(userIDs, blackSet, new IUIKitCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {

            }
        });
    }

    /**
     * Must be set before loadProfile's callbacks fire for the profile to be displayed. The field
     * is read when each callback runs, not when loadProfile is called.
     */
    public void setLayout(IFriendProfileLayout layout) {
        this.layout = layout;
    }
}
