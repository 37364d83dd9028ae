/*
 * Injection entry point that fills a MessagePostActivity's dependencies.
 */
package com.lanrelin.app.jiangtan.message.ui.post;

public interface ActivityInjector {

  void inject(MessagePostActivity instance);

}
