/*
 * Maps each recommend reference kind to an int code, which getType returns.
 */
package cn.com.jalvimex.biz.core.model.type;

public enum RefType {
    RECOMMEND_SHORT_VIDEO(11), RECOMMEND_NEWS(12), RECOMMEND_HOT_NEWS(13), RECOMMEND_LIVE(14),

    RECOMMEND_COMMENT(21), RECOMMEND_COLUMN(22), RECOMMEND_USER(23), RECOMMEND_AD(24),

    RECOMMEND_H5(25), RECOMMEND_TOPIC(26), RECOMMEND_USER_CONTENT(27), RECOMMEND_SINGLE_COMMUNITY(28),

    /**
     * Declaration order differs from code order here: RECOMMEND_COMMON (33) comes before
     * RECOMMEND_FINGERTIP_NEWS_PAPER (32). So ordinal() and the order of values() do not follow
     * the numeric order of getType.
     */
    RECOMMEND_PICTURE(29), RECOMMEND_CIRCLES(30), RECOMMEND_SCHEDULE(31), RECOMMEND_COMMON(33),
    RECOMMEND_FINGERTIP_NEWS_PAPER(32), RECOMMEND_MORNING_EVENING_NEWS_PAPER(34),
    RECOMMEND_AGGREGATION(35), RECOMMEND_RANK(36), RECOMMEND_REPORTER_HELP(37), RECOMMEND_VOTE(38),
    RECOMMEND_AUDIO(39), RECOMMEND_LIVE_FORECAST(40), RECOMMEND_ACTIVITY(41);

    /**
     * This field is package-private and can be changed through setType. Each enum constant is a
     * single shared instance, so a change is seen by every user of that constant for the rest of
     * the process.
     */
    int type;

    RefType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
