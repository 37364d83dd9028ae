/*
 * Exercises the shop detail screen against the service. One test checks that shop 101 shows its
 * name, address, phone, a comment and a two-page ViewPager. The other toggles the favourite button
 * on shop 104 and confirms each state through listFavorites.
 */
package com.lanrelin.app.jiangtan.shops.ui.detail;

import static com.lanrelin.app.jiangtan.app.AppTests.USER;
import static com.lanrelin.app.jiangtan.app.AppTests.USER_PWD;
import static com.lanrelin.app.jiangtan.app.AppTests.await;
import static com.lanrelin.app.jiangtan.app.AppTests.find;
import static com.lanrelin.app.jiangtan.app.AppTests.login;
import static com.lanrelin.app.jiangtan.app.AppTests.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.lanrelin.app.jiangtan.shops.ShopTestBase;
import com.lanrelin.app.jiangtan.shops.bean.Shop;

import org.junit.Test;

public class ShopDetailActivityTest extends ShopTestBase {

    /**
     * Scans a single listing of the user's favourite stores, requested with 100 and "desc". A shop
     * outside that listing reads as not favourited.
     */
    static boolean favorited(String shopId) {
        for (Shop s : get(service().listFavorites(null, 100, "desc")).getStores()) {
            if (shopId.equals(s.getShopId())) return true;
        }
        return false;
    }

    @Test
    public void detailShowsInfoPhotosAndRecentComments() {
        View screen = open("/shop/detail", "101", ShopDetailActivity.class).get().findViewById(android.R.id.content);
        // Once the name appears, all the screen's text is joined into one string. The remaining
        // checks read that string, and it also serves as the failure message.
        await(() -> texts(screen).contains("江畔小厨"));
        String all = texts(screen);
        assertTrue(all, all.contains("沿江大道 101 号") && all.contains("027-80000101") && all.contains("周末人多，需要排队。"));
        assertEquals(2, find(screen, ViewPager.class).getAdapter().getCount());
    }

    @Test
    public void favouriteThenUnfavourite() {
        login(USER, USER_PWD);
        View screen = open("/shop/detail", "104", ShopDetailActivity.class).get().findViewById(android.R.id.content);
        await(() -> texts(screen).contains("清风茶馆"));
        // The button's label carries the state. After each tap the test waits for the other label
        // before asking the server, then toggles back the same way.
        withText(screen, "收藏").performClick();
        await(() -> withText(screen, "已收藏") != null);
        assertTrue(favorited("104"));
        withText(screen, "已收藏").performClick();
        await(() -> withText(screen, "收藏") != null);
        assertFalse(favorited("104"));
    }
}
