/*
 * Dagger component contract that injects the message list fragment's dependencies.
 */
package com.lanrelin.app.jiangtan.message.ui.list;

public interface MessageListComponent {

    void inject(MessageListFragment activity);

}
