/*
 * Full view of one reservation as returned by the single-item endpoint. It holds the fields sent
 * on creation plus created_at, state and cause, which come only from the server. Gson fills it
 * from JSON, and the public setters let any caller overwrite a field afterwards.
 */
package com.lanrelin.app.jiangtan.activity.reservation.response;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class ReservationDetail {
    @SerializedName("title")
    private String title;

    @SerializedName("desc")
    private String desc;

    /**
     * scale and state are primitive ints, so a key missing from the JSON reads as 0. A value of 0
     * therefore cannot be told apart from an absent key.
     */
    @SerializedName("scale")
    private int scale;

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

    /**
     * createdAt is parsed by the Gson instance's date settings. If the key is missing, it stays
     * null.
     */
    @SerializedName("created_at")
    private Date createdAt;

    /**
     * state is a bare int code, under the same name the list endpoint filters on. No mapping to
     * named states exists in this class, so callers must compare raw numbers.
     */
    @SerializedName("state")
    private int state;

    /**
     * cause uses the same JSON key as ReservationBrief.cause.
     */
    @SerializedName("cause")
    private String cause;

    public Date getAppointFrom() {
        return appointFrom;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public Date getAppointEnd() {
        return appointEnd;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setAppointFrom(Date appointFrom) {
        this.appointFrom = appointFrom;
    }

    public String getTitle() {
        return title;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setAppointEnd(Date appointEnd) {
        this.appointEnd = appointEnd;
    }

    public String getDesc() {
        return desc;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getScale() {
        return scale;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getLocation() {
        return location;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getHost() {
        return host;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    public String getContact() {
        return contact;
    }

    public String getRemark() {
        return remark;
    }

    public int getState() {
        return state;
    }

    public String getCause() {
        return cause;
    }
}
