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

/**
 * Token-paged reservation list for one order type, fetched 50 at a time. It also serves as the
 * data source for the list adapters.
 */
public class OrderListViewModel extends ItemListAdapter<ReservationSummary> {

    private final SimpleDateFormat dateFormat;
    private final ReservationApi orderService;
    private int orderType;
    private String pageToken;

    public OrderListViewModel(int orderType, ReservationApi orderService, ResultCallback callback) {
        super(callback);
        this.orderType = orderType;
        this.orderService = orderService;
        // SimpleDateFormat is not thread-safe, so formatDate must not be called from several
        // threads at once.
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        setEmptyText("暂无预约记录");
    }

    public String formatDate(Date date) {
        return dateFormat.format(date);
    }

    /**
     * The row is removed locally only after the server delete completes. On error the row stays
     * and the error text is shown as a toast.
     */
    public void revokeOrder(final ReservationSummary reservation) {
        orderService.deleteReservation(reservation.getId())
                .b(c.a.j.a_2.a(ThreadPools.balanceExecutor))
                .a(c.a.a.b.a_2.a())
                .a(new c.a.g.c_2() {
                    @Override
                    public void onComplete() {
                        removeItem(reservation);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast(ErrorMessageResolver.getInstance().getErrorMessage(e));
                        com.c.a.e_2.a(e, "revokerOrder");
                    }
                });
    }

    @Override
    public void loadData() {
        // A next page loads only in state 5 with a saved token. While a page is loading the state
        // is 6, so repeated calls cannot start overlapping requests.
        if (getLoadState() == 5 && this.pageToken != null) {
            orderService.getReservations(orderType, this.pageToken, null, 50, null)
                    .b(c.a.j.a_2.a(ThreadPools.balanceExecutor))
                    .a(c.a.a.b.a_2.a())
                    .a(new c.a.g.e_2() {
                        // Runs at subscription, before any page arrives, switching the state so
                        // loadData ignores further calls.
                        @Override
                        protected void a() {
                            super.a();
                            setLoadState(6);
                            addDisposable(this);
                        }

                        // Appends the page and keeps its token for the next request.
                        public void onPage(ReservationPage page) {
                            appendItems(page.getReservations());
                            pageToken = page.getPagination().getPageToken();
                            // a page token of "0" marks the last page
                            if ("0".equals(page.getPagination().getPageToken())) {
                                setLoadState(0);
                            } else {
                                setLoadState(5);
                            }
                        }

                        @Override
                        public void a_(Object o) {
                            onPage((ReservationPage) o);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // loadData will not retry from state 7 on its own. Only refresh resets
                            // the state.
                            setLoadState(7);
                            com.c.a.e_2.a(e, "queryOrderList nextpage");
                            showToast(ErrorMessageResolver.getInstance().getErrorMessage(e));
                        }

                    });
        }
    }

    @Override
    public void refresh() {
        // Starts over: with a null token and state 0, loadData does nothing until this first page
        // succeeds.
        pageToken = null;
        setLoadState(0);

        orderService.getReservations(orderType, null, null, 50, null)
                .b(c.a.j.a_2.a(ThreadPools.balanceExecutor))
                .a(c.a.a.b.a_2.a())
                .a(new c.a.g.e_2() {
                    @Override
                    protected void a() {
                        super.a();
                        setLoadState(3);
                        addDisposable(this);
                    }

                    public void onPage(ReservationPage page) {
                        // Replaces rather than appends, so earlier pages are dropped.
                        replaceItems(page.getReservations());
                        pageToken = page.getPagination().getPageToken();
                        boolean lastPage = "0".equals(page.getPagination().getPageToken());
                        // The empty check comes first, so an empty first page gets state 1 even
                        // when its token is "0".
                        if (isItemsEmpty()) {
                            setLoadState(1);
                        } else if (lastPage) {
                            setLoadState(0);
                        } else {
                            setLoadState(5);
                        }

                    }

                    @Override
                    public void a_(Object o) {
                        onPage((ReservationPage) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the current items are left as they were, because only success
                        // replaces them.
                        setLoadState(2);
                        showToast(ErrorMessageResolver.getInstance().getErrorMessage(e));
                        com.c.a.e_2.a(e, "queryOrderList");
                    }
                });
    }
}
