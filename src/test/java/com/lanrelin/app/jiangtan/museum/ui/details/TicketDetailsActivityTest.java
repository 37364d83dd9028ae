/*
 * Checks the ticket detail screen for the seeded user's successful reservations: the visitor's
 * name and masked ID number, and the delete item. That item appears only for an expired ticket,
 * and it removes just that one on the server.
 */
package com.lanrelin.app.jiangtan.museum.ui.details;

import static com.lanrelin.app.jiangtan.app.AppTests.USER;
import static com.lanrelin.app.jiangtan.app.AppTests.USER_PWD;
import static com.lanrelin.app.jiangtan.app.AppTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.lanrelin.app.jiangtan.museum.MuseumTestBase;
import com.lanrelin.app.jiangtan.museum.R;

import org.junit.Test;

public class TicketDetailsActivityTest extends MuseumTestBase {

    /**
     * Scans the state-1 listing for the first entry whose own state field matches, such as 1 for a
     * valid ticket or 3 for an expired one. The test fails when there is none.
     */
    private static String ticket(int state) {
        for (JsonElement e : page(1).getAsJsonArray("reservations")) {
            if (e.getAsJsonObject().get("state").getAsInt() == state) return e.getAsJsonObject().get("id").getAsString();
        }
        throw new AssertionError("no ticket in state " + state);
    }

    private static TicketDetailsActivity show(String id) {
        TicketDetailsActivity activity = open("/museum/activity/ticketDetails", id, TicketDetailsActivity.class);
        TextView idCard = activity.findViewById(R.id.tv_id_card);
        await(() -> idCard.length() > 0);
        assertEquals("张三", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        // The 18-character ID keeps its first 14 characters and shows the last four as "****".
        assertEquals(SEED_ID.substring(0, 14) + "****", idCard.getText().toString());
        return activity;
    }

    @Test
    public void ticketMasksTheIdNumberAndOffersDeleteOnlyWhenExpired() {
        login(USER, USER_PWD);
        Toolbar valid = show(ticket(1)).findViewById(R.id.appbar);
        await(() -> true);
        assertNull(valid.getMenu().findItem(R.id.menu_delete));

        String expiredId = ticket(3);
        TicketDetailsActivity expired = show(expiredId);
        Toolbar bar = expired.findViewById(R.id.appbar);
        // The item is waited for rather than looked up at once, because the ticket loads
        // asynchronously.
        await(() -> bar.getMenu().findItem(R.id.menu_delete) != null);
        shadowOf(expired).clickMenuItem(R.id.menu_delete);
        await(expired::isFinishing);
        assertNull(http("GET", "reservations/museum/" + expiredId, null));
        // The valid ticket must survive the deletion.
        assertNotNull(http("GET", "reservations/museum/" + ticket(1), null));
    }
}
