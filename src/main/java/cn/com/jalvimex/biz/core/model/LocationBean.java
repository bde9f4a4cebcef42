/*
 * Parcelable record of four strings: name, latitude, longitude and a combined location.
 * writeToParcel and the Parcel constructor must move the fields in the same order, and CREATOR is
 * what rebuilds instances when they are unparcelled.
 */
package cn.com.jalvimex.biz.core.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A place near the user (name and coordinates as text), sent in a Parcelable list broadcast.
 */
public class LocationBean implements Parcelable {
    private String name;
    private String latitude;
    private String longitude;
    /** An article's place as "longitude,latitude". */
    private String location;

    public LocationBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: name, latitude, longitude, location;
     * reordering either side shifts each value into the wrong field. A null written string reads
     * back as null.
     */
    protected LocationBean(Parcel in) {
        name = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        location = in.readString();
    }

    /**
     * Parcelable requires a public static field named CREATOR; unparcelling finds it by that name.
     */
    public static final Creator<LocationBean> CREATOR = new Creator<LocationBean>() {
        @Override
        public LocationBean createFromParcel(Parcel in) {
            return new LocationBean(in);
        }

        @Override
        public LocationBean[] newArray(int size) {
            return new LocationBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcelled content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor.
        dest.writeString(name);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(location);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * location has no setter, so only the Parcel constructor fills it; on a no-argument instance
     * it stays null.
     */
    public String getLocation() {
        return location;
    }
}
