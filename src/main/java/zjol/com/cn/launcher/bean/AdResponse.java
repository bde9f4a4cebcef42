/*
 * Holds the splash-ad response and passes it between components as a Parcelable: two lists of
 * splash beans, a rule value, a flag and the ad places. Every read path consumes fields in exactly
 * the order writeToParcel writes them, and a mismatch would misread every later field. The ad
 * places go through Java serialization rather than parceling, so their classes are Serializable.
 */
package zjol.com.cn.launcher.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ads.adscore.model.Tracking;

import java.io.Serializable;
import java.util.List;

public class AdResponse implements Parcelable
{
    public List<AdSplashBean> app_start_page_list;

    public List<AdSplashBean> preloading_start_page_list;

    public int rule_type;

    public boolean is_adv_show_first;

    public AdvPlacesBean adv_places;

    public AdResponse()
    {
    }


    /**
     * Returns the first AdBean in the splash places, or null when the places, their list or the
     * list's contents are missing.
     */
    public AdBean getAdBean()
    {
        if (adv_places != null && adv_places.splash != null
                && !adv_places.splash.isEmpty())
        {
            return adv_places.splash.get(0);
        }
        return null;
    }

    /**
     * Returns the first entry of app_start_page_list, or null when that list is null or empty.
     */
    public AdSplashBean getStartPageBean()
    {
        if (app_start_page_list != null && !app_start_page_list.isEmpty())
        {
            return app_start_page_list.get(0);
        }
        return null;
    }

    /**
     * Refills an existing instance with the same read order as the Parcel constructor.
     */
    public void readFromParcel(Parcel in)
    {
        this.app_start_page_list = in.createTypedArrayList(AdSplashBean.CREATOR);
        this.preloading_start_page_list = in.createTypedArrayList(AdSplashBean.CREATOR);
        this.rule_type = in.readInt();
        // Booleans travel as one byte, 1 or 0, and any non-zero byte reads back as true.
        this.is_adv_show_first = in.readByte() != 0;
        this.adv_places = (AdvPlacesBean) in.readSerializable();
    }

    /**
     * One splash entry that the ad pages receive through their fragment arguments.
     */
    public static class AdSplashBean implements Parcelable
    {
        public int id;
        public int status;
        public String pic_url;
        public String url;
        public String title;
        public int view_type;
        public String creator;
        public long delay_time;

        /**
         * 广告标签
         */
        public String label;

        /**
         * 倒计时
         */
        public long show_ad_duration = 2000;

        /**
         * Defaults to 1 for beans built with the no-argument constructor.
         */
        public int bottom_logo = 1;
        public String tag;
        public String deep_link;


        public String imp_tracker;

        public String click_tracker;

        public List<Tracking> tracking;

        public boolean isBusinessAd;

        public boolean isHongZeAd;


        public AdSplashBean()
        {
        }

        /**
         * Same order as the Parcel constructor, so both stay in step with writeToParcel.
         */
        public void readFromParcel(Parcel in)
        {
            id = in.readInt();
            status = in.readInt();
            pic_url = in.readString();
            url = in.readString();
            title = in.readString();
            view_type = in.readInt();
            creator = in.readString();
            delay_time = in.readLong();
            label = in.readString();
            show_ad_duration = in.readLong();
            bottom_logo = in.readInt();
            tag = in.readString();
            imp_tracker = in.readString();
            click_tracker = in.readString();
            tracking = in.createTypedArrayList(Tracking.CREATOR);
            // deep_link is read after tracking because that is where writeToParcel puts it, not
            // where the field is declared.
            deep_link = in.readString();

            isBusinessAd = in.readByte() != 0;
            isHongZeAd = in.readByte() != 0;

        }

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            dest.writeInt(this.id);
            dest.writeInt(this.status);
            dest.writeString(this.pic_url);
            dest.writeString(this.url);
            dest.writeString(this.title);
            dest.writeInt(this.view_type);
            dest.writeString(this.creator);
            dest.writeLong(this.delay_time);
            dest.writeString(this.label);
            dest.writeLong(this.show_ad_duration);
            dest.writeInt(this.bottom_logo);
            dest.writeString(this.tag);
            dest.writeString(this.imp_tracker);
            dest.writeString(this.click_tracker);
            // A null list is written as a marker that createTypedArrayList reads back as null, so
            // missing lists stay null after the round trip.
            dest.writeTypedList(this.tracking);
            dest.writeString(this.deep_link);
            dest.writeByte(this.isBusinessAd ? (byte) 1 : (byte) 0);
            dest.writeByte(this.isHongZeAd ? (byte) 1 : (byte) 0);
        }

        protected AdSplashBean(Parcel in)
        {
            id = in.readInt();
            status = in.readInt();
            pic_url = in.readString();
            url = in.readString();
            title = in.readString();
            view_type = in.readInt();
            creator = in.readString();
            delay_time = in.readLong();
            label = in.readString();
            show_ad_duration = in.readLong();
            bottom_logo = in.readInt();
            tag = in.readString();
            imp_tracker = in.readString();
            click_tracker = in.readString();
            tracking = in.createTypedArrayList(Tracking.CREATOR);
            deep_link = in.readString();
            isBusinessAd = in.readByte() != 0;
            isHongZeAd = in.readByte() != 0;
        }

        @Override
        public int describeContents()
        {
            return 0;
        }

        /**
         * createTypedArrayList in the outer class builds the list elements through this creator.
         */
        public static final Creator<AdSplashBean> CREATOR = new Creator<AdSplashBean>()
        {
            @Override
            public AdSplashBean createFromParcel(Parcel source)
            {
                return new AdSplashBean(source);
            }

            @Override
            public AdSplashBean[] newArray(int size)
            {
                return new AdSplashBean[size];
            }
        };
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeTypedList(this.app_start_page_list);
        dest.writeTypedList(this.preloading_start_page_list);
        dest.writeInt(this.rule_type);
        dest.writeByte(this.is_adv_show_first ? (byte) 1 : (byte) 0);
        // Written with Java serialization, so AdvPlacesBean and everything it holds must be
        // Serializable.
        dest.writeSerializable(this.adv_places);
    }

    protected AdResponse(Parcel in)
    {
        this.app_start_page_list = in.createTypedArrayList(AdSplashBean.CREATOR);
        this.preloading_start_page_list = in.createTypedArrayList(AdSplashBean.CREATOR);
        this.rule_type = in.readInt();
        this.is_adv_show_first = in.readByte() != 0;
        this.adv_places = (AdvPlacesBean) in.readSerializable();
    }

    public static final Creator<AdResponse> CREATOR = new Creator<AdResponse>()
    {
        @Override
        public AdResponse createFromParcel(Parcel source)
        {
            return new AdResponse(source);
        }

        @Override
        public AdResponse[] newArray(int size)
        {
            return new AdResponse[size];
        }
    };

    /**
     * Serializable wrapper around the splash ad list. AdResponse reads the private field directly,
     * which Java allows because both classes are nested in the same outer class.
     */
    public static class AdvPlacesBean implements Serializable
    {
        private List<AdBean> splash;

        public List<AdBean> getSplash()
        {
            return splash;
        }

        public void setSplash(List<AdBean> splash)
        {
            this.splash = splash;
        }
    }

    /**
     * Both Parcelable and Serializable, since it is reached through AdvPlacesBean's serialized
     * list as well as through Parcel writes.
     */
    public static class AdBean implements Parcelable, Serializable
    {
        private int id;
        private int adv_place_id;
        private String name;

        public AdBean()
        {
        }

        public int getAdv_place_id()
        {
            return adv_place_id;
        }

        public int getId()
        {
            return id;
        }

        public String getName()
        {
            return name;
        }

        /**
         * Field order matches writeToParcel and the Parcel constructor: id, place id, then name.
         */
        public void readFromParcel(Parcel in)
        {
            id = in.readInt();
            adv_place_id = in.readInt();
            name = in.readString();
        }

        public void setAdv_place_id(int adv_place_id)
        {
            this.adv_place_id = adv_place_id;
        }

        public void setId(int id)
        {
            this.id = id;
        }

        public void setName(String name)
        {
            this.name = name;
        }

        @Override
        public int describeContents()
        {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            dest.writeInt(this.id);
            dest.writeInt(this.adv_place_id);
            dest.writeString(this.name);
        }

        protected AdBean(Parcel in)
        {
            this.id = in.readInt();
            this.adv_place_id = in.readInt();
            this.name = in.readString();
        }

        public static final Creator<AdBean> CREATOR = new Creator<AdBean>()
        {
            @Override
            public AdBean createFromParcel(Parcel source)
            {
                return new AdBean(source);
            }

            @Override
            public AdBean[] newArray(int size)
            {
                return new AdBean[size];
            }
        };
    }


}
