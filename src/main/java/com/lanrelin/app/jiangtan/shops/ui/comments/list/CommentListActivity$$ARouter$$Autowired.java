/*
 * When ARouter injects the activity, this copies the launching Intent's "shopId" string extra into
 * CommentListActivity.shopId; a missing extra leaves it null. It also looks up ARouter's
 * SerializationService.
 */
package com.lanrelin.app.jiangtan.shops.ui.comments.list;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommentListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommentListActivity substitute = (CommentListActivity)target;
    substitute.shopId = substitute.getIntent().getStringExtra("shopId");
  }
}
