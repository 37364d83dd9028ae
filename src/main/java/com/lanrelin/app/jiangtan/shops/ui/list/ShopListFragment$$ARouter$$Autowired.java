/*
 * Copies the fragment's "type" argument into listType when ARouter injects the fragment from
 * initView. The target must be a ShopListFragment with arguments set; otherwise the cast or the
 * getInt call throws.
 */
package com.lanrelin.app.jiangtan.shops.ui.list;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShopListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShopListFragment substitute = (ShopListFragment)target;
    substitute.listType = substitute.getArguments().getInt("type");
  }
}
