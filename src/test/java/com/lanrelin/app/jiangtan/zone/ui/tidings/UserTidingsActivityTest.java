package com.lanrelin.app.jiangtan.zone.ui.tidings;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanrelin.app.jiangtan.framework.widget.list.RefreshListView;
import com.lanrelin.app.jiangtan.zone.R;
import com.lanrelin.app.jiangtan.zone.ZoneTestBase;
import com.lanrelin.app.jiangtan.zone.ui.details.TidingDetailsActivity;

import org.junit.Test;

public class UserTidingsActivityTest extends ZoneTestBase {
    static View row(RefreshListView list, int position) {
        RecyclerView rv = list.getRecyclerView();
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** From the feed, a tap on an author's avatar lists their posts; a post opens its details. */
    @Test
    public void avatarListsTheAuthorsPostsAndOpensOne() {
        login(ADMIN, ADMIN_PWD);
        String id = post("mine only").getId();
        login(USER, USER_PWD);
        post("not the admin's");
        RefreshListView feed = feed();
        row(feed, indexOf(feed, id), R.id.iv_avatar).performClick();
        UserTidingsActivity tidings = started(UserTidingsActivity.class);
        RefreshListView list = tidings.findViewById(R.id.rlv);
        await(() -> data(list).size() > 1);
        for (Object item : data(list).subList(1, data(list).size())) {
            assertEquals(false, "not the admin's".equals(((TidingItem) item).getTidingItem().getContent()));
        }
        assertEquals(0, ((TidingItem) data(list).get(0)).getItemType());
        assertEquals("mine only", ((TextView) row(list, 1).findViewById(R.id.tv_content)).getText().toString());
        row(list, 1).performClick();
        assertEquals(id, started(TidingDetailsActivity.class).getIntent().getStringExtra("id"));
    }
}
