package cn.com.jalvimex.me.bean;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

import cn.com.jalvimex.biz.core.model.ArticleBean;

/**
 * One pushed message of the message centre; the show/first flags are set by the screen that
 * groups the messages by year and day.
 */
public class PushMessageBean implements Serializable {
    private long created_at;
    private String title;
    private String content;
    private String url;
    private List<ArticleBean> article_list;
    private boolean show_year;
    private boolean show_day;
    private boolean first_data;

    public long getCreated_at() {
        return created_at;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public List<ArticleBean> getArticle_list() {
        return article_list;
    }

    public boolean isShow_year() {
        return show_year;
    }

    public void setShow_year(boolean show_year) {
        this.show_year = show_year;
    }

    public boolean isShow_day() {
        return show_day;
    }

    public void setShow_day(boolean show_day) {
        this.show_day = show_day;
    }

    public boolean isFirst_data() {
        return first_data;
    }

    public void setFirst_data(boolean first_data) {
        this.first_data = first_data;
    }

    /**
     * The year of created_at in the default time zone.
     */
    public int getYear() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(created_at);
        return calendar.get(Calendar.YEAR);
    }
}
