/*
 * Declares the one injection entry point of the banner detail component.
 */
package com.lanrelin.app.jiangtan.app.ui.store.bannerdetail;

public interface BannerDetailInjector {
    void inject(BannerDetailActivity bannerBannerDetailActivity);
}
