/*
 * Holds two lists of the same ListBean entry type, list and recommend_list, plus a hasMore flag;
 * each is set and read on its own, so one list may be filled while the other stays null.
 */
package cn.com.jalvimex.im.bean;

import java.io.Serializable;
import java.util.List;

/**
 * IM_@人指定列表
 */
public class MemberListBean implements Serializable {
    private List<ListBean> list;
    /**
     * Kept apart from list, so callers must merge or show the two themselves; nothing here removes
     * entries that appear in both.
     */
    private List<ListBean> recommend_list;
    /**
     * Defaults to false until setHasMore is called.
     */
    private boolean hasMore;

    public List<ListBean> getList() {
        return list;
    }

    public List<ListBean> getRecommend_list() {
        return recommend_list;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setRecommend_list(List<ListBean> recommend_list) {
        this.recommend_list = recommend_list;
    }

    /**
     * A slimmer entry than the one in FriendFollowFanBean: the same id, logo, name and join_group
     * fields but no follow status, selection or share flags.
     */
    public static class ListBean {
        private String member_id;
        private String member_logo;
        private String member_name;
        private boolean join_group;

        public String getMember_id() {
            return member_id;
        }

        public String getMember_logo() {
            return member_logo;
        }

        public String getMember_name() {
            return member_name;
        }

        public boolean isJoin_group() {
            return join_group;
        }

        public void setJoin_group(boolean join_group) {
            this.join_group = join_group;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public void setMember_logo(String member_logo) {
            this.member_logo = member_logo;
        }

        public void setMember_name(String member_name) {
            this.member_name = member_name;
        }
    }
}
