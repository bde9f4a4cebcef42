/*
 * Holds one selectable hobby entry and carries it between Android components through Parcel as
 * well as through Java serialization. writeToParcel writes id, type, content, picture URL and the
 * selected flag in that order. The protected Parcel constructor, which CREATOR uses, and
 * readFromParcel read them back in the same order, so a new field must go at the same position in
 * all three.
 */
package cn.com.jalvimex.me.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class HobbyItemBean implements Parcelable, Serializable {

    private int id;
    private int type;
    private String content;
    private String pic_url;
    private boolean selected;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Rebuilds instances through the protected Parcel constructor and sizes arrays for bulk reads,
     * so typed-list readers such as the one in HobbyResponse depend on it.
     */
    public static final Creator<HobbyItemBean> CREATOR = new Creator<HobbyItemBean>() {
        @Override
        public HobbyItemBean createFromParcel(Parcel source) {
            return new HobbyItemBean(source);
        }

        @Override
        public HobbyItemBean[] newArray(int size) {
            return new HobbyItemBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.type);
        dest.writeString(this.content);
        dest.writeString(this.pic_url);
        // The boolean travels as one byte, 1 for true and 0 for false. The readers treat any
        // nonzero byte as true.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    /**
     * Refills an existing instance from a Parcel instead of creating a new one, and must stay in
     * step with writeToParcel field by field.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readInt();
        this.type = source.readInt();
        this.content = source.readString();
        this.pic_url = source.readString();
        this.selected = source.readByte() != 0;
    }

    public HobbyItemBean() {
    }

    protected HobbyItemBean(Parcel in) {
        this.id = in.readInt();
        this.type = in.readInt();
        this.content = in.readString();
        this.pic_url = in.readString();
        this.selected = in.readByte() != 0;
    }
}
