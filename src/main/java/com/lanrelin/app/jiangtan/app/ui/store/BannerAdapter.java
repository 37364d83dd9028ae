/*
 * Feeds banner images into a ViewPager as a practically endless strip: each page position is
 * folded onto the banner list by modulo, each page is a new ImageView filled by Glide, and tapping
 * a page opens the banner detail route only when that banner has a non-blank description.
 * instantiateItem adds views to the container and destroyItem removes them, with the view itself
 * serving as the page key.
 */
package com.lanrelin.app.jiangtan.app.ui.store;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.lanrelin.app.common.util.CollectionUtils;
import com.lanrelin.app.common.util.StringUtils;
import com.lanrelin.app.jiangtan.app.net.resp.BannerResp;

import java.util.List;

public class BannerAdapter extends PagerAdapter {

    private List<BannerResp.Banner> banners;

    public BannerAdapter(List<BannerResp.Banner> banners) {
        this.banners = banners;
    }

    // Practically endless paging; positions wrap around the banner list.
    @Override
    public int getCount() {
        return CollectionUtils.isEmpty(banners) ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // With 3 banners, the starting position 1073741823 gives 1073741823 % 3 = 0, so the first
        // banner shows; the next page, 1073741824, gives index 1.
        final int realPosition = position % banners.size();
        Context context = container.getContext();
        ImageView view = new ImageView(context);
        view.setLayoutParams(new ViewPager.LayoutParams());
        container.addView(view);
        Glide.with(context)
                .load(banners.get(realPosition).getImg())
                .into(view);
        view.setOnClickListener(v -> {
            // Only banners with a non-blank description navigate.
            if (!StringUtils.isEmpty(banners.get(realPosition).getDesc()) && !StringUtils.isEmpty(banners.get(realPosition).getDesc().trim())) {
                ARouter.getInstance().build("/banner/detail")
                        .withParcelable("banner", banners.get(realPosition))
                        .navigation();
            }
        });
        // Returning the view itself is what lets isViewFromObject match by identity and lets
        // destroyItem cast the key back to a View.
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
