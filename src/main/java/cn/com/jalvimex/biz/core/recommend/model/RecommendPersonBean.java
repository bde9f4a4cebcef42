/*
 * Carries one recommended person: profile strings, type and certification fields, a sort order, a
 * reason, a follow status, and UI flags for shared, selected and group membership. It implements
 * both Parcelable and Serializable. writeToParcel, readFromParcel and the Parcel constructor all
 * use one fixed field order, which differs from the order the fields are declared in. Any change
 * to one of the three must therefore be repeated in the other two.
 */
package cn.com.jalvimex.biz.core.recommend.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class RecommendPersonBean implements Parcelable, Serializable {

    /**
     * Java serialization stays compatible only while serialVersionUID is unchanged. Changing it
     * makes instances serialized earlier unreadable.
     */
    private static final long serialVersionUID = -1523599691791721762L;
    private String head_url;
    private String nick_name;
    private String home_page_url;
    private int type;
    private int quality_type;
    private String id;
    /**
     * sort_number is a boxed Long and may be null, unlike the primitive int fields.
     */
    private Long sort_number;
    private String reason;
    private int follow_status;
    private boolean shared;
    private boolean selected;
    private boolean isGroupMember;
    private int official_cert_status;
    private String official_cert_info;
    private int cert_type;
    private String cert_information;
    private String bg_color;

    /**
     * The no-argument constructor leaves every field at its Java default: null for the strings and
     * sort_number, 0 for the ints and false for the flags.
     */
    public RecommendPersonBean() {
    }

    public String getBg_color() {
        return bg_color;
    }

    public String getCert_information() {
        return cert_information;
    }

    public int getCert_type() {
        return cert_type;
    }

    public int getFollow_status() {
        return follow_status;
    }

    public String getHead_url() {
        return head_url;
    }

    public String getHome_page_url() {
        return home_page_url;
    }

    public String getId() {
        return id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getOfficial_cert_info() {
        return official_cert_info;
    }

    public int getOfficial_cert_status() {
        return official_cert_status;
    }

    public int getQuality_type() {
        return quality_type;
    }

    public String getReason() {
        return reason;
    }

    public Long getSort_number() {
        return sort_number;
    }

    public int getType() {
        return type;
    }

    public boolean isGroupMember() {
        return isGroupMember;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isShared() {
        return shared;
    }

    public void setBg_color(String bg_color) {
        this.bg_color = bg_color;
    }

    public void setCert_information(String cert_information) {
        this.cert_information = cert_information;
    }

    public void setCert_type(int cert_type) {
        this.cert_type = cert_type;
    }

    public void setFollow_status(int follow_status) {
        this.follow_status = follow_status;
    }

    public void setGroupMember(boolean isGroupMember) {
        this.isGroupMember = isGroupMember;
    }

    public void setHead_url(String head_url) {
        this.head_url = head_url;
    }

    public void setHome_page_url(String home_page_url) {
        this.home_page_url = home_page_url;
    }

    public void setId(String id) {
        this.id = id;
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

    public void setQuality_type(int quality_type) {
        this.quality_type = quality_type;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setShared(boolean shared) {
        this.shared = shared;
    }

    public void setSort_number(Long sort_number) {
        this.sort_number = sort_number;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills an existing instance from a parcel, in exactly the write order. The order is: three
     * strings, type, id, sort_number, reason, follow_status, three boolean bytes, cert_type,
     * cert_information, bg_color, quality_type, official_cert_status and official_cert_info.
     * Reading one field out of step shifts every later value.
     */
    public void readFromParcel(Parcel in) {
        head_url = in.readString();
        nick_name = in.readString();
        home_page_url = in.readString();
        type = in.readInt();
        id = in.readString();
        sort_number = (Long) in.readValue(Long.class.getClassLoader());
        reason = in.readString();
        follow_status = in.readInt();
        // Booleans are stored as one byte each, 1 for true and 0 for false. Any nonzero byte reads
        // back as true.
        shared = in.readByte() != 0;
        selected = in.readByte() != 0;
        isGroupMember = in.readByte() != 0;
        cert_type = in.readInt();
        cert_information = in.readString();
        bg_color = in.readString();
        quality_type = in.readInt();
        official_cert_status = in.readInt();
        official_cert_info = in.readString();
    }

    /**
     * Writes the fields in the order both readers expect. quality_type and the two official_cert
     * fields come last, even though they are declared earlier.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(head_url);
        dest.writeString(nick_name);
        dest.writeString(home_page_url);
        dest.writeInt(type);
        dest.writeString(id);
        // writeValue records the value's type along with it, so a null sort_number survives the
        // round trip. readValue with Long's class loader then restores it as a Long.
        dest.writeValue(sort_number);
        dest.writeString(reason);
        dest.writeInt(follow_status);
        dest.writeByte((byte) (shared ? 1 : 0));
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeByte((byte) (isGroupMember ? 1 : 0));
        dest.writeInt(cert_type);
        dest.writeString(cert_information);
        dest.writeString(bg_color);
        dest.writeInt(quality_type);
        dest.writeInt(official_cert_status);
        dest.writeString(official_cert_info);
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances from a parcel.
     * createFromParcel goes through the protected constructor, and newArray supplies typed arrays.
     */
    public static final Parcelable.Creator<RecommendPersonBean> CREATOR = new Parcelable.Creator<RecommendPersonBean>() {

        @Override
        public RecommendPersonBean createFromParcel(Parcel source) {
            return new RecommendPersonBean(source);
        }

        @Override
        public RecommendPersonBean[] newArray(int size) {
            return new RecommendPersonBean[size];
        }
    };

    /**
     * Builds a new instance from a parcel, reading in the same sequence as readFromParcel. The two
     * bodies duplicate each other, and both must stay in step with writeToParcel.
     */
    protected RecommendPersonBean(Parcel in) {
        head_url = in.readString();
        nick_name = in.readString();
        home_page_url = in.readString();
        type = in.readInt();
        id = in.readString();
        sort_number = (Long) in.readValue(Long.class.getClassLoader());
        reason = in.readString();
        follow_status = in.readInt();
        shared = in.readByte() != 0;
        selected = in.readByte() != 0;
        isGroupMember = in.readByte() != 0;
        cert_type = in.readInt();
        cert_information = in.readString();
        bg_color = in.readString();
        quality_type = in.readInt();
        official_cert_status = in.readInt();
        official_cert_info = in.readString();

    }
}
