/*
 * Exposes the message repository built by a component to its callers.
 */
package com.lanrelin.app.jiangtan.message.di;

import com.lanrelin.app.jiangtan.message.repository.MessageRepository;

public interface MessageComponent {

    MessageRepository getMessageRepository();

}
