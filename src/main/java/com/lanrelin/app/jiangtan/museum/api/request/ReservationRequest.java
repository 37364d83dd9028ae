/*
 * Body for creating a museum reservation: the id it is made for and the appointment time. Gson
 * writes the time in its configured Date format.
 */
package com.lanrelin.app.jiangtan.museum.api.request;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class ReservationRequest {
    @SerializedName("by_id")
    private String byId;

    /**
     * 预约时间
     */
    @SerializedName("appoint_at")
    private Date appointAt;


    public void setById(String byId) {
        this.byId = byId;
    }

    public void setAppointAt(Date appointAt) {
        this.appointAt = appointAt;
    }
}
