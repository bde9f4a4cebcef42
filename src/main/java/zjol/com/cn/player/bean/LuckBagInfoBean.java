/*
 * Describes one lucky bag as shown to the user: its name, content text, rule text, active window,
 * the user's join state and its awards. The awards are a list of nested AwardsBean entries, each
 * holding three Strings for a description, an image and a name. Nothing is computed, and every
 * getter returns the stored value, so the times, the status code and the list come back exactly as
 * they were set.
 */
package zjol.com.cn.player.bean;

import java.io.Serializable;
import java.util.List;

public class LuckBagInfoBean implements Serializable{

    /**
     * awards : [{"award_illustrate":"","award_img":"","award_name":""}]
     * content : XXXXX
     * end_time : 1548324599
     * join_lottery_status : 1  是否参与今日领取 0.昨日参与 1.今日未参与领取 2.今日参与领取 3.未参与活动
     * market_id : 918318
     * name : 幸运福袋
     * qy_activity_id : 888888888
     * rule : 带图文
     * start_time : 1548322799
     */

    private String content;
    /**
     * end_time and start_time are longs. In the sample both have ten digits and end_time is 1800
     * larger than start_time (1548324599 − 1548322799), which is a 30-minute window if they count
     * seconds.
     */
    private long end_time;
    /**
     * An unset value reads 0, which is itself one of the codes listed above, so a missing field
     * cannot be told apart from that state.
     */
    private int join_lottery_status;
    /**
     * market_id is an int here and in ActivityRecordBean's records, so the two can be matched
     * directly with ==.
     */
    private int market_id;
    private String name;
    private String qy_activity_id;
    private String rule;
    private long start_time;
    /**
     * Null until set. A missing list and an empty one are different, so check for null before
     * calling size().
     */
    private List<AwardsBean> awards;

    public List<AwardsBean> getAwards() {
        return awards;
    }

    public String getContent() {
        return content;
    }

    public long getEnd_time() {
        return end_time;
    }

    public int getJoin_lottery_status() {
        return join_lottery_status;
    }

    public int getMarket_id() {
        return market_id;
    }

    public String getName() {
        return name;
    }

    public String getQy_activity_id() {
        return qy_activity_id;
    }

    public String getRule() {
        return rule;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setAwards(List<AwardsBean> awards) {
        this.awards = awards;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public void setJoin_lottery_status(int join_lottery_status) {
        this.join_lottery_status = join_lottery_status;
    }

    public void setMarket_id(int market_id) {
        this.market_id = market_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQy_activity_id(String qy_activity_id) {
        this.qy_activity_id = qy_activity_id;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    /**
     * Static so that entries can be created without an outer instance. In the sample all three
     * fields are empty Strings, so readers must handle empty values.
     */
    public static class AwardsBean implements Serializable{
        /**
         * award_illustrate :
         * award_img :
         * award_name :
         */

        private String award_illustrate;
        private String award_img;
        private String award_name;

        public String getAward_illustrate() {
            return award_illustrate;
        }

        public String getAward_img() {
            return award_img;
        }

        public String getAward_name() {
            return award_name;
        }

        public void setAward_illustrate(String award_illustrate) {
            this.award_illustrate = award_illustrate;
        }

        public void setAward_img(String award_img) {
            this.award_img = award_img;
        }

        public void setAward_name(String award_name) {
            this.award_name = award_name;
        }
    }
}
