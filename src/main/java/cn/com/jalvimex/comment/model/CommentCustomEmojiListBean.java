/*
 * Parcelable model of custom emoji in two levels: an outer list of tabs, each tab holding its own
 * list of emoji entries. Each level flattens itself to an Android Parcel in a fixed field order
 * and rebuilds from it in the same order, either through its CREATOR or by calling readFromParcel
 * on an existing instance. Nested lists go through writeList, so each element is stored with its
 * class name and read back through the class loader given at read time, which then finds that
 * element type's CREATOR.
 */
package cn.com.jalvimex.comment.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CommentCustomEmojiListBean implements Parcelable {

    private List<CustomEmojiTabBean> list;

    public List<CustomEmojiTabBean> getList() {
        return list;
    }

    public void setList(List<CustomEmojiTabBean> list) {
        this.list = list;
    }

    /**
     * One tab: its id, name, url and the emoji entries it contains.
     */
    public static class CustomEmojiTabBean implements Parcelable{
        private String id;
        private String name;
        private String url;
        private List<CustomEmojiBean> expression_list;

        public List<CustomEmojiBean> getExpression_list() {
            return expression_list;
        }

        public void setExpression_list(List<CustomEmojiBean> expression_list) {
            this.expression_list = expression_list;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This field order is the wire format; readFromParcel and the Parcel constructor read
            // in exactly this order, so adding or reordering a field means changing all three
            // together.
            dest.writeString(this.id);
            dest.writeString(this.name);
            dest.writeString(this.url);
            dest.writeList(this.expression_list);
        }

        /**
         * Refills an existing instance from a parcel, mirroring the Parcel constructor and
         * replacing any previous expression list with a new one.
         */
        public void readFromParcel(Parcel source) {
            this.id = source.readString();
            this.name = source.readString();
            this.url = source.readString();
            this.expression_list = new ArrayList<CustomEmojiBean>();
            // The loader of CustomEmojiBean lets readList resolve each stored element's class and
            // its CREATOR.
            source.readList(this.expression_list, CustomEmojiBean.class.getClassLoader());
        }

        public CustomEmojiTabBean() {
        }

        /**
         * Used by CREATOR; reads the same four values in the order writeToParcel wrote them.
         */
        protected CustomEmojiTabBean(Parcel in) {
            this.id = in.readString();
            this.name = in.readString();
            this.url = in.readString();
            this.expression_list = new ArrayList<CustomEmojiBean>();
            in.readList(this.expression_list, CustomEmojiBean.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            // Zero because no file descriptors are written.
            return 0;
        }

        /**
         * Lets Parcel and readList rebuild tabs, including those nested in the outer list.
         */
        public static final Creator<CustomEmojiTabBean> CREATOR = new Creator<CustomEmojiTabBean>() {
            @Override
            public CustomEmojiTabBean createFromParcel(Parcel source) {
                return new CustomEmojiTabBean(source);
            }

            @Override
            public CustomEmojiTabBean[] newArray(int size) {
                return new CustomEmojiTabBean[size];
            }
        };
    }

    /**
     * Single emoji entry with four strings written and read in one fixed order, package_id last.
     */
    public static class CustomEmojiBean implements Parcelable{
        private String id;
        private String name;
        private String url;
        private String package_id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getPackage_id() {
            return package_id;
        }

        public void setPackage_id(String package_id) {
            this.package_id = package_id;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.name);
            dest.writeString(this.url);
            dest.writeString(this.package_id);
        }

        public CustomEmojiBean() {
        }

        /**
         * Same read order as the Parcel constructor below; both must track writeToParcel.
         */
        public void readFromParcel(Parcel source) {
            this.id = source.readString();
            this.name = source.readString();
            this.url = source.readString();
            this.package_id = source.readString();
        }

        protected CustomEmojiBean(Parcel in) {
            this.id = in.readString();
            this.name = in.readString();
            this.url = in.readString();
            this.package_id = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<CustomEmojiBean> CREATOR = new Creator<CustomEmojiBean>() {
            @Override
            public CustomEmojiBean createFromParcel(Parcel source) {
                return new CustomEmojiBean(source);
            }

            @Override
            public CustomEmojiBean[] newArray(int size) {
                return new CustomEmojiBean[size];
            }
        };
    }

    public CommentCustomEmojiListBean() {

    }

    public void readFromParcel(Parcel source) {
        // Always reads into a fresh ArrayList, dropping whatever list this instance held before.
        this.list = new ArrayList<CustomEmojiTabBean>();
        source.readList(this.list, CustomEmojiTabBean.class.getClassLoader());
    }

    protected CommentCustomEmojiListBean(Parcel in) {
        this.list = new ArrayList<CustomEmojiTabBean>();
        in.readList(this.list, CustomEmojiTabBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the tab list; each tab is then flattened through its own writeToParcel.
        dest.writeList(this.list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CommentCustomEmojiListBean> CREATOR = new Creator<CommentCustomEmojiListBean>() {
        @Override
        public CommentCustomEmojiListBean createFromParcel(Parcel source) {
            return new CommentCustomEmojiListBean(source);
        }

        @Override
        public CommentCustomEmojiListBean[] newArray(int size) {
            return new CommentCustomEmojiListBean[size];
        }
    };
}
