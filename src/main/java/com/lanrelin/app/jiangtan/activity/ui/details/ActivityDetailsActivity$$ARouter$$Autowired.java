/*
 * Copies the launching intent's "id" string extra into the target's activityId field, which
 * becomes null when that extra is absent; ActivityDetailsActivity runs this through ARouter before
 * it builds its Dagger component.
 */
package com.lanrelin.app.jiangtan.activity.ui.details;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ActivityDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActivityDetailsActivity substitute = (ActivityDetailsActivity)target;
    substitute.activityId = substitute.getIntent().getStringExtra("id");
  }
}
