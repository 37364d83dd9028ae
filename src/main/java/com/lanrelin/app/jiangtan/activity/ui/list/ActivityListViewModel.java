/*
 * List model for one reservation status, which pages results from ReservationService into the
 * inherited item list. reload fetches the first page of 50 with no cursor and replaces the items.
 * loadData appends the next page using the cursor saved from the previous response, and
 * revokeOrder cancels one reservation and removes it from the list. Requests run on
 * ThreadPools.balanceExecutor and results are handled on the main thread, so list and load-state
 * changes happen there. The repository is set by member injection after construction, so it is
 * still null inside the constructor.
 */
package com.lanrelin.app.jiangtan.activity.ui.list;

import java.text.SimpleDateFormat;
import java.util.Date;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanrelin.app.common.util.ThreadPools;
import com.lanrelin.app.jiangtan.activity.reservation.ReservationService;
import com.lanrelin.app.jiangtan.activity.reservation.response.ReservationBrief;
import com.lanrelin.app.jiangtan.activity.reservation.response.ReservationPage;
import com.lanrelin.app.jiangtan.framework.helper.ResultCallback;
import com.lanrelin.app.jiangtan.framework.net.ErrorMessageResolver;
import com.lanrelin.app.jiangtan.framework.widget.adapter.ItemListAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ActivityListViewModel extends ItemListAdapter<ReservationBrief> {

    /**
     * Set by ActivityListViewModel_MembersInjector after the constructor has run.
     */
    ReservationService repository;
    /**
     * Cursor from the last page response; it is null before the first page arrives and is reset by
     * reload.
     */
    private String nextPageToken;
    /**
     * Status code chosen by the fragment from its tab position and sent with every list request.
     */
    private int status;

    public ActivityListViewModel(int status, ResultCallback callback) {
        super(callback);
        this.status = status;
    }

    public void openDetails(ReservationBrief brief) {
        // The details route receives the reservation id under the "id" key.
        ARouter.getInstance().build("/activity/activity/details").withString("id",
                brief.getId()).navigation();
    }

    public String formatDateRange(Date startTime, Date endTime) {
        // SimpleDateFormat is not thread-safe, so a fresh one per call avoids sharing it; the
        // result has the shape yyyy-MM-dd HH:mm~yyyy-MM-dd HH:mm in the default time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return simpleDateFormat.format(startTime) + "~" + simpleDateFormat.format(endTime);
    }

    @Override
    public void reload() {
        nextPageToken = null;
        // The state is reset before the request, so a loadData call made now is ignored until the
        // first page sets the state again.
        setLoadState(0);
        // First page: no cursor and a page size of 50.
        repository.listReservations(status, null,
                null, 50, null).subscribeOn(Schedulers.from(ThreadPools.balanceExecutor))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.observers.DisposableSingleObserver<ReservationPage>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        setLoadState(3);
                        // The observer is registered through addDisposable when it subscribes,
                        // before any result arrives.
                        addDisposable(this);
                    }

                    @Override
                    public void onSuccess(ReservationPage reservationPage) {
                        replaceItems(reservationPage.getReservations());
                        nextPageToken = reservationPage.getPagination().getCursor();
                        // A cursor of "0" is treated as no further pages. For example, a page with
                        // items and cursor "0" ends in state 0, while any other cursor ends in
                        // state 5, the only state loadData accepts.
                        boolean isAllLoaded = "0".equals(reservationPage.getPagination().getCursor());
                        // Emptiness is checked first, so an empty first page sets state 1 even
                        // when the cursor is "0".
                        if (isItemsEmpty()) {
                            setLoadState(1);
                        } else if (isAllLoaded) {
                            setLoadState(0);
                        } else {
                            setLoadState(5);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        setLoadState(2);
                        com.orhanobut.logger.Logger.e(e, "queryActivityList");
                        showText(ErrorMessageResolver.getInstance().getErrorMessage(e));
                    }
                });
    }

    @Override
    public void loadData() {

        // Proceeds only when the previous page left state 5 and a cursor. While a page is loading
        // the state is 6, so further calls do nothing until that page finishes.
        if (getLoadState() == 5 && nextPageToken != null) {
            repository.listReservations(status, nextPageToken,
                    null, 50, null)
                    .subscribeOn(Schedulers.from(ThreadPools.balanceExecutor))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.observers.DisposableSingleObserver<ReservationPage>() {

                        @Override
                        protected void onStart() {
                            super.onStart();
                            setLoadState(6);
                            addDisposable(this);
                        }

                        @Override
                        public void onSuccess(ReservationPage reservationPage) {
                            // Appends rather than replaces, so earlier pages stay in place.
                            appendItems(reservationPage.getReservations());
                            nextPageToken = reservationPage.getPagination().getCursor();
                            if ("0".equals(reservationPage.getPagination().getCursor())) {
                                setLoadState(0);
                            } else {
                                setLoadState(5);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // After a failed next page the state is 7, so loadData does nothing
                            // until a reload brings the state back to 5.
                            setLoadState(7);
                            com.orhanobut.logger.Logger.e(e, "queryActivityList nextpage");
                            showText(ErrorMessageResolver.getInstance().getErrorMessage(e));
                        }
                    });
        }
    }

    public void revokeOrder(ReservationBrief brief) {
        repository.cancelReservation(brief.getId()).subscribeOn(Schedulers.from(ThreadPools.balanceExecutor))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.observers.DisposableCompletableObserver() {

                    @Override
                    public void onComplete() {
                        // The item is removed only after the cancellation completes; on error the
                        // list stays as it was.
                        removeItem(brief);
                    }

                    @Override
                    public void onError(Throwable e) {
                        com.orhanobut.logger.Logger.e(e, "revokerOrder");
                        showText(ErrorMessageResolver.getInstance().getErrorMessage(e));
                    }
                });
    }
}
