/*
 * Holds one user record as a mutable serializable bean of twenty-nine private fields, each reached
 * through a plain getter and setter with no validation, copying or side effects. There is no
 * explicit constructor, so a new instance holds null in every reference field, 0 in every numeric
 * field and false in both booleans until setters fill them. The snake_case getter and setter names
 * make JavaBeans introspection report properties such as "account_desc" and "sort_number", so
 * renaming an accessor changes the property name that any name-based mapping sees.
 */
package cn.com.jalvimex.biz.core.model;

import java.io.Serializable;

public class UserInfoBean implements Serializable {
    /**
     * Fixed stream version, so adding a field still lets older serialized instances load (the new
     * field reads as its default). Changing a field's type breaks reading them, and changing this
     * number rejects them all.
     */
    private static final long serialVersionUID = 8809187835363686846L;
    private String account_desc;
    private String account_id;
    private String account_nick_name;
    private String author_img;
    private String author_url;
    private String border_color;
    private String card_id;
    private String cert_information;
    /**
     * Unset ints read as 0, so code reading cert_type, follow_status, position and the other int
     * fields cannot tell an explicit 0 from a value that was never set.
     */
    private int cert_type;
    private String chao_id;
    private String contacts_name;
    private int follow_status;
    /**
     * Stored by reference, so a caller that changes the list returned by the getter changes what
     * this bean holds.
     */
    private HighLightList highlight_fields;
    /**
     * Declared as Object, so it accepts any value; readers must check the runtime type before
     * casting, or a mismatch throws ClassCastException.
     */
    private Object image_url;
    private String keyword;
    private String nick_name;
    private String official_cert_info;
    private int official_cert_status;
    private int position;
    private int quality_type;
    /**
     * Boolean fields use "is" getters (isShared, isUnread), so their bean properties are "shared"
     * and "unread", not "isShared".
     */
    private boolean shared;
    private String short_desc;
    /**
     * The only long field; narrowing it to int silently drops the high bits of values beyond the
     * int range.
     */
    private long sort_number;
    private String tag_color;
    private String tag_name;
    private String template;
    private String time_line;
    private boolean unread;
    private int user_type;

    public String getAccount_desc() {
        return this.account_desc;
    }

    public String getAccount_id() {
        return this.account_id;
    }

    public String getAccount_nick_name() {
        return this.account_nick_name;
    }

    public String getAuthor_img() {
        return this.author_img;
    }

    public String getAuthor_url() {
        return this.author_url;
    }

    public String getBorder_color() {
        return this.border_color;
    }

    public String getCard_id() {
        return this.card_id;
    }

    public String getCert_information() {
        return this.cert_information;
    }

    public int getCert_type() {
        return this.cert_type;
    }

    public String getChao_id() {
        return this.chao_id;
    }

    public String getContacts_name() {
        return this.contacts_name;
    }

    public int getFollow_status() {
        return this.follow_status;
    }

    /**
     * Returns the held instance itself, not a copy.
     */
    public HighLightList getHighlight_fields() {
        return this.highlight_fields;
    }

    /**
     * Returns whatever object was last set, or null; callers pick the cast.
     */
    public Object getImage_url() {
        return this.image_url;
    }

    public String getKeyword() {
        return this.keyword;
    }

    public String getNick_name() {
        return this.nick_name;
    }

    public String getOfficial_cert_info() {
        return this.official_cert_info;
    }

    public int getOfficial_cert_status() {
        return this.official_cert_status;
    }

    public int getPosition() {
        return this.position;
    }

    public int getQuality_type() {
        return this.quality_type;
    }

    public String getShort_desc() {
        return this.short_desc;
    }

    public long getSort_number() {
        return this.sort_number;
    }

    public String getTag_color() {
        return this.tag_color;
    }

    public String getTag_name() {
        return this.tag_name;
    }

    public String getTemplate() {
        return this.template;
    }

    public String getTime_line() {
        return this.time_line;
    }

    public int getUser_type() {
        return this.user_type;
    }

    public boolean isShared() {
        return this.shared;
    }

    public boolean isUnread() {
        return this.unread;
    }

    public void setAccount_desc(String account_desc) {
        this.account_desc = account_desc;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public void setAccount_nick_name(String account_nick_name) {
        this.account_nick_name = account_nick_name;
    }

    public void setAuthor_img(String author_img) {
        this.author_img = author_img;
    }

    public void setAuthor_url(String author_url) {
        this.author_url = author_url;
    }

    public void setBorder_color(String border_color) {
        this.border_color = border_color;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }

    public void setCert_information(String cert_information) {
        this.cert_information = cert_information;
    }

    public void setCert_type(int cert_type) {
        this.cert_type = cert_type;
    }

    public void setChao_id(String chao_id) {
        this.chao_id = chao_id;
    }

    public void setContacts_name(String contacts_name) {
        this.contacts_name = contacts_name;
    }

    public void setFollow_status(int follow_status) {
        this.follow_status = follow_status;
    }

    /**
     * Assigns the argument to highlight_fields as is, with no null check or copy.
     */
    public void setHighlight_fields(HighLightList highLightList) {
        this.highlight_fields = highLightList;
    }

    /**
     * No type check is made here, so any object, including null, replaces the previous value.
     */
    public void setImage_url(Object image_url) {
        this.image_url = image_url;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setOfficial_cert_info(String official_cert_info) {
        this.official_cert_info = official_cert_info;
    }

    public void setOfficial_cert_status(int official_cert_status) {
        this.official_cert_status = official_cert_status;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setQuality_type(int quality_type) {
        this.quality_type = quality_type;
    }

    public void setShared(boolean shared) {
        this.shared = shared;
    }

    public void setShort_desc(String short_desc) {
        this.short_desc = short_desc;
    }

    /**
     * Takes the full long range; there is no bound check.
     */
    public void setSort_number(long sort_number) {
        this.sort_number = sort_number;
    }

    public void setTag_color(String tag_color) {
        this.tag_color = tag_color;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public void setTime_line(String time_line) {
        this.time_line = time_line;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }
}
