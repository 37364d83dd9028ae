/*
 * Copies the launching Intent's "id" string extra into TicketDetailsActivity.orderId when
 * ARouter.inject runs. If the extra is missing, orderId stays null and is passed unchanged to the
 * detail and delete requests.
 */
package com.lanrelin.app.jiangtan.museum.ui.details;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TicketDetailsActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        TicketDetailsActivity substitute = (TicketDetailsActivity)target;
        substitute.orderId = substitute.getIntent().getStringExtra("id");
    }
}
