/*
 * Checks the Mine tab, built by mineTab(), in both login states. Logged in, the header shows the
 * user's name, hides the login button and loads the blurred background, and each row opens its own
 * screen. Logged out, the login button shows, every gated row opens the login screen, the avatar
 * opens nothing and feedback still opens. opens() clicks a row and compares the class name of the
 * next started activity with the expected screen.
 */
package com.lanrelin.app.jiangtan.app.ui.mine;

import static com.lanrelin.app.jiangtan.app.AppTests.USER;
import static com.lanrelin.app.jiangtan.app.AppTests.USER_PWD;
import static com.lanrelin.app.jiangtan.app.AppTests.await;
import static com.lanrelin.app.jiangtan.app.AppTests.login;
import static com.lanrelin.app.jiangtan.app.AppTests.mineTab;
import static com.lanrelin.app.jiangtan.app.AppTests.nextStarted;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrelin.app.jiangtan.activity.ui.list.ActivityListActivity;
import com.lanrelin.app.jiangtan.app.R;
import com.lanrelin.app.jiangtan.app.ui.about.AboutusActivity;
import com.lanrelin.app.jiangtan.app.ui.feedback.FeedbackActivity;
import com.lanrelin.app.jiangtan.app.ui.publicaccounts.PublicAccountActivity;
import com.lanrelin.app.jiangtan.app.ui.web.WebActivity;
import com.lanrelin.app.jiangtan.museum.ui.list.MuseumOrderListActivity;
import com.lanrelin.app.jiangtan.shops.ui.comments.my.MyCommentsActivity;
import com.lanrelin.app.jiangtan.shops.ui.favorite.ShopFavoriteListActivity;
import com.lanrelin.app.jiangtan.user.ui.login.LoginActivity;
import com.lanrelin.app.jiangtan.user.ui.settting.SettingActivity;
import com.lanrelin.app.jiangtan.vip.ui.VipCardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A3: the Mine tab's header and rows, logged in and out. */
@RunWith(RobolectricTestRunner.class)
public class MineTabFragmentTest {

    /**
     * Turns the class into its name, so both overloads share one comparison.
     */
    private static void opens(View mine, int row, Class<? extends Activity> screen) {
        opens(mine, row, screen.getName());
    }

    /**
     * Compares by class name, so a screen whose class this test does not import can be named as a
     * string.
     */
    private static void opens(View mine, int row, String screen) {
        mine.findViewById(row).performClick();
        assertEquals(screen, nextStarted().getComponent().getClassName());
    }

    @Test
    public void loggedInShowsTheUserAndEachRowOpensItsScreen() {
        login(USER, USER_PWD);
        View mine = mineTab();
        assertEquals("测试游客", ((TextView) mine.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.GONE, mine.findViewById(R.id.btn_login).getVisibility());
        ImageView blur = mine.findViewById(R.id.iv_blur);
        // The blurred background is set later than the rest of the header, so await polls until
        // the image view holds a drawable.
        await(() -> blur.getDrawable() != null);
        opens(mine, R.id.iv_avatar, SettingActivity.class);
        opens(mine, R.id.layout_collection, ShopFavoriteListActivity.class);
        opens(mine, R.id.layout_shops_appraise, MyCommentsActivity.class);
        // The tidings screen is given by its class name rather than by its class.
        opens(mine, R.id.layout_my_tidings, "com.lanrelin.app.jiangtan.zone.ui.tidings.UserTidingsActivity");
        opens(mine, R.id.layout_museum, MuseumOrderListActivity.class);
        opens(mine, R.id.layout_activity, ActivityListActivity.class);
        opens(mine, R.id.layout_vip_card, VipCardActivity.class);
        // The parking row opens the in-app web screen.
        opens(mine, R.id.layout_park_car, WebActivity.class);
        opens(mine, R.id.layout_feedback, FeedbackActivity.class);
        opens(mine, R.id.layout_public_account, PublicAccountActivity.class);
        opens(mine, R.id.layout_about, AboutusActivity.class);
    }

    @Test
    public void loggedOutGatedRowsOpenLoginAndOpenRowsStillOpen() {
        View mine = mineTab();
        assertEquals(View.VISIBLE, mine.findViewById(R.id.btn_login).getVisibility());
        // Each gated row, and the login button itself, must open LoginActivity while logged out.
        for (int row : new int[]{R.id.layout_collection, R.id.layout_shops_appraise, R.id.layout_my_tidings,
                R.id.layout_museum, R.id.layout_activity, R.id.layout_vip_card, R.id.btn_login}) {
            opens(mine, row, LoginActivity.class);
        }
        // While logged out the avatar starts nothing, where logged in it opens the settings.
        mine.findViewById(R.id.iv_avatar).performClick();
        assertEquals(null, nextStarted());
        // Feedback needs no login, so it opens its own screen.
        opens(mine, R.id.layout_feedback, FeedbackActivity.class);
    }
}
