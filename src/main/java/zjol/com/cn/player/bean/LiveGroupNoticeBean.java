/*
 * Models one notice pushed inside a live broadcast. An int type picks the kind of notice, and a
 * single DataBean carries the payload for every kind. DataBean holds all the fields any kind uses,
 * from lucky bag timing to image URLs and a like count, so for a given type only some of them are
 * filled and the rest stay null or 0. To read a notice correctly, first match type against the
 * constants below, then read only the fields that kind uses.
 */
package zjol.com.cn.player.bean;

import java.io.Serializable;

/**
 * 直播内通知
 */


public class LiveGroupNoticeBean implements Serializable {
    /**
     * The eight type codes run from 1 to 8 with no gaps. A type of 0, which is what a missing
     * value leaves, matches none of them, so a switch over these codes needs a default branch.
     */
    public static final int TYPE_LUCKY_BAG = 1;
    public static final int TYPE_AD = 2;
    public static final int TYPE_NOTICE = 3;
    public static final int TYPE_SHARE = 4;
    public static final int TYPE_QUESTION = 5;
    public static final int TYPE_SHARE_RED_PACKET = 6;
    public static final int TYPE_LIKE_COUNT = 7;
    public static final int TYPE_LIVE_END = 8;

    /**
     * type : 1          //类型
     * data : {
     * "id":1,            //福袋ID
     * "qy_activity_id": "888888888",    //企业活动ID
     * "name":"XXXXX",   //福袋名称
     * "start_time":1548321600,   //福袋开始时间（10位时间戳）
     * "end_time":1548323799,     //福袋结束时间（10位时间戳）
     * "article_id":0,    //文章ID
     * "join_type":1,     //1 :点击参与
     * "content":"XXX" , //描述语或文章ID
     * "type":1           //1.公益福袋 ; 2.商业福袋
     * "status":1,         //状态值（1.发放中;2.已发完;3.未开始;4.未登陆;5.已领取）
     * }
     */
    private int type;
    /**
     * Null when the notice carries no payload, so check it before reading any field, even for a
     * known type.
     */
    private DataBean data;

    public int getType() {
        return type;
    }

    public DataBean getData() {
        return data;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {


        /**
         * These ten fields follow the lucky bag layout in the comment above; for other notice
         * types they may stay at 0 or null.
         */
        private int id;
        private String qy_activity_id;
        private String name;
        private long start_time;
        private long end_time;
        private int article_id;
        private int join_type;
        private String content;
        private int type;
        private int status;

        /**
         * img_url : XXXXXX
         * url : XXXXXX
         */
        private String img_url;
        private String url;
        /**
         * shrink_img_url and expand_img_url form the same pair as the one in LiveActivityBean's
         * floating window section.
         */
        private String shrink_img_url;
        private String expand_img_url;
        /**
         * like_count is a String, not a number. Doing arithmetic on it needs parsing, and
         * Integer.parseInt throws NumberFormatException on a non-numeric or empty value.
         */
        private String like_count;

        public String getExpand_img_url() {
            return expand_img_url;
        }

        public String getLike_count() {
            return like_count;
        }

        public void setExpand_img_url(String expand_img_url) {
            this.expand_img_url = expand_img_url;
        }

        public void setLike_count(String like_count) {
            this.like_count = like_count;
        }

        public String getShrink_img_url() {
            return shrink_img_url;
        }

        public void setShrink_img_url(String shrink_img_url) {
            this.shrink_img_url = shrink_img_url;
        }

        public int getId() {
            return id;
        }

        public String getQy_activity_id() {
            return qy_activity_id;
        }

        public String getName() {
            return name;
        }

        public long getStart_time() {
            return start_time;
        }

        public long getEnd_time() {
            return end_time;
        }

        public int getArticle_id() {
            return article_id;
        }

        public int getJoin_type() {
            return join_type;
        }

        public String getContent() {
            return content;
        }

        public int getType() {
            return type;
        }

        public int getStatus() {
            return status;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getUrl() {
            return url;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setQy_activity_id(String qy_activity_id) {
            this.qy_activity_id = qy_activity_id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStart_time(long start_time) {
            this.start_time = start_time;
        }

        public void setEnd_time(long end_time) {
            this.end_time = end_time;
        }

        public void setArticle_id(int article_id) {
            this.article_id = article_id;
        }

        public void setJoin_type(int join_type) {
            this.join_type = join_type;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
