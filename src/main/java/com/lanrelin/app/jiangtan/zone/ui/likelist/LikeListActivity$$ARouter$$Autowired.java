/*
 * Sets LikeListActivity.feedId from the "id" string extra of the launching Intent when ARouter
 * inject is called on the activity; if the extra is absent, feedId becomes null.
 */
package com.lanrelin.app.jiangtan.zone.ui.likelist;

import com.alibaba.android.arouter.facade.template.ISyringe;

public class LikeListActivity$$ARouter$$Autowired implements ISyringe {
    private com.alibaba.android.arouter.facade.service.SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(com.alibaba.android.arouter.facade.service.SerializationService.class);
        LikeListActivity substitute = (LikeListActivity) target;
        substitute.feedId = substitute.getIntent().getStringExtra("id");
    }
}
