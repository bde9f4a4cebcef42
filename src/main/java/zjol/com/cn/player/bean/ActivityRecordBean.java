/*
 * Holds a list of lottery participation records, and each record is a flat set of values with
 * plain getters and setters that do no checking. The outer object only wraps the list, and all
 * record data lives in the nested static type. Because that type is static, it can be built and
 * serialized without an outer instance. Both types implement Serializable, and every field is a
 * primitive, a String or the nested type, so the whole object can go through Java serialization.
 */
package zjol.com.cn.player.bean;

import java.io.Serializable;
import java.util.List;

public class ActivityRecordBean implements Serializable{

    /**
     * Null until set, so a missing list stays null rather than empty. Callers must check for null
     * as well as for size before iterating.
     */
    private List<LotteryRecordListBean> lottery_record_list;

    public List<LotteryRecordListBean> getLottery_record_list() {
        return lottery_record_list;
    }

    public void setLottery_record_list(List<LotteryRecordListBean> lottery_record_list) {
        this.lottery_record_list = lottery_record_list;
    }

    /**
     * One record. Numeric fields that were never set read as 0, so an unset status or type cannot
     * be told apart from an explicit 0.
     */
    public static class LotteryRecordListBean implements Serializable{

        private String activity_img;
        private long end_time;
        /**
         * join_time is a String while start_time and end_time are longs, so it cannot be compared
         * with them without parsing first.
         */
        private String join_time;
        private int market_id;
        private String name;
        private String qy_activity_id;
        private String qy_back_activity_id;
        private long start_time;
        private int status;
        private int type;

        public String getActivity_img() {
            return activity_img;
        }

        public long getEnd_time() {
            return end_time;
        }

        public String getJoin_time() {
            return join_time;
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

        public String getQy_back_activity_id() {
            return qy_back_activity_id;
        }

        public long getStart_time() {
            return start_time;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }

        public void setActivity_img(String activity_img) {
            this.activity_img = activity_img;
        }

        public void setEnd_time(long end_time) {
            this.end_time = end_time;
        }

        public void setJoin_time(String join_time) {
            this.join_time = join_time;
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

        public void setQy_back_activity_id(String qy_back_activity_id) {
            this.qy_back_activity_id = qy_back_activity_id;
        }

        public void setStart_time(long start_time) {
            this.start_time = start_time;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
