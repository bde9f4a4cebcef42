/*
 * Wraps one IM SDK join request and derives a status from it. The constructor sets status once
 * from the SDK's handle fields; after that only setStatus changes it, so screens can mark a
 * request accepted or refused without reading it again. A row can also hold its group's requests
 * in applicationList.
 */
package cn.com.jalvimex.im.tencent.tuigroup.bean;

import com.tencent.imsdk.v2.V2TIMGroupApplication;

import java.io.Serializable;
import java.util.List;

/**
 * One request to join a group; status 0 = pending, 1 = accepted, -1 = refused. A row of the
 * notify list also carries all the requests of its group.
 */
public class GroupApplyInfo implements Serializable {
    private final V2TIMGroupApplication groupApplication;
    /**
     * 0 by default, which is why an unhandled request needs no assignment.
     */
    private int status;
    /**
     * null until setApplicationList; only rows used as group heads set it.
     */
    private List<GroupApplyInfo> applicationList;

    public GroupApplyInfo(V2TIMGroupApplication groupApplication) {
        this.groupApplication = groupApplication;
        // Example: an unhandled request keeps 0; a handled one with result AGREE gets 1; a handled
        // one with any other result gets -1.
        if (groupApplication.getHandleStatus() != V2TIMGroupApplication.V2TIM_GROUP_APPLICATION_HANDLE_STATUS_UNHANDLED) {
            status = groupApplication.getHandleResult() == V2TIMGroupApplication.V2TIM_GROUP_APPLICATION_HANDLE_RESULT_AGREE ? 1 : -1;
        }
    }

    /**
     * The same SDK object passed in, which GroupInfoProvider hands back to the SDK to accept or
     * refuse.
     */
    public V2TIMGroupApplication getGroupApplication() {
        return groupApplication;
    }

    public String getGroupId() {
        return groupApplication.getGroupID();
    }

    public String getFromUser() {
        return groupApplication.getFromUser();
    }

    public String getFromUserNickName() {
        return groupApplication.getFromUserNickName();
    }

    public String getRequestMsg() {
        return groupApplication.getRequestMsg();
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<GroupApplyInfo> getApplicationList() {
        return applicationList;
    }

    public void setApplicationList(List<GroupApplyInfo> applicationList) {
        this.applicationList = applicationList;
    }
}
