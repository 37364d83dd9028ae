/*
 * Checks that a failed reservation's detail screen shows its cause and the visitor's ID number,
 * and that its delete menu item removes the reservation on the server. The reservation is the
 * first one in the seeded user's state-2 listing.
 */
package com.lanrelin.app.jiangtan.museum.ui.details;

import static com.lanrelin.app.jiangtan.app.AppTests.USER;
import static com.lanrelin.app.jiangtan.app.AppTests.USER_PWD;
import static com.lanrelin.app.jiangtan.app.AppTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.lanrelin.app.jiangtan.museum.MuseumTestBase;
import com.lanrelin.app.jiangtan.museum.R;

import org.junit.Test;

public class OrderFailDetailsActivityTest extends MuseumTestBase {

    @Test
    public void failedOrderShowsItsCauseAndDeleteRemovesItOnTheServer() {
        login(USER, USER_PWD);
        String id = page(2).getAsJsonArray("reservations").get(0).getAsJsonObject().get("id").getAsString();
        OrderFailDetailsActivity activity = open("/museum/activity/orderFail", id, OrderFailDetailsActivity.class);
        TextView cause = activity.findViewById(R.id.tv_cause);
        await(() -> cause.length() > 0);
        assertEquals("当日预约已满", cause.getText().toString());
        assertEquals(SEED_ID, ((TextView) activity.findViewById(R.id.tv_id_card)).getText().toString());
        shadowOf(activity).clickMenuItem(R.id.menu_delete);
        await(activity::isFinishing);
        // http returns null for an error status, so null here means the server no longer serves
        // the deleted reservation.
        assertNull(http("GET", "reservations/museum/" + id, null));
    }
}
