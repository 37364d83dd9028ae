/*
 * A Gson-mapped picture record that can also travel in Intents and Bundles because it is
 * Parcelable.
 */
package com.lanrelin.app.jiangtan.framework.net.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/** An uploaded picture: its URL and pixel size. */
public class Image implements Parcelable {
    /**
     * Reads url, width and height in the same order that writeToParcel writes them. Changing one
     * order without the other would misread the parcel.
     */
    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            // Fields are assigned directly, since Image has only the implicit no-argument
            // constructor.
            Image image = new Image();
            image.url = in.readString();
            image.width = in.readInt();
            image.height = in.readInt();
            return image;
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };

    @SerializedName("url")
    private String url;

    @SerializedName("width")
    private int width;

    @SerializedName("height")
    private int height;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeInt(width);
        dest.writeInt(height);
    }
}
