/*
 * Holds one page of people: a list of ListBean entries plus a hasMore flag, read and written only
 * through plain getters and setters with no checks and no copying of the list. Each entry carries
 * identity and display strings, an integer follow status and three booleans, and nothing here
 * links them, so callers decide what each combination means.
 */
package cn.com.jalvimex.im.bean;

import java.io.Serializable;
import java.util.List;

public class FriendFollowFanBean implements Serializable {
    /**
     * Stays null until setList is called; getList returns this same reference, so callers must
     * check for null, and changing the returned list changes this bean's list.
     */
    private List<ListBean> list;
    /**
     * Defaults to false until setHasMore is called.
     */
    private boolean hasMore;

    public List<ListBean> getList() {
        return list;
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

    public static class ListBean {
        private String member_id;
        private String member_logo;
        private String member_name;
        /**
         * Primitive int, so an entry whose status was never set reports 0.
         */
        private int follow_status;
        /**
         * These three flags default to false and change only through their setters.
         */
        private boolean join_group;
        private boolean selected;
        private boolean shared;

        public String getMember_id() {
            return member_id;
        }

        public String getMember_logo() {
            return member_logo;
        }

        public String getMember_name() {
            return member_name;
        }

        public int getFollow_status() {
            return follow_status;
        }

        public boolean isJoin_group() {
            return join_group;
        }

        public boolean isSelected() {
            return selected;
        }

        public boolean isShared() {
            return shared;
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

        public void setFollow_status(int follow_status) {
            this.follow_status = follow_status;
        }

        public void setJoin_group(boolean join_group) {
            this.join_group = join_group;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public void setShared(boolean shared) {
            this.shared = shared;
        }
    }
}
