/*
 * ARouter calls inject with the activity. It looks up the SerializationService, then copies the
 * url and name string extras of the launch intent into the activity's package-private fields. The
 * target must be an AttractionPlayAudioActivity, as the cast requires.
 */
package com.lanrelin.app.jiangtan.map.ui.audio;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AttractionPlayAudioActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AttractionPlayAudioActivity substitute = (AttractionPlayAudioActivity)target;
    substitute.url = substitute.getIntent().getStringExtra("url");
    substitute.name = substitute.getIntent().getStringExtra("name");
  }
}
