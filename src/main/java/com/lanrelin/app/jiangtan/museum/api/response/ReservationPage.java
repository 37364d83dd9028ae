/*
 * One page of the reservation list GET: a pagination object from the shared network package,
 * alongside the reservation summaries. Either field is null when its key is missing.
 */
package com.lanrelin.app.jiangtan.museum.api.response;

import com.google.gson.annotations.SerializedName;
import com.lanrelin.app.jiangtan.framework.net.resp.PageInfo;

import java.util.List;

public class ReservationPage {
    @SerializedName("pagination")
    private PageInfo pagination;
    @SerializedName("reservations")
    private List<ReservationSummary> reservations;

    public PageInfo getPagination() {
        return pagination;
    }

    public List<ReservationSummary> getReservations() {
        return reservations;
    }
}
