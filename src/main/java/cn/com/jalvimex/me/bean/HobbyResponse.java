/*
 * Wraps the hobby list for a response and lets it travel as a Parcel. It writes the list as typed
 * HobbyItemBean entries and rebuilds it with HobbyItemBean.CREATOR.
 */
package cn.com.jalvimex.me.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * 喜好列表
 */

public class HobbyResponse implements Serializable, Parcelable {
    private List<HobbyItemBean> list;

    public List<HobbyItemBean> getList() {
        return list;
    }

    public void setList(List<HobbyItemBean> list) {
        this.list = list;
    }

    public static final Creator<HobbyResponse> CREATOR = new Creator<HobbyResponse>() {
        @Override
        public HobbyResponse createFromParcel(Parcel source) {
            return new HobbyResponse(source);
        }

        @Override
        public HobbyResponse[] newArray(int size) {
            return new HobbyResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Android's typed-list writing stores a null list as a null marker, and
        // createTypedArrayList then returns null, so readers must handle a null list after
        // unparcelling.
        dest.writeTypedList(this.list);
    }

    public void readFromParcel(Parcel source) {
        this.list = source.createTypedArrayList(HobbyItemBean.CREATOR);
    }

    public HobbyResponse() {
    }

    protected HobbyResponse(Parcel in) {
        this.list = in.createTypedArrayList(HobbyItemBean.CREATOR);
    }
}
