/*
 * An order list view model whose base is given the fixed argument 1, where OrderingPresenter
 * passes 0; the repository and callback pass through unchanged.
 */
package com.lanrelin.app.jiangtan.museum.ui.list;

import com.lanrelin.app.jiangtan.framework.helper.ResultCallback;
import com.lanrelin.app.jiangtan.museum.api.ReservationApi;

public class PaidOrderPresenter extends OrderListViewModel {

    public PaidOrderPresenter(ReservationApi repository, ResultCallback callback) {
        super(1, repository, callback);
    }
}
