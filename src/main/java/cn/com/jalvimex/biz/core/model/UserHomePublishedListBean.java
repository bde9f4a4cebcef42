/*
 * Android Parcelable wrapper around a list of published-item beans, each carrying five strings.
 * writeToParcel writes the list as a typed list, which calls each element's own writeToParcel.
 * Reading goes back through CREATOR into the Parcel constructors, or through readFromParcel to
 * refill an existing instance. Both paths read fields in exactly the order they were written, and
 * that ordering is the only thing that maps parcel data back to fields.
 */
package cn.com.jalvimex.biz.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class UserHomePublishedListBean implements Parcelable {
    private ArrayList<UserHomePublishedBean> article_list;

    public ArrayList<UserHomePublishedBean> getArticle_list() {
        return article_list;
    }

    public void setArticle_list(ArrayList<UserHomePublishedBean> article_list) {
        this.article_list = article_list;
    }

    public static class UserHomePublishedBean implements Parcelable {
        private String id;
        private String metadata_id;
        private String list_title;
        private String channel_name;
        private String url;

        public String getChannel_name() {
            return channel_name;
        }

        public void setChannel_name(String channel_name) {
            this.channel_name = channel_name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getList_title() {
            return list_title;
        }

        public void setList_title(String list_title) {
            this.list_title = list_title;
        }

        public String getMetadata_id() {
            return metadata_id;
        }

        public void setMetadata_id(String metadata_id) {
            this.metadata_id = metadata_id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Public no-arg constructor leaves all five strings null until setters run.
         */
        public UserHomePublishedBean() {
        }

        @Override
        public int describeContents() {
            // Zero marks that no file descriptors are carried in the parcel.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order id, metadata_id, list_title, channel_name, url is the parcel layout.
            // readFromParcel and the Parcel constructor must read in the same order, so adding or
            // moving a field means changing all three together, or strings land in the wrong
            // fields.
            dest.writeString(this.id);
            dest.writeString(this.metadata_id);
            dest.writeString(this.list_title);
            dest.writeString(this.channel_name);
            dest.writeString(this.url);
        }

        /**
         * Refills this existing instance from a parcel, with the same reads as the protected
         * constructor, which builds a new one.
         */
        public void readFromParcel(Parcel source) {
            this.id = source.readString();
            this.metadata_id = source.readString();
            this.list_title = source.readString();
            this.channel_name = source.readString();
            this.url = source.readString();
        }

        protected UserHomePublishedBean(Parcel in) {
            this.id = in.readString();
            this.metadata_id = in.readString();
            this.list_title = in.readString();
            this.channel_name = in.readString();
            this.url = in.readString();
        }

        /**
         * The Parcelable machinery locates this by the exact name CREATOR; the outer class's
         * createTypedArrayList calls also depend on it to rebuild each element.
         */
        public static final Creator<UserHomePublishedBean> CREATOR = new Creator<UserHomePublishedBean>() {
            @Override
            public UserHomePublishedBean createFromParcel(Parcel source) {
                return new UserHomePublishedBean(source);
            }

            @Override
            public UserHomePublishedBean[] newArray(int size) {
                return new UserHomePublishedBean[size];
            }
        };
    }

    public UserHomePublishedListBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes the element count and then each element; a null list is written as
        // -1 and read back as null rather than as an empty list.
        dest.writeTypedList(this.article_list);
    }

    /**
     * Replaces article_list with a freshly built list, discarding the previous reference.
     */
    public void readFromParcel(Parcel source) {
        this.article_list = source.createTypedArrayList(UserHomePublishedBean.CREATOR);
    }

    protected UserHomePublishedListBean(Parcel in) {
        this.article_list = in.createTypedArrayList(UserHomePublishedBean.CREATOR);
    }

    /**
     * Required CREATOR for the outer bean; createFromParcel delegates to the protected Parcel
     * constructor.
     */
    public static final Creator<UserHomePublishedListBean> CREATOR = new Creator<UserHomePublishedListBean>() {
        @Override
        public UserHomePublishedListBean createFromParcel(Parcel source) {
            return new UserHomePublishedListBean(source);
        }

        @Override
        public UserHomePublishedListBean[] newArray(int size) {
            return new UserHomePublishedListBean[size];
        }
    };
}
