/*
 * Holds one message as Gson reads it from the JSON keys id, created_at, title, content and imgs,
 * and lets it pass between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the fields in the same order (id, time, title, content, image list),
 * because a Parcel is read back purely by position.
 */
package com.lanrelin.app.jiangtan.message.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lanrelin.app.jiangtan.framework.net.bean.Image;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Message implements Parcelable {
    /**
     * Rebuilds messages through the Parcel constructor; the detail screen receives its message
     * this way, from an intent extra.
     */
    public static final Creator<Message> CREATOR = new Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel in) {
            return new Message(in);
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };

    @SerializedName(value = "id")
    private String id;
    @SerializedName(value = "created_at")
    private Date createdAt;
    @SerializedName(value = "title")
    private String title;
    @SerializedName(value = "content")
    private String content;
    @SerializedName(value = "imgs")
    private List<Image> imgs;

    public Message() { }

    protected Message(Parcel in) {
        this.id = in.readString();
        // A missing date is written as -1, so that value is read back as null rather than as a
        // Date.
        long tmp = in.readLong();
        this.createdAt = tmp == -1 ? null : new Date(tmp);
        this.title = in.readString();
        this.content = in.readString();
        // A fresh list is created before readList fills it, so imgs is never null after
        // unparcelling.
        this.imgs = new ArrayList<Image>();
        in.readList(this.imgs, Image.class.getClassLoader());
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public List<Image> getImgs() {
        return imgs;
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeLong(this.createdAt != null ? this.createdAt.getTime() : -1);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeList(this.imgs);
    }
}
