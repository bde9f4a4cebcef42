/*
 * Holds one push message and moves it across Android Parcels. The message has an id, type,
 * category, title, content, picture and link URLs, an optional list of news items, and a big-text
 * flag. writeToParcel fixes the field order, and both the Parcel constructor (used by CREATOR) and
 * readFromParcel read the fields back in exactly that order. Adding or moving a field therefore
 * means changing all three together. The no-argument constructor and the setters let code build a
 * body directly.
 */
package cn.com.jalvimex.push.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PushBody implements Parcelable {

    private long id;
    private int type;
    private String category;
    private String title;
    private String content;
    private String pic_url;
    private String url;
    private List<NewsBean> news;

    /**
     * Sent through the parcel as a single byte, 1 for true and 0 for false.
     */
    private boolean isBigTextStyle;

    public PushBody() {
    }

    public String getCategory() {
        return category;
    }

    public String getContent() {
        return content;
    }

    public long getId() {
        return id;
    }

    public List<NewsBean> getNews() {
        return news;
    }

    public String getPic_url() {
        return pic_url;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public boolean isBigTextStyle() {
        return isBigTextStyle;
    }

    /**
     * Refills an existing instance in the same sequence as the Parcel constructor; both must stay
     * in step with writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        this.id = in.readLong();
        this.type = in.readInt();
        this.category = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.pic_url = in.readString();
        this.url = in.readString();
        // Needs NewsBean to be Parcelable with its own CREATOR. A null list written by
        // writeTypedList comes back as null, not as an empty list.
        this.news = in.createTypedArrayList(NewsBean.CREATOR);
        this.isBigTextStyle = in.readByte() != 0;

    }

    public void setBigTextStyle(boolean bigTextStyle) {
        isBigTextStyle = bigTextStyle;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setNews(List<NewsBean> news) {
        this.news = news;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        // 0 declares that no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeInt(this.type);
        dest.writeString(this.category);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.pic_url);
        dest.writeString(this.url);
        // Each NewsBean writes its own fields here, so its format becomes part of this parcel's
        // layout.
        dest.writeTypedList(this.news);
        dest.writeByte(this.isBigTextStyle ? (byte) 1 : (byte) 0);
    }

    protected PushBody(Parcel in) {
        this.id = in.readLong();
        this.type = in.readInt();
        this.category = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.pic_url = in.readString();
        this.url = in.readString();
        this.news = in.createTypedArrayList(NewsBean.CREATOR);
        this.isBigTextStyle = in.readByte() != 0;
    }

    /**
     * Parcel-based delivery uses this to rebuild instances, and newArray supplies typed arrays.
     */
    public static final Parcelable.Creator<PushBody> CREATOR = new Parcelable.Creator<PushBody>() {
        @Override
        public PushBody createFromParcel(Parcel source) {
            return new PushBody(source);
        }

        @Override
        public PushBody[] newArray(int size) {
            return new PushBody[size];
        }
    };
}
