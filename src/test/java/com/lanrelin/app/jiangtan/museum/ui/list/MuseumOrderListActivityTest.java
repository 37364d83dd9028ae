/*
 * Covers the tabs of the reservation list screen: the ordering tab with its cancel action and
 * paging, and the success tab's date text and colour. Tests that need a clean slate register a new
 * user, then create a visitor and reservations through the HTTP helpers; the success tab uses the
 * seeded user. Each tab's RecyclerView is found by fragment type after the list route is opened.
 */
package com.lanrelin.app.jiangtan.museum.ui.list;

import static com.lanrelin.app.jiangtan.app.AppTests.USER;
import static com.lanrelin.app.jiangtan.app.AppTests.USER_PWD;
import static com.lanrelin.app.jiangtan.app.AppTests.await;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import android.support.v4.content.ContextCompat;

import com.lanrelin.app.jiangtan.framework.widget.adapter.BindingAdapter;
import com.lanrelin.app.jiangtan.framework.widget.adapter.BindingViewHolder;
import com.lanrelin.app.jiangtan.museum.api.response.ReservationSummary;
import com.lanrelin.app.jiangtan.museum.binding.SuccessOrderItemBinding;
import com.lanrelin.app.jiangtan.museum.MuseumTestBase;
import com.lanrelin.app.jiangtan.museum.R;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.temporal.ChronoUnit;

public class MuseumOrderListActivityTest extends MuseumTestBase {

    /**
     * appoint_at is now plus the given days, cut to whole seconds and written in Instant's
     * ISO-8601 form; for example, days 1 gives the same time tomorrow.
     */
    private static void reserve(String by, int days) {
        http("POST", "reservations/museum", "{\"by_id\":\"" + by + "\",\"appoint_at\":\""
                + Instant.now().plus(days, ChronoUnit.DAYS).truncatedTo(ChronoUnit.SECONDS) + "\"}");
    }

    /**
     * Opens a fresh list screen on every call and returns the laid-out list of its first fragment
     * of the given type.
     */
    private static <F extends Fragment> RecyclerView tab(Class<F> type) {
        MuseumOrderListActivity activity = open("/museum/activity/orderList", null, MuseumOrderListActivity.class);
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return list(f);
        }
        throw new AssertionError(type + " not shown");
    }

    private static BindingAdapter<?, ?> adapter(RecyclerView list) {
        return (BindingAdapter<?, ?>) list.getAdapter();
    }

    @Test
    public void orderingTabListsTheReservationAndCancelRemovesItThereAndOnTheServer() {
        newUser();
        reserve(visitor("王五"), 1);
        RecyclerView list = tab(MuseumOrderingFragment.class);
        await(() -> adapter(list).getData().size() == 1);
        // tv_revoke on the first row cancels the reservation; both the list and the server's
        // state-0 listing must then be empty.
        row(list, 0, R.id.tv_revoke).performClick();
        await(() -> adapter(list).getData().isEmpty());
        assertEquals(0, page(0).getAsJsonArray("reservations").size());
    }

    @Test
    public void pagingStopsAtTheZeroCursor() {
        newUser();
        String by = visitor("赵六");
        // Creates 51 reservations, on days 0 to 50, which is one more than the first page of 50
        // that the next wait expects.
        for (int day = 0; day < 51; day++) reserve(by, day);
        BindingAdapter<?, ?> adapter = adapter(tab(MuseumOrderingFragment.class));
        await(() -> adapter.getData().size() == 50);
        adapter.dataSource.loadData();
        await(() -> adapter.getData().size() == 51 && adapter.dataSource.getLoadState() == 0);
        adapter.dataSource.loadData();
        // Read right after loadData with no wait, so a further call after the last page must leave
        // the load state at 0.
        assertEquals(0, adapter.dataSource.getLoadState());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void successTabShowsEachDateTintedByWhetherItExpired() {
        login(USER, USER_PWD);
        int count = page(1).getAsJsonArray("reservations").size();
        RecyclerView list = tab(MuseumOrderSuccessFragment.class);
        await(() -> adapter(list).getData().size() == count);
        for (int i = 0; i < count; i++) {
            ReservationSummary item = (ReservationSummary) adapter(list).getData().get(i);
            // The returned view is unused; the call comes first because
            // findViewHolderForAdapterPosition gives null for a row that is not laid out.
            row(list, i, R.id.layout_content);
            SuccessOrderItemBinding binding = ((BindingViewHolder<SuccessOrderItemBinding>) list.findViewHolderForAdapterPosition(i)).binding;
            assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(item.getAppointAt()), binding.textTime.getText().toString());
            // Dates in state 3 use the secondary text colour, and all others use the accent
            // colour.
            int colour = item.getState() == 3 ? R.color.textColorSecondary : R.color.textColorAccent;
            assertEquals(ContextCompat.getColor(list.getContext(), colour), binding.textTime.getCurrentTextColor());
        }
    }
}
