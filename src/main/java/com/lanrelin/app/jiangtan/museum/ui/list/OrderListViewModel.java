/*
 * Backs the order lists with cursor-based paging over ReservationApi.getReservations, 50 items per
 * request, filtered by the orderType given at construction. reload clears the cursor, replaces the
 * items with the first page and stores the returned cursor. loadData appends the next page, but
 * only while the load state is 5 and a cursor is held. Both run on the balance executor, deliver
 * on the main thread and treat a cursor of "0" as the end. revokeOrder deletes one reservation on
 * the server, then drops it from the list.
 */
package com.lanrelin.app.jiangtan.museum.ui.list;

import com.lanrelin.app.common.util.ThreadPools;
import com.lanrelin.app.jiangtan.framework.helper.ResultCallback;
import com.lanrelin.app.jiangtan.framework.net.ErrorMessageResolver;
import com.lanrelin.app.jiangtan.framework.widget.adapter.ItemListAdapter;
import com.lanrelin.app.jiangtan.museum.api.ReservationApi;
import com.lanrelin.app.jiangtan.museum.api.response.ReservationPage;
import com.lanrelin.app.jiangtan.museum.api.response.ReservationSummary;

import java.text.SimpleDateFormat;
import java.util.Date;

public class OrderListViewModel extends ItemListAdapter<ReservationSummary> {

    /**
     * Pattern yyyy-MM-dd, in the default locale and time zone.
     */
    private final SimpleDateFormat dateFormat;
    private final ReservationApi orderService;
    private int orderType;
    /**
     * Cursor from the last delivered page. It is null before the first page arrives and after
     * reload, and "0" once the last page was reached.
     */
    private String pageToken;

    public OrderListViewModel(int orderType, ReservationApi orderService, ResultCallback callback) {
        super(callback);
        this.orderType = orderType;
        this.orderService = orderService;
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        setEmptyText("暂无预约记录");
    }

    public String formatDate(Date date) {
        return dateFormat.format(date);
    }

    /**
     * The item is removed only after the server confirms the delete. On error the list is left
     * unchanged and the resolved message is shown.
     */
    public void revokeOrder(final ReservationSummary reservation) {
        orderService.deleteReservation(reservation.getId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.from(ThreadPools.balanceExecutor))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.observers.DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        // Runs on the main thread because of observeOn, so the list is mutated on
                        // the thread that renders it.
                        removeItem(reservation);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showText(ErrorMessageResolver.getInstance().getErrorMessage(e));
                        com.orhanobut.logger.Logger.e(e, "revokerOrder");
                    }
                });
    }

    @Override
    public void loadData() {
        // Guards against duplicate requests. The subscription sets state 6 at once, so repeated
        // triggers see a state other than 5 and do nothing. A null cursor means reload has not yet
        // delivered a page.
        if (getLoadState() == 5 && this.pageToken != null) {
            orderService.getReservations(orderType, this.pageToken, null, 50, null)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.from(ThreadPools.balanceExecutor))
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.observers.DisposableSingleObserver() {
                        @Override
                        protected void onStart() {
                            super.onStart();
                            setLoadState(6);
                            // Handed to addDisposable, so this request is tracked with the view
                            // model's other subscriptions.
                            addDisposable(this);
                        }

                        public void onPage(ReservationPage page) {
                            appendItems(page.getReservations());
                            // The cursor is stored even when it is "0". State 0 is set in that
                            // case, so the guard in loadData stops further requests.
                            pageToken = page.getPagination().getCursor();
                            // a page token of "0" marks the last page
                            if ("0".equals(page.getPagination().getCursor())) {
                                setLoadState(0);
                            } else {
                                setLoadState(5);
                            }
                        }

                        @Override
                        public void onSuccess(Object o) {
                            // The observer is raw-typed, so the result arrives as Object and is
                            // cast here. Anything other than a ReservationPage would throw
                            // ClassCastException.
                            onPage((ReservationPage) o);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // State 7 is not 5, so loadData will not issue another request on its
                            // own. The cursor is left as it was.
                            setLoadState(7);
                            com.orhanobut.logger.Logger.e(e, "queryOrderList nextpage");
                            showText(ErrorMessageResolver.getInstance().getErrorMessage(e));
                        }

                    });
        }
    }

    @Override
    public void reload() {
        // Clearing the cursor and setting state 0 first means loadData does nothing until this
        // request delivers a new cursor.
        pageToken = null;
        setLoadState(0);

        orderService.getReservations(orderType, null, null, 50, null)
                .subscribeOn(io.reactivex.schedulers.Schedulers.from(ThreadPools.balanceExecutor))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.observers.DisposableSingleObserver() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        setLoadState(3);
                        addDisposable(this);
                    }

                    public void onPage(ReservationPage page) {
                        replaceItems(page.getReservations());
                        pageToken = page.getPagination().getCursor();
                        boolean lastPage = "0".equals(page.getPagination().getCursor());
                        // An empty first page gets state 1 even when the cursor is "0". For
                        // example, 0 items gives 1; 12 items with cursor "0" gives 0; 50 items
                        // with any other cursor gives 5, which opens loadData.
                        if (isItemsEmpty()) {
                            setLoadState(1);
                        } else if (lastPage) {
                            setLoadState(0);
                        } else {
                            setLoadState(5);
                        }

                    }

                    @Override
                    public void onSuccess(Object o) {
                        onPage((ReservationPage) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed first page sets state 2 and leaves the previously shown items
                        // in place, since replaceItems is never reached.
                        setLoadState(2);
                        showText(ErrorMessageResolver.getInstance().getErrorMessage(e));
                        com.orhanobut.logger.Logger.e(e, "queryOrderList");
                    }
                });
    }
}
