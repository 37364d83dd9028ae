/*
 * Copies the launching intent's extras into NaviActivity's package-private fields during ARouter
 * injection. Missing coordinates become 0.0 and missing names become null, which is why the
 * activity treats a zero coordinate as unset.
 */
package com.lanrelin.app.jiangtan.shops.ui.navi;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NaviActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(
        SerializationService.class);
    NaviActivity substitute = (NaviActivity)target;
    substitute.shopLat = substitute.getIntent().getDoubleExtra("shopLat", 0.0);
    substitute.shopLong = substitute.getIntent().getDoubleExtra("shopLong", 0.0);
    substitute.targetName = substitute.getIntent().getStringExtra("targetName");
    substitute.cityName = substitute.getIntent().getStringExtra("cityName");

  }
}
