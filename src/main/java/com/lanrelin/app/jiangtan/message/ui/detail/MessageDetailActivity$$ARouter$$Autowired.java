/*
 * Fills the detail screen's message field from the Parcelable intent extra named message when
 * ARouter injection runs on that activity. The cast assumes target is a MessageDetailActivity; any
 * other object makes it throw ClassCastException.
 */
package com.lanrelin.app.jiangtan.message.ui.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanrelin.app.jiangtan.message.bean.Message;

public class MessageDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MessageDetailActivity substitute = (MessageDetailActivity)target;
    substitute.message = (Message) substitute.getIntent().getParcelableExtra("message");
  }
}
