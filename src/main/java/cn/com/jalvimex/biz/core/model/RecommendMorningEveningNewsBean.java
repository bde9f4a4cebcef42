/*
 * Serializable model for a morning or evening paper entry, carried by ProposalRecommendBean as
 * read_paper. It only stores and returns what it is given: no setter validates, and getters return
 * the stored references. A caller that changes the page_list it gets back therefore changes this
 * bean's list. Both slogans are kept side by side, and choosing between them is left to callers.
 * The matching ref type's branch in ProposalRecommendBean.isValid always returns false, so a block
 * carrying this bean never passes that check.
 */
package cn.com.jalvimex.biz.core.model;

import java.io.Serializable;
import java.util.List;

public class RecommendMorningEveningNewsBean implements Serializable {

    /**
     * Kept as an int rather than a date type; the bean does no conversion.
     */
    private int pub_date;
    private String cover_image;
    private String url;
    private String morning_slogan;
    private String evening_slogan;
    private String title;
    /**
     * Null until set; getPage_list returns it unchanged.
     */
    private List<MorningEveningNewsPageList> page_list;
    /**
     * Raw int code with no range check.
     */
    private int time_type;
    private String share_title;
    private String share_subtitle;
    private String share_image;
    /**
     * An int rather than a boolean; which values count as on is up to the reader.
     */
    private int weather_show_switch;
    private int paper_list_type;
    private String paper_audio_url;

    public String getCover_image() {
        return cover_image;
    }

    public String getEvening_slogan() {
        return evening_slogan;
    }

    public String getMorning_slogan() {
        return morning_slogan;
    }

    public List<MorningEveningNewsPageList> getPage_list() {
        return page_list;
    }

    public String getPaper_audio_url() {
        return paper_audio_url;
    }

    public int getPaper_list_type() {
        return paper_list_type;
    }

    public int getPub_date() {
        return pub_date;
    }

    public String getShare_image() {
        return share_image;
    }

    public String getShare_subtitle() {
        return share_subtitle;
    }

    public String getShare_title() {
        return share_title;
    }

    public int getTime_type() {
        return time_type;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public int getWeather_show_switch() {
        return weather_show_switch;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public void setEvening_slogan(String evening_slogan) {
        this.evening_slogan = evening_slogan;
    }

    public void setMorning_slogan(String morning_slogan) {
        this.morning_slogan = morning_slogan;
    }

    public void setPage_list(List<MorningEveningNewsPageList> page_list) {
        this.page_list = page_list;
    }

    public void setPaper_audio_url(String paper_audio_url) {
        this.paper_audio_url = paper_audio_url;
    }

    public void setPaper_list_type(int paper_list_type) {
        this.paper_list_type = paper_list_type;
    }

    public void setPub_date(int pub_date) {
        this.pub_date = pub_date;
    }

    public void setShare_image(String share_image) {
        this.share_image = share_image;
    }

    public void setShare_subtitle(String share_subtitle) {
        this.share_subtitle = share_subtitle;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public void setTime_type(int time_type) {
        this.time_type = time_type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWeather_show_switch(int weather_show_switch) {
        this.weather_show_switch = weather_show_switch;
    }
}
