/*
 * An OrderListViewModel fixed to order type 2, so both reload and loadData request that type from
 * ReservationApi.
 */
package com.lanrelin.app.jiangtan.museum.ui.list;

import com.lanrelin.app.jiangtan.framework.helper.ResultCallback;
import com.lanrelin.app.jiangtan.museum.api.ReservationApi;

public class MuseumOrderFailViewModel extends OrderListViewModel {
    public MuseumOrderFailViewModel(ReservationApi orderService, ResultCallback callback) {
        super(2, orderService, callback);
    }
}
