/*
 * Carries a list of GroupInfo, one group id and one GroupInfo side by side; nothing ties the id to
 * the single info or to the list entries.
 */
package cn.com.jalvimex.im.bean;

import cn.com.jalvimex.im.tencent.tuichat.bean.GroupInfo;

import java.io.Serializable;
import java.util.List;

public class GroupListBean implements Serializable {

    /**
     * Package-private, so other classes in this package can read or write these fields without
     * going through the accessors.
     */
    List<GroupInfo> groupList;
    String groupId;
    GroupInfo groupInfo;

    public String getGroupId() {
        return groupId;
    }

    public GroupInfo getGroupInfo() {
        return groupInfo;
    }

    public List<GroupInfo> getGroupList() {
        return groupList;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupInfo(GroupInfo groupInfo) {
        this.groupInfo = groupInfo;
    }

    public void setGroupList(List<GroupInfo> groupList) {
        this.groupList = groupList;
    }
}
