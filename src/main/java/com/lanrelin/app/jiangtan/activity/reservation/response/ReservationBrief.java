/*
 * Summary of one reservation as it appears in a list page. Gson fills its fields from JSON, and
 * after that it offers getters only.
 */
package com.lanrelin.app.jiangtan.activity.reservation.response;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class ReservationBrief {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("appoint_from")
    private Date appointFrom;
    @SerializedName("appoint_end")
    private Date appointEnd;
    /**
     * Gson fills cause only when the JSON has a "cause" key. Otherwise getCause returns null.
     */
    @SerializedName("cause")
    private String cause;

    public String getId() {
        return id;
    }

    public Date getAppointFrom() {
        return appointFrom;
    }

    public Date getAppointEnd() {
        return appointEnd;
    }

    public String getTitle() {
        return title;
    }

    public String getCause() {
        return cause;
    }
}
