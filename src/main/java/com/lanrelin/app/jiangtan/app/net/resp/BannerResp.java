/*
 * Gson response model that holds the list of home banners. Each Banner is also Parcelable, which
 * lets it travel in Intents and Bundles.
 */
package com.lanrelin.app.jiangtan.app.net.resp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BannerResp {

    @SerializedName("banners")
    private List<Banner> banners;

    /**
     * Null when the response has no "banners" key, because Gson leaves missing fields unset.
     */
    public List<Banner> getBanners() {
        return banners;
    }

    public static class Banner implements Parcelable {

        @SerializedName("id")
        private String id;

        @SerializedName("img")
        private String img;

        @SerializedName("desc")
        private String desc;

        /**
         * No-arg constructor that Gson can use to create instances before filling fields.
         */
        public Banner() {
        }

        /**
         * Reads id, img and desc in the same order writeToParcel writes them; changing one order
         * without the other mixes up the values.
         */
        protected Banner(Parcel in) {
            id = in.readString();
            img = in.readString();
            desc = in.readString();
        }



        public String getImg() {
            return img;
        }

        public String getDesc() {
            return desc;
        }

        public static final Creator<Banner> CREATOR = new Creator<Banner>() {
            @Override
            public Banner createFromParcel(Parcel in) {
                return new Banner(in);
            }

            @Override
            public Banner[] newArray(int size) {
                return new Banner[size];
            }
        };

        @Override
        public int describeContents() {
            // No file descriptors are written, so no special content flags are reported.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(img);
            dest.writeString(desc);
        }
    }

}
