/*
 * Loads the banners through the app component's data service, routes the first one to
 * "/banner/detail" as the "banner" parcelable, and checks what the started BannerDetailActivity
 * shows. The tv_detail text must contain the banner's title text and exactly one ImageSpan, whose
 * source ends in the seeded detail image path.
 */
package com.lanrelin.app.jiangtan.app.ui.store.bannerdetail;

import static com.lanrelin.app.jiangtan.app.AppTests.await;
import static com.lanrelin.app.jiangtan.app.AppTests.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanrelin.app.jiangtan.app.R;
import com.lanrelin.app.jiangtan.app.di.AppComponentHolder;
import com.lanrelin.app.jiangtan.app.net.resp.BannerResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A2: a banner's html (its images without alt sizes) rendered by its route. */
@RunWith(RobolectricTestRunner.class)
public class BannerDetailActivityTest {

    @Test
    public void showsTheBannersHtmlWithItsImage() {
        BannerResp[] got = {null};
        // The subscriber stores the response into a one-element array, because a lambda cannot
        // assign a local; await then polls until it is set.
        AppComponentHolder.getInstance().getAppComponent().getDataService().loadBanners().subscribe(r -> got[0] = r);
        await(() -> got[0] != null);
        ARouter.getInstance().build("/banner/detail").withParcelable("banner", got[0].getBanners().get(0)).navigation();
        TextView detail = started(BannerDetailActivity.class).findViewById(R.id.tv_detail);
        assertTrue(detail.getText().toString().contains("春季赏花节"));
        // Spans are collected over the whole text, from 0 to its length, so the count of 1 covers
        // every image in the html.
        ImageSpan[] images = ((Spanned) detail.getText()).getSpans(0, detail.length(), ImageSpan.class);
        assertEquals(1, images.length);
        assertTrue(images[0].getSource().endsWith("/files/seed/banner-1-detail.png"));
    }
}
