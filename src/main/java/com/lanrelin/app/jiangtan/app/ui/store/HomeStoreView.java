/*
 * Lets the presenter either display a banner response or hide the banner area entirely.
 */
package com.lanrelin.app.jiangtan.app.ui.store;

import com.lanrelin.app.jiangtan.app.net.resp.BannerResp;
import com.lanrelin.app.jiangtan.framework.mvp.Contract;

public interface HomeStoreView extends Contract.View<HomeStorePresenter> {
    void showBanners(BannerResp banners);

    void hideBanners();
}
