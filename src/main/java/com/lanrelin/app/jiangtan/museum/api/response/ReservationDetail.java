/*
 * Single reservation as returned by the detail GET: appointment time, numeric state, the nested
 * person it was made for, and a cause text. Both detail screens read it in their showDetail
 * callbacks.
 */
package com.lanrelin.app.jiangtan.museum.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class ReservationDetail {
    @SerializedName("appoint_at")
    private Date appointAt;
    /**
     * A missing key leaves the int default 0. The ticket screen acts only on the value 3.
     */
    @SerializedName("state")
    private int state;
    @SerializedName("by")
    private ReservationOperator by;
    @SerializedName("cause")
    private String cause;

    public Date getAppointAt() {
        return appointAt;
    }

    public int getState() {
        return state;
    }

    public ReservationOperator getBy() {
        return by;
    }

    public String getCause() {
        return cause;
    }

    /**
     * The nested "by" object. Its id is shown masked on the ticket screen and in full on the
     * failed-order screen.
     */
    public static class ReservationOperator {
        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
