/*
 * Fills ActivityListFragment.position from the fragment's arguments when ARouter.inject is called
 * on it, under the same "position" key the list activity writes.
 */
package com.lanrelin.app.jiangtan.activity.ui.list;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ActivityListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActivityListFragment substitute = (ActivityListFragment)target;
    // The arguments Bundle must exist or this throws NullPointerException, and a missing
    // "position" key yields 0.
    substitute.position = substitute.getArguments().getInt("position");
  }
}
