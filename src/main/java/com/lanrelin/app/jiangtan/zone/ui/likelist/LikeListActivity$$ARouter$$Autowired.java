package com.lanrelin.app.jiangtan.zone.ui.likelist;

import com.alibaba.android.arouter.d.e.h;

public class LikeListActivity$$ARouter$$Autowired implements h {
    private com.alibaba.android.arouter.d.d.e_2 serializationService;

    @Override
    public void inject(Object target) {
        serializationService = com.alibaba.android.arouter.e.a_2.a().a(com.alibaba.android.arouter.d.d.e_2.class);
        LikeListActivity substitute = (LikeListActivity) target;
        // feedId is read from the intent extra "id" and is null when that extra is absent.
        substitute.feedId = substitute.getIntent().getStringExtra("id");
    }
}
