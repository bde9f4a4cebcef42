package cn.com.jalvimex.im.tencent.tuicontact.model;

import cn.com.jalvimex.im.tencent.tuicontact.bean.GroupInfo;
import cn.com.jalvimex.im.tencent.tuicore.component.interfaces.IUIKitCallback;

import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Group profiles for the contact lists, through the IM SDK.
 */
public class ContactProvider {
    /** The groups found, in the order asked; ids the SDK does not know are left out. */
    public void getGroupInfo(List<String> groupIds, IUIKitCallback<List<GroupInfo>> callback) {
        V2TIMManager.getGroupManager().getGroupsInfo(groupIds, new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfoResult> results) {
                List<GroupInfo> out = new ArrayList<>();
                for (V2TIMGroupInfoResult result : results) {
                    if (result.getResultCode() == 0 && result.getGroupInfo() != null) {
                        out.add(new GroupInfo(result.getGroupInfo()));
                    }
                }
                callback.onSuccess(out);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError("ContactProvider", code, desc);
            }
        });
    }
}
