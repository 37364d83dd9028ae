/*
 * Carries one photo's url and description, decoded by Gson and passable between Android components
 * as a Parcelable.
 */
package com.lanrelin.app.jiangtan.shops.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Photo implements Parcelable {
    @SerializedName("url")
    private String url;
    @SerializedName("desc")
    private String description;

    public Photo() {
    }

    public String getUrl() {
        return url;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Reads the strings in the same order writeToParcel writes them, url then description;
     * swapping either side would put each value in the other field.
     */
    protected Photo(Parcel in) {
        url = in.readString();
        description = in.readString();
    }

    public static final Creator<Photo> CREATOR = new Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel in) {
            return new Photo(in);
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(description);
    }
}
