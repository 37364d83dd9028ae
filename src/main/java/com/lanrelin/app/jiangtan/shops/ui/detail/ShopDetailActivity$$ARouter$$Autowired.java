/*
 * When ARouter injects ShopDetailActivity, copies the "shopId" string extra of its launching
 * Intent into the activity's shopId field. It also looks up ARouter's SerializationService on each
 * inject.
 */
package com.lanrelin.app.jiangtan.shops.ui.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShopDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShopDetailActivity substitute = (ShopDetailActivity)target;
    substitute.shopId = substitute.getIntent().getStringExtra("shopId");
  }
}
