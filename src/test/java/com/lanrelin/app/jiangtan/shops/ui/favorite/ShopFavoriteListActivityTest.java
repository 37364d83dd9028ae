/*
 * Checks that the favourites list refreshes after a shop is unfavourited on its detail screen. The
 * favourite is created through the service, the list opens, and its row is clicked to reach the
 * detail. The controllers drive the lifecycle by hand: the list is paused and stopped while the
 * detail runs, then restarted and resumed after the detail is destroyed.
 */
package com.lanrelin.app.jiangtan.shops.ui.favorite;

import static com.lanrelin.app.jiangtan.app.AppTests.USER;
import static com.lanrelin.app.jiangtan.app.AppTests.USER_PWD;
import static com.lanrelin.app.jiangtan.app.AppTests.await;
import static com.lanrelin.app.jiangtan.app.AppTests.find;
import static com.lanrelin.app.jiangtan.app.AppTests.login;
import static com.lanrelin.app.jiangtan.app.AppTests.startedController;
import static com.lanrelin.app.jiangtan.app.AppTests.withText;


import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanrelin.app.jiangtan.shops.ShopTestBase;
import com.lanrelin.app.jiangtan.shops.ui.detail.ShopDetailActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class ShopFavoriteListActivityTest extends ShopTestBase {

    @Test
    public void unfavouritingFromTheDetailDropsTheShopFromTheList() {
        login(USER, USER_PWD);
        get(service().favoriteStore("105").toSingleDefault(0));
        ActivityController<ShopFavoriteListActivity> favorites = open("/shop/favorite/list", null, ShopFavoriteListActivity.class);
        RecyclerView list = find(favorites.get().findViewById(android.R.id.content), RecyclerView.class);
        await(() -> String.join("|", rows(list)).contains("蓝调酒吧"));
        // Clicking the matching row is what starts the detail screen that is picked up below.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains("蓝调酒吧")) list.getChildAt(i).performClick();
        }
        // Controllers move an activity through the lifecycle only when told to, so the list is
        // paused and stopped as if the detail covered it.
        favorites.pause().stop();
        ActivityController<ShopDetailActivity> detail = startedController(ShopDetailActivity.class);
        View screen = detail.get().findViewById(android.R.id.content);
        await(() -> withText(screen, "已收藏") != null);
        withText(screen, "已收藏").performClick();
        await(() -> withText(screen, "收藏") != null);
        detail.pause().stop().destroy();
        // Restarting and resuming the list must make it drop the shop. The final wait passes only
        // once the unfavourited shop is gone from its rows.
        favorites.restart().resume();
        await(() -> !String.join("|", rows(list)).contains("蓝调酒吧"));
    }
}
