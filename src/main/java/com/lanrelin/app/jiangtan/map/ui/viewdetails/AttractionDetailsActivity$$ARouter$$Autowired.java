/*
 * Copies the id and name intent extras into AttractionDetailsActivity's package-private fields
 * when ARouter.inject(this) runs from its initView; an absent extra leaves the field null.
 */
package com.lanrelin.app.jiangtan.map.ui.viewdetails;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AttractionDetailsActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The target must be an AttractionDetailsActivity, or the cast throws ClassCastException.
        AttractionDetailsActivity substitute = (AttractionDetailsActivity)target;
        substitute.attractionId = substitute.getIntent().getStringExtra("id");
        substitute.attractionName = substitute.getIntent().getStringExtra("name");
    }
}
