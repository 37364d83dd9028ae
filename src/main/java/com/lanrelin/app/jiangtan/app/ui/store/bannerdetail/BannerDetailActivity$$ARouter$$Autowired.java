/*
 * When ARouter injects a BannerDetailActivity, fetches the router's SerializationService and
 * copies the launching intent's "banner" Parcelable extra into the activity's banner field.
 */
package com.lanrelin.app.jiangtan.app.ui.store.bannerdetail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BannerDetailActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        BannerDetailActivity substitute = (BannerDetailActivity) target;
        // Null when the intent has no "banner" extra; the activity's afterViewCreated reads
        // banner.getDesc() without a check.
        substitute.banner = substitute.getIntent().getParcelableExtra("banner");

    }
}
