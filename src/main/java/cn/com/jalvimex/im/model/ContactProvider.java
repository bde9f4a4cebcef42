/*
 * Wraps the IM SDK friendship manager for friend applications, friend deletion, the blacklist,
 * friend checks, user profiles and remarks, reporting results through IUIKitCallback. Calls are
 * asynchronous and each public method leads to exactly one SDK request: updateContact goes through
 * fetchRemark, and setBlackList may go through removeFromBlackList. Results reach the caller
 * through ContactUtils, with TAG as the module name on SDK errors. The class keeps no state of its
 * own, so its methods can be called in any order.
 */
package cn.com.jalvimex.im.model;

import cn.com.jalvimex.im.bean.ContactItemBean;
import cn.com.jalvimex.im.bean.FriendApplicationBean;
import cn.com.jalvimex.im.tencent.tuicore.component.interfaces.IUIKitCallback;
import cn.com.jalvimex.im.utils.ContactUtils;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMFriendCheckResult;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Friends, blacklist and profiles through the IM SDK's friendship calls.
 */
public class ContactProvider {
    private static final String TAG = "ContactProvider";

    /**
     * Adapts a plain SDK callback to IUIKitCallback: success is passed on with a null value, and
     * errors keep the SDK code and description.
     */
    private static V2TIMCallback relay(IUIKitCallback<Void> callback) {
        return new V2TIMCallback() {
            @Override
            public void onSuccess() {
                ContactUtils.callbackOnSuccess(callback, null);
            }

            @Override
            public void onError(int code, String desc) {
                ContactUtils.callbackOnError(callback, TAG, code, desc);
            }
        };
    }

    /**
     * Same as relay for SDK calls that answer a value: the value T, such as per-user operation
     * results, is dropped and success is reported with null. So a caller learns only that the
     * request finished, not how each listed user fared.
     */
    private static <T> V2TIMValueCallback<T> relayValue(IUIKitCallback<Void> callback) {
        return new V2TIMValueCallback<T>() {
            @Override
            public void onSuccess(T t) {
                ContactUtils.callbackOnSuccess(callback, null);
            }

            @Override
            public void onError(int code, String desc) {
                ContactUtils.callbackOnError(callback, TAG, code, desc);
            }
        };
    }

    /**
     * responseType is passed to the SDK unchanged.
     */
    public void respondToApplication(FriendApplicationBean application, int responseType, IUIKitCallback<Void> callback) {
        V2TIMManager.getFriendshipManager().acceptFriendApplication(application.getFriendApplication(), responseType,
                relayValue(callback));
    }

    public void deleteApplication(FriendApplicationBean application, IUIKitCallback<Void> callback) {
        V2TIMManager.getFriendshipManager().deleteFriendApplication(application.getFriendApplication(), relay(callback));
    }

    /**
     * V2TIM_FRIEND_TYPE_BOTH asks the SDK to remove the friendship in both directions.
     */
    public void deleteFriends(List<String> userIds, IUIKitCallback<Void> callback) {
        V2TIMManager.getFriendshipManager().deleteFromFriendList(userIds, V2TIMFriendInfo.V2TIM_FRIEND_TYPE_BOTH,
                ContactProvider.<List<V2TIMFriendOperationResult>>relayValue(callback));
    }

    public void removeFromBlackList(List<String> userIds, IUIKitCallback<Void> callback) {
        V2TIMManager.getFriendshipManager().deleteFromBlackList(userIds,
                ContactProvider.<List<V2TIMFriendOperationResult>>relayValue(callback));
    }

    /**
     * black true adds the users to the blacklist; false routes to removeFromBlackList, so both
     * paths report through relayValue.
     */
    public void setBlackList(List<String> userIds, boolean black, IUIKitCallback<Void> callback) {
        if (black) {
            V2TIMManager.getFriendshipManager().addToBlackList(userIds,
                    ContactProvider.<List<V2TIMFriendOperationResult>>relayValue(callback));
        } else {
            removeFromBlackList(userIds, callback);
        }
    }

    /** True when the first user is a friend in either direction. */
    public void checkIsFriend(List<String> userIds, IUIKitCallback<Boolean> callback) {
        // Only results.get(0) is read, so with several ids the answer depends on the first alone:
        // for [A, B] where A has no relation and B is a friend, the result is false. A null or
        // empty result list also gives false.
        V2TIMManager.getFriendshipManager().checkFriend(userIds, V2TIMFriendInfo.V2TIM_FRIEND_TYPE_BOTH,
                new V2TIMValueCallback<List<V2TIMFriendCheckResult>>() {
                    @Override
                    public void onSuccess(List<V2TIMFriendCheckResult> results) {
                        boolean friend = results != null && !results.isEmpty()
                                && results.get(0).getResultType() != V2TIMFriendCheckResult.V2TIM_FRIEND_RELATION_TYPE_NONE;
                        ContactUtils.callbackOnSuccess(callback, friend);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        ContactUtils.callbackOnError(callback, TAG, code, desc);
                    }
                });
    }

    public void isInBlackList(String userId, IUIKitCallback<Boolean> callback) {
        V2TIMManager.getFriendshipManager().getBlackList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onSuccess(List<V2TIMFriendInfo> list) {
                // The whole blacklist is fetched and scanned; the |= keeps going after a match but
                // cannot flip true back to false. A null userId or a null list answers false.
                boolean black = false;
                if (list != null) {
                    for (V2TIMFriendInfo info : list) {
                        black |= userId != null && userId.equals(info.getUserID());
                    }
                }
                ContactUtils.callbackOnSuccess(callback, black);
            }

            @Override
            public void onError(int code, String desc) {
                ContactUtils.callbackOnError(callback, TAG, code, desc);
            }
        });
    }

    public void loadUserProfiles(ArrayList<String> userIds, IUIKitCallback<List<ContactItemBean>> callback) {
        V2TIMManager.getInstance().getUsersInfo(userIds, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> infos) {
                List<ContactItemBean> out = new ArrayList<>();
                // Each SDK profile becomes one ContactItemBean in the same order, carrying id,
                // nickname, face URL as avatar and self signature.
                for (V2TIMUserFullInfo info : infos) {
                    ContactItemBean bean = new ContactItemBean();
                    bean.setId(info.getUserID());
                    bean.setNickName(info.getNickName());
                    bean.setAvatarUrl(info.getFaceUrl());
                    bean.setSignature(info.getSelfSignature());
                    out.add(bean);
                }
                ContactUtils.callbackOnSuccess(callback, out);
            }

            @Override
            public void onError(int code, String desc) {
                ContactUtils.callbackOnError(callback, TAG, code, desc);
            }
        });
    }

    /** Saves the friend's remark. */
    public void updateContact(String userId, ContactItemBean contact, IUIKitCallback<Boolean> callback) {
        // Delegates to fetchRemark and ignores the remark it echoes, answering true on success;
        // only the contact's remark is used, and its other fields are not sent.
        fetchRemark(userId, contact.getRemark(), new IUIKitCallback<String>() {
            @Override
            public void onSuccess(String data) {
                ContactUtils.callbackOnSuccess(callback, true);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ContactUtils.callbackOnError(callback, module, errCode, errMsg);
            }
        });
    }

    /** Sets the friend's remark and answers it back. */
    public void fetchRemark(String userId, String remark, IUIKitCallback<String> callback) {
        // Only the user id and remark are filled in on the info sent to setFriendInfo.
        V2TIMFriendInfo info = new V2TIMFriendInfo();
        info.setUserID(userId);
        info.setFriendRemark(remark);
        V2TIMManager.getFriendshipManager().setFriendInfo(info, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // On success the remark passed in is echoed back, not a value read from the
                // server.
                ContactUtils.callbackOnSuccess(callback, remark);
            }

            @Override
            public void onError(int code, String desc) {
                ContactUtils.callbackOnError(callback, TAG, code, desc);
            }
        });
    }
}
