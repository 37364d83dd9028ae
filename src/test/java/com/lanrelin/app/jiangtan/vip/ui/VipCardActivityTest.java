/*
 * Logs in as the shared user and opens the card screen from the Mine tab's card row. It checks the
 * card number text, the rights text reached from one row and a three-store list reached from
 * another.
 */
package com.lanrelin.app.jiangtan.vip.ui;

import static com.lanrelin.app.jiangtan.app.AppTests.USER;
import static com.lanrelin.app.jiangtan.app.AppTests.USER_PWD;
import static com.lanrelin.app.jiangtan.app.AppTests.await;
import static com.lanrelin.app.jiangtan.app.AppTests.login;
import static com.lanrelin.app.jiangtan.app.AppTests.mineTab;
import static com.lanrelin.app.jiangtan.app.AppTests.started;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrelin.app.jiangtan.framework.widget.list.RefreshListView;
import com.lanrelin.app.jiangtan.vip.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** V1-V3: the card from the Mine tab's row, then its rights and its use stores. */
@RunWith(RobolectricTestRunner.class)
public class VipCardActivityTest {

    /**
     * The card screen is taken as the activity the row click started, so the row must launch
     * VipCardActivity directly.
     */
    private static VipCardActivity card() {
        login(USER, USER_PWD);
        mineTab().findViewById(R.id.layout_vip_card).performClick();
        return started(VipCardActivity.class);
    }

    @Test
    public void theCardShowsTheUsersNumber() {
        TextView number = card().findViewById(R.id.tv_card_no);
        // Waits for the exact formatted number of the shared user, in groups of four digits after
        // the prefix.
        await(() -> number.getText().toString().equals("No.8800 0000 0001"));
    }

    @Test
    public void theRightsRowShowsTheRights() {
        card().findViewById(R.id.layout_illustration).performClick();
        TextView content = started(VipCardIllustrationActivity.class).findViewById(R.id.tv_content);
        // Only part of the rights text is matched, so the rest of the content may change.
        await(() -> content.getText().toString().contains("合作商家消费九折"));
    }

    @Test
    public void theUseSceneRowListsTheStores() {
        card().findViewById(R.id.layout_use_scene).performClick();
        VipCardUseSceneActivity stores = started(VipCardUseSceneActivity.class);
        RecyclerView list = ((RefreshListView) stores.findViewById(R.id.rl)).getRecyclerView();
        // Waits until the adapter behind the RefreshListView's RecyclerView holds exactly three
        // stores.
        await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 3);
    }
}
