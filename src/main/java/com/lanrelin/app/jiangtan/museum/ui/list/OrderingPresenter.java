/*
 * An order list view model whose base is given the fixed argument 0; PaidOrderPresenter passes 1
 * and otherwise hands the same repository and callback through.
 */
package com.lanrelin.app.jiangtan.museum.ui.list;

import com.lanrelin.app.jiangtan.framework.helper.ResultCallback;
import com.lanrelin.app.jiangtan.museum.api.ReservationApi;

public class OrderingPresenter extends OrderListViewModel {

    public OrderingPresenter(ReservationApi repository, ResultCallback callback) {
        super(0, repository, callback);
    }
}
