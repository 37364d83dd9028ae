/*
 * One page of the reservation list. It holds the pagination block and the list of briefs, each
 * read from the JSON key named in its annotation.
 */
package com.lanrelin.app.jiangtan.activity.reservation.response;

import com.google.gson.annotations.SerializedName;
import com.lanrelin.app.jiangtan.framework.net.resp.PageInfo;

import java.util.List;

public class ReservationPage {
    @SerializedName("pagination")
    private PageInfo pagination;
    @SerializedName("reservations")
    private List<ReservationBrief> reservations;

    public PageInfo getPagination() {
        return pagination;
    }

    /**
     * Gson leaves this null when the reply has no "reservations" key, so callers must check before
     * iterating.
     */
    public List<ReservationBrief> getReservations() {
        return reservations;
    }
}
