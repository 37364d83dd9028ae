/*
 * List-row form of a reservation. Its id is the value the detail and delete calls take as the path
 * id, and it also carries the appointment time and numeric state.
 */
package com.lanrelin.app.jiangtan.museum.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class ReservationSummary {
    @SerializedName("id")
    private String id;
    @SerializedName("appoint_at")
    private Date appointAt;
    @SerializedName("state")
    private int state;

    public String getId() {
        return id;
    }

    public Date getAppointAt() {
        return appointAt;
    }

    public int getState() {
        return state;
    }
}
