/*
 * Copies the "shopId" and "shopName" string extras of the launching intent into the activity's
 * fields whenever the router injects the activity.
 */
package com.lanrelin.app.jiangtan.shops.ui.comments.post;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommentPostActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommentPostActivity substitute = (CommentPostActivity)target;
    // A missing extra leaves the field null, and the cast above throws if the target is not this
    // activity.
    substitute.shopId = substitute.getIntent().getStringExtra("shopId");
    substitute.shopName = substitute.getIntent().getStringExtra("shopName");
  }
}
