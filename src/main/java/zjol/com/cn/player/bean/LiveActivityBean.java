/*
 * Groups the activity sections that can come with a live broadcast: a floating window, the
 * broadcast text and status, a lucky bag and a quiz, each a nested static bean. The outer object
 * only holds one reference per section, and each stays null until set, so a reader must check
 * every section on its own. The nested beans are plain value holders with no behaviour. Several
 * repeat the same fields, such as id, article_id, status, type and the start and end times, but
 * they are distinct types, so a helper written for one cannot take another.
 */
package zjol.com.cn.player.bean;

import java.io.Serializable;

/**
 * 直播活动
 */

public class LiveActivityBean implements Serializable {


/**
 * Each of the four section fields is independent of the others, so any subset of them can be
 * present.
 */
private FloatingWindowBean floating_window;

private LiveBroadcastBean live_broadcast;

private LuckyBagBean lucky_bag;

public FloatingWindowBean getFloating_window() {
    return floating_window;
}

public LiveBroadcastBean getLive_broadcast() {
    return live_broadcast;
}

public LuckyBagBean getLucky_bag() {
    return lucky_bag;
}

public void setFloating_window(FloatingWindowBean floating_window) {
    this.floating_window = floating_window;
}

public void setLive_broadcast(LiveBroadcastBean live_broadcast) {
    this.live_broadcast = live_broadcast;
}

public void setLucky_bag(LuckyBagBean lucky_bag) {
    this.lucky_bag = lucky_bag;
}

/**
 * Holds two image URLs for the shrink and expand states plus a link URL. All three are Strings
 * with no format check, so an empty or null value reaches the caller unchanged.
 */
public static class FloatingWindowBean implements Serializable {
    private int article_id;
    private String content;
    private String expand_img_url;
    private int id;
    private String shrink_img_url;
    /**
     * status is a bare int with no constants defined here; if it is never set it reads 0.
     */
    private int status;
    private String url;

    public int getArticle_id() {
        return article_id;
    }

    public String getContent() {
        return content;
    }

    public String getExpand_img_url() {
        return expand_img_url;
    }

    public int getId() {
        return id;
    }

    public String getShrink_img_url() {
        return shrink_img_url;
    }

    public int getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public void setArticle_id(int article_id) {
        this.article_id = article_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExpand_img_url(String expand_img_url) {
        this.expand_img_url = expand_img_url;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setShrink_img_url(String shrink_img_url) {
        this.shrink_img_url = shrink_img_url;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

/**
 * Holds only a text and an int status.
 */
public static class LiveBroadcastBean implements Serializable {
    private String content;
    private int status;

    public String getContent() {
        return content;
    }

    public int getStatus() {
        return status;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

/**
 * Its fields match the lucky bag data described in LiveGroupNoticeBean's comment, but without the
 * image URLs and like count that DataBean adds, so values can be copied between the two field by
 * field.
 */
public static class LuckyBagBean implements Serializable {
    private int article_id;
    private String content;
    /**
     * start_time and end_time are longs. If they follow the ten-digit form documented in
     * LiveGroupNoticeBean, they must be multiplied by 1000 before being compared with
     * System.currentTimeMillis(), so 1548321600 becomes 1548321600000.
     */
    private long end_time;
    private int id;
    private int join_type;
    private String name;
    private String qy_activity_id;
    private long start_time;
    private int status;
    private int type;

    public int getArticle_id() {
        return article_id;
    }

    public String getContent() {
        return content;
    }

    public long getEnd_time() {
        return end_time;
    }

    public int getId() {
        return id;
    }

    public int getJoin_type() {
        return join_type;
    }

    public String getName() {
        return name;
    }

    public String getQy_activity_id() {
        return qy_activity_id;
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

    public void setArticle_id(int article_id) {
        this.article_id = article_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setJoin_type(int join_type) {
        this.join_type = join_type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQy_activity_id(String qy_activity_id) {
        this.qy_activity_id = qy_activity_id;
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

/**
 * Declared after the nested types, but it is a section like the other three and stays null when no
 * quiz was supplied.
 */
private QuizBean quiz;

public QuizBean getQuiz() {
    return quiz;
}

public void setQuiz(QuizBean quiz) {
    this.quiz = quiz;
}

public static class QuizBean implements Serializable {
    private int article_id;
    private long end_time;
    private int id;
    /**
     * Unlike the floating window, the quiz has a single img_url rather than a shrink and expand
     * pair.
     */
    private String img_url;
    private String name;
    private String qy_activity_id;
    /**
     * show_status is a separate field from status, so the quiz can carry a run state and a display
     * state that differ.
     */
    private int show_status;//答题信息显示状态
    private long start_time;
    private int status;
    private int type;

    public int getArticle_id() {
        return article_id;
    }

    public long getEnd_time() {
        return end_time;
    }

    public int getId() {
        return id;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getName() {
        return name;
    }

    public String getQy_activity_id() {
        return qy_activity_id;
    }

    public int getShow_status() {
        return show_status;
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

    public void setArticle_id(int article_id) {
        this.article_id = article_id;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQy_activity_id(String qy_activity_id) {
        this.qy_activity_id = qy_activity_id;
    }

    public void setShow_status(int show_status) {
        this.show_status = show_status;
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
