/*
 * Carries two groups of values, a navigation recommendation and a live broadcast status, with
 * plain getters and setters and no logic. It implements Serializable, and so do both nested
 * classes, because Java serialization walks every referenced object and would fail on a
 * non-serializable field.
 */
package zjol.com.cn.launcher.bean;

import java.io.Serializable;

public class NavRecommendBean implements Serializable {

    /**
     * Either part can be null, since nothing here sets it except the setter.
     */
    private NavRecommend nav_recommend;
    private LiveBroadcastBean live_broadcast;

    public LiveBroadcastBean getLive_broadcast() {
        return live_broadcast;
    }

    public NavRecommend getNav_recommend() {
        return nav_recommend;
    }

    public void setLive_broadcast(LiveBroadcastBean live_broadcast) {
        this.live_broadcast = live_broadcast;
    }

    public void setNav_recommend(NavRecommend nav_recommend) {
        this.nav_recommend = nav_recommend;
    }

    /**
     * Holds the recommendation's type, bubble settings, pop and disappear rule values, status and
     * update details. Unset ints read as 0, the long as 0 and strings as null.
     */
    public static class  NavRecommend implements Serializable {

        private String nav_type;
        private int bubble_type;
        private int pop_rule;
        private int disappear_rule;
        private String bubble_content;
        /**
         * Stored as a long, unlike the int fields around it.
         */
        private long updated_at;
        private String updated_by;
        private int status;
        private int id;


        public String getBubble_content() {
            return bubble_content;
        }

        public int getBubble_type() {
            return bubble_type;
        }

        public int getDisappear_rule() {
            return disappear_rule;
        }

        public int getId() {
            return id;
        }

        public String getNav_type() {
            return nav_type;
        }

        public int getPop_rule() {
            return pop_rule;
        }

        public int getStatus() {
            return status;
        }

        public long getUpdated_at() {
            return updated_at;
        }

        public String getUpdated_by() {
            return updated_by;
        }

        public void setBubble_content(String bubble_content) {
            this.bubble_content = bubble_content;
        }

        public void setBubble_type(int bubble_type) {
            this.bubble_type = bubble_type;
        }

        public void setDisappear_rule(int disappear_rule) {
            this.disappear_rule = disappear_rule;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setNav_type(String nav_type) {
            this.nav_type = nav_type;
        }

        public void setPop_rule(int pop_rule) {
            this.pop_rule = pop_rule;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUpdated_at(long updated_at) {
            this.updated_at = updated_at;
        }

        public void setUpdated_by(String updated_by) {
            this.updated_by = updated_by;
        }
    }

    /**
     * Holds a single int status, which is 0 until the setter assigns it.
     */
    public static class LiveBroadcastBean implements Serializable {

        private int status;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
