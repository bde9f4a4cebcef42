/*
 * Serializable holder for one advertisement record. It only stores and returns values, with no
 * validation, defaults or logic across fields, so each field stays null or zero until a setter or
 * a deserializer fills it.
 */
package zjol.com.cn.news.home.bean;

import java.io.Serializable;

public class AdvertiseBean implements Serializable {

    /**
     * Fixed serialization id. Keep it unchanged when adding fields so that instances written
     * earlier still deserialize, and change it only when the stored form stops being compatible.
     */
    private static final long serialVersionUID = -2729189939991707573L;

    public String getAdvert_pic_ratio() {
        return advert_pic_ratio;
    }

    public void setAdvert_pic_ratio(String advert_pic_ratio) {
        this.advert_pic_ratio = advert_pic_ratio;
    }

    /**
     * advert_pic_ratio is kept as text rather than a number, so any caller that needs a numeric
     * ratio must parse it and handle a null or malformed value itself.
     */
    private String advert_pic_ratio;
    private int close_second;
    private String close_text;
    private int close_type;
    /**
     * id is a long, so identifiers beyond the int range are kept whole.
     */
    private long id;
    private String pic_url;
    private int show_position;
    private int show_type;
    private String url;

    public int getClose_second() {
        return close_second;
    }

    public void setClose_second(int close_second) {
        this.close_second = close_second;
    }

    public String getClose_text() {
        return close_text;
    }

    public void setClose_text(String close_text) {
        this.close_text = close_text;
    }

    public int getClose_type() {
        return close_type;
    }

    public void setClose_type(int close_type) {
        this.close_type = close_type;

    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public int getShow_position() {
        return show_position;
    }

    public void setShow_position(int show_position) {
        this.show_position = show_position;
    }

    public int getShow_type() {
        return show_type;
    }

    public void setShow_type(int show_type) {
        this.show_type = show_type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
