/*
 * Accepts or refuses a join request by passing the wrapped SDK application to the group manager
 * with an empty reason. Both paths share relay, which turns the SDK callback into an
 * IUIKitCallback.
 */
package cn.com.jalvimex.im.tencent.tuigroup.model;

import cn.com.jalvimex.im.tencent.tuicore.component.interfaces.IUIKitCallback;
import cn.com.jalvimex.im.tencent.tuigroup.bean.GroupApplyInfo;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

/**
 * Answers join requests through the IM SDK.
 */
public class GroupInfoProvider {
    /**
     * The callback must be non-null, since both branches call it with no check.
     */
    private static V2TIMCallback relay(IUIKitCallback<Void> callback) {
        return new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // Void result, so success carries null.
                callback.onSuccess(null);
            }

            @Override
            public void onError(int code, String desc) {
                // Errors are tagged with this class name as the module.
                callback.onError("GroupInfoProvider", code, desc);
            }
        };
    }

    public void acceptJoinGroupApply(GroupApplyInfo info, IUIKitCallback<Void> callback) {
        // The empty string is the reason sent with the answer.
        V2TIMManager.getGroupManager().acceptGroupApplication(info.getGroupApplication(), "", relay(callback));
    }

    public void refuseJoinGroupApply(GroupApplyInfo info, IUIKitCallback<Void> callback) {
        V2TIMManager.getGroupManager().refuseGroupApplication(info.getGroupApplication(), "", relay(callback));
    }
}
