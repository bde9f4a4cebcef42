/*
 * Android Parcelable record with many number, string and flag fields plus a list of ArticleBean.
 * writeToParcel writes every field in a fixed sequence, and the protected Parcel constructor reads
 * them back in exactly that sequence. CREATOR calls that constructor so the framework can rebuild
 * single instances and arrays from a Parcel. Booleans travel as single bytes, and the article list
 * goes through writeList and readList. Any new field must be added at the same position in both
 * methods, or every later read picks up the wrong value.
 */
package cn.com.jalvimex.biz.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The order of the field declarations does not define the parcel layout; only the write and read
 * sequences do.
 */
public class TopicElementsBean implements Parcelable {

    private String id;
    private int auto_pk;
    private String name;
    private String description;
    private int type;
    private String logo_url;
    private String url;
    private String account_id;
    private String account_name;
    private String created_by;
    private String updated_by;
    /**
     * Each numeric count is paired with a String variant. The two are stored and parcelled
     * separately, so nothing keeps them in agreement.
     */
    private int article_count;
    private String article_count_general;
    private int weekly_article_count;
    private String weekly_article_count_general;
    private int like_count;
    private String like_count_general;
    private int participant_count;
    private String participant_count_general;
    private long created_at;
    private long updated_at;
    /**
     * A long, unlike the int counts, so it is parcelled with writeLong and readLong, and a type
     * change must be made in both methods.
     */
    private long sort_number;
    private boolean enabled;
    /**
     * A single String, not a list, so any splitting into several ids happens outside this class.
     */
    private String class_ids;
    private int show_style;
    private int audit_status;
    private boolean deleted;
    private boolean show_new;
    private boolean show_hot;
    /**
     * Null after the no-arg constructor until set. An instance rebuilt from a Parcel always has a
     * non-null list.
     */
    private List<ArticleBean> article_list;
    private boolean has_bonus;
    private int rank_status;
    private String rank_desc;
    private String rank_logo;

    /**
     * Leaves every field at its Java default (null, 0 or false), for code that fills the object
     * through setters.
     */
    public TopicElementsBean() {
    }

    public String getAccount_id() {
        return account_id;
    }

    public String getAccount_name() {
        return account_name;
    }

    public int getArticle_count() {
        return article_count;
    }

    public String getArticle_count_general() {
        return article_count_general;
    }

    public List<ArticleBean> getArticle_list() {
        return article_list;
    }

    public int getAudit_status() {
        return audit_status;
    }

    public int getAuto_pk() {
        return auto_pk;
    }

    public String getClass_ids() {
        return class_ids;
    }

    public long getCreated_at() {
        return created_at;
    }

    public String getCreated_by() {
        return created_by;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public int getLike_count() {
        return like_count;
    }

    public String getLike_count_general() {
        return like_count_general;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public String getName() {
        return name;
    }

    public int getParticipant_count() {
        return participant_count;
    }

    public String getParticipant_count_general() {
        return participant_count_general;
    }

    public String getRank_desc() {
        return rank_desc;
    }

    public String getRank_logo() {
        return rank_logo;
    }

    public int getRank_status() {
        return rank_status;
    }

    public int getShow_style() {
        return show_style;
    }

    public long getSort_number() {
        return sort_number;
    }

    public int getType() {
        return type;
    }

    public long getUpdated_at() {
        return updated_at;
    }

    public String getUpdated_by() {
        return updated_by;
    }

    public String getUrl() {
        return url;
    }

    public int getWeekly_article_count() {
        return weekly_article_count;
    }

    public String getWeekly_article_count_general() {
        return weekly_article_count_general;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isHas_bonus() {
        return has_bonus;
    }

    public boolean isShow_hot() {
        return show_hot;
    }

    public boolean isShow_new() {
        return show_new;
    }


    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }

    public void setArticle_count(int article_count) {
        this.article_count = article_count;
    }

    public void setArticle_count_general(String article_count_general) {
        this.article_count_general = article_count_general;
    }

    public void setArticle_list(List<ArticleBean> article_list) {
        this.article_list = article_list;
    }

    public void setAudit_status(int audit_status) {
        this.audit_status = audit_status;
    }

    public void setAuto_pk(int auto_pk) {
        this.auto_pk = auto_pk;
    }

    public void setClass_ids(String class_ids) {
        this.class_ids = class_ids;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setHas_bonus(boolean has_bonus) {
        this.has_bonus = has_bonus;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public void setLike_count_general(String like_count_general) {
        this.like_count_general = like_count_general;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParticipant_count(int participant_count) {
        this.participant_count = participant_count;
    }

    public void setParticipant_count_general(String participant_count_general) {
        this.participant_count_general = participant_count_general;
    }

    public void setRank_desc(String rank_desc) {
        this.rank_desc = rank_desc;
    }

    public void setRank_logo(String rank_logo) {
        this.rank_logo = rank_logo;
    }

    public void setRank_status(int rank_status) {
        this.rank_status = rank_status;
    }

    public void setShow_hot(boolean show_hot) {
        this.show_hot = show_hot;
    }

    public void setShow_new(boolean show_new) {
        this.show_new = show_new;
    }

    public void setShow_style(int show_style) {
        this.show_style = show_style;
    }

    public void setSort_number(long sort_number) {
        this.sort_number = sort_number;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdated_at(long updated_at) {
        this.updated_at = updated_at;
    }

    public void setUpdated_by(String updated_by) {
        this.updated_by = updated_by;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWeekly_article_count(int weekly_article_count) {
        this.weekly_article_count = weekly_article_count;
    }

    public void setWeekly_article_count_general(String weekly_article_count_general) {
        this.weekly_article_count_general = weekly_article_count_general;
    }

    /**
     * Returns 0, meaning the parcelled data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument i is not used, so the output is the same whatever flags are passed.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeString accepts null and readString returns it as null, so null strings survive the
        // round trip.
        parcel.writeString(this.id);
        parcel.writeInt(this.auto_pk);
        parcel.writeString(this.name);
        parcel.writeString(this.description);
        parcel.writeInt(this.type);
        parcel.writeString(this.logo_url);
        parcel.writeString(this.url);
        parcel.writeString(this.account_id);
        parcel.writeString(this.account_name);
        parcel.writeString(this.created_by);
        parcel.writeString(this.updated_by);
        parcel.writeInt(this.article_count);
        parcel.writeString(this.article_count_general);
        parcel.writeInt(this.weekly_article_count);
        parcel.writeString(this.weekly_article_count_general);
        parcel.writeInt(this.like_count);
        parcel.writeString(this.like_count_general);
        parcel.writeInt(this.participant_count);
        parcel.writeString(this.participant_count_general);
        // The three longs take eight bytes each; reading any of them with readInt would shift
        // every later field.
        parcel.writeLong(this.created_at);
        parcel.writeLong(this.updated_at);
        parcel.writeLong(this.sort_number);
        // Booleans are one byte each, 1 for true and 0 for false, read back with readByte() != 0.
        parcel.writeByte((byte) (this.enabled ? 1 : 0));
        parcel.writeString(this.class_ids);
        parcel.writeInt(this.show_style);
        parcel.writeInt(this.audit_status);
        parcel.writeByte((byte) (this.deleted ? 1 : 0));
        parcel.writeByte((byte) (this.show_new ? 1 : 0));
        parcel.writeByte((byte) (this.show_hot ? 1 : 0));
        // The list is written element by element through Parcel's generic value writer, so each
        // ArticleBean must be a type the Parcel can write.
        parcel.writeList(this.article_list);
        // has_bonus sits after the list and before the rank fields, and the constructor reads it
        // in that same place.
        parcel.writeByte((byte)(this.has_bonus ? 1:0));
        parcel.writeInt(this.rank_status);
        parcel.writeString(this.rank_desc);
        parcel.writeString(this.rank_logo);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Parcel data carries no field
     * names, so one swapped or missing read shifts every later value. For example, reading type
     * before description would take the bytes of description's string as an int.
     */
    protected TopicElementsBean(Parcel in) {
        this.id = in.readString();
        this.auto_pk = in.readInt();
        this.name = in.readString();
        this.description = in.readString();
        this.type = in.readInt();
        this.logo_url = in.readString();
        this.url = in.readString();
        this.account_id = in.readString();
        this.account_name = in.readString();
        this.created_by = in.readString();
        this.updated_by = in.readString();
        this.article_count = in.readInt();
        this.article_count_general = in.readString();
        this.weekly_article_count = in.readInt();
        this.weekly_article_count_general = in.readString();
        this.like_count = in.readInt();
        this.like_count_general = in.readString();
        this.participant_count = in.readInt();
        this.participant_count_general = in.readString();
        this.created_at = in.readLong();
        this.updated_at = in.readLong();
        this.sort_number = in.readLong();
        this.enabled = in.readByte() != 0;
        this.class_ids = in.readString();
        this.show_style = in.readInt();
        this.audit_status = in.readInt();
        this.deleted = in.readByte() != 0;
        this.show_new = in.readByte() != 0;
        this.show_hot = in.readByte() != 0;
        // A new list is made here because readList only adds into an existing list. A null list
        // that was written comes back empty, not null.
        this.article_list = new ArrayList<>();
        // ArticleBean's class loader is passed so the list elements can be instantiated while
        // reading.
        in.readList(this.article_list, ArticleBean.class.getClassLoader());
        this.has_bonus = in.readByte() != 0;
        this.rank_status = in.readInt();
        this.rank_desc = in.readString();
        this.rank_logo = in.readString();
    }

    /**
     * The framework looks up this public static field by name to rebuild instances from a Parcel,
     * so renaming or removing it makes unparcelling fail.
     */
    public static final Creator<TopicElementsBean> CREATOR = new Creator<TopicElementsBean>() {
        @Override
        public TopicElementsBean createFromParcel(Parcel source) {
            return new TopicElementsBean(source);
        }

        @Override
        public TopicElementsBean[] newArray(int size) {
            return new TopicElementsBean[size];
        }
    };
}
