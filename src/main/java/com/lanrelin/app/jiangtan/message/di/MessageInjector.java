/*
 * Lazily created process-wide holder for the message component. initWithModule must run before
 * getComponent, which returns null until then.
 */
package com.lanrelin.app.jiangtan.message.di;

import com.bumptech.glide.request.target.ViewTarget;
import com.lanrelin.app.jiangtan.framework.di.AppComponentHolder;
import com.lanrelin.app.jiangtan.message.R;

public class MessageInjector {
    private MessageComponent component;

    private static MessageInjector instance;

    public static MessageInjector getInstance() {
        if (instance == null) {
            synchronized (MessageInjector.class) {
                // Checked again inside the lock so that two threads racing here create only one
                // instance.
                if (instance == null) {
                    instance = new MessageInjector();
                }
            }
        }

        return instance;
    }

    public MessageInjector initWithModule(MessageModule messageModule) {
        component = DaggerMessageComponent.builder()
                .appComponent(AppComponentHolder.getInstance().getComponent())
                .messageModule(messageModule)
                .build();
        // Glide then keeps its requests under this id rather than in a view's plain tag.
        ViewTarget.setTagId(R.id.glide_tag);
        return this;
    }

    public MessageComponent getComponent() {
        return component;
    }
}
