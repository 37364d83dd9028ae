/*
 * Holds the fields of a new reservation. Callers fill it through setters, and Gson writes it as
 * JSON under the snake-case keys in the SerializedName annotations. The class has no getters, so
 * Gson reads its fields directly.
 */
package com.lanrelin.app.jiangtan.activity.reservation.request;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class ReservationRequest {
    @SerializedName("title")
    private String title;
    @SerializedName("desc")
    private String desc;
    /**
     * scale is a primitive int, so if it is never set it is sent as 0 rather than left out. Unset
     * strings stay null instead.
     */
    @SerializedName("scale")
    private int scale;
    /**
     * Both Date fields are written in whatever date format the Gson instance is set up with,
     * because the class sets none of its own.
     */
    @SerializedName("appoint_from")
    private Date appointFrom;
    @SerializedName("appoint_end")
    private Date appointEnd;
    @SerializedName("location")
    private String location;
    @SerializedName("host")
    private String host;
    @SerializedName("contact")
    private String contact;
    @SerializedName("remark")
    private String remark;

    public void setScale(int scale) {
        this.scale = scale;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAppointFrom(Date appointFrom) {
        this.appointFrom = appointFrom;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setAppointEnd(Date appointEnd) {
        this.appointEnd = appointEnd;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
